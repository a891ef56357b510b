/*
 * Drives a search-suggestion list of up to five recent rows, typed entries first and then searched
 * ones, followed by one final row built from searchSuggestion. Each row bolds the parts of its
 * title that match query, except type 3 items, which bold the title inside a fixed sentence.
 * Callers fill the fields and then set ready before any row is counted. Clicks pass the row's item
 * and the query to the fragment's onSuggestClick.
 */
package com.evdanor.itb.business.adapter.recipe

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.view.isVisible
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemPlainTextBinding
import com.evdanor.itb.business.ui.recipe.RecipeSearchRecentFragment
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.RecipeSuggestion
import com.evdanor.itb.common.utils.throttleClicks
import java.util.regex.Pattern

class SuggestAdapter(
    private val onItemClickListener: RecipeSearchRecentFragment
) : BaseVLayoutAdapter<RecipeSearchItemPlainTextBinding, RecipeSuggestion>() {
    /**
     * Until true, getItemCount returns 0, so no row is bound while the lists and the suggestion
     * are still being filled.
     */
    var ready = false
    var recentTyped = emptyList<RecipeSuggestion>()
    var recentSearched = emptyList<RecipeSuggestion>()
    var query = ""
    var searchSuggestion: RecipeSuggestion? = null
    var defaultSearchSuggestion: RecipeSuggestion? = null

    override fun getLayoutId(): Int {
        return R.layout.item_recipe_search_plain_text
    }

    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemPlainTextBinding>, position: Int) {
        val typedSize = recentTyped.size
        val binding = holder.binding as RecipeSearchItemPlainTextBinding
        with(binding) {
            // The last row is the search action, with no icon, no divider and its own text color;
            // every other row gets the recent styling.
            ivIcon.isVisible = position != itemCount - 1
            divider.isVisible = position != itemCount - 1
            tvName.setTextColor(
                if (position == itemCount - 1) Color.parseColor("#61A6F5")
                else Color.parseColor("#212B36")
            )
        }

        val item: RecipeSuggestion
        if (position == itemCount - 1) {
            // searchSuggestion must be set once ready is true, since the last row reads it with
            // !!.
            item = searchSuggestion!!
        } else {
            if (typedSize > 0 && position < typedSize) {
                item = recentTyped[position]
                binding.ivIcon.setImageResource(R.drawable.vec_recipe_recent_typed)
            } else {
                // Positions past the typed rows fall into recentSearched; with 2 typed entries,
                // position 3 reads recentSearched[1].
                item = recentSearched[position - typedSize]
                binding.ivIcon.setImageResource(R.drawable.vec_recipe_recent_searched)
            }
        }

        // If is 'See all', set bold.
        if (item.type == 3) {
            val spannableText = SpannableStringBuilder("See all results for ${item.title}")
            val boldSpan = StyleSpan(Typeface.BOLD)
            // "See all results for " is 20 characters, so the bold span covers exactly the
            // appended title.
            spannableText.setSpan(boldSpan, 20, 20 + item.title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvName.setText(spannableText, TextView.BufferType.SPANNABLE)
        } else {
            // The query is matched as plain text, not as a regular expression.
            val pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(item.title)
            val spannableText = SpannableStringBuilder(item.title)
            // Each case-insensitive occurrence gets its own bold span; for query "egg" and title
            // "Egg Eggplant" both "Egg" runs are bolded.
            while (matcher.find()) {
                val startIndex = matcher.start()
                val endIndex = matcher.end()
                val boldSpan = StyleSpan(Typeface.BOLD)
                spannableText.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.tvName.setText(spannableText, TextView.BufferType.SPANNABLE)
        }

        throttleClicks(binding.rootLayout) {
            onItemClickListener.onSuggestClick(item, query)
        }
    }

    override fun getItemCount(): Int {
        if (!ready) {
            return 0
        }
        val size = recentTyped.size + recentSearched.size
        // Recent rows are capped at five plus the suggestion row: 4 typed and 3 searched give 6
        // rows, showing all 4 typed but only the first searched, while 1 and 1 give 3.
        return if (size >= 5) 6 else size + 1
    }
}
