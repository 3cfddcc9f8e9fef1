package arrow.fx.rx2.extensions

import arrow.Kind
import arrow.core.Either
import arrow.fx.rx2.ForObservableK
import arrow.fx.rx2.ObservableK
import arrow.fx.rx2.fix
import arrow.typeclasses.Monoid
import io.reactivex.Observable

/**
 * Lifts values into ObservableK and maps over its items.
 */
interface ObservableKApplicative {
  fun <A> A.just(): Kind<ForObservableK, A> = ObservableK(Observable.just(this))

  fun unit(): Kind<ForObservableK, Unit> = Unit.just()

  fun <A, B> Kind<ForObservableK, A>.map(f: (A) -> B): Kind<ForObservableK, B> =
    ObservableK(fix().observable.map(f))

  /**
   * Every list of [n] items of this source, in order; one empty list for n <= 0.
   */
  fun <A> Kind<ForObservableK, A>.replicate(n: Int): Kind<ForObservableK, List<A>> =
    if (n <= 0) emptyList<A>().just()
    else ObservableK(fix().observable.concatMap { a -> replicate(n - 1).fix().observable.map { listOf(a) + it } })

  /**
   * The lists of [replicate], each folded with [MA].
   */
  fun <A> Kind<ForObservableK, A>.replicate(n: Int, MA: Monoid<A>): Kind<ForObservableK, A> =
    replicate(n).map { list -> MA.run { list.fold(empty()) { acc, a -> acc.combine(a) } } }
}

/**
 * Error handling on ObservableK.
 */
interface ObservableKMonadError {
  /**
   * Passes items that satisfy [predicate]; the first that fails ends the stream with [error].
   */
  fun <A> Kind<ForObservableK, A>.ensure(error: () -> Throwable, predicate: (A) -> Boolean): Kind<ForObservableK, A> =
    ObservableK(fix().observable.map { if (predicate(it)) it else throw error() })

  /**
   * Each item goes through [fb]; an error of the source goes to [fe], one raised by [fb] does not.
   */
  fun <A, B> Kind<ForObservableK, A>.redeemWith(
    fe: (Throwable) -> Kind<ForObservableK, B>,
    fb: (A) -> Kind<ForObservableK, B>
  ): Kind<ForObservableK, B> =
    ObservableK(fix().observable.materialize().concatMap { n ->
      when {
        n.isOnNext -> fb(n.value!!).fix().observable
        n.isOnError -> fe(n.error!!).fix().observable
        else -> Observable.empty()
      }
    })

  /**
   * Emits each Right; a Left ends the stream with its error.
   */
  fun <A> Kind<ForObservableK, Either<Throwable, A>>.rethrow(): Kind<ForObservableK, A> =
    ObservableK(fix().observable.map {
      when (it) {
        is Either.Left -> throw it.value
        is Either.Right -> it.value
      }
    })
}

/**
 * Raises errors into ObservableK.
 */
interface ObservableKMonadThrow {
  fun <A> Throwable.raiseNonFatal(): Kind<ForObservableK, A> = ObservableK(Observable.error(nonFatalOrThrow()))
}

/**
 * Runs an ObservableK, handing its items and error to a callback.
 */
interface ObservableKEffect : ObservableKMonadError {
  /**
   * When subscribed, hands each item as Right and the source's error as Left to [cb], and runs what it returns.
   */
  fun <A> Kind<ForObservableK, A>.runAsync(cb: (Either<Throwable, A>) -> Kind<ForObservableK, Unit>): Kind<ForObservableK, Unit> =
    redeemWith({ cb(Either.Left(it)) }, { cb(Either.Right(it)) })
}

/**
 * Runs an ObservableK so that the run can be cancelled.
 */
interface ObservableKConcurrentEffect : ObservableKEffect {
  /**
   * When subscribed, starts [runAsync] and emits the function that cancels that run.
   */
  fun <A> Kind<ForObservableK, A>.runAsyncCancellable(cb: (Either<Throwable, A>) -> Kind<ForObservableK, Unit>): ObservableK<() -> Unit> =
    ObservableK(Observable.fromCallable<() -> Unit> { runAsync(cb).fix().observable.subscribe()::dispose })
}
