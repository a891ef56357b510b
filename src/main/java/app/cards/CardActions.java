/*
 * Declares four callbacks, each taking one String, for marking a card clicked, visually read,
 * dismissed or viewed.
 */
package app.cards;

public interface CardActions {
    void markCardAsClicked(String attempt);

    void markCardAsVisuallyRead(String name);

    void markCardAsDismissed(String name);

    void markCardAsViewed(String attempt);
}
