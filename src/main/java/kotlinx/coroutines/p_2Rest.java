// p_2's kinds 0 and 1, whose collector wrappers kotlinx.coroutines.o_2 and y_2 stand nowhere (n_2.java is the
// suspend state of o_2.emit; nothing tells what either wrapper does, and no caller asks for these kinds). They move
// back into p_2.java's collect() when those classes build. Not compiled (sources-out.txt).
// collect(flowCollector, continuation), switch (b):
            case 0:
                {
                    // A fresh wrapper is built per collect call, so concurrent collections never
                    // share wrapper state.
                    o_2 wrapper = new o_2(flowCollector);
                    // Every collect call collects c again, so the source is subscribed once per
                    // collector.
                    Object result = this.c.collect(wrapper, continuation);
                    // The suspension marker must pass through unchanged so the caller suspends.
                    // Any other completion is reported as Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    // Same pattern as case 0; only the wrapper type differs. Keep the return
                    // handling identical in every branch.
                    y_2 wrapper = new y_2(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
