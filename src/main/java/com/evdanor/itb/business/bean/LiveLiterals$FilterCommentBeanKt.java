/*
 * Supplies two values used by FilterCommentBean: an int that defaults to 8 and an isloadingMore
 * boolean that defaults to true. Each getter checks LiveLiterals.isLiveLiteralsEnabled on every
 * call. When that check is off, the getter returns the plain default. When it is on, the first
 * call creates a State under the getter's key and caches it in a static field, and later calls
 * reuse that State.
 */
package com.evdanor.itb.business.bean;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.LiveLiteralFileInfo;
import androidx.compose.runtime.internal.LiveLiteralInfo;
import androidx.compose.runtime.internal.LiveLiteralKt;

import org.jetbrains.annotations.NotNull;

// Holds the live literals of FilterCommentBean.kt so that tools can look them
// up by key and change their values while the app runs.
@LiveLiteralFileInfo(file = "/bitrise/src/itb.business/src/main/java/com/evdanor/itb/business/bean/FilterCommentBean.kt")
public final class LiveLiterals$FilterCommentBeanKt {
  // Int$class-FilterCommentBean
  private static State<Integer> filterCommentIntState;
  @NotNull
  public static final LiveLiterals$FilterCommentBeanKt INSTANCE;
  // Boolean$param-isloadingMore$class-FilterCommentBean
  private static boolean isLoadingMoreDefault;
  /**
   * Read directly when live literals are off, and used only once, as the starting value, when the
   * State is created.
   */
  private static int filterCommentIntDefault;
  
  private static State<Boolean> isLoadingMoreState;
  
  static {
    LiveLiterals$FilterCommentBeanKt liveLiteralsClass = new LiveLiterals$FilterCommentBeanKt();
    INSTANCE = liveLiteralsClass;
    // Boolean$param-isloadingMore$class-FilterCommentBean
    isLoadingMoreDefault = true;
    filterCommentIntDefault = 8; 
    isLoadingMoreState = null;
    filterCommentIntState = null;
  }

    // Int$class-FilterCommentBean
  @LiveLiteralInfo(key = "Int$class-FilterCommentBean", offset = -1)
  public final int Int$class_FilterCommentBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return filterCommentIntDefault;
    } else {
      State<Integer> tmp0_cache = filterCommentIntState;
      // The State is made on the first enabled call and stored, so every later call reads the same
      // entry for this key.
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("Int$class-FilterCommentBean", filterCommentIntDefault);
        filterCommentIntState = tmp0_cache;
      }
      return tmp0_cache.getValue().intValue();
    }
  }  

    // Boolean$param-isloadingMore$class-FilterCommentBean
  @LiveLiteralInfo(key = "Boolean$param-isloadingMore$class-FilterCommentBean", offset = 171)
  public final boolean Boolean$param_isloadingMore$class_FilterCommentBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return isLoadingMoreDefault;
    } else {
      State<Boolean> tmp0_cache = isLoadingMoreState;
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("Boolean$param-isloadingMore$class-FilterCommentBean", isLoadingMoreDefault);
        isLoadingMoreState = tmp0_cache;
      }
      return (boolean) tmp0_cache.getValue();
    }
  }  
}
