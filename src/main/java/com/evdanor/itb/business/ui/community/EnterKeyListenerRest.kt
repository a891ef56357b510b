// EnterKeyListener's mode whose screen is out (the search part's
// SearchIngredientsFragment), verbatim; in their place each fails with an error until it moves back. Not compiled
// (sources-out.txt).
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment

        4 -> processKey(fragment as SearchIngredientsFragment, keyCode)
