/*
 * A continuation object for a suspending call on o_2. invokeSuspend stores the incoming result and
 * re-enters o_2.a, passing itself as the continuation.
 */
package coil;

import org.jetbrains.annotations.NotNull;

public final class l_2 extends xf.c {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final o_2 this$0;

    public l_2(o_2 imageLoader, wf.a_2<? super l_2> continuation) {
        super((wf.a_2) continuation);
        this.this$0 = imageLoader;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // ORing with 0x80000000 sets only the sign bit and keeps the other bits; for example,
        // label 2 becomes 0x80000002.
        label |= 0x80000000;
        return o_2.a(this$0, null, 0, this);
    }
}
