// ViewModelFlowWrapper's default branch, verbatim: kotlin.jvm.internal.j0_2 and kotlinx.coroutines.flow.z_2
// stand nowhere. It moves back into ViewModelFlowWrapper.kt as those build. Not compiled (sources-out.txt).

            else -> {
                // Created anew on every collect call and passed to z_2 together with the
                // downstream collector.
                val ref = kotlin.jvm.internal.j0_2()
                val collector2 = kotlinx.coroutines.flow.z_2(ref, collector)
                upstream.collect(collector2)
            }
