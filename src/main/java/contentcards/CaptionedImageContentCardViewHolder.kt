/*
 * Looks up the title, description and image views of a captioned-image card layout once, when the
 * holder is built, and passes the card view's unread-indicator setting to the base holder.
 */
package contentcards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braze.ui.R
import com.braze.ui.contentcards.view.CaptionedImageContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder

internal class CaptionedImageContentCardViewHolder(cardView: CaptionedImageContentCardView, view: View) :
    ContentCardViewHolder(view, cardView.isUnreadIndicatorEnabled) {

    /**
     * Each field is null if the layout has no view with that id.
     */
    val title: TextView? = view.findViewById(R.id.com_braze_content_cards_captioned_image_title)
    val description: TextView? = view.findViewById(R.id.com_braze_content_cards_captioned_image_description)
    val image: ImageView? = view.findViewById(R.id.com_braze_content_cards_captioned_image_card_image)

}
