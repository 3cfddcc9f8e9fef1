package arrow.fx.rx2

import arrow.Kind
import io.reactivex.Observable

/**
 * Marker for [ObservableK] as a [Kind].
 */
class ForObservableK private constructor()

/**
 * Wraps an RxJava [Observable] so that the typeclass instances can work on it.
 */
class ObservableK<A>(val observable: Observable<A>) : Kind<ForObservableK, A> {
  companion object
}

@Suppress("UNCHECKED_CAST")
fun <A> Kind<ForObservableK, A>.fix(): ObservableK<A> = this as ObservableK<A>
