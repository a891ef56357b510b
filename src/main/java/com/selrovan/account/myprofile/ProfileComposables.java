/*
 * Creates four shared ComposableLambda wrappers once at class load, each with a fixed key and
 * tracking off, around the bodies named in its field.
 */
package com.selrovan.account.myprofile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileComposables {
    /**
     * Each wrapper is created a single time and reused, so its key must stay stable and distinct
     * from the others for Compose to tell the groups apart.
     */
    public static final ComposableLambda dividerItemLambda = ComposableLambdaKt.composableLambdaInstance(-780676135, false, ProfileListItems.dividerItem);
    public static final ComposableLambda logOutTextLambda = ComposableLambdaKt.composableLambdaInstance(1865908362, false, ProfileListItems.logOutText);
    public static final ComposableLambda advancedSettingsRowLambda = ComposableLambdaKt.composableLambdaInstance(-1210779317, false, AdvancedSettingsRow.INSTANCE);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-2055821359, false, ProfilePreviewLambda.INSTANCE);
}
