/*
 * Creates IAMDialogFragment instances whose arguments Bundle carries integer ids for the image,
 * title, message and button labels.
 */
package com.selrovan.compose.widgets;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public class IamDialogFactory {

    public IAMDialogFragment newInstance(int imageRes, int title, int message, int buttonTitle, Integer secondaryButtonTitle) {
        IAMDialogFragment fragment = new IAMDialogFragment();
        Bundle bundle = BundleKt.bundleOf(new Pair("imageRes", Integer.valueOf(imageRes)), new Pair("title", Integer.valueOf(title)), new Pair("message", Integer.valueOf(message)), new Pair("buttonTitle", Integer.valueOf(buttonTitle)));
        // The optional key is written only when a value is given, so a missing key shows that no
        // secondary label was set.
        if (secondaryButtonTitle != null) {
            bundle.putInt("secondaryButtonTitle", secondaryButtonTitle.intValue());
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
