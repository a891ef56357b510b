// Stand-in, part of the QMUI arch stand-in (com.qmuiteam.qmui.arch): the fragment container
// provider that QMUIFragment starts fragments into. Only the members the tree calls.
package sd;

import androidx.fragment.app.FragmentManager;

public interface i {
    /** The fragment manager whose container holds the fragments. */
    FragmentManager r();

    /** The id of the container view. */
    int t();
}
