/*
 * Holds the optional login event parameters that callers set before tracking, and flattens them
 * into named custom params for the statistics tracker.
 */
package cyvatix.context.profile.shared.statistics.domain.usecase

import cyvatix.profile.auth.api.domain.entity.LoginStatisticsSource
import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsParam
import cyvatix.shared.statistics.api.StatisticsParam.CustomParam

class LoginParametersBuilder : StatisticsEvent.Typed.Params {
    var loginService: String? = null
    var loginSource: LoginStatisticsSource? = null
    var mailoutAccepted: Boolean? = null
    var suggestedAuthVariants: List<String>? = null
    var searchId: String? = null

    /**
     * The source is sent as its enum name, not a custom value, and null fields stay in the map
     * with null values; "service" and "source" are the same keys the settings event uses.
     */
    override fun toMap(): Map<StatisticsParam, Any?> = mapOf(
        CustomParam("service") to loginService,
        CustomParam("source") to loginSource?.name,
        CustomParam("mailout_accepted") to mailoutAccepted,
        CustomParam("suggested_auth_variants") to suggestedAuthVariants,
        CustomParam("search_id") to searchId,
    )
}
