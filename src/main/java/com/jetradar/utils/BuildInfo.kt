/*
 * Lists the three app types a build is compared against.
 */
package com.jetradar.utils

interface BuildInfo {
    enum class AppType {
        CYVATIX,
        WAYAWAY,
        SDK,
    }
}
