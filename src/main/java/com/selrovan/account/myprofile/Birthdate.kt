/*
 * Wraps a birthday as a LocalDate for the profile view state.
 */
package com.selrovan.account.myprofile

import java.time.LocalDate

data class Birthdate(val date: LocalDate)
