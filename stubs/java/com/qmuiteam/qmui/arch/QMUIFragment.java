// Stand-in for QMUI arch's QMUIFragment (the arch library is not served): a fragment that
// builds its view in h0()/q0() and starts other QMUIFragments into the container of its host
// (a QMUIFragmentActivity, or a parent fragment that is a container provider), on the back
// stack. Only the members the tree calls.
package com.qmuiteam.qmui.arch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class QMUIFragment extends Fragment {

    /** Enter, exit, pop-enter and pop-exit animation resources of a started fragment. */
    public static class e_2 {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public e_2(int enter, int exit, int popEnter, int popExit) {
            a = enter;
            b = exit;
            c = popEnter;
            d = popExit;
        }
    }

    public static class TransitionConfig extends e_2 {
        public TransitionConfig(int enter, int exit, int popEnter, int popExit) {
            super(enter, exit, popEnter, popExit);
        }
    }

    public static final TransitionConfig SLIDE_TRANSITION_CONFIG = new TransitionConfig(
            android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
    public static final e_2 t = SLIDE_TRANSITION_CONFIG;

    /** Enter animation state: 1 once the view is in place. */
    public int m = -1;
    private int requestCode = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return h0();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m = 1;
    }

    /** Builds the fragment's view. */
    protected View h0() {
        return q0();
    }

    /** Builds the fragment's view (older form). */
    protected View q0() {
        return null;
    }

    /** Offset of the view behind while dragging back. */
    protected int j0() {
        return 0;
    }

    /** Whether the fragment may be dragged back. */
    protected boolean k0() {
        return true;
    }

    /** Whether the fragment covers the whole window. */
    protected boolean b0() {
        return true;
    }

    protected TransitionConfig onFetchTransitionConfig() {
        return SLIDE_TRANSITION_CONFIG;
    }

    /** The animations used when this fragment is started and popped. */
    public e_2 s1() {
        return onFetchTransitionConfig();
    }

    /** Whether a fragment transaction may be committed now. */
    public boolean d0() {
        FragmentActivity activity = getActivity();
        return activity != null && !activity.isFinishing() && !isRemoving()
                && !getParentFragmentManager().isStateSaved();
    }

    /** The nearest container provider: a parent fragment that is one, else the host activity. */
    public sd.i f0(boolean includeActivity) {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof sd.i) {
                return (sd.i) parent;
            }
        }
        if (includeActivity && getActivity() instanceof sd.i) {
            return (sd.i) getActivity();
        }
        return null;
    }

    /** Starts fragment into provider's container on the back stack; gives the commit id. */
    public static int n0(QMUIFragment fragment, sd.i provider) {
        e_2 config = fragment.s1();
        String tag = fragment.getClass().getSimpleName();
        return provider.r().beginTransaction()
                .setCustomAnimations(config.a, config.b, config.c, config.d)
                .replace(provider.t(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Starts fragment; gives the commit id, or -1 when it can't start now. */
    public int z0(QMUIFragment fragment) {
        if (!d0()) {
            return -1;
        }
        sd.i provider = f0(true);
        return provider == null ? -1 : n0(fragment, provider);
    }

    /** Takes this fragment off the back stack, then starts fragment in its place. */
    public int startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        if (!d0()) {
            return -1;
        }
        getParentFragmentManager().popBackStack();
        return z0(fragment);
    }

    public void y0(QMUIFragment fragment) {
        z0(fragment);
    }

    /** Starts fragment; its result comes back to onFragmentResult with requestCode. */
    public int o0(QMUIFragment fragment, int requestCode) {
        fragment.requestCode = requestCode;
        fragment.setTargetFragment(this, requestCode);
        return z0(fragment);
    }

    public int startFragmentForResult(QMUIFragment fragment, int requestCode) {
        return o0(fragment, requestCode);
    }

    /** Hands a result to the fragment that started this one for a result, once that one is back on top. */
    public void setFragmentResult(int resultCode, Intent data) {
        Fragment target = getTargetFragment();
        if (target instanceof QMUIFragment) {
            QMUIFragment receiver = (QMUIFragment) target;
            int code = requestCode;
            receiver.pendingResult = () -> receiver.onFragmentResult(code, resultCode, data);
            if (receiver.isResumed()) {
                receiver.deliverPendingResult();
            }
        }
    }

    private Runnable pendingResult;

    private void deliverPendingResult() {
        Runnable result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.run();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        deliverPendingResult();
    }

    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    /** Pops this fragment's back stack; the last fragment finishes the activity. */
    public void u0() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void l0() {
        u0();
    }
}
