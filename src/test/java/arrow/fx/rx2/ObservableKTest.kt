/*
 * Tests the ObservableK instances by subscribing with test() and asserting the emitted items and
 * the terminal event. A shared source that emits 1 and then fails lets each error test see both an
 * item and a source error. The runAsync tests record every Either the callback receives, to check
 * what arrives and when.
 */
@file:Suppress("DEPRECATION")

package arrow.fx.rx2

import arrow.core.Either
import arrow.fx.rx2.extensions.observablek.applicative.just1
import arrow.fx.rx2.extensions.observablek.applicative.map
import arrow.fx.rx2.extensions.observablek.applicative.replicate
import arrow.fx.rx2.extensions.observablek.applicative.unit
import arrow.fx.rx2.extensions.observablek.concurrentEffect.runAsyncCancellable
import arrow.fx.rx2.extensions.observablek.effect.runAsync
import arrow.fx.rx2.extensions.observablek.monadError.ensure
import arrow.fx.rx2.extensions.observablek.monadError.redeemWith
import arrow.fx.rx2.extensions.observablek.monadError.rethrow
import arrow.fx.rx2.extensions.observablek.monadThrow.raiseNonFatal
import arrow.typeclasses.Monoid
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ObservableKTest {
  private val boom = IllegalStateException("boom")
  /**
   * Emits 1 and then fails with boom.
   */
  private val oneThenBoom = ObservableK(Observable.just(1).concatWith(Observable.error(boom)))

  @Test
  fun `just1, unit and map`() {
    1.just1().map { it + 1 }.observable.test().assertResult(2)
    unit().observable.test().assertResult(Unit)
  }

  @Test
  fun `replicate lists every combination in order and folds them with a Monoid`() {
    val source = ObservableK(Observable.just(1, 2))
    // Each of 1 and 2 is prefixed to every replicate(1) list, so the four lists come out with the
    // first item varying slowest.
    source.replicate(2).observable.test().assertResult(listOf(1, 1), listOf(1, 2), listOf(2, 1), listOf(2, 2))
    // n <= 0 yields one empty list, not an empty stream.
    source.replicate(0).observable.test().assertResult(emptyList())
    val sum = object : Monoid<Int> {
      override fun empty() = 0
      override fun Int.combine(b: Int) = this + b
    }
    // The four lists summed: 1+1, 1+2, 2+1 and 2+2.
    source.replicate(2, sum).observable.test().assertResult(2, 3, 3, 4)
    // The single empty list folds to the Monoid's empty, 0.
    source.replicate(0, sum).observable.test().assertResult(0)
  }

  @Test
  fun `ensure, redeemWith and rethrow route errors`() {
    // 1 passes; 2 fails the predicate and ends the stream with boom, so 3 is never emitted.
    ObservableK(Observable.just(1, 2, 3)).ensure({ boom }) { it < 2 }.observable.test()
      .assertFailure(IllegalStateException::class.java, 1)
    // The item 1 goes through fb as "1"; the source error then goes to fe, which emits its
    // message.
    oneThenBoom.redeemWith({ it.message!!.just1() }, { "$it".just1() }).observable.test().assertResult("1", "boom")
    val inner = IllegalArgumentException()
    // An error raised by fb is not handed to fe, so the stream fails instead of emitting "fe".
    1.just1().redeemWith({ "fe".just1() }, { inner.raiseNonFatal<String>() }).observable.test()
      .assertFailure(IllegalArgumentException::class.java)
    // The Right emits 1, then the Left ends the stream with boom.
    ObservableK(Observable.just<Either<Throwable, Int>>(Either.Right(1), Either.Left(boom))).rethrow().observable.test()
      .assertFailure(IllegalStateException::class.java, 1)
  }

  @Test
  fun `raiseNonFatal fails the stream and throws a fatal error at once`() {
    boom.raiseNonFatal<Int>().observable.test().assertFailure(IllegalStateException::class.java)
    // A fatal error is thrown by raiseNonFatal itself, before any stream exists.
    assertThrows(OutOfMemoryError::class.java) { OutOfMemoryError().raiseNonFatal<Int>() }
  }

  @Test
  fun `runAsync hands items as Right and the error as Left to the callback, once subscribed`() {
    val seen = mutableListOf<Either<Throwable, Int>>()
    val run = oneThenBoom.runAsync { seen += it; unit() }
    // Building the run does not call the callback; only subscribing does.
    assertEquals(emptyList<Any>(), seen)
    // One Unit per callback call, for the item and for the error, and then the stream completes.
    run.observable.test().assertResult(Unit, Unit)
    assertEquals(listOf(Either.Right(1), Either.Left(boom)), seen)
  }

  @Test
  fun `runAsyncCancellable stops later items reaching the callback`() {
    // A subject lets items be pushed after the run has started.
    val subject = PublishSubject.create<Int>()
    val seen = mutableListOf<Either<Throwable, Int>>()
    // blockingFirst subscribes, which starts the inner run and returns its dispose function.
    val cancel = ObservableK(subject).runAsyncCancellable { seen += it; unit() }.observable.blockingFirst()
    subject.onNext(1)
    cancel()
    // Cancelling disposed the inner subscription, so 2 never reaches the callback.
    subject.onNext(2)
    assertEquals(listOf(Either.Right(1)), seen)
  }
}
