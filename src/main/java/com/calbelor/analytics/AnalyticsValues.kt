/*
 * Provides two ObjectTypedValue subclasses whose serialize methods turn a hotel list or a badge
 * list into one string for the key value store.
 */
package com.calbelor.analytics

import cyvatix.library.cache.keyvalue.KeyValueDelegate
import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.sdk.model.GodHotel

class AnalyticsValues {
    class SearchResultsTopHotelsValue(
        delegate: KeyValueDelegate,
        key: String
    ) : ObjectTypedValue<List<GodHotel>>(delegate, key) {
        override fun serialize(value: List<GodHotel>): String {
            // Keeps only the first five hotels' ids, so six hotels a to f give "[a, b, c, d, e]"
            // and an empty list gives "[]".
            return value.take(5)
                .map { it.hotel.id }
                .joinToString(prefix = "[", postfix = "]")
        }
    }

    class BadgesValue(
        delegate: KeyValueDelegate,
        key: String,
    ) : ObjectTypedValue<List<String>>(
        delegate = delegate,
        key = key
    ) {
        override fun serialize(value: List<String>): String {
            // An empty list gives an empty string.
            return value.joinToString(", ")
        }
    }
}
