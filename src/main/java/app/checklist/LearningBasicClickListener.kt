/*
 * Click handler for a LearningBasicFragment. Action 0 passes the fragment to
 * AppUtils.logOutFragment, and any other code opens LearnBasicsFragment with an empty argument
 * Bundle.
 */
package app.checklist

import android.os.Bundle
import android.view.View
import app.codeless.AppUtils
import com.evdanor.itb.business.ui.checklist.LearningBasicFragment
import com.evdanor.itb.business.ui.onboarding.LearnBasicsFragment

class LearningBasicClickListener(
    private val fragment: LearningBasicFragment,
    private val action:Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                AppUtils.logOutFragment(fragment)
            }
            else -> {
                // with(AppUtils) brings the startFragment extension into scope for the fragment.
                with(AppUtils) { fragment.startFragment(
                        LearnBasicsFragment().apply {
                            arguments = Bundle()
                        }
                    ) }
            }
        }
    }
}
