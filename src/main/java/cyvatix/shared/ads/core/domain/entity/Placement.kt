package cyvatix.shared.ads.core.domain.entity

/**
 * An ad slot whose ads carry params [P] and are targeted with [T].
 */
interface Placement<P, T>
