/*
 * Holds one content card update; its string form reports the card count, not the cards.
 */
package app.events

/**
 * This is not a data class, so equality is by identity.
 */
public class ContentCardsUpdatedEvent(
    public val contentCards: List<*>,
    public val userId: String?,
    public val isFromOfflineStorage: Boolean,
    public val timestampSeconds: Long
) {
    override fun toString() = "ContentCardsUpdatedEvent{" +
        "userId='" + userId + '\'' +
        ", timestampSeconds=" + timestampSeconds +
        ", isFromOfflineStorage=" + isFromOfflineStorage +
        ", card count=" + contentCards.size +
        '}'
}
