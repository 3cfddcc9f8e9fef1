/*
 * Exposes one shared ObservableKMonadThrow instance through ObservableK.monadThrow() and a
 * Throwable extension that builds a failed ObservableK by delegating to that instance.
 */
package arrow.fx.rx2.extensions.observablek.monadThrow

import arrow.fx.rx2.ObservableK
import arrow.fx.rx2.extensions.ObservableKMonadThrow

/**
 * PublishedApi lets the public inline monadThrow() reference this internal value.
 */
@PublishedApi
internal val monadThrow_singleton = object : ObservableKMonadThrow {}

@JvmName("raiseNonFatal")
@Suppress("UNCHECKED_CAST")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun <A> Throwable.raiseNonFatal(): ObservableK<A> =
  ObservableK.monadThrow().run {
    // Delegates to the instance's raiseNonFatal for this Throwable, then casts the result to
    // ObservableK, which is unchecked.
    this@raiseNonFatal.raiseNonFatal<A>() as ObservableK<A>
  }

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
inline fun ObservableK.Companion.monadThrow(): ObservableKMonadThrow = monadThrow_singleton
