/*
 * Finds the title and description views of a text-announcement card layout at construction; unlike
 * the other card holders, it keeps no image view.
 */
package contentcards

import android.view.View
import android.widget.TextView
import com.braze.ui.R
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.contentcards.view.TextAnnouncementContentCardView

internal class TextAnnouncementContentCardViewHolder(cardView: TextAnnouncementContentCardView, view: View) :
    ContentCardViewHolder(view, cardView.isUnreadIndicatorEnabled) {

    /**
     * Null if the layout has no view with this id.
     */
    val title: TextView? = view.findViewById(R.id.com_braze_content_cards_text_announcement_card_title)
    val description: TextView? = view.findViewById(R.id.com_braze_content_cards_text_announcement_card_description)

}
