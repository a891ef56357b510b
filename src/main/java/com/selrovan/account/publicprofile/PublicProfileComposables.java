/*
 * Wraps SeeDetailsButtonContent once, when the class loads, as a shared ComposableLambda with a
 * fixed key.
 */
package com.selrovan.account.publicprofile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PublicProfileComposables {
    public static final ComposableLambda seeDetailsLambda = ComposableLambdaKt.composableLambdaInstance(272352389, false, SeeDetailsButtonContent.INSTANCE);
}
