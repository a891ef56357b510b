/*
 * FileProvider whose constructor passes R.xml.filepaths, the resource listing the paths it may
 * share.
 */
package com.evdanor.itb.common.sharing;

import androidx.core.content.FileProvider;

import com.evdanor.itb.common.R;

public final class QuabetroFileProvider extends FileProvider {
    public QuabetroFileProvider() {
        super(R.xml.filepaths);
    }
}
