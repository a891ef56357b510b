// ActionCallback parts that do not build yet: the onSuccess cases 1 (GroupMembersFragment's view model has no page, isLastPage or
// cursor) and 11 (TrackActivityFragment has no trackedActivity or updateViews). Each moves back into ActionCallback.kt when it builds; nothing in the build creates
// these kinds. Not compiled (sources-out.txt).
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.ui.community.GroupMembersFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource

// onSuccess:
      1 -> {
        val isDeleteSuccess = data as Boolean
        val model = (target as GroupMembersFragment).viewModel
        // All paging state is reset before loading, so the list reloads from the first page.
        model.page = 1
        model.memberList.clearAll()
        model.isLastPage = false
        model.cursor = null
        model.loadMembers()
      }

      11 -> {
        val activity = data as com.evdanor.itb.common.db.entities.Activity?
        val trackFrag = target as TrackActivityFragment
        trackFrag.trackedActivity = activity
        trackFrag.updateViews()
      }



