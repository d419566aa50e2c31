/*
 * Analytics parameter keys, fixed ones as objects and others as CustomParam, all compared by name.
 */
package cyvatix.shared.statistics.api

sealed class StatisticsParam(val name: String) {
    object App : StatisticsParam("app")
    object AndroidBuild : StatisticsParam("android_build")
    object Platform : StatisticsParam("platform")
    object ConnectionType : StatisticsParam("connection_type")
    class CustomParam(name: String) : StatisticsParam(name)

    /**
     * So CustomParam("app") equals App, and a map keeps only one of them.
     */
    override fun equals(other: Any?): Boolean = other is StatisticsParam && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
