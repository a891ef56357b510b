package com.evdanor.itb.business.ui.home

/** What the streak header hands a tap on its new badge to. */
typealias NewBadgeClickListener = () -> Unit
