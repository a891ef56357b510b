package com.facebook

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.codeless.AppUtils
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment

/**
 * The app's own click listener under this name, by kind. Kind 11 is the tracker's checklist card ([target] is its
 * TrackerChecklistAdapter): it opens the getting-started checklist from the fragment that shows the card. No caller
 * in the tree names another kind.
 */
class ChecklistCardClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        check(kind == 11) { "No ChecklistCardClickListener body for kind $kind (target ${target.javaClass.simpleName})" }
        with(AppUtils) { FragmentManager.findFragment<Fragment>(v).startFragment(CompleteTaskFragment()) }
    }
}
