/*
 * Supplies the display labels of the five PostType entries ALL, USERS_LIKE_ME, MY_POSTS, FAVORITES
 * and NONE, each through its own getter. Each getter takes the same path: when
 * LiveLiteralKt.isLiveLiteralsEnabled is false it returns the String default set in the static
 * block; otherwise it creates a State keyed by the entry on first use, caches it in a static field
 * and returns that State's current value. Default and State fields pair one to one by entry, so
 * each entry needs both fields, a getter and a matching key.
 */
package com.evdanor.itb.business.bean;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.LiveLiteralFileInfo;
import androidx.compose.runtime.internal.LiveLiteralInfo;
import androidx.compose.runtime.internal.LiveLiteralKt;

import org.jetbrains.annotations.NotNull;

// Holds the live literals of PostType.kt so that tools can look them
// up by key and change their values while the app runs.
@LiveLiteralFileInfo(file = "/bitrise/src/itb.business/src/main/java/com/evdanor/itb/business/bean/PostType.kt")
public final class LiveLiterals$PostTypeKt {
  // String$arg-0$call-$init$$entry-ALL$class-PostType
  private static State<String> allLabelState;
  @NotNull
  public static final LiveLiterals$PostTypeKt INSTANCE;
  // String$arg-0$call-$init$$entry-ALL$class-PostType
  @NotNull
  private static String allLabelDefault;
  @NotNull
  private static String usersLikeMeLabelDefault;
  @NotNull
  private static String myPostsLabelDefault;
  @NotNull
  private static String favoritesLabelDefault;
  
  @NotNull
  private static String noneLabelDefault;
  private static State<String> usersLikeMeLabelState;
  private static State<String> myPostsLabelState;
  private static State<String> favoritesLabelState;
  private static State<String> noneLabelState;
  
  static {
    LiveLiterals$PostTypeKt liveLiteralsClass = new LiveLiterals$PostTypeKt();
    INSTANCE = liveLiteralsClass;
    // String$arg-0$call-$init$$entry-ALL$class-PostType
    allLabelDefault = "Home";
    // String$arg-0$call-$init$$entry-USERS_LIKE_ME$class-PostType
    usersLikeMeLabelDefault = "Users Like Me";
    // String$arg-0$call-$init$$entry-MY_POSTS$class-PostType
    myPostsLabelDefault = "My Posts";
    // String$arg-0$call-$init$$entry-FAVORITES$class-PostType
    favoritesLabelDefault = "Favs";
    // String$arg-0$call-$init$$entry-NONE$class-PostType
    noneLabelDefault = "";
    // The States start empty so that the first enabled call to each getter creates its own; until
    // then the defaults above are the only values.
    allLabelState = null;
    usersLikeMeLabelState = null;
    myPostsLabelState = null;
    favoritesLabelState = null;
    noneLabelState = null;
  }

    // String$arg-0$call-$init$$entry-ALL$class-PostType
  @LiveLiteralInfo(key = "String$arg-0$call-$init$$entry-ALL$class-PostType", offset = 137)
  @NotNull
  public final String String$arg_0$call_$init$$entry_ALL$class_PostType() {
    // Example: with live literals off this returns "Home", which is the ALL label despite the
    // entry's name, and never touches allLabelState.
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return allLabelDefault;
    } else {
      State<String> tmp0_cache = allLabelState;
      if (tmp0_cache == null) {
        // The key passed here is the same string as in the annotation, and allLabelDefault seeds
        // the State only at creation, so changing the default later would not reach a State that
        // already exists.
        tmp0_cache = LiveLiteralKt.liveLiteral("String$arg-0$call-$init$$entry-ALL$class-PostType", allLabelDefault);
        allLabelState = tmp0_cache;
      }
      // getValue is read on every call, so an update made through the State appears on the next
      // call.
      return tmp0_cache.getValue();
    }
  }  

    // String$arg-0$call-$init$$entry-FAVORITES$class-PostType
  @LiveLiteralInfo(key = "String$arg-0$call-$init$$entry-FAVORITES$class-PostType", offset = 210)
  @NotNull
  public final String String$arg_0$call_$init$$entry_FAVORITES$class_PostType() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return favoritesLabelDefault;
    } else {
      State<String> tmp0_cache = favoritesLabelState;
      // Same lazy pattern as the ALL getter, keyed on the FAVORITES entry; with live literals off
      // this returns "Favs".
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("String$arg-0$call-$init$$entry-FAVORITES$class-PostType", favoritesLabelDefault);
        favoritesLabelState = tmp0_cache;
      }
      return tmp0_cache.getValue();
    }
  }  

    // String$arg-0$call-$init$$entry-MY_POSTS$class-PostType
  @LiveLiteralInfo(key = "String$arg-0$call-$init$$entry-MY_POSTS$class-PostType", offset = 187)
  @NotNull
  public final String String$arg_0$call_$init$$entry_MY_POSTS$class_PostType() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return myPostsLabelDefault;
    } else {
      State<String> tmp0_cache = myPostsLabelState;
      if (tmp0_cache == null) {
        // Keyed on MY_POSTS; with live literals off this returns "My Posts".
        tmp0_cache = LiveLiteralKt.liveLiteral("String$arg-0$call-$init$$entry-MY_POSTS$class-PostType", myPostsLabelDefault);
        myPostsLabelState = tmp0_cache;
      }
      return tmp0_cache.getValue();
    }
  }  

    // String$arg-0$call-$init$$entry-NONE$class-PostType
  @LiveLiteralInfo(key = "String$arg-0$call-$init$$entry-NONE$class-PostType", offset = 223)
  @NotNull
  public final String String$arg_0$call_$init$$entry_NONE$class_PostType() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return noneLabelDefault;
    } else {
      State<String> tmp0_cache = noneLabelState;
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("String$arg-0$call-$init$$entry-NONE$class-PostType", noneLabelDefault);
        noneLabelState = tmp0_cache;
      }
      return tmp0_cache.getValue();
    }
  }  

    // String$arg-0$call-$init$$entry-USERS_LIKE_ME$class-PostType
  @LiveLiteralInfo(key = "String$arg-0$call-$init$$entry-USERS_LIKE_ME$class-PostType", offset = 160)
  @NotNull
  public final String String$arg_0$call_$init$$entry_USERS_LIKE_ME$class_PostType() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return usersLikeMeLabelDefault;
    } else {
      State<String> tmp0_cache = usersLikeMeLabelState;
      if (tmp0_cache == null) {
        // Keyed on USERS_LIKE_ME; with live literals off this returns "Users Like Me".
        tmp0_cache = LiveLiteralKt.liveLiteral("String$arg-0$call-$init$$entry-USERS_LIKE_ME$class-PostType", usersLikeMeLabelDefault);
        usersLikeMeLabelState = tmp0_cache;
      }
      return tmp0_cache.getValue();
    }
  }  
}
