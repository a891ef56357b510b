/*
 * Supplies fixed literal values (empty strings, zeros, false and true, -1, 1, 8 and "Before &
 * After") through one getter per value, each tied to a key string passed to Compose's
 * LiveLiteralKt. Every getter follows the same path: if live literals are off, it returns its
 * private static seed field; otherwise it lazily creates a State from the key and the seed, caches
 * it in a matching static State field, and returns that State's current value. Seeds and caches
 * are shared statics reached through the single INSTANCE, so the first enabled call of each getter
 * fixes the State that later calls read. No getter depends on another having run first.
 */
package com.evdanor.itb.business.bean;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.LiveLiteralFileInfo;
import androidx.compose.runtime.internal.LiveLiteralInfo;
import androidx.compose.runtime.internal.LiveLiteralKt;

import org.jetbrains.annotations.NotNull;

// Literal values used by ShareBean; each getter returns the live-editable value when live literals are enabled.
@LiveLiteralFileInfo(file = "/bitrise/src/itb.business/src/main/java/com/evdanor/itb/business/bean/ShareBean.kt")
public final class LiveLiterals$ShareBeanKt {
  /**
   * Seeds for the string getters start empty; each seed is read either directly while live
   * literals are off or once as the initial value of its State.
   */
  @NotNull
  private static String id = "";

  @NotNull
  private static String groupId = "";

  @NotNull
  private static String content = "";

  @NotNull
  private static String category = "";

  @NotNull
  private static String localBeforePath = "";

  @NotNull
  private static String localAfterPath = "";

  /**
   * Primitive seeds without an initializer take Java defaults: 0.0 for the double seeds, false for
   * isLocked and isLockedAlt, and 0 for int seeds such as letElseBranch, runBranch and the two
   * video seeds.
   */
  private static double beforeLbs;

  private static double afterLbs;

  private static boolean isLocked;

  @NotNull
  private static String groupIdBranch = "";

  @NotNull
  private static String contentBranch = "";

  /**
   * Holds -1, which its getter returns unchanged while live literals are disabled.
   */
  private static int milestoneTypeOrdinal = -1;

  /**
   * Unlike isLocked and isLockedAlt, this boolean seed starts true, so its getter yields true
   * rather than false by default.
   */
  private static boolean isLockedIfBranch = true;

  private static int letElseBranch;

  private static int runBranch;

  @NotNull
  private static String categoryBranch = "";

  @NotNull
  private static String localBeforePathAlt = "";

  @NotNull
  private static String localAfterPathAlt = "";

  private static double beforeLbsAlt;

  private static double afterLbsAlt;

  private static boolean isLockedAlt;

  /**
   * Seed 8 for the getter keyed "Int$class-ShareBean"; returned as is when live literals are off.
   */
  private static int classStability = 8;


  // request
  private static int greaterRequest = 1;

  /**
   * The request and post groups below mirror each other value for value (1, 1, "Before & After",
   * two empty strings, -1, 0), yet each value has its own key and State, so editing one group
   * leaves the other untouched.
   */
  private static int substringAddRequest = 1;

  @NotNull
  private static String categoryRequestDefault = "Before & After";

  @NotNull
  private static String idRequestBranch3 = "";

  @NotNull
  private static String idRequestBranch4 = "";

  /**
   * Same -1 seed as milestoneInitPost further down, but read by a different getter.
   */
  private static int milestoneInitRequest = -1;

  private static int videoBranchRequest;


  // post
  private static int greaterPost = 1;

  private static int substringAddPost = 1;

  @NotNull
  private static String categoryPostDefault = "Before & After";

  @NotNull
  private static String idPostBranch3 = "";

  @NotNull
  private static String idPostBranch4 = "";

  private static int milestoneInitPost = -1;

  private static int videoBranchPost;
  /**
   * The getters are instance methods that only touch static fields, so callers reach them through
   * this object, the only instance the class creates.
   */
  public static final @NotNull LiveLiterals$ShareBeanKt INSTANCE = new LiveLiterals$ShareBeanKt();
  /**
   * Cached State for the letElseBranch getter; stays null until that getter first runs with live
   * literals enabled.
   */
  private static State<Integer> letElseBranchState;

  // State
  private static State<Double> afterLbsState;
  /**
   * Each State cache below pairs with exactly one getter and one seed. They stay null while live
   * literals are disabled because the getters return before touching them.
   */
  private static State<Double> afterLbsAltState;
  private static State<Double> beforeLbsState;
  private static State<Double> beforeLbsAltState;
  private static State<Integer> greaterPostState;
  private static State<Integer> greaterRequestState;
  private static State<Integer> runBranchState;
  private static State<Integer> substringAddPostState;
  private static State<Integer> substringAddRequestState;
  private static State<Integer> videoBranchPostState;
  private static State<Integer> videoBranchRequestState;
  private static State<Integer> classStabilityState;
  private static State<Integer> milestoneInitRequestState;
  private static State<Integer> milestoneInitPostState;
  private static State<Integer> milestoneTypeOrdinalState;
  private static State<Boolean> isLockedState;
  private static State<Boolean> isLockedAltState;
  private static State<Boolean> isLockedIfBranchState;
  private static State<String> categoryState;
  private static State<String> contentState;
  private static State<String> groupIdState;
  private static State<String> idState;
  private static State<String> localAfterPathState;
  private static State<String> localAfterPathAltState;
  private static State<String> localBeforePathState;
  private static State<String> localBeforePathAltState;
  private static State<String> categoryBranchState;
  private static State<String> contentBranchState;
  private static State<String> groupIdBranchState;
  private static State<String> idPostBranch3State;
  private static State<String> idRequestBranch3State;
  private static State<String> idPostBranch4State;
  private static State<String> idRequestBranch4State;
  private static State<String> categoryPostDefaultState;
  private static State<String> categoryRequestDefaultState;

  /**
   * Returns the letElseBranch value, 0 by default. The seed field is read only while live literals
   * are off or as the starting value on the first enabled call. After that, only the cached State
   * is consulted, so later writes to the seed would not show.
   */
  @LiveLiteralInfo(key = "Int$arg-0$call-get$arg-0$call-add$branch$if$fun-$anonymous$$arg-0$call-let$else$when$branch-1$when$class-ShareBean", offset = 2522)
  public final int Int$arg_0$call_get$arg_0$call_add$branch$if$fun_$anonymous$$arg_0$call_let$else$when$branch_1$when$class_ShareBean() {
    // Checked on every call rather than once, so if live literals are switched off after a State
    // was cached, calls fall back to the plain field again.
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return letElseBranch;
    }
    State<Integer> state = letElseBranchState;
    // Lazy creation: the State is built from the key and the current seed only on the first
    // enabled call, then stored so every later call reuses the same State.
    if (state == null) {
      // The key passed here repeats the annotation's key; changing one without the other would
      // leave them naming different literals.
      state = LiveLiteralKt.liveLiteral("Int$arg-0$call-get$arg-0$call-add$branch$if$fun-$anonymous$$arg-0$call-let$else$when$branch-1$when$class-ShareBean", letElseBranch);
      letElseBranchState = state;
    }
    // Reads the State's current value on each call, so a value pushed into this State shows on the
    // next call; the Integer is unboxed to int.
    return state.getValue();
  }

  /**
   * Returns afterLbs, 0.0 unless edited, with its State cached in afterLbsState. The afterLbsAlt
   * getter below keeps a separate State.
   */
  @LiveLiteralInfo(key = "Double$arg-0$call-$set-afterLbs$$class-ShareBean", offset = 1615)
  public final double Double$arg_0$call_$set_afterLbs$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return afterLbs;
    }
    State<Double> state = afterLbsState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Double$arg-0$call-$set-afterLbs$$class-ShareBean", afterLbs);
      afterLbsState = state;
    }
    return state.getValue();
  }

  /**
   * Second afterLbs double, seeded from afterLbsAlt (0.0). Its key differs from the one above only
   * by a -1 part, so the two values are edited and cached independently.
   */
  @LiveLiteralInfo(key = "Double$arg-0$call-$set-afterLbs$-1$class-ShareBean", offset = 3668)
  public final double Double$arg_0$call_$set_afterLbs$_1$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return afterLbsAlt;
    }
    State<Double> state = afterLbsAltState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Double$arg-0$call-$set-afterLbs$-1$class-ShareBean", afterLbsAlt);
      afterLbsAltState = state;
    }
    return state.getValue();
  }

  /**
   * Returns beforeLbs, 0.0 by default. It is the counterpart of the afterLbs getter, using the
   * same lazy caching in beforeLbsState.
   */
  @LiveLiteralInfo(key = "Double$arg-0$call-$set-beforeLbs$$class-ShareBean", offset = 1592)
  public final double Double$arg_0$call_$set_beforeLbs$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return beforeLbs;
    }
    State<Double> state = beforeLbsState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Double$arg-0$call-$set-beforeLbs$$class-ShareBean", beforeLbs);
      beforeLbsState = state;
    }
    return state.getValue();
  }

  /**
   * Second beforeLbs double from beforeLbsAlt, also 0.0, cached in beforeLbsAltState apart from
   * the plain beforeLbs State.
   */
  @LiveLiteralInfo(key = "Double$arg-0$call-$set-beforeLbs$-1$class-ShareBean", offset = 3645)
  public final double Double$arg_0$call_$set_beforeLbs$_1$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return beforeLbsAlt;
    }
    State<Double> state = beforeLbsAltState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Double$arg-0$call-$set-beforeLbs$-1$class-ShareBean", beforeLbsAlt);
      beforeLbsAltState = state;
    }
    return state.getValue();
  }

  /**
   * Returns greaterPost, 1 by default. It is the toPost twin of the greaterRequest getter; each
   * has its own key, so an edit to one leaves the other at 1.
   */
  @LiveLiteralInfo(key = "Int$arg-1$call-greater$cond$if$body$loop$fun-$anonymous$$arg-0$call-apply$fun-toPost", offset = 7513)
  public final int Int$arg_1$call_greater$cond$if$body$loop$fun_$anonymous$$arg_0$call_apply$fun_toPost() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return greaterPost;
    }
    State<Integer> state = greaterPostState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$arg-1$call-greater$cond$if$body$loop$fun-$anonymous$$arg-0$call-apply$fun-toPost", greaterPost);
      greaterPostState = state;
    }
    return state.getValue();
  }

  /**
   * Returns greaterRequest, 1 by default, via greaterRequestState once live literals are on.
   */
  @LiveLiteralInfo(key = "Int$arg-1$call-greater$cond$if$body$loop$fun-$anonymous$$arg-0$call-apply$fun-toRequest", offset = 4848)
  public final int Int$arg_1$call_greater$cond$if$body$loop$fun_$anonymous$$arg_0$call_apply$fun_toRequest() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return greaterRequest;
    }
    State<Integer> state = greaterRequestState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$arg-1$call-greater$cond$if$body$loop$fun-$anonymous$$arg-0$call-apply$fun-toRequest", greaterRequest);
      greaterRequestState = state;
    }
    return state.getValue();
  }

  /**
   * Returns substringAddPost, 1 by default. The value comes from substringAddPostState after the
   * first enabled call.
   */
  @LiveLiteralInfo(key = "Int$arg-0$call-substring$arg-0$call-add$branch$if$body$loop$fun-$anonymous$$arg-0$call-apply$fun-toPost", offset = 7565)
  public final int Int$arg_0$call_substring$arg_0$call_add$branch$if$body$loop$fun_$anonymous$$arg_0$call_apply$fun_toPost() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return substringAddPost;
    }
    State<Integer> state = substringAddPostState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$arg-0$call-substring$arg-0$call-add$branch$if$body$loop$fun-$anonymous$$arg-0$call-apply$fun-toPost", substringAddPost);
      substringAddPostState = state;
    }
    return state.getValue();
  }

  /**
   * Returns substringAddRequest, 1 by default. The toRequest counterpart of the substringAddPost
   * getter above.
   */
  @LiveLiteralInfo(key = "Int$arg-0$call-substring$arg-0$call-add$branch$if$body$loop$fun-$anonymous$$arg-0$call-apply$fun-toRequest", offset = 4900)
  public final int Int$arg_0$call_substring$arg_0$call_add$branch$if$body$loop$fun_$anonymous$$arg_0$call_apply$fun_toRequest() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return substringAddRequest;
    }
    State<Integer> state = substringAddRequestState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$arg-0$call-substring$arg-0$call-add$branch$if$body$loop$fun-$anonymous$$arg-0$call-apply$fun-toRequest", substringAddRequest);
      substringAddRequestState = state;
    }
    return state.getValue();
  }

  /**
   * Returns runBranch, 0 by default. Although letElseBranch also starts at 0, the two use
   * different keys and caches, so they can diverge once either is edited.
   */
  @LiveLiteralInfo(key = "Int$arg-0$call-get$arg-0$call-add$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-run$branch$when$branch-2$when$class-ShareBean", offset = 2867)
  public final int Int$arg_0$call_get$arg_0$call_add$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_run$branch$when$branch_2$when$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return runBranch;
    }
    State<Integer> state = runBranchState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$arg-0$call-get$arg-0$call-add$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-run$branch$when$branch-2$when$class-ShareBean", runBranch);
      runBranchState = state;
    }
    return state.getValue();
  }

  /**
   * Returns videoBranchPost, 0 by default, cached in videoBranchPostState.
   */
  @LiveLiteralInfo(key = "Int$arg-0$call-get$set-video$else$when$branch$if$branch-6$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", offset = 9054)
  public final int Int$arg_0$call_get$set_video$else$when$branch$if$branch_6$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toPost() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return videoBranchPost;
    }
    State<Integer> state = videoBranchPostState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$arg-0$call-get$set-video$else$when$branch$if$branch-6$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", videoBranchPost);
      videoBranchPostState = state;
    }
    return state.getValue();
  }

  /**
   * Returns videoBranchRequest, 0 by default, cached in videoBranchRequestState and independent of
   * the post variant.
   */
  @LiveLiteralInfo(key = "Int$arg-0$call-get$set-video$else$when$branch$if$branch-6$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", offset = 6380)
  public final int Int$arg_0$call_get$set_video$else$when$branch$if$branch_6$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toRequest() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return videoBranchRequest;
    }
    State<Integer> state = videoBranchRequestState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$arg-0$call-get$set-video$else$when$branch$if$branch-6$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", videoBranchRequest);
      videoBranchRequestState = state;
    }
    return state.getValue();
  }

  /**
   * Returns classStability. For example, with live literals off the call returns 8 directly; with
   * them on, the first call creates a State seeded with 8 and later calls return whatever that
   * State then holds.
   */
  @LiveLiteralInfo(key = "Int$class-ShareBean", offset = -1)
  public final int Int$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return classStability;
    }
    State<Integer> state = classStabilityState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$class-ShareBean", classStability);
      classStabilityState = state;
    }
    return state.getValue();
  }

  /**
   * Returns milestoneTypeOrdinal, -1 by default, cached in milestoneTypeOrdinalState.
   */
  @LiveLiteralInfo(key = "Int$branch$when$arg-0$call-fromOrdinal$arg-0$call-$set-milestoneType$$branch$if$class-ShareBean", offset = 3212)
  public final int Int$branch$when$arg_0$call_fromOrdinal$arg_0$call_$set_milestoneType$$branch$if$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return milestoneTypeOrdinal;
    }
    State<Integer> state = milestoneTypeOrdinalState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$branch$when$arg-0$call-fromOrdinal$arg-0$call-$set-milestoneType$$branch$if$class-ShareBean", milestoneTypeOrdinal);
      milestoneTypeOrdinalState = state;
    }
    return state.getValue();
  }

  /**
   * Returns milestoneInitRequest, -1 by default. It shares its seed value with milestoneInitPost
   * but not its State.
   */
  @LiveLiteralInfo(key = "Int$branch$when$arg-0$call-$init$$set-milestone$else$when$branch-5$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", offset = 6167)
  public final int Int$branch$when$arg_0$call_$init$$set_milestone$else$when$branch_5$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toRequest() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return milestoneInitRequest;
    }
    State<Integer> state = milestoneInitRequestState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$branch$when$arg-0$call-$init$$set-milestone$else$when$branch-5$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", milestoneInitRequest);
      milestoneInitRequestState = state;
    }
    return state.getValue();
  }

  /**
   * Returns milestoneInitPost, -1 by default, via milestoneInitPostState once live literals are
   * enabled.
   */
  @LiveLiteralInfo(key = "Int$branch$when$arg-0$call-$init$$set-milestone$else$when$branch-5$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", offset = 8850)
  public final int Int$branch$when$arg_0$call_$init$$set_milestone$else$when$branch_5$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toPost() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return milestoneInitPost;
    }
    State<Integer> state = milestoneInitPostState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Int$branch$when$arg-0$call-$init$$set-milestone$else$when$branch-5$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", milestoneInitPost);
      milestoneInitPostState = state;
    }
    return state.getValue();
  }

  /**
   * Returns isLocked, false by default. The Boolean from the State is unboxed to boolean on
   * return.
   */
  @LiveLiteralInfo(key = "Boolean$arg-0$call-$set-isLocked$$class-ShareBean", offset = 1660)
  public final boolean Boolean$arg_0$call_$set_isLocked$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return isLocked;
    }
    State<Boolean> state = isLockedState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Boolean$arg-0$call-$set-isLocked$$class-ShareBean", isLocked);
      isLockedState = state;
    }
    return state.getValue();
  }

  /**
   * Returns isLockedAlt, false by default, with its own key and cache separate from the plain
   * isLocked getter.
   */
  @LiveLiteralInfo(key = "Boolean$arg-0$call-$set-isLocked$-1$class-ShareBean", offset = 3304)
  public final boolean Boolean$arg_0$call_$set_isLocked$_1$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return isLockedAlt;
    }
    State<Boolean> state = isLockedAltState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Boolean$arg-0$call-$set-isLocked$-1$class-ShareBean", isLockedAlt);
      isLockedAltState = state;
    }
    return state.getValue();
  }

  /**
   * Returns isLockedIfBranch, the only boolean getter whose default is true.
   */
  @LiveLiteralInfo(key = "Boolean$arg-0$call-$set-isLocked$$branch$if-1$class-ShareBean", offset = 3455)
  public final boolean Boolean$arg_0$call_$set_isLocked$$branch$if_1$class_ShareBean() {
    // When disabled, this returns true straight from the seed; when enabled, it returns the State
    // value, which also starts as true.
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return isLockedIfBranch;
    }
    State<Boolean> state = isLockedIfBranchState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("Boolean$arg-0$call-$set-isLocked$$branch$if-1$class-ShareBean", isLockedIfBranch);
      isLockedIfBranchState = state;
    }
    return state.getValue();
  }

  /**
   * Returns category, an empty string by default. The String getters can be marked NotNull because
   * every seed is a non-null literal.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-category$$class-ShareBean", offset = 1512)
  @NotNull
  public final String String$arg_0$call_$set_category$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return category;
    }
    State<String> state = categoryState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-category$$class-ShareBean", category);
      categoryState = state;
    }
    return state.getValue();
  }

  /**
   * Returns content, empty by default, cached in contentState.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-content$$class-ShareBean", offset = 1485)
  @NotNull
  public final String String$arg_0$call_$set_content$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return content;
    }
    State<String> state = contentState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-content$$class-ShareBean", content);
      contentState = state;
    }
    return state.getValue();
  }

  /**
   * Returns groupId, empty by default. It is separate from the groupIdBranch getter further down
   * even though both seeds are empty.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-groupId$$class-ShareBean", offset = 1464)
  @NotNull
  public final String String$arg_0$call_$set_groupId$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return groupId;
    }
    State<String> state = groupIdState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-groupId$$class-ShareBean", groupId);
      groupIdState = state;
    }
    return state.getValue();
  }

  /**
   * Returns id, empty by default. Four more id getters below, one each for branches 3 and 4 of
   * toPost and toRequest, keep their own States.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-id$$class-ShareBean", offset = 1443)
  @NotNull
  public final String String$arg_0$call_$set_id$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return id;
    }
    State<String> state = idState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-id$$class-ShareBean", id);
      idState = state;
    }
    return state.getValue();
  }

  /**
   * Returns localAfterPath, empty by default, cached in localAfterPathState.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-localAfterPath$$class-ShareBean", offset = 1569)
  @NotNull
  public final String String$arg_0$call_$set_localAfterPath$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return localAfterPath;
    }
    State<String> state = localAfterPathState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-localAfterPath$$class-ShareBean", localAfterPath);
      localAfterPathState = state;
    }
    return state.getValue();
  }

  /**
   * Second localAfterPath string, from localAfterPathAlt. Its key carries a -1 part, which keeps
   * it distinct from the getter above.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-localAfterPath$-1$class-ShareBean", offset = 3622)
  @NotNull
  public final String String$arg_0$call_$set_localAfterPath$_1$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return localAfterPathAlt;
    }
    State<String> state = localAfterPathAltState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-localAfterPath$-1$class-ShareBean", localAfterPathAlt);
      localAfterPathAltState = state;
    }
    return state.getValue();
  }

  /**
   * Returns localBeforePath, empty by default, cached in localBeforePathState.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-localBeforePath$$class-ShareBean", offset = 1541)
  @NotNull
  public final String String$arg_0$call_$set_localBeforePath$$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return localBeforePath;
    }
    State<String> state = localBeforePathState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-localBeforePath$$class-ShareBean", localBeforePath);
      localBeforePathState = state;
    }
    return state.getValue();
  }

  /**
   * Second localBeforePath string, from localBeforePathAlt, cached separately in
   * localBeforePathAltState.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-localBeforePath$-1$class-ShareBean", offset = 3594)
  @NotNull
  public final String String$arg_0$call_$set_localBeforePath$_1$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return localBeforePathAlt;
    }
    State<String> state = localBeforePathAltState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-localBeforePath$-1$class-ShareBean", localBeforePathAlt);
      localBeforePathAltState = state;
    }
    return state.getValue();
  }

  /**
   * Returns categoryBranch, empty by default. This differs from the request and post category
   * getters, whose default is "Before & After".
   */
  @LiveLiteralInfo(key = "String$branch$when$arg-0$call-$set-category$-1$class-ShareBean", offset = 3565)
  @NotNull
  public final String String$branch$when$arg_0$call_$set_category$_1$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return categoryBranch;
    }
    State<String> state = categoryBranchState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$branch$when$arg-0$call-$set-category$-1$class-ShareBean", categoryBranch);
      categoryBranchState = state;
    }
    return state.getValue();
  }

  /**
   * Returns contentBranch, empty by default, cached in contentBranchState.
   */
  @LiveLiteralInfo(key = "String$branch$when$arg-0$call-$set-content$-1$class-ShareBean", offset = 1933)
  @NotNull
  public final String String$branch$when$arg_0$call_$set_content$_1$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return contentBranch;
    }
    State<String> state = contentBranchState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$branch$when$arg-0$call-$set-content$-1$class-ShareBean", contentBranch);
      contentBranchState = state;
    }
    return state.getValue();
  }

  /**
   * Returns groupIdBranch, empty by default, cached in groupIdBranchState.
   */
  @LiveLiteralInfo(key = "String$branch$when$arg-0$call-$set-groupId$-1$class-ShareBean", offset = 1896)
  @NotNull
  public final String String$branch$when$arg_0$call_$set_groupId$_1$class_ShareBean() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return groupIdBranch;
    }
    State<String> state = groupIdBranchState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$branch$when$arg-0$call-$set-groupId$-1$class-ShareBean", groupIdBranch);
      groupIdBranchState = state;
    }
    return state.getValue();
  }

  /**
   * Returns idPostBranch3, empty by default. It pairs with the idRequestBranch3 getter but uses
   * its own key and State.
   */
  @LiveLiteralInfo(key = "String$branch$when$arg-0$call-$set-id$$else$when-1$branch-3$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", offset = 8474)
  @NotNull
  public final String String$branch$when$arg_0$call_$set_id$$else$when_1$branch_3$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toPost() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return idPostBranch3;
    }
    State<String> state = idPostBranch3State;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$branch$when$arg-0$call-$set-id$$else$when-1$branch-3$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", idPostBranch3);
      idPostBranch3State = state;
    }
    return state.getValue();
  }

  /**
   * Returns idRequestBranch3, empty by default, cached in idRequestBranch3State.
   */
  @LiveLiteralInfo(key = "String$branch$when$arg-0$call-$set-id$$else$when-1$branch-3$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", offset = 5785)
  @NotNull
  public final String String$branch$when$arg_0$call_$set_id$$else$when_1$branch_3$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toRequest() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return idRequestBranch3;
    }
    State<String> state = idRequestBranch3State;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$branch$when$arg-0$call-$set-id$$else$when-1$branch-3$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", idRequestBranch3);
      idRequestBranch3State = state;
    }
    return state.getValue();
  }

  /**
   * Returns idPostBranch4, empty by default. Its key differs from the branch-3 post key only in
   * the branch number.
   */
  @LiveLiteralInfo(key = "String$branch$when$arg-0$call-$set-id$$else$when-1$branch-4$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", offset = 8683)
  @NotNull
  public final String String$branch$when$arg_0$call_$set_id$$else$when_1$branch_4$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toPost() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return idPostBranch4;
    }
    State<String> state = idPostBranch4State;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$branch$when$arg-0$call-$set-id$$else$when-1$branch-4$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", idPostBranch4);
      idPostBranch4State = state;
    }
    return state.getValue();
  }

  /**
   * Returns idRequestBranch4, empty by default, cached in idRequestBranch4State.
   */
  @LiveLiteralInfo(key = "String$branch$when$arg-0$call-$set-id$$else$when-1$branch-4$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", offset = 5997)
  @NotNull
  public final String String$branch$when$arg_0$call_$set_id$$else$when_1$branch_4$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toRequest() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return idRequestBranch4;
    }
    State<String> state = idRequestBranch4State;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$branch$when$arg-0$call-$set-id$$else$when-1$branch-4$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", idRequestBranch4);
      idRequestBranch4State = state;
    }
    return state.getValue();
  }

  /**
   * Returns categoryPostDefault, "Before & After" by default. For example, with live literals off
   * the call yields that exact text; with them on, it yields the text first and then any value
   * later placed in categoryPostDefaultState.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-category$$branch$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", offset = 7884)
  @NotNull
  public final String String$arg_0$call_$set_category$$branch$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toPost() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return categoryPostDefault;
    }
    State<String> state = categoryPostDefaultState;
    if (state == null) {
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-category$$branch$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toPost", categoryPostDefault);
      categoryPostDefaultState = state;
    }
    return state.getValue();
  }

  /**
   * Returns categoryRequestDefault, also "Before & After". Because the key differs from the post
   * variant, the two strings can hold different values once edited.
   */
  @LiveLiteralInfo(key = "String$arg-0$call-$set-category$$branch$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", offset = 5213)
  @NotNull
  public final String String$arg_0$call_$set_category$$branch$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_toRequest() {
    if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
      return categoryRequestDefault;
    }
    State<String> state = categoryRequestDefaultState;
    if (state == null) {
      // Created only on the first enabled call; later calls skip this branch and read the cached
      // State, even if categoryRequestDefault were reassigned.
      state = LiveLiteralKt.liveLiteral("String$arg-0$call-$set-category$$branch$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-toRequest", categoryRequestDefault);
      categoryRequestDefaultState = state;
    }
    return state.getValue();
  }
}
