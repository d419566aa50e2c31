package cyvatix.shared.cashbackconfig.domain.model

/**
 * Where a cashback informer may be shown.
 */
enum class Placement {
    /**
     * The only entry; not to be confused with the ads Placement interface.
     */
    PROPOSALS,
}
