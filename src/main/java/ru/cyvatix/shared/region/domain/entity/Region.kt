package ru.cyvatix.shared.region.domain.entity

/**
 * A market by its lowercase country code, e.g. "us".
 */
data class Region(
    val code: String,
)
