package cyvatix.shared.formatter.numerical

import android.content.Context
import androidx.core.os.ConfigurationCompat

/**
 * Price formatters follow the configuration's first, most preferred locale, not
 * Locale.getDefault().
 */
class NumericalFormatterFactory {

    /**
     * A formatter for the locale of the [context]'s configuration.
     */
    fun getPriceInstance(context: Context, token: NumericalToken.Price): PriceFormatter =
        PriceFormatter(ConfigurationCompat.getLocales(context.resources.configuration)[0], token)
}
