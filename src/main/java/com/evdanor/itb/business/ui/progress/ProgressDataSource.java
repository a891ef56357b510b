/*
 * Declares a source of progress data with a title, a file name and a callback slot. openWith
 * builds a LogEmailCallback first, because the LogExportCallback it then installs through
 * setCallback is given that email callback.
 */
package com.evdanor.itb.business.ui.progress;

import android.content.Context;

import app.profile.ApiCallback;

public interface ProgressDataSource {
	String getFileName();

	default void openWith(Context context, ApiCallback<Boolean> callback) {
		LogEmailCallback exportCallback = new LogEmailCallback(this, callback, context);
		setCallback(new LogExportCallback(this, context, exportCallback));
	}

	void setCallback(LogExportCallback callback);

	String getTitle();
}
