/*
 * Stores a chosen height in inches on the profile presenter's user and shows its label; each write
 * is skipped when its target is null.
 */
package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.widget.WizardOptionLayout

class HeightSelectionListener(private val fragment: MyProfileFragment) : WizardOptionLayout.SimpleOptionSelected() {
    override fun onHeightSelected(index: Int, heightInch: Double, heightText: String) {
        fragment.presenter?.user?.heightInch = heightInch
        fragment.heightContentView?.text = heightText
    }
}
