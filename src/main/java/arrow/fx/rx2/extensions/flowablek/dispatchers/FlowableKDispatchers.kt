/*
 * Hands out one shared FlowableKDispatchers through FlowableK.dispatchers(), and the top-level
 * default() and io() functions read their CoroutineContext from that shared instance.
 */
package arrow.fx.rx2.extensions.flowablek.dispatchers

import arrow.fx.rx2.FlowableK
import arrow.fx.rx2.extensions.FlowableKDispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmName

@PublishedApi
internal val dispatchers_singleton: FlowableKDispatchers = object : FlowableKDispatchers {}

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava." +
  "Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
/**
 * Every call returns the same singleton rather than building a new object.
 */
inline fun FlowableK.Companion.dispatchers(): FlowableKDispatchers =
  dispatchers_singleton

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava." +
  "Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
/**
 * Pins the JVM method name to "default" for Java callers.
 */
@JvmName("default")
fun default(): CoroutineContext =
  FlowableK.dispatchers().default()

@Deprecated("Arrow Fx RxJava is deprecated. Use KotlinX Coroutines RxJava instead to integrate suspend with RxJava." +
  "Arrow Fx Coroutines offers all operators that you find in this library in a suspendable way.")
@JvmName("io")
fun io(): CoroutineContext =
  FlowableK.dispatchers().io()
