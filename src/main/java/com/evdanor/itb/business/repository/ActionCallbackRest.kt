// ActionCallback parts that do not build yet: the onSuccess case 11 (TrackActivityFragment has no trackedActivity or
// updateViews). It moves back into ActionCallback.kt when it builds; nothing in the build creates this kind. Not compiled (sources-out.txt).
import androidx.lifecycle.MutableLiveData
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
      11 -> {
        val activity = data as com.evdanor.itb.common.db.entities.Activity?
        val trackFrag = target as TrackActivityFragment
        trackFrag.trackedActivity = activity
        trackFrag.updateViews()
      }



