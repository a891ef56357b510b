package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import user.UserRepository

/**
 * The only member is userRepo, and the class declares nothing else.
 */
class SignUpViewModel(
    private val userRepo: UserRepository
) : ViewModel() {

}
