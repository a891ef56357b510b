package com.facebook.internal

import com.evdanor.itb.business.ui.home.StreakViewListener

/** The streak card's listener: it holds the header adapter ([b]) whose fragment the card's taps reach. */
class l_2(@JvmField val b: Any) : StreakViewListener
