package arrow.fx.rx2.extensions

import arrow.Kind
import arrow.core.Either
import arrow.fx.rx2.ForSingleK
import arrow.fx.rx2.SingleK
import arrow.fx.rx2.fix
import io.reactivex.Single

/**
 * Raises errors into SingleK.
 */
interface SingleKMonadThrow {
  fun <A> Throwable.raiseNonFatal(): Kind<ForSingleK, A> = SingleK(Single.error(nonFatalOrThrow()))
}

/**
 * Runs a SingleK, handing its value or error to a callback.
 */
interface SingleKEffect {
  /**
   * When subscribed, hands the value as Right or the error as Left to [cb], and runs what it returns.
   */
  fun <A> Kind<ForSingleK, A>.runAsync(cb: (Either<Throwable, A>) -> Kind<ForSingleK, Unit>): Kind<ForSingleK, Unit> =
    SingleK(fix().single.map<Either<Throwable, A>> { Either.Right(it) }
      .onErrorReturn { Either.Left(it) }
      .flatMap { cb(it).fix().single })
}
