package com.evdanor.itb.business.viewmodel

/** Hands a screen the fragment it was created for (Koin: parametersOf(fragment)). */
interface FragmentProvider
