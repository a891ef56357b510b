// EnterKeyListener's modes whose screens are out (InviteFriendsToGroupFragment; the search part's
// SearchIngredientsFragment), verbatim; in their place each fails with an error until it moves back. Not compiled
// (sources-out.txt).
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment

        1 -> processKey(fragment as InviteFriendsToGroupFragment, keyCode)
        4 -> processKey(fragment as SearchIngredientsFragment, keyCode)
