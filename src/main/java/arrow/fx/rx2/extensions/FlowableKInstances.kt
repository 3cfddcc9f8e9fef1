/*
 * Supplies coroutine contexts that run work on RxJava's computation and io schedulers, adapting
 * the scheduler as a dispatcher on each call.
 */
package arrow.fx.rx2.extensions

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine contexts backed by RxJava's schedulers.
 */
interface FlowableKDispatchers {
  fun default(): CoroutineContext = Schedulers.computation().asCoroutineDispatcher()

  fun io(): CoroutineContext = Schedulers.io().asCoroutineDispatcher()
}
