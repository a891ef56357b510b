/*
 * Fills a milestone snapshot layout from a MilestoneType: the background, logo, badge, rays images
 * and greet text all come from extension functions on the type. The percent badge and the measure
 * text are optional and are shown only when their functions return non-null. The greet outline is
 * applied immediately and again after the text's first layout pass. The greet view's aspect ratio
 * then switches for two-line greetings.
 */
package app.comment.media

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ixdanex.ViewUtils
import com.evdanor.itb.business.databinding.LayoutMilestoneSnapshotBinding
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.widget.milestone.backgroundColor
import com.evdanor.itb.widget.milestone.badge
import com.evdanor.itb.widget.milestone.imgLogo
import com.evdanor.itb.widget.milestone.milestoneGreet
import com.evdanor.itb.widget.milestone.milestoneMeasure
import com.evdanor.itb.widget.milestone.outlineColor
import com.evdanor.itb.widget.milestone.percentImg
import com.evdanor.itb.widget.milestone.shapeMilestoneRaysBottom
import com.evdanor.itb.widget.milestone.shapeMilestoneRaysForBadge
import com.evdanor.itb.widget.milestone.twoLineGreetText

object MilestoneSnapshotBinder {
  fun bindMilestoneSnapshot(binding: LayoutMilestoneSnapshotBinding, milestoneType: MilestoneType) {
    // Background
    with(binding) {
      viewBackground.setBackgroundResource(milestoneType.backgroundColor())
      ivMilestoneRaysForBadge.setImageResource(milestoneType.shapeMilestoneRaysForBadge())
      ivLogo.setImageResource(milestoneType.imgLogo())
      ivMilestoneRaysBottom.setImageResource(milestoneType.shapeMilestoneRaysBottom())
      ivBadge.setImageResource(milestoneType.badge())
      // let returns the Unit from setImageResource, which is non-null, so the hide branch runs
      // only when percentImg is null.
      milestoneType.percentImg()?.let {
        ViewUtils.show(ivBadgePercent)
        ivBadgePercent.setImageResource(it)
      } ?: ViewUtils.hide(ivBadgePercent)
    }
    // Text greet.
    with(binding) {
      tvMilestoneGreet.setText(milestoneType.milestoneGreet())
      tvMilestoneGreet.config(milestoneType.outlineColor())

      // The listener removes itself on its first callback, so the outline is re-applied exactly
      // once per bind.
      tvMilestoneGreet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View, left: Int, top: Int, right: Int, bottom: Int,
          oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
          tvMilestoneGreet.removeOnLayoutChangeListener(this)
          // Re-apply the outline once the greet text has been laid out.
          tvMilestoneGreet.config(milestoneType.outlineColor())
        }
      })

    }
    with(binding) {
      // milestoneMeasure needs a Context, taken from the root layout.
      val measureStr = milestoneType.milestoneMeasure(rootLayout.context)
      tvMilestoneMeasure.apply {
        measureStr?.let {
          setText(it)
          config(milestoneType.outlineColor())
          ViewUtils.show(this)
        } ?: run {
          ViewUtils.hide(this)
        }
      }

      // greet
      val params = tvMilestoneGreet.layoutParams as ConstraintLayout.LayoutParams
      // A two-line greeting gets the taller 245:66 ratio instead of 245:36.
      params.dimensionRatio = if (milestoneType.twoLineGreetText()) "V,245:66" else "V,245:36"
      // Assigning the params back is what makes the new ratio take effect.
      tvMilestoneGreet.layoutParams = params
    }
  }
}
