// Stand-in for the maker's arrow.Kind, which no registry may supply here: the type F applied to A.
package arrow

interface Kind<out F, out A>
