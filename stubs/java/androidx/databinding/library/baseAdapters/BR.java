// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which Maven
// Central does not serve. Written from the calls of this app's generated binding classes.
package androidx.databinding.library.baseAdapters;

/** Binding variable ids of the base adapters library: only the catch-all id. */
public class BR {
    public static final int _all = 0;
}
