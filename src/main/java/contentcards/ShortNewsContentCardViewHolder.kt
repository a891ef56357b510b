/*
 * Finds the title, description and image views of a short-news card layout once, when the holder
 * is created, and hands the card view's unread-indicator flag to the base holder.
 */
package contentcards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braze.ui.R
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.contentcards.view.ShortNewsContentCardView

internal class ShortNewsContentCardViewHolder(cardView: ShortNewsContentCardView, view: View) :
    ContentCardViewHolder(view, cardView.isUnreadIndicatorEnabled) {

    /**
     * Nullable, because findViewById returns null for an id the layout lacks.
     */
    val title: TextView? = view.findViewById(R.id.com_braze_content_cards_short_news_card_title)
    val description: TextView? = view.findViewById(R.id.com_braze_content_cards_short_news_card_description)
    val image: ImageView? = view.findViewById(R.id.com_braze_content_cards_short_news_card_image)

}
