/*
 * Wraps FreeBadgeButtonContent once, when the class loads, as a shared ComposableLambda with a
 * fixed key.
 */
package com.selrovan.account.publicprofile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PublicProfileSectionComposables {
    public static final ComposableLambda freeBadgeLambda = ComposableLambdaKt.composableLambdaInstance(-174971034, false, FreeBadgeButtonContent.INSTANCE);
}
