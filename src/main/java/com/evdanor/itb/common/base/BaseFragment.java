/*
 * Abstract QMUI fragment base that builds its content view in q0 from the layout id a subclass
 * supplies. It runs initView, then sizes an optional status-bar placeholder, then runs initClick.
 * It registers with the default EventBus in onCreate, and onDestroy unregisters it and disposes
 * lifecycleHelper. The viewReady flag follows the view's visibility and gates the u0, y0 and
 * getRequestCode calls. It also offers keyboard, single tip dialog and toast helpers that rely on
 * the context stored in onAttach.
 */
package com.evdanor.itb.common.base;

import de.DeviceUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evdanor.itb.common.R;
import com.evdanor.itb.common.eventbus.GlobalEvent;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import io.reactivex.disposables.CompositeDisposable;
import upload.CoreUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 1、所有子类不可以再次复写onCreateView和createView来实现创建view，而是交由子类提供展示的布局资源
 * 2、initView：由子类实现，用于初始化View，这里只是单纯的findview等操作，或者ButterKnife
 * 3、事件传递都集中在initClick里面
 */
@Deprecated
public abstract class BaseFragment extends QMUIFragment {
    /**
     * Assigned in onAttach and used by q0, j0, the dialog and the toasts, so those need the
     * fragment attached first.
     */
    public Context context;
    public View rootView;
    /**
     * Set true by onCreateView and onResume, and false by onPause, onStop and onDestroyView.
     */
    public boolean viewReady;
    /**
     * Disposed in onDestroy. A disposed CompositeDisposable disposes anything added to it
     * afterwards at once.
     */
    public final CompositeDisposable lifecycleHelper = new CompositeDisposable();
    public QMUITipDialog tipDialog;

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void initClick();

    /**
     * Final, so subclasses cannot skip storing the context or the DeviceUtils initialisation.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        DeviceUtils.init(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus.register throws for a class with no @Subscribe method, and onNetChangeEvent
        // below guarantees there is one.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((QMUIFragmentActivity) getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Marked ready here already, before onResume, so navigation works as soon as the view
        // exists.
        viewReady = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final View q0() {
        // initView runs before the status-bar sizing and initClick runs last, so click setup can
        // use every view that initView found.
        rootView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        initView(rootView);
        // The placeholder is optional. When the layout has it, its height is set to the status bar
        // height in pixels.
        View statusBar = rootView.findViewById(R.id.view_status_bar);
        if (statusBar != null) {
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = CoreUtils.getStatusBarHeight(context);
            statusBar.setLayoutParams(params);
        }
        initClick();
        return rootView;
    }

    @Override
    public final int j0() {
        // Converts 100 dp to pixels by screen density. At a density of 3 this returns 300.
        return QMUIDisplayHelper.dp2px(context, 100);
    }

    @Override
    public final boolean k0() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewReady = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        viewReady = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        viewReady = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        dismissTipDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal happens before unregistering, and both happen only here, once per onCreate
        // registration.
        lifecycleHelper.dispose();
        EventBus.getDefault().unregister(this);
    }

    public final void hideKeyboard() {
        // Needs an attached QMUIFragmentActivity, since getActivity is cast without a check.
        InputMethodManager manager = (InputMethodManager) ((QMUIFragmentActivity) getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the window token of the activity's content view, so it works whichever view
            // holds focus.
            manager.hideSoftInputFromWindow(((QMUIFragmentActivity) getActivity()).findViewById(android.R.id.content).getWindowToken(), 0);
        }
    }

    public final void toggleKeyboard() {
        InputMethodManager manager = (InputMethodManager) ((QMUIFragmentActivity) getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void dismissTipDialog() {
        // A dialog that is no longer showing is left referenced and is replaced by the next
        // showTipDialog.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    public final void showTipDialog(int type, String tip) {
        // While a dialog is showing, further calls are ignored, so the new type and tip are
        // dropped.
        if (tipDialog == null || !tipDialog.isShowing()) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(context);
            builder.setIconType(type);
            builder.setTipWord(tip);
            tipDialog = builder.create();
            tipDialog.show();
        }
    }

    public final int getRequestCode(QMUIFragment fragment) {
        // Returns -1 while the view is not ready; otherwise it returns z0's result for the
        // fragment.
        return viewReady ? z0(fragment) : -1;
    }

    @Override
    public final void u0() {
        // When the view is not ready the call is dropped without any signal.
        if (viewReady) {
            super.u0();
        }
    }

    @Override
    public final void y0(QMUIFragment nextFragment) {
        // Same gate as u0: nextFragment is only passed on while viewReady is true.
        if (viewReady) {
            super.y0(nextFragment);
        }
    }

    public final void showToastResource(int resId) {
        if (!isDetached()) {
            showToast(getString(resId));
        }
    }

    public final void showToast(String tip) {
        // Null or empty tips show nothing.
        if (!isDetached() && !TextUtils.isEmpty(tip)) {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Delivered on the main thread. It is also the one subscriber method that lets the register
     * call in onCreate succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChangeEvent(GlobalEvent.NetChangeEvent event) {
        boolean connected = event.connected;
    }
}
