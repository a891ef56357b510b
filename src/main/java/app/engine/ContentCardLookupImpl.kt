/*
 * Serves content-card lookups by passing each of the four card-state queries straight to
 * ContentCardRepository, with no filtering or caching, so a null result means the repository had
 * no matching card.
 */
package app.engine

class ContentCardLookupImpl : ContentCardLookup {
    override fun findCard(cardId: String): ContentCard? {
        return ContentCardRepository.findCard(cardId)
    }

    override fun findPinnedCard(cardId: String): ContentCard? {
        return ContentCardRepository.findPinnedCard(cardId)
    }

    override fun findArchivedCard(cardId: String): ContentCard? {
        return ContentCardRepository.findArchivedCard(cardId)
    }

    override fun findDismissedCard(cardId: String): ContentCard? {
        return ContentCardRepository.findDismissedCard(cardId)
    }
}
