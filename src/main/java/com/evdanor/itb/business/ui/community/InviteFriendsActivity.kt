package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.evdanor.itb.business.R

/**
 * Invite from outside the app, opened for a result by the friends list's invite button: hosts the
 * contacts invite screen (InvitePhoneContactFragment, SMS with the invite link).
 */
class InviteFriendsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.activity_container }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, InvitePhoneContactFragment.newInstance("Invite Friends To Group"))
                .commit()
        }
    }
}
