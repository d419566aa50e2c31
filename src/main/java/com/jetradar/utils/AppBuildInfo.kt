/*
 * Reports whether the build's app type is WAYAWAY.
 */
package com.jetradar.utils

class AppBuildInfo(
    private val appType: BuildInfo.AppType,
) {

    val isWayAway: Boolean
        get() = appType == BuildInfo.AppType.WAYAWAY
}
