// Stand-in for the maker's arrow.core.Either, which no registry may supply here.
package arrow.core

/**
 * A value that is either a [Left] (by convention a failure) or a [Right].
 */
sealed class Either<out A, out B> {
  data class Left<out A>(val value: A) : Either<A, Nothing>()
  data class Right<out B>(val value: B) : Either<Nothing, B>()
}
