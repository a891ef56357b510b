/*
 * serializer() returns the shared WebViewSerializer instance rather than creating a new one.
 */
package com.selrovan.account.settingspanel;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SettingsPanelStateSerializer {
    @NotNull
    public final KSerializer serializer() {
        return WebViewSerializer.INSTANCE;
    }
}
