package com.jetradar.utils

interface BuildInfo {
    val appType: AppType

    enum class AppType {
        CYVATIX,
        WAYAWAY,
        SDK,
    }
}
