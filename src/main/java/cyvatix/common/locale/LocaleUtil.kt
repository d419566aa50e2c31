package cyvatix.common.locale

import cyvatix.shared.locale.domain.usecase.GetAvailableLocalesUseCase
import java.util.Locale

object LocaleUtil {

    private const val DEFAULT_LOCALE = "en"

    /**
     * The device language when the app offers it, English otherwise.
     */
    fun getServerSupportedLocale(): String {
        // Only the language is compared, so a device set to "pt" matches any offered locale whose
        // language code is "pt".
        val language = Locale.getDefault().language
        return if (GetAvailableLocalesUseCase()().any { it.language.code == language }) language else DEFAULT_LOCALE
    }
}
