package cyvatix.library.util

import java.security.MessageDigest

/**
 * Each call gets a fresh MessageDigest, since one instance is not thread-safe.
 */
object MD5 {

    /**
     * Lowercase hex digest of the UTF-8 bytes of [text], 32 characters.
     */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5")
            .digest(text.toByteArray())
            .joinToString(separator = "") { "%02x".format(it) }
}
