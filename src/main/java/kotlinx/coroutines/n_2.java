/*
 * A continuation for o_2.emit. invokeSuspend saves the result, sets the sign bit of label, and
 * calls emit again with null and itself.
 */
package kotlinx.coroutines;

import org.jetbrains.annotations.NotNull;

public final class n_2 extends xf.c {
    Object L$0;
    int label;
    Object result;
    final o_2 this$0;

    public n_2(o_2 owner, wf.a_2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this$0.emit(null, this);
    }
}
