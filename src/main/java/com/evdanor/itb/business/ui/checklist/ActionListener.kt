package com.evdanor.itb.business.ui.checklist

/** A host of the checklist's pages, told when the user leaves one (the quick tip's skip). */
interface ActionListener {
    fun onChecklistIntroSkip()
}
