// HomeActionRunnable's kinds whose screens are not in the build yet (verbatim); each moves back
// into HomeActionRunnable.kt when its classes build. Not compiled (sources-out.txt).
// Imports these kinds add: com.evdanor.itb.business.repository.SheetDismissAction.
            2 -> run4(target as SheetDismissAction)
            6 -> (target as SheetDismissAction).onFinish()

    private fun run4(target: SheetDismissAction) {
        target.onFinish()
    }
