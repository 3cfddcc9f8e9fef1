/*
 * Free functions that expose ObservableK's applicative operations directly on values and
 * ObservableK kinds. Each function fetches the one shared ObservableKApplicative through
 * ObservableK.applicative() and calls the matching operation inside a run block. It then casts the
 * Kind result back to ObservableK, which assumes the applicative returns an ObservableK. No state
 * is held besides the singleton instance.
 */
package arrow.fx.rx2.extensions.observablek.applicative

import arrow.Kind
import arrow.fx.rx2.ForObservableK
import arrow.fx.rx2.ObservableK
import arrow.fx.rx2.extensions.ObservableKApplicative
import arrow.typeclasses.Monoid

@JvmName("just1")
@Suppress("UNCHECKED_CAST", "UNUSED")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun <A> A.just1(): ObservableK<A> =
  ObservableK.applicative().run {
    // The label selects the extension receiver, because inside run the bare this is the
    // applicative.
    this@just1.just() as ObservableK<A>
  }

@JvmName("unit")
@Suppress("UNCHECKED_CAST", "UNUSED")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun unit(): ObservableK<Unit> =
  ObservableK.applicative().unit() as ObservableK<Unit>

@JvmName("map")
@Suppress("UNCHECKED_CAST", "UNUSED")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun <A, B> Kind<ForObservableK, A>.map(arg1: (A) -> B): ObservableK<B> =
  ObservableK.applicative().run {
    // This call resolves to the applicative's map, not back to this top-level function, because
    // run puts the applicative in scope.
    this@map.map(arg1) as ObservableK<B>
  }

@JvmName("replicate")
@Suppress("UNCHECKED_CAST", "UNUSED")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun <A> Kind<ForObservableK, A>.replicate(arg1: Int): ObservableK<List<A>> =
  ObservableK.applicative().run {
    this@replicate.replicate(arg1) as ObservableK<List<A>>
  }

/**
 * This overload shares its JVM name with the one above, but its extra Monoid parameter keeps the
 * two JVM signatures distinct.
 */
@JvmName("replicate")
@Suppress("UNCHECKED_CAST", "UNUSED")
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
fun <A> Kind<ForObservableK, A>.replicate(arg1: Int, arg2: Monoid<A>): ObservableK<A> =
  ObservableK.applicative().run {
    this@replicate.replicate(arg1, arg2) as ObservableK<A>
  }

/**
 * Inline, so callers read the internal singleton directly; it is built once and never reallocated.
 */
@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava.Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
inline fun ObservableK.Companion.applicative(): ObservableKApplicative = applicative_singleton

/**
 * PublishedApi lets the public inline applicative() reach this internal value.
 */
@PublishedApi
internal val applicative_singleton: ObservableKApplicative =
  object : ObservableKApplicative {}
