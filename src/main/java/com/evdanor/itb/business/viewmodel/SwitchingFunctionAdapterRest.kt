// SwitchingFunctionAdapter kinds whose delegates are not in the build yet (TrackWeightUserLoadCallback of this
// package, out; ExportCallback of this package, which no file holds).
// Each moves back into SwitchingFunctionAdapter.kt when its classes build; until then its kind fails with an error.
// Not compiled (sources-out.txt).
// acceptInternal(param):
            7, 8, 10, 11 -> {
                (delegate as TrackWeightUserLoadCallback).invoke(param)
            }
            14 -> {
                (delegate as ExportCallback).invoke(param)
            }
// applyInternal(param):
            0, 4, 13 -> {
                (delegate as ExportCallback).invoke(param)
            }
