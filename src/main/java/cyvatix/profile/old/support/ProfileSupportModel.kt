package cyvatix.profile.old.support

import cyvatix.shared.supportcontacts.domain.model.SupportContact

/**
 * The support contacts offered, and the [recentUsedContactMethod] code ("" when none was used).
 */
data class ProfileSupportModel(
    val supportContacts: List<SupportContact>,
    val recentUsedContactMethod: String,
)
