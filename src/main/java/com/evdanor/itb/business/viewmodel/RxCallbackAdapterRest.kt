// RxCallbackAdapter branches whose classes are not in the build yet (SourceMapper). Each moves back into
// RxCallbackAdapter.kt when its classes build; until then its kind takes the BusinessViewModelAction
// branch and fails there. Not compiled (sources-out.txt).
// apply(value):
            9 -> (source as SourceMapper).invoke(value)
            10 -> (source as SourceMapper).invoke(value)
