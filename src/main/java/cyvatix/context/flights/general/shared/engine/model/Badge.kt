package cyvatix.context.flights.general.shared.engine.model

/**
 * A ticket or proposal badge; sorting puts the most important first: server badges by their
 * priority, then client badges in declaration order.
 */
sealed class Badge : Comparable<Badge> {
    abstract val type: Type
    protected abstract val order: Int

    /**
     * Server priorities and client orders share one scale, and badges of equal order compare as 0
     * even when they differ.
     */
    override fun compareTo(other: Badge): Int = order.compareTo(other.order)

    @JvmInline
    value class Type(val name: String)

    data class Server(
        override val type: Type,
        val title: String?,
        val priority: Int,
    ) : Badge() {
        override val order: Int get() = priority
    }

    sealed class Client(name: String, override val order: Int) : Badge() {
        override val type: Type = Type(name)

        object Cheapest : Client("cheapest", CLIENT_ORDER)
        object Fastest : Client("fastest", CLIENT_ORDER + 1)
        object Direct : Client("direct", CLIENT_ORDER + 2)
        object SightseeingLayover : Client("sightseeing_layover", CLIENT_ORDER + 3)
        object Advert : Client("advert", CLIENT_ORDER + 4)
    }

    private companion object {
        /**
         * Client badges start here, so a server badge with a priority below this sorts before
         * every client badge.
         */
        const val CLIENT_ORDER = 1_000_000
    }
}
