/*
 * Supplies the int value of FilterPostBean, 8 by default, through one getter. The getter returns
 * the plain default when live literals are off; otherwise it reads a State that is created once
 * under the key Int$class-FilterPostBean and cached in a static field.
 */
package com.evdanor.itb.business.bean;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.LiveLiteralFileInfo;
import androidx.compose.runtime.internal.LiveLiteralInfo;
import androidx.compose.runtime.internal.LiveLiteralKt;

import org.jetbrains.annotations.NotNull;

// Holds the live literals of FilterPostBean.kt so that tools can look them
// up by key and change their values while the app runs.
@LiveLiteralFileInfo(file = "/bitrise/src/itb.business/src/main/java/com/evdanor/itb/business/bean/FilterPostBean.kt")
public final class LiveLiterals$FilterPostBeanKt {
  // Int$class-FilterPostBean
  private static State<Integer> filterPostIntState;
  @NotNull
  public static final LiveLiterals$FilterPostBeanKt INSTANCE;
  private static int filterPostIntDefault;
  
  static {
    LiveLiterals$FilterPostBeanKt liveLiteralsClass = new LiveLiterals$FilterPostBeanKt();
    INSTANCE = liveLiteralsClass;
    filterPostIntDefault = 8; 
    filterPostIntState = null;
  }

    // Int$class-FilterPostBean
  @LiveLiteralInfo(key = "Int$class-FilterPostBean", offset = -1)
  public final int Int$class_FilterPostBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return filterPostIntDefault;
    } else {
      State<Integer> tmp0_cache = filterPostIntState;
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("Int$class-FilterPostBean", filterPostIntDefault);
        filterPostIntState = tmp0_cache;
      }
      // Reading getValue on each call, rather than keeping the number, means a value changed
      // through the State shows on the next call; with live literals off this method returns 8.
      return tmp0_cache.getValue().intValue();
    }
  }  
}
