/*
 * Abstract subclass of vlayout's LayoutHelper that adds only a no-argument constructor.
 */
package layout;

public abstract class LayoutParamsBase extends com.alibaba.android.vlayout.LayoutHelper {
    public LayoutParamsBase() { super(); }
}
