// Stands in for the help center's popular topics: a small plain list per language, with the
// "default" ones for the languages that have none.
package cyvatix.context.profile.feature.faq

import cyvatix.context.profile.feature.faq.domain.entity.FaqTopic
import cyvatix.context.profile.feature.faq.domain.repository.FaqWebViewRepository

class FaqTopicsStandIn : FaqWebViewRepository {

    override fun getPopularTopics(): List<FaqTopic> = TOPICS.flatMap { (language, titles) ->
        titles.mapIndexed { index, title -> FaqTopic(title, "https://help.example.com/$language/${index + 1}", language) }
    }

    private companion object {
        val TOPICS = mapOf(
            "default" to listOf("How to book a ticket", "Baggage rules", "Refunds and changes"),
            "en" to listOf("How to book a ticket", "Baggage rules", "Refunds and changes", "Price alerts"),
            "de" to listOf("Wie buche ich ein Ticket", "Gepäckregeln", "Erstattungen und Umbuchungen"),
            "ru" to listOf("Как купить билет", "Правила провоза багажа"),
        )
    }
}
