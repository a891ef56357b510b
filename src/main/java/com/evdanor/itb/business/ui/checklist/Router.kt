package com.evdanor.itb.business.ui.checklist

import android.view.View
import androidx.fragment.app.Fragment

/** Navigation from a checklist page: [with] the page that leaves, the page it shows, and how it is shown. */
class Router private constructor(private val from: Fragment) {
    private lateinit var page: Fragment

    /** The getting-started checklist with its tasks. */
    fun showChecklistInformationPage() = apply { page = CompleteTaskFragment() }

    /** Shows the page in place of the leaving one, in its container; with [addToBackStack], back returns to it. */
    fun asReplace(addToBackStack: Boolean) {
        val tag = page.javaClass.simpleName
        val transaction = from.parentFragmentManager.beginTransaction()
            .replace((from.requireView().parent as View).id, page, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    companion object {
        fun with(from: Fragment) = Router(from)
    }
}
