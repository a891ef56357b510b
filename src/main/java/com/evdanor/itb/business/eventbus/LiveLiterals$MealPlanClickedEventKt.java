/*
 * Supplies six int values, one for each key in MealPlanClickedEvent.kt: MealPlanClickedEvent,
 * MealPlanTabEvent, the ShowActiveMealPlan and ShowBrowseMealPlans keys under MealPlanTabEvent,
 * UserMealPlanDeleted and ForwardUserMealPlanDeleted. Each getter returns a plain static default
 * when live literals are off, and otherwise a State that is created on first use and cached in a
 * static field. The static block assigns only the MealPlanClickedEvent default, setting it to 8.
 * The other five defaults keep Java's initial value of 0, and every State field starts as null.
 */
package com.evdanor.itb.business.eventbus;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.LiveLiteralFileInfo;
import androidx.compose.runtime.internal.LiveLiteralInfo;
import androidx.compose.runtime.internal.LiveLiteralKt;

import org.jetbrains.annotations.NotNull;

// Holds the live literals of MealPlanClickedEvent.kt so that tools can look them
// up by key and change their values while the app runs.
@LiveLiteralFileInfo(file = "/bitrise/src/itb.business/src/main/java/com/evdanor/itb/business/eventbus/MealPlanClickedEvent.kt")
public final class LiveLiterals$MealPlanClickedEventKt {
  // Int$class-MealPlanClickedEvent
  private static State<Integer> mealPlanClickedEventState;
  // Int$class-ShowActiveMealPlan$class-MealPlanTabEvent
  private static State<Integer> showActiveMealPlanState;
  // Int$class-ShowBrowseMealPlans$class-MealPlanTabEvent
  private static State<Integer> showBrowseMealPlansState;
  // Int$class-ForwardUserMealPlanDeleted
  private static State<Integer> forwardUserMealPlanDeletedState;
  /**
   * Single shared instance, set in the static block before the default is assigned.
   */
  @NotNull
  public static final LiveLiterals$MealPlanClickedEventKt INSTANCE;
  private static int forwardUserMealPlanDeletedDefault;
  
  static {
    LiveLiterals$MealPlanClickedEventKt liveLiteralsClass = new LiveLiterals$MealPlanClickedEventKt();
    INSTANCE = liveLiteralsClass;
    // Assigning a static field declared further down is legal because the name is only written
    // here, not read. The later declarations have no initializers, so this 8 is not overwritten.
    mealPlanClickedEventDefault = 8; 
  }

  /**
   * These defaults are never assigned, so each stays 0: their getters return 0 when live literals
   * are off, and each State they seed starts at 0.
   */
  private static int userMealPlanDeletedDefault;
  
  private static int mealPlanTabEventDefault;
  private static int mealPlanClickedEventDefault;
  private static int showBrowseMealPlansDefault;
  private static State<Integer> mealPlanTabEventState;
  private static State<Integer> userMealPlanDeletedState;
  private static int showActiveMealPlanDefault;

    // Int$class-MealPlanClickedEvent
  @LiveLiteralInfo(key = "Int$class-MealPlanClickedEvent", offset = -1)
  public final int Int$class_MealPlanClickedEvent() {
    // Example: with live literals off this returns 8; when on, the first call seeds the State with
    // 8 and later calls return whatever that State holds.
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return mealPlanClickedEventDefault;
    } else {
      State<Integer> tmp0_cache = mealPlanClickedEventState;
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("Int$class-MealPlanClickedEvent", mealPlanClickedEventDefault);
        mealPlanClickedEventState = tmp0_cache;
      }
      return tmp0_cache.getValue().intValue();
    }
  }  

    // Int$class-MealPlanTabEvent
  @LiveLiteralInfo(key = "Int$class-MealPlanTabEvent", offset = -1)
  public final int Int$class_MealPlanTabEvent() {
    // With live literals off this returns 0, because mealPlanTabEventDefault is never assigned;
    // when on, the State created here starts at 0.
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return mealPlanTabEventDefault;
    } else {
      State<Integer> tmp0_cache = mealPlanTabEventState;
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("Int$class-MealPlanTabEvent", mealPlanTabEventDefault);
        mealPlanTabEventState = tmp0_cache;
      }
      return tmp0_cache.getValue().intValue();
    }
  }  

    // Int$class-ShowActiveMealPlan$class-MealPlanTabEvent
  @LiveLiteralInfo(key = "Int$class-ShowActiveMealPlan$class-MealPlanTabEvent", offset = -1)
  public final int Int$class_ShowActiveMealPlan$class_MealPlanTabEvent() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return showActiveMealPlanDefault;
    } else {
      State<Integer> tmp0_cache = showActiveMealPlanState;
      if (tmp0_cache == null) {
        // The key here is the same string as in the annotation; the State is made once and reused,
        // so this default is read only at creation.
        tmp0_cache = LiveLiteralKt.liveLiteral("Int$class-ShowActiveMealPlan$class-MealPlanTabEvent", showActiveMealPlanDefault);
        showActiveMealPlanState = tmp0_cache;
      }
      return tmp0_cache.getValue().intValue();
    }
  }  

    // Int$class-ShowBrowseMealPlans$class-MealPlanTabEvent
  @LiveLiteralInfo(key = "Int$class-ShowBrowseMealPlans$class-MealPlanTabEvent", offset = -1)
  public final int Int$class_ShowBrowseMealPlans$class_MealPlanTabEvent() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return showBrowseMealPlansDefault;
    } else {
      State<Integer> tmp0_cache = showBrowseMealPlansState;
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("Int$class-ShowBrowseMealPlans$class-MealPlanTabEvent", showBrowseMealPlansDefault);
        showBrowseMealPlansState = tmp0_cache;
      }
      return tmp0_cache.getValue().intValue();
    }
  }  

    // Int$class-UserMealPlanDeleted
  @LiveLiteralInfo(key = "Int$class-UserMealPlanDeleted", offset = -1)
  public final int Int$class_UserMealPlanDeleted() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return userMealPlanDeletedDefault;
    } else {
      State<Integer> tmp0_cache = userMealPlanDeletedState;
      if (tmp0_cache == null) {
        // Seeded with 0 like the other unassigned defaults, then cached in
        // userMealPlanDeletedState for later calls.
        tmp0_cache = LiveLiteralKt.liveLiteral("Int$class-UserMealPlanDeleted", userMealPlanDeletedDefault);
        userMealPlanDeletedState = tmp0_cache;
      }
      return tmp0_cache.getValue().intValue();
    }
  }  

    // Int$class-ForwardUserMealPlanDeleted
  @LiveLiteralInfo(key = "Int$class-ForwardUserMealPlanDeleted", offset = -1)
  public final int Int$class_ForwardUserMealPlanDeleted() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
        return forwardUserMealPlanDeletedDefault;
    } else {
      State<Integer> tmp0_cache = forwardUserMealPlanDeletedState;
      if (tmp0_cache == null) {
        tmp0_cache = LiveLiteralKt.liveLiteral("Int$class-ForwardUserMealPlanDeleted", forwardUserMealPlanDeletedDefault);
        forwardUserMealPlanDeletedState = tmp0_cache;
      }
      // Returns the State's current value unboxed; with live literals off the method returns 0
      // instead.
      return tmp0_cache.getValue().intValue();
    }
  }  
}
