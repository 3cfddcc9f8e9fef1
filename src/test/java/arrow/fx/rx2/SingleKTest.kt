/*
 * Tests the SingleK instances: runAsync turns the value or the error into an Either for a
 * callback, and raiseNonFatal fails the SingleK or throws a fatal error at once.
 */
@file:Suppress("DEPRECATION")

package arrow.fx.rx2

import arrow.core.Either
import arrow.fx.rx2.extensions.singlek.effect.runAsync
import arrow.fx.rx2.extensions.singlek.monadThrow.raiseNonFatal
import io.reactivex.Single
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class SingleKTest {
  private val boom = IllegalStateException("boom")

  @Test
  fun `runAsync hands the value as Right and the error as Left to the callback`() {
    val seen = mutableListOf<Either<Throwable, Int>>()
    val cb = { e: Either<Throwable, Int> -> seen += e; SingleK(Single.just(Unit)) }
    SingleK(Single.just(1)).runAsync(cb).single.test().assertResult(Unit)
    // The error is recovered as a Left, so this SingleK still succeeds with the callback's Unit.
    SingleK(Single.error<Int>(boom)).runAsync(cb).single.test().assertResult(Unit)
    assertEquals(listOf(Either.Right(1), Either.Left(boom)), seen)
  }

  @Test
  fun `raiseNonFatal fails the SingleK and throws a fatal error at once`() {
    boom.raiseNonFatal<Int>().single.test().assertFailure(IllegalStateException::class.java)
    // LinkageError counts as fatal, so it is thrown rather than wrapped in a failed SingleK.
    assertThrows(LinkageError::class.java) { LinkageError().raiseNonFatal<Int>() }
  }
}
