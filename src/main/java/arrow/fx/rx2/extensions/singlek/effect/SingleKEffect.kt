/*
 * Exposes one shared SingleKEffect through SingleK.effect() and a runAsync extension that
 * delegates to it.
 */
package arrow.fx.rx2.extensions.singlek.effect

import arrow.Kind
import arrow.core.Either
import arrow.fx.rx2.ForSingleK
import arrow.fx.rx2.SingleK
import arrow.fx.rx2.extensions.SingleKEffect

/**
 * Reused by every effect() call; PublishedApi lets the inline effect() read this internal value at
 * call sites.
 */
@PublishedApi
internal val effect_singleton: SingleKEffect = object : SingleKEffect {}

/**
 * Delegates to the shared instance and casts its Kind result to SingleK<Unit>, a cast not checked
 * at runtime.
 */
@Suppress("UNCHECKED_CAST", "UnsafeCast")
@Deprecated(
  "Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way."
)
@JvmName("runAsync")
fun <A> Kind<ForSingleK, A>.runAsync(arg1: (Either<Throwable, A>) -> Kind<ForSingleK, Unit>): SingleK<Unit> =
  SingleK.effect().run { runAsync(arg1) as SingleK<Unit> }

@Deprecated(
  "Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way."
)
inline fun SingleK.Companion.effect(): SingleKEffect = effect_singleton
