package arrow.fx.rx2

import arrow.Kind
import io.reactivex.Single

/**
 * Marker for [SingleK] as a [Kind].
 */
class ForSingleK private constructor()

/**
 * Wraps an RxJava [Single] so that the typeclass instances can work on it.
 */
class SingleK<A>(val single: Single<A>) : Kind<ForSingleK, A> {
  companion object
}

@Suppress("UNCHECKED_CAST")
fun <A> Kind<ForSingleK, A>.fix(): SingleK<A> = this as SingleK<A>
