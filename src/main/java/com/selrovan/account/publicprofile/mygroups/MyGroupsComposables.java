/*
 * Holds five ComposableLambda singletons for the my-groups screen, each built once in the static
 * initializer by wrapping a shared content object under a fixed key with tracking off.
 * JoinButtonContent is also used outside this package, as the button content in the default
 * variant of FolloweesButtonLambda.
 */
package com.selrovan.account.publicprofile.mygroups;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MyGroupsComposables {
   public static final ComposableLambda ActionButtonContent;
   public static final ComposableLambda EmptyStateContent;
   public static final ComposableLambda HeaderContent;
   public static final ComposableLambda JoinButtonContent;
   public static final ComposableLambda RowContent;

   static {
      HeaderContent = ComposableLambdaKt.composableLambdaInstance(-446781101, false, SearchIconContent.instance);
      RowContent = ComposableLambdaKt.composableLambdaInstance(2041662165, false, ButtonTextContent.cancelButton);
      ActionButtonContent = ComposableLambdaKt.composableLambdaInstance(1376649696, false, ButtonTextContent.updateButton);
      JoinButtonContent = ComposableLambdaKt.composableLambdaInstance(-2027242978, false, ButtonTextContent.cancelText);
      EmptyStateContent = ComposableLambdaKt.composableLambdaInstance(-1996992998, false, ClientConfigurator.emptyStateContent);
   }
}
