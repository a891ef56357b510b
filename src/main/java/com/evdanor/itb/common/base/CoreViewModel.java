package com.evdanor.itb.common.base;

import android.content.Context;

/**
 * The tips a CoreFragment shows through its presenter; written from CoreFragment's calls.
 */
public interface CoreViewModel extends MarkerInterface {
    Context getContext();

    void showError(String message);

    void showLoading(String message);

    void showSuccess(String message);

    void showToast(String message, int duration);

    void dismissDialog();
}
