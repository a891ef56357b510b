package com.evdanor.itb.business.ui.checklist

/** A host of the checklist's pages, told when the user leaves one (the quick tip's skip). */
interface ActionListener {
    fun onChecklistIntroSkip()

    /** The learn-the-basics page's back: the user leaves that page as from the quick tip's skip. */
    fun onLearningBasicNext() = onChecklistIntroSkip()
}
