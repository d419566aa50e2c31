package cyvatix.shared.contextstring

/**
 * A place name in its grammatical forms: plain, "from X", "look at X", "to X", "in X".
 */
data class ContextString(
    val default: String?,
    val from: String?,
    val lookAt: String?,
    val to: String?,
    val where: String?,
) {
    /**
     * Throws IllegalArgumentException when default is null; the other forms stay optional.
     */
    fun requireDefault(): String = requireNotNull(default)
}
