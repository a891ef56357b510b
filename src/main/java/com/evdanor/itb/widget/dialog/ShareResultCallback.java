/*
 * Adapts a dialog's callbacks to two interfaces. As an activity-result callback, it hands a map
 * result to the dialog's permission handler. As an RxJava Consumer, it ignores the value and
 * triggers the community-share action. Both calls pass along the two bindings captured at
 * construction.
 */
package com.evdanor.itb.widget.dialog;

import androidx.activity.result.ActivityResultCallback;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.databinding.DialogShareBinding;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Forwards activity results and consumed values to {@link ShareContentDialog}.
 */
public final class ShareResultCallback implements ActivityResultCallback, Consumer {
    public final ShareContentDialog dialog;
    public final ViewBinding binding;
    public final DialogShareBinding shareBinding;

    public ShareResultCallback(ShareContentDialog dialog, ViewBinding binding, DialogShareBinding shareBinding) {
        this.dialog = dialog;
        this.binding = binding;
        this.shareBinding = shareBinding;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The cast requires a contract whose result is a Map, such as a multiple-permission
        // request. Any other result type throws ClassCastException.
        Map resultMap = (Map) result;
        this.dialog.onSocialPermissionsResult(this.binding, this.shareBinding, resultMap);
    }

    @Override
    public final void accept(Object value) {
        // The consumed value is not used. Each emission simply repeats the share action.
        DialogShareBinding shareBinding = this.shareBinding;
        this.dialog.onCommunityShareClick(this.binding, shareBinding);
    }
}
