package com.evdanor.itb.business.ui.upgradepro

import android.os.Bundle
import com.evdanor.itb.common.R
import com.qmuiteam.qmui.arch.QMUIFragmentActivity

/**
 * The upgrade screen as an activity of its own, for the upsells that start it by class (the home tracker's upgrade
 * and AI buttons, the custom food's Pro content). It hosts [UpgradeProFragment] with all features; the "source"
 * extra is handed on as the screen's source.
 */
class UpgradeProActivity : QMUIFragmentActivity() {

    override fun t(): Int = R.id.activity_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = UpgradeProFragment.newInstance(
                intent.getStringExtra("source"),
                UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
            )
            supportFragmentManager.beginTransaction()
                .add(t(), fragment, UpgradeProFragment::class.java.simpleName)
                .addToBackStack(UpgradeProFragment::class.java.simpleName)
                .commit()
        }
    }
}
