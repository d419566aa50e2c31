/*
 * Builds the landing's logos from its settings: the brand logo URL is always wrapped as a remote
 * image, and the product logo only when its URL isn't null.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.LogoModel
import cyvatix.context.premium.shared.subscription.domain.entity.LandingSettings
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl

internal object LogoModelMapper {

    fun LogoModel(settings: LandingSettings): LogoModel = LogoModel(
        brandLogo = ImageModel.Remote(ImageUrl(settings.brandLogoUrl)),
        productLogo = settings.productLogoUrl?.let { ImageModel.Remote(ImageUrl(it)) },
    )
}
