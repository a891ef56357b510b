package com.evdanor.itb.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.entities.DeepLinkTO

/**
 * The program's launcher. Opens the landing screen in FragmentsActivity, handing on its extras
 * (deep_link, user_exit); the landing screen sends a logged-in user on to home.
 */
class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val landing = Intent(this, FragmentsActivity::class.java)
        landing.putExtras(intent)
        landing.putExtra("name_fragment", "com.evdanor.itb.business.ui.onboarding.LandingFragment")
        startActivity(landing)
        finish()
    }

    companion object {
        /** Starts the program again from the landing screen in a new task, as after a user exit. */
        @JvmStatic
        fun start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, LauncherActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("user_exit", true)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun launch(activity: Activity?) = start(activity)

        @JvmStatic
        fun startWithDeepLink(activity: Activity?, deepLink: DeepLinkTO?) {
            if (activity == null) return
            val intent = Intent(activity, LauncherActivity::class.java)
            intent.putExtra("deep_link", deepLink)
            activity.startActivity(intent)
        }
    }
}
