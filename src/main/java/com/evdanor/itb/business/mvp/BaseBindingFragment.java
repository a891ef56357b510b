/*
 * Base for QMUI fragments built on a data-binding layout. h0 inflates the layout that the subclass
 * names in getLayoutId, runs initView, sizes an optional status-bar view and then runs initData.
 * The fragment is registered on the default EventBus from onCreate to onDestroy. The isActive flag
 * is set by the lifecycle callbacks and gates navigation and l0. The dialog and toast helpers
 * share the loadingDialog and alertDialog fields, so a new dialog can close one that is already
 * showing.
 */
package com.evdanor.itb.business.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.eventbus.GlobalEvent;
import com.google.common.base.Strings;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.DeviceUtils;

import io.reactivex.disposables.CompositeDisposable;

import app.tracker.callbacks.ActionClickListener;

import app.dialogs.AlertDialogBuilder;
import app.dialogs.AuthResult;

import notification.ApplicationHolder;

import upload.CoreUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBindingFragment<B extends ViewDataBinding> extends QMUIFragment {

    /**
     * Assigned only in h0, so showErrorTip, showSuccessTip and requestRootFocus need the view to
     * exist first.
     */
    public B binding;
    public Context context;
    public QMUITipDialog loadingDialog;
    /**
     * Disposed in onDestroy; once disposed it drops anything added later, so it is meant for work
     * tied to the whole fragment.
     */
    public final CompositeDisposable destroyTasks = new CompositeDisposable();
    /**
     * Only cleared in onDestroyView, not disposed, so it stays usable for the next view after the
     * fragment comes back from the back stack.
     */
    public final CompositeDisposable destroyViewTasks = new CompositeDisposable();

    public AuthResult alertDialog;
    /**
     * Set true in onCreateView, onResume and onPause, and false in onStop and onDestroy;
     * startFragment and l0 do nothing while it is false.
     */
    public boolean isActive;
    public int enterX;
    public int enterY;

    @Override
    public final boolean b0() {
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        DeviceUtils.init(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Balanced by unregister in onDestroy; onNetChangeEvent gives the class the @Subscribe
        // method that EventBus requires for registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        isActive = true;
        View paramView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        // The view may still sit in an earlier parent; detaching it first keeps the framework from
        // failing when it adds the view to the new container.
        if (paramView.getParent() != null) {
            ((ViewGroup) paramView.getParent()).removeView(paramView);
        }
        return paramView;
    }

    @Override
    public void onDestroy() {
        // Pending fragment-scoped work is disposed before super.onDestroy, and the EventBus
        // registration is dropped after it.
        if (!destroyTasks.isDisposed())
            destroyTasks.dispose();
        super.onDestroy();
        isActive = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the loading dialog together with the view, so it does not outlive the layout it
        // covers.
        dismissLoadingDialog();
        if (!destroyViewTasks.isDisposed())
            destroyViewTasks.clear();
    }

    /**
     * Runs on the main thread for each NetChangeEvent posted while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChangeEvent(GlobalEvent.NetChangeEvent event) {
        boolean isConnected = event.connected;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
    }


    @Override
    public final View h0() {
        Activity activity = getActivity();
        if (activity != null) {
            // Pan mode shifts the window so a focused field stays visible above the soft keyboard,
            // instead of resizing the layout.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        //如果有沉浸栏使用沉浸栏
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        initView();
        // Layouts without a view_status_bar view skip this block; a layout that has one gets it
        // resized to the device status-bar height at full width.
        View statusBar = binding.getRoot().findViewById(R.id.view_status_bar);
        if (statusBar != null) {
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = CoreUtils.getStatusBarHeight(context);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            statusBar.setLayoutParams(params);
        };
        initData();
        return binding.getRoot();
    }

    @Override
    public final void l0() {
        // Forwards to the QMUI implementation only while isActive is true; otherwise the call is
        // dropped.
        if (isActive)
            super.l0();
    }

    /** Whether this runs on a tablet (a smallest width of 600 dp or more), where screens keep a fixed width. */
    public boolean isTablet() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
        // no ops.
    }

    /**
     * Navigates only when the fragment is active, d0() holds and f0(true) returns a container; in
     * any other case the call does nothing.
     */
    public final void startFragment(BaseBindingFragment fragment) {
        if (isActive && d0()) {
            sd.i container = f0(true);
            if (container != null) {
                QMUIFragment.n0(fragment, container);
            }
        }
    }

    public void showLoadingDialog(String message) {
        // An open alert is closed first, so the loading dialog is never stacked on top of it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // While a loading dialog is showing, later calls keep it and its first message instead of
        // opening a second one.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
            builder.setIconType(1);
            builder.setTipWord(message);
            loadingDialog = builder.create();
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void requestRootFocus() {
        // The root must be focusable in touch mode before requestFocus, so that it can take focus
        // away from an input field.
        binding.getRoot().setFocusable(true);
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
    }

    /**
     * The layout must contain views with the ids title, text, heading and button_positive, or the
     * lookups below return null. The dialog cannot be cancelled, so it closes only through its
     * positive button.
     */
    public final void showAlertDialog(int layoutRes, int drawableRes, String str, String error, String str2, DialogInterface.OnClickListener positiveClickListener) {
        View viewV = LayoutInflater.from(context).inflate(layoutRes, null, false);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        final AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.customView = viewV;
        builder.cancelable = false;
        alertDialog = new AuthResult(builder);
        TextView tv_Title = (TextView) viewV.findViewById(R.id.title);
        TextView tv_info = viewV.findViewById(R.id.text);
        tv_Title.setText(str);
        tv_info.setText(error);
        ImageView heading = (ImageView) viewV.findViewById(R.id.heading);
        heading.setImageResource(drawableRes);
        Button button_positive = viewV.findViewById(R.id.button_positive);
        button_positive.setText(str2);
        button_positive.setOnClickListener(new ActionClickListener(4, this, positiveClickListener));
        alertDialog.show();
    }


    public final void hideKeyboard() {
        Activity activity = getActivity();
        // With no host activity, no keyboard call is made and only the focus moves to the root.
        if (activity == null) {
            requestRootFocus();
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The host activity must be a QMUIFragmentActivity; the token comes from its content
            // view, which works whichever view holds the keyboard.
            imm.hideSoftInputFromWindow(((QMUIFragmentActivity) getActivity()).findViewById(android.R.id.content).getWindowToken(), 0);
        }
        requestRootFocus();
    }

    public void showErrorTip(String msg) {
        // A null message turns into an empty one; the "Bad Request:" and "Error:" prefixes are
        // removed wherever they appear, and the rest is trimmed. For example, "Error: Invalid code
        // " becomes "Invalid code".
        msg = Strings.nullToEmpty(msg);
        msg = msg.replace("Bad Request:", "");
        msg = msg.replace("Error:", "");
        msg = msg.trim();
        QMUITipDialog.Builder tipDialog = new QMUITipDialog.Builder(getContext());
        tipDialog.setIconType(3);
        tipDialog.setTipWord(msg);
        Dialog dialog = tipDialog.create();
        dialog.show();
        if (binding.getRoot() != null) {
            // The error tip closes on its own after 2000 ms, twice as long as the success tip.
            binding.getRoot().postDelayed(dialog::dismiss, 2000);
        }
    }

    public final void showMessageDialog(String title, String msg) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = title;
        builder.setMessage(msg);
        builder.positiveText = "OK";
        builder.show();
    }

    public final void showSuccessTip(String msg) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        QMUITipDialog.Builder tipDialog = new QMUITipDialog.Builder(getContext());
        tipDialog.setIconType(2);
        tipDialog.setTipWord(msg);
        Dialog dialog = tipDialog.create();
        dialog.show();
        if (binding.getRoot() != null) {
            // Closes after 1000 ms.
            binding.getRoot().postDelayed(dialog::dismiss, 1000);
        }
    }

    public final void showToast(String msg) {
        // Null or empty input shows nothing, but a message such as "Error:" passes this check and
        // then turns empty after the cleanup below.
        if (!isDetached() && !TextUtils.isEmpty(msg)) {
            msg = Strings.nullToEmpty(msg);
            msg = msg.replace("Bad Request:", "");
            msg = msg.replace("Error:", "");
            msg = msg.trim();
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public final void popCompleteTaskFragment() {
        // Pops only when ApplicationHolder has entries, the fragment is resumed, m equals 1 and
        // d0() holds.
        if (ApplicationHolder.INSTANCE.entries.size() > 0) {
            boolean dTrue = false;
            if (isResumed() && m == 1) {
                dTrue = d0();
            }
            if (dTrue) {
                // With flag 0, the back stack is popped down to the entry named
                // "CompleteTaskFragment", and that entry itself stays on the stack.
                getParentFragmentManager().popBackStack("CompleteTaskFragment", 0);
            }
        }
    }

}
