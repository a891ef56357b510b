package com.evdanor.itb.business.ui.progress;

import android.content.Context;

public interface ProgressDataSource {
	String getSource3();

	default void openWith(Context context, n3.e callback) {
		// Wraps the given callback; only the outer wrapper built next reaches setCallback.
		LogExportCallback exportCallback = new LogExportCallback(this, callback, context);
		setCallback(new LogExportCallback(this, context, exportCallback));
	}

	void setCallback(LogExportCallback callback);

	String getTitle();
}
