/*
 * Once the love animation finishes, swaps the playing Lottie view for the static love icon and
 * recolors the love label; the other animator callbacks do nothing.
 */
package app.callbacks

import android.animation.Animator
import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.PostBinding

class PostAnimationListener(
    private val binding: PostBinding,
    private val context: Context) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        binding.ivLove.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the Lottie view's space in the layout, so the views
        // around it keep their positions.
        binding.lottieLove.visibility = View.INVISIBLE
        binding.tvLove.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.calorie_command_2,
                null
            )
        )
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
