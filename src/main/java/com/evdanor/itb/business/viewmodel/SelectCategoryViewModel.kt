/*
 * Exposes the injected SharingHandler as a view model by forwarding all its members.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import community.SharingHandler

class SelectCategoryViewModel(
    private val sharingHandler: SharingHandler
) : ViewModel(), SharingHandler by sharingHandler
