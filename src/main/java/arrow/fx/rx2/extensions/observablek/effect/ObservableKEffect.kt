/*
 * Gives ObservableK one shared ObservableKEffect instance and a runAsync extension that delegates
 * to it, casting the effect's Kind result back to ObservableK<Unit>.
 */
package arrow.fx.rx2.extensions.observablek.effect

import arrow.Kind
import arrow.core.Either
import arrow.fx.rx2.ForObservableK
import arrow.fx.rx2.ObservableK
import arrow.fx.rx2.extensions.ObservableKEffect

/**
 * PublishedApi lets the public inline effect() read this internal singleton.
 */
@PublishedApi
internal val effect_singleton: ObservableKEffect = object : ObservableKEffect {}

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
@JvmName("runAsync")
fun <A> Kind<ForObservableK, A>.runAsync(arg1: (Either<Throwable, A>) -> Kind<ForObservableK, Unit>): ObservableK<Unit> = ObservableK.effect().run {
  // The call resolves to the ObservableKEffect member brought into scope by run, not to this
  // function.
  this@runAsync.runAsync(arg1) as ObservableK<Unit>
}

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
inline fun ObservableK.Companion.effect(): ObservableKEffect = effect_singleton
