/*
 * Extension functions put the MonadError operations ensure, redeemWith and rethrow directly on
 * ObservableK kinds. Each one enters the scope of the instance from monadError, calls that
 * instance's operation on its receiver and casts the Kind result back to ObservableK. Every call
 * reuses one object that is created once.
 */
package arrow.fx.rx2.extensions.observablek.monadError

import arrow.Kind
import arrow.core.Either
import arrow.fx.rx2.ForObservableK
import arrow.fx.rx2.ObservableK
import arrow.fx.rx2.extensions.ObservableKMonadError

/**
 * Shared instance returned by [monadError].
 */
@PublishedApi()
internal val monadError_singleton: ObservableKMonadError = object : ObservableKMonadError {}

/**
 * Keeps values passing the predicate arg2 and raises the error built by arg1 for a value that
 * fails it.
 */
@JvmName("ensure")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines " +
  "RxJava instead to integrate suspend with RxJava." +
  "Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun <A> Kind<ForObservableK, A>.ensure(arg1: () -> Throwable, arg2: (A) -> Boolean): ObservableK<A> =
  ObservableK.monadError().run {
    // The labelled receiver makes this call go to the instance's member rather than back into this
    // extension, which would recurse forever.
    this@ensure.ensure<A>(arg1, arg2) as ObservableK<A>
  }

/**
 * Continues failures with arg1 and successes with arg2, and the result of either becomes the new
 * stream.
 */
@JvmName("redeemWith")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines " +
  "RxJava instead to integrate suspend with RxJava." +
  "Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun <A, B> Kind<ForObservableK, A>.redeemWith(
  arg1: (Throwable) -> Kind<ForObservableK, B>,
  arg2: (A) -> Kind<ForObservableK, B>
): ObservableK<B> =
  ObservableK.monadError().run {
    this@redeemWith.redeemWith<A, B>(arg1, arg2) as ObservableK<B>
  }

/**
 * A Left becomes a raised error and a Right becomes its plain value.
 */
@JvmName("rethrow")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines " +
  "RxJava instead to integrate suspend with RxJava." +
  "Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun <A> Kind<ForObservableK, Either<Throwable, A>>.rethrow(): ObservableK<A> =
  ObservableK.monadError().run {
    this@rethrow.rethrow<A>() as ObservableK<A>
  }

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines " +
  "RxJava instead to integrate suspend with RxJava." +
  "Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
inline fun ObservableK.Companion.monadError(): ObservableKMonadError = monadError_singleton
