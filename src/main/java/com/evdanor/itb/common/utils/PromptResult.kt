package com.evdanor.itb.common.utils

/** The user's answer to the complete-profile prompt before a join: Confirm opens the profile, Next goes on to join. */
enum class PromptResult { Confirm, Next }
