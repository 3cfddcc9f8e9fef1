package arrow.fx.rx2.extensions

/**
 * Returns this throwable when it is non-fatal; a fatal one is thrown at once.
 */
@Suppress("DEPRECATION")
internal fun Throwable.nonFatalOrThrow(): Throwable = when (this) {
  is VirtualMachineError, is ThreadDeath, is InterruptedException, is LinkageError -> throw this
  else -> this
}
