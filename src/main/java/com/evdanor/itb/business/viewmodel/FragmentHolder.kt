package com.evdanor.itb.business.viewmodel

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** Holds the fragment weakly, so a screen that outlives its view does not keep it. */
class FragmentHolder(fragment: Fragment) : FragmentProvider, ViewModelEventListener {
    val fragmentRef = WeakReference(fragment)
}
