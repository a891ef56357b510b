// SwitchingFlowCollector's types whose classes are not in the build: 0, 1, 2 (SuggestedMoveFlowCollector,
// SuccessResultFilter, CurrentUserMapper, which no file holds; 6 and the array form are back on kotlinx-coroutines'
// public distinctUntilChanged and combine). Each moves back into SwitchingFlowCollector.kt when its classes build; until
// then its type fails with an error. Not compiled (sources-out.txt).
    // collect(collector), when (type):
            0 -> {
                (source as Flow<Any?>).collect(
                    SuggestedMoveFlowCollector(
                        collector,
                        target as ProgressViewModel,
                    ),
                )
            }
            1 -> {
                (source as Flow<Any?>).collect(
                    SuccessResultFilter(
                        collector,
                        target as SearchV2ViewModel,
                    ),
                )
            }
            2 -> {
                (source as Flow<Any?>).collect(
                    CurrentUserMapper(
                        collector,
                        target as SeeAllRestaurantsViewModel,
                    ),
                )
            }
