package app.checklist

/** The profile check dialog's profile button (CheckProfileFragment): its host goes on to complete the profile. */
fun interface OnProfileDialogListener {
    fun onProfileDialog()
}
