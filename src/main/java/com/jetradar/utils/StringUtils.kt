package com.jetradar.utils

/**
 * Only the plain space character is removed; tabs and non-breaking spaces stay in the text.
 */
object StringUtils {

    /**
     * The text with every space removed, e.g. "air france" gives "airfrance".
     */
    fun removeSpaceLatters(text: String): String = text.replace(" ", "")
}
