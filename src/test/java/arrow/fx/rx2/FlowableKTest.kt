/*
 * Checks that the default and io contexts run coroutines on threads of RxJava's computation and io
 * schedulers, told apart by thread-name prefix.
 */
@file:Suppress("DEPRECATION")

package arrow.fx.rx2

import arrow.fx.rx2.extensions.flowablek.dispatchers.default
import arrow.fx.rx2.extensions.flowablek.dispatchers.io
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FlowableKTest {
  /**
   * Switches to the given context and reports the name of the thread the block ran on.
   */
  private suspend fun threadOf(context: kotlin.coroutines.CoroutineContext) =
    withContext(context) { Thread.currentThread().name }

  @Test
  fun `default and io run coroutines on the matching Rx schedulers`() = runBlocking<Unit> {
    assertTrue(threadOf(default()).startsWith("RxComputationThreadPool"))
    assertTrue(threadOf(io()).startsWith("RxCachedThreadScheduler"))
  }
}
