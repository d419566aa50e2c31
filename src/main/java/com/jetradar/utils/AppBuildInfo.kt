package com.jetradar.utils

class AppBuildInfo(
    override val appType: BuildInfo.AppType,
) : BuildInfo {

    val isWayAway: Boolean
        get() = appType == BuildInfo.AppType.WAYAWAY
}
