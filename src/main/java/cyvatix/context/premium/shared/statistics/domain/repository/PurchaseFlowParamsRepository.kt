package cyvatix.context.premium.shared.statistics.domain.repository

/**
 * Where the purchase flow was started from and on which landing.
 */
class PurchaseFlowParamsRepository(
    private val source: String,
    private val landingType: String,
) {

    /**
     * Both values are fixed at construction and never change afterwards.
     */
    fun getSource(): String = source

    fun getLandingType(): String = landingType
}
