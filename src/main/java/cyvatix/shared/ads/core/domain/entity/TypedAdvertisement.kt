/*
 * An ad carrying its placement's params of type P.
 */
package cyvatix.shared.ads.core.domain.entity

data class TypedAdvertisement<P>(
    val typedParams: P,
)
