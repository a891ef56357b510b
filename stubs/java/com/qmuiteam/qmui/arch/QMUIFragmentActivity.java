// Stand-in for QMUI arch's QMUIFragmentActivity (the arch library is not served): an activity
// that hosts QMUIFragments in one container view. Only the members the tree calls.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class QMUIFragmentActivity extends AppCompatActivity implements sd.i {

    /** The container view id of the fragments. */
    @Override
    public abstract int t();

    /** The fragment shown in the container. */
    public Fragment m() {
        return getSupportFragmentManager().findFragmentById(t());
    }

    @Override
    public FragmentManager r() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(t());
        setContentView(container);
    }

    /** Pops the top fragment; the last one finishes the activity. */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }
}
