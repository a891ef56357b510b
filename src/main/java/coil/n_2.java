/*
 * A coroutine exception handler that serves one of two owners, chosen by the constructor used. b
 * is 0 when c holds an o_2 and 1 when c holds a SearchV2ViewModel. In the o_2 case the exception
 * goes no further, while in the view model case its message is passed on to searchTrigger.
 */
package coil;

import com.evdanor.itb.business.viewmodel.SearchV2ViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.flow.o1;

public final class n_2 extends kotlin.coroutines.a_2 implements b0_2 {
    public final int b;
    public final Object c;

    public n_2(SearchV2ViewModel model) {
        super(a0_2.b);
        this.b = 1;
        this.c = model;
    }

    public n_2(o_2 imageLoader) {
        super(a0_2.b);
        this.b = 0;
        this.c = imageLoader;
    }

    @Override  // kotlinx.coroutines.b0_2
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The constructors only ever set 0 or 1, so default is the view model case.
        switch (b) {
            case 0:
                {
                    ((o_2) this.c).getClass();
                    return;
                }
            default:
                {
                    o1 searchTrigger = ((SearchV2ViewModel) this.c).searchTrigger;
                    String localizedMessage = exception.getLocalizedMessage();
                    // Falls back to toString when getLocalizedMessage is null, so a non-null
                    // string is always passed; an exception with no message sends just its class
                    // name.
                    searchTrigger.a(localizedMessage == null ? exception.toString() : localizedMessage);
                    return;
                }
        }
    }
}
