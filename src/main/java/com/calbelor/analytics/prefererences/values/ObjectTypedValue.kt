package com.calbelor.analytics.prefererences.values

import cyvatix.library.cache.keyvalue.KeyValueDelegate

/**
 * A value kept under [key] in the key-value store as the string [serialize] gives.
 */
abstract class ObjectTypedValue<T>(
    private val delegate: KeyValueDelegate,
    private val key: String,
) {

    abstract fun serialize(value: T): String

    /**
     * Each call overwrites the string stored under key, and serialize runs on every set.
     */
    fun set(value: T) {
        delegate.putString(key, serialize(value))
    }
}
