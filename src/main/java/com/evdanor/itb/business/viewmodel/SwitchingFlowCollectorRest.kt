// SwitchingFlowCollector's types whose classes are not in the build: 0, 1, 2 (SuggestedMoveFlowCollector,
// SuccessResultFilter, CurrentUserMapper, which no file holds) and 6 and the array form (kotlinx-coroutines' internal
// collectors under obfuscated names, kotlin.jvm.internal.h0_2, flow.b0_2, y1_2, c1_2, flow.internal.c, and the
// transform eg.e, which no file holds). Each moves back into SwitchingFlowCollector.kt when its classes build; until
// then its type fails with an error. Not compiled (sources-out.txt).
    /**
     * Only this constructor stores an array, so only the else branch may cast source to Array.
     */
    constructor(sources: Array<Flow<*>>, transform: eg.e) {
        type = 8
        source = sources
        target = transform
    }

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
            6 -> {
                // Created fresh on each collect, so separate collections never share this
                // instance.
                val previous = kotlin.jvm.internal.h0_2()
                (source as Flow<Any?>).collect(
                    kotlinx.coroutines.flow.b0_2(
                        previous,
                        collector,
                        target as kotlinx.coroutines.flow.y1_2,
                    ),
                )
            }
            else -> {
                // Any type outside 0 to 7 lands here, so a general-constructor instance with such
                // a type needs an eg.e target.
                val transform = target as eg.e
                kotlinx.coroutines.flow.internal.c.a(
                    collector,
                    source as Array<Flow<*>>,
                    kotlinx.coroutines.flow.c1_2(null, transform),
                )
            }
