/*
 * Implements ViewBinding; its getRoot returns null rather than an inflated view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogRecipeDateBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
