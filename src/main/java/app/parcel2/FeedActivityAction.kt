/*
 * Launches AppboyFeedActivity with the stored extras; any exception from building or starting the
 * intent is caught and passed to n0_2.c instead of reaching the caller.
 */
package app.parcel2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.appboy.enums.Channel
import com.appboy.ui.activities.AppboyFeedActivity
import com.braze.support.i0_2
import com.braze.support.n0_2
import com.braze.ui.actions.a_2
import com.braze.ui.actions.b_2

class FeedActivityAction : a_2 {
    @JvmField
    var extras: Bundle? = null

    constructor()

    constructor(extras: Bundle?, channel: Channel) {
        this.extras = extras
    }

    override fun a(context: Context) {
        try {
            val i = Intent(context, AppboyFeedActivity::class.java)
            i.putExtras(this.extras)
            context.startActivity(i)
        } catch (e: Exception) {
            n0_2.c(
                n0_2.a,
                this,
                i0_2.E,
                e,
                b_2.INSTANCE,
                4
            )
        }

    }
}
