package com.evdanor.itb.common.utils;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ClickLauncherListener implements View.OnClickListener {
    public final int mode;
    public final ActivityResultLauncher launcher;
    public final String[] permissions;

    public ClickLauncherListener(ActivityResultLauncher launcher, String[] permissions, int mode) {
        this.mode = mode;
        this.launcher = launcher;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(View view){
        // Mode 0 launches directly with the permissions; any other value is the share dialog's
        // social-share click, which launches the same request.
        switch(this.mode) {
            case 0:
                launcher.launch(this.permissions);
                return;
            default:
                launcher.launch(this.permissions);
        }
    }
}
