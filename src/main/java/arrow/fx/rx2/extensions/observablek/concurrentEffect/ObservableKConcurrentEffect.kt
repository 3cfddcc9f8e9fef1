/*
 * Exposes ObservableK's concurrent-effect instance as one shared object, plus a syntax extension
 * that forwards to it. runAsyncCancellable gets the instance through concurrentEffect() and calls
 * that instance's own runAsyncCancellable on the receiver.
 */
package arrow.fx.rx2.extensions.observablek.concurrentEffect

import arrow.Kind
import arrow.core.Either
import arrow.fx.rx2.ForObservableK
import arrow.fx.rx2.ObservableK
import arrow.fx.rx2.extensions.ObservableKConcurrentEffect
import kotlin.PublishedApi
import kotlin.jvm.JvmName

@PublishedApi internal val concurrentEffect_singleton: ObservableKConcurrentEffect = object : ObservableKConcurrentEffect {}

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
@JvmName("runAsyncCancellable")
public fun <A> Kind<ForObservableK, A>.runAsyncCancellable(arg1: (Either<Throwable, A>) -> Kind<ForObservableK, Unit>): ObservableK<() -> Unit> =
  ObservableK.concurrentEffect().run {
    // The labeled this targets the extension receiver, not the instance that run brings into
    // scope.
    this@runAsyncCancellable.runAsyncCancellable(arg1)
  }

@Suppress("NOTHING_TO_INLINE")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
public inline fun ObservableK.Companion.concurrentEffect(): ObservableKConcurrentEffect =
  concurrentEffect_singleton
