package cyvatix.context.profile.feature.faq.domain.repository

import cyvatix.context.profile.feature.faq.domain.entity.FaqTopic

interface FaqWebViewRepository {
    /** The popular help pages of every language. */
    fun getPopularTopics(): List<FaqTopic>
}
