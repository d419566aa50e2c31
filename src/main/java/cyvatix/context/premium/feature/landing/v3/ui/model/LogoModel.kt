/*
 * Brand logo, which is always present, and product logo, which may be null.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.library.android.resource.ImageModel

data class LogoModel(val brandLogo: ImageModel, val productLogo: ImageModel?)
