// Stand-in for the maker's arrow.typeclasses.Monoid, which no registry may supply here.
package arrow.typeclasses

/**
 * An associative [combine] with [empty] as its identity.
 */
interface Monoid<A> {
  fun empty(): A
  fun A.combine(b: A): A
}
