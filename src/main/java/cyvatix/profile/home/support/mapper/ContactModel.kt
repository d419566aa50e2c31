/*
 * Turns a profile support model into contact models, copying each contact's code and kind, a url
 * for linkable contacts only, and a recent-use flag.
 */
package cyvatix.profile.home.support.mapper

import cyvatix.profile.home.support.ContactModel
import cyvatix.profile.home.support.ContactModel.Type
import cyvatix.profile.old.support.ProfileSupportModel
import cyvatix.shared.supportcontacts.domain.model.SupportContact

internal fun ProfileSupportModel.toContactModels(): List<ContactModel> =
  supportContacts.map { contact ->
    ContactModel(
      code = contact.code,
      type = contact.type,
      url = (contact as? SupportContact.Linkable)?.url,
      isRecentUsed = recentUsedContactMethod.isEmpty() || contact.code == recentUsedContactMethod,
    )
  }

internal val SupportContact.type: Type
  get() = when (this) {
    is SupportContact.VK -> Type.VK
    is SupportContact.FACEBOOK -> Type.FACEBOOK
    is SupportContact.EMAIL -> Type.EMAIL
  }
