package com.evdanor.itb.business.repository

import android.content.Context

/**
 * The phone's contacts, as the invite screens read them (ContactUtils); CommunityViewModel is handed one.
 */
class ContactRepository(private val context: Context)
