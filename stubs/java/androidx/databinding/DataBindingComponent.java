// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which Maven
// Central does not serve. Written from the calls of this app's generated binding classes.
package androidx.databinding;

/**
 * Holder of binding adapters passed through the generated bindings. The app's bindings call no
 * adapter on it, so it declares no members.
 */
public interface DataBindingComponent {
}
