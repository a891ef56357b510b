/*
 * Wraps four Function2 bodies as ComposableLambda singletons, each with its own fixed key and
 * created once when the class loads. previewLambda wraps SettingsTitleItem, contentLambda the pro
 * badge, ccpaIconLambda the info icon, and mockPreviewLambda the screen on a mock view model.
 */
package com.selrovan.account.preferences;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreferencesComposables {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1851958439, false, SettingsTitleItem.INSTANCE);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-612932843, false, DecorationLambdas.Content);
    public static final ComposableLambda ccpaIconLambda = ComposableLambdaKt.composableLambdaInstance(540078542, false, CcpaInfoIconLambda.INSTANCE);
    public static final ComposableLambda mockPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-1026605250, false, DecorationLambdas.Preview);
}
