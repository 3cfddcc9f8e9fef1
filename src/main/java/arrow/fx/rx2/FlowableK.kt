package arrow.fx.rx2

import io.reactivex.Flowable

/**
 * Wraps an RxJava [Flowable]; its companion carries the FlowableK instances.
 */
class FlowableK<A>(val flowable: Flowable<A>) {
  companion object
}
