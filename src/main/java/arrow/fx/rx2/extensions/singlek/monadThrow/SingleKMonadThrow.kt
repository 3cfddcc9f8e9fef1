/*
 * Exposes one shared SingleKMonadThrow instance, and an extension that turns a Throwable into a
 * failed SingleK through that instance.
 */
package arrow.fx.rx2.extensions.singlek.monadThrow

import arrow.fx.rx2.SingleK
import arrow.fx.rx2.extensions.SingleKMonadThrow
import kotlin.jvm.JvmName

/**
 * Stateless object reused by every monadThrow() call; PublishedApi lets the public inline accessor
 * reach this internal value.
 */
@PublishedApi
internal val monadThrow_singleton: SingleKMonadThrow = object : SingleKMonadThrow {}

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
@JvmName("raiseNonFatal")
fun <A> Throwable.raiseNonFatal(): SingleK<A> =
  SingleK.monadThrow().run {
    // The instance's raiseNonFatal returns its generic kind type, so the result is cast down to
    // SingleK.
    this@raiseNonFatal.raiseNonFatal<A>() as SingleK<A>
  }

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
inline fun SingleK.Companion.monadThrow(): SingleKMonadThrow = monadThrow_singleton
