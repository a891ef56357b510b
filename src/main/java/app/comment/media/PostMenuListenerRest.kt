// PostMenuListener's onActivityResult (the milestone share permission) calls
// MilestoneDialogHelper.onSharePermissionResult, which no file holds. Not compiled (sources-out.txt).
  override fun onActivityResult(result: Boolean) {
    MilestoneDialogHelper.onSharePermissionResult(this.fragment,
        this.owner as Function0<*>, this.post as MilestoneType, this.comment as String, result)
  }
