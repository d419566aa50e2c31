/*
 * The single settings_applied event, which gets a new TrackSettingAppliedParameters each time
 * createParams is called.
 */
package cyvatix.context.profile.shared.statistics.domain.entity

import cyvatix.shared.statistics.api.StatisticsEvent

object TrackSettingsAppliedEvent : StatisticsEvent.Typed<TrackSettingAppliedParameters>("settings_applied") {
    override fun createParams() = TrackSettingAppliedParameters()
}
