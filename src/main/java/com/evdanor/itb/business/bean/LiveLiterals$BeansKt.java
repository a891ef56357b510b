/*
 * Serves the literal constants of Beans.kt for the Country and CountrySelectEvent types: Boolean
 * results of equals and its when branches, Int hashCode multipliers and class-level Ints, and the
 * String pieces of toString, each through its own accessor. Every accessor first asks
 * LiveLiteralKt.isLiveLiteralsEnabled(). When that is off, the accessor returns a private static
 * cache field holding the literal's default. When it is on, the accessor creates a State once
 * through LiveLiteralKt.liveLiteral under the key in its @LiveLiteralInfo annotation, stores it in
 * a static field and returns its current value. All fields are static and shared by every caller,
 * and no call order is needed, because each accessor builds its own State on its first enabled
 * call.
 */
package com.evdanor.itb.business.bean;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.LiveLiteralFileInfo;
import androidx.compose.runtime.internal.LiveLiteralInfo;
import androidx.compose.runtime.internal.LiveLiteralKt;

import org.jetbrains.annotations.NotNull;

/**
 * Literals of Beans.kt, each backed by a cached default and a lazily created
 * live literal state that is used while live literals are enabled.
 */
@LiveLiteralFileInfo(
        file = "/bitrise/src/itb.business/src/main/java/com/evdanor/itb/business/bean/Beans.kt"
)
public final class LiveLiterals$BeansKt {

    /**
     * Backing cache for countryWhenBranch1Equals
     */
    private static boolean countryWhenBranch1Equals = false;

    /**
     * Backing cache for countrySelectEventWhenBranch1Equals
     */
    private static boolean countrySelectEventWhenBranch1Equals = false;

    /**
     * Backing cache for countryWhenBranch2Equals
     */
    private static boolean countryWhenBranch2Equals = false;

    /**
     * Backing cache for countrySelectEventWhenBranch2Equals
     */
    private static boolean countrySelectEventWhenBranch2Equals = false;

    /**
     * Backing cache for countryWhenBranch3Equals
     */
    private static boolean countryWhenBranch3Equals = false;

    /**
     * Backing cache for countryWhenBranch4Equals
     */
    private static boolean countryWhenBranch4Equals = false;

    /**
     * Backing cache for countryWhenBranch5Equals
     */
    private static boolean countryWhenBranch5Equals = false;

    /**
     * Backing cache for countryInt
     */
    private static int countryInt = 0;

    /**
     * Backing cache for countrySelectEventInt
     */
    private static int countrySelectEventInt = 0;

    /**
     * Backing state for countryWhenBranchEquals
     */
    private static State<Boolean> countryWhenBranchEqualsState;

    /**
     * Backing state for countrySelectEventWhenBranchEquals
     */
    private static State<Boolean> countrySelectEventWhenBranchEqualsState;

    /**
     * Backing state for countryWhenBranch1Equals
     */
    private static State<Boolean> countryWhenBranch1EqualsState;

    /**
     * Backing state for countrySelectEventWhenBranch1Equals
     */
    private static State<Boolean> countrySelectEventWhenBranch1EqualsState;

    /**
     * Backing state for countryWhenBranch2Equals
     */
    private static State<Boolean> countryWhenBranch2EqualsState;

    /**
     * Backing state for countrySelectEventWhenBranch2Equals
     */
    private static State<Boolean> countrySelectEventWhenBranch2EqualsState;

    /**
     * Backing state for countryWhenBranch3Equals
     */
    private static State<Boolean> countryWhenBranch3EqualsState;

    /**
     * Backing state for countryWhenBranch4Equals
     */
    private static State<Boolean> countryWhenBranch4EqualsState;

    /**
     * Backing state for countryWhenBranch5Equals
     */
    private static State<Boolean> countryWhenBranch5EqualsState;

    /**
     * Backing state for countryEquals
     */
    private static State<Boolean> countryEqualsState;

    /**
     * Backing state for countrySelectEventEquals
     */
    private static State<Boolean> countrySelectEventEqualsState;

    /**
     * Backing state for countryHashCodeMultiplier
     */
    private static State<Integer> countryHashCodeMultiplierState;

    /**
     * Backing state for countryHashCodeMultiplier1
     */
    private static State<Integer> countryHashCodeMultiplier1State;

    /**
     * Backing state for countryHashCodeMultiplier2
     */
    private static State<Integer> countryHashCodeMultiplier2State;

    /**
     * Backing state for countryInt
     */
    private static State<Integer> countryIntState;

    /**
     * Backing state for countrySelectEventInt
     */
    private static State<Integer> countrySelectEventIntState;

    /**
     * Backing state for countryToStringPrefix
     */
    private static State<String> countryToStringPrefixState;

    /**
     * Backing state for countrySelectEventToStringPrefix
     */
    private static State<String> countrySelectEventToStringPrefixState;

    /**
     * Backing state for countryFlagResIdLabel
     */
    private static State<String> countryFlagResIdLabelState;

    /**
     * Backing state for countrySelectEventCountryLabel
     */
    private static State<String> countrySelectEventCountryLabelState;

    /**
     * Backing state for countrySeparator1
     */
    private static State<String> countrySeparator1State;

    /**
     * Backing state for countrySelectEventToStringSuffix
     */
    private static State<String> countrySelectEventToStringSuffixState;

    /**
     * Backing state for countryIsoResIdLabel
     */
    private static State<String> countryIsoResIdLabelState;

    /**
     * Backing state for countrySeparator2
     */
    private static State<String> countrySeparator2State;

    /**
     * Backing state for countryPhoneCodeResIdLabel
     */
    private static State<String> countryPhoneCodeResIdLabelState;

    /**
     * Backing state for countrySeparator3
     */
    private static State<String> countrySeparator3State;

    /**
     * Backing state for countryNameResIdLabel
     */
    private static State<String> countryNameResIdLabelState;

    /**
     * Backing state for countryToStringSuffix
     */
    private static State<String> countryToStringSuffixState;

    /**
     * Single shared instance through which callers reach the accessors. It is created before the
     * String, int and boolean caches declared below it are assigned, because static initializers
     * run in text order. The implicit constructor reads none of those fields, so this order does
     * no harm.
     */
    @NotNull
    public static final LiveLiterals$BeansKt INSTANCE = new LiveLiterals$BeansKt();

    /**
     * Backing cache for countryToStringPrefix
     */
    @NotNull
    private static String countryToStringPrefix = "Country(";

    /**
     * Backing cache for countryFlagResIdLabel
     */
    @NotNull
    private static String countryFlagResIdLabel = "flagResId=";

    /**
     * Backing cache for countrySeparator1
     */
    @NotNull
    private static String countrySeparator1 = ", ";

    /**
     * Backing cache for countryIsoResIdLabel
     */
    @NotNull
    private static String countryIsoResIdLabel = "isoResId=";

    /**
     * Backing cache for countrySeparator2
     */
    @NotNull
    private static String countrySeparator2 = ", ";

    /**
     * Backing cache for countryPhoneCodeResIdLabel
     */
    @NotNull
    private static String countryPhoneCodeResIdLabel = "phoneCodeResId=";

    /**
     * Backing cache for countrySeparator3
     */
    @NotNull
    private static String countrySeparator3 = ", ";

    /**
     * Backing cache for countryNameResIdLabel
     */
    @NotNull
    private static String countryNameResIdLabel = "nameResId=";

    /**
     * Backing cache for countryToStringSuffix
     */
    @NotNull
    private static String countryToStringSuffix = ")";

    /**
     * Backing cache for countryHashCodeMultiplier
     */
    private static int countryHashCodeMultiplier = 31;

    /**
     * Backing cache for countryHashCodeMultiplier1
     */
    private static int countryHashCodeMultiplier1 = 31;

    /**
     * Backing cache for countryHashCodeMultiplier2
     */
    private static int countryHashCodeMultiplier2 = 31;

    /**
     * Backing cache for countryWhenBranchEquals
     */
    private static boolean countryWhenBranchEqualsDefault = true;

    /**
     * Backing cache for countryEquals
     */
    private static boolean countryEquals = true;

    /**
     * Backing cache for countrySelectEventToStringPrefix
     */
    @NotNull
    private static String countrySelectEventToStringPrefix = "CountrySelectEvent(";

    /**
     * Backing cache for countrySelectEventCountryLabel
     */
    @NotNull
    private static String countrySelectEventCountryLabel = "country=";

    /**
     * Backing cache for countrySelectEventToStringSuffix
     */
    @NotNull
    private static String countrySelectEventToStringSuffix = ")";

    /**
     * Backing cache for countrySelectEventWhenBranchEquals
     */
    private static boolean countrySelectEventWhenBranchEqualsDefault = true;

    /**
     * Backing cache for countrySelectEventEquals
     */
    private static boolean countrySelectEventEquals = true;

    /**
     * Serves the Boolean of the unnumbered when branch in Country's equals, with default true from
     * countryWhenBranchEqualsDefault. The annotation key must match the string passed to
     * liveLiteral below character for character, so that both name the same literal.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when$fun-equals$class-Country",
            offset = -2
    )
    public final boolean Boolean$branch$when$fun_equals$class_Country() {
        // The check runs on every call. Turning live literals off after a State exists makes this
        // accessor fall back to the cache and ignore the State's value.
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            // On this path no State is created, so countryWhenBranchEqualsState stays null and the
            // result is the cached true.
            return countryWhenBranchEqualsDefault;
        } else {
            State tmp0_elvis_lhs = countryWhenBranchEqualsState;
            // On the first enabled call the field is null, and liveLiteral makes a State seeded
            // with the cache's value at that moment; later calls reuse the stored State, so the
            // seed is taken only once. Trace: the first call seeds true; if the State's value
            // later becomes false, this returns false while enabled and true again once disabled.
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when$fun-equals$class-Country", countryWhenBranchEqualsDefault);
            // Storing the State back, even when it was already set, keeps a single State per key
            // for every later call.
            countryWhenBranchEqualsState = tmp1_elvis_lhs;
            // The raw State is cast to Boolean and then unboxed, so a State holding any other type
            // would throw ClassCastException here.
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * Same lazy pattern as the Country accessor above, keyed to the unnumbered when branch of
     * CountrySelectEvent's equals and seeded from countrySelectEventWhenBranchEqualsDefault, which
     * is true.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when$fun-equals$class-CountrySelectEvent",
            offset = -2
    )
    public final boolean Boolean$branch$when$fun_equals$class_CountrySelectEvent() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySelectEventWhenBranchEqualsDefault;
        } else {
            State tmp0_elvis_lhs = countrySelectEventWhenBranchEqualsState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when$fun-equals$class-CountrySelectEvent", countrySelectEventWhenBranchEqualsDefault);
            countrySelectEventWhenBranchEqualsState = tmp1_elvis_lhs;
            // With live literals on and the State unchanged since it was created, this yields the
            // seeded true.
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * Country's when-1 branch literal. Unlike the unnumbered branch, its cache
     * countryWhenBranch1Equals starts false, so the disabled path returns false.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when-1$fun-equals$class-Country",
            offset = -2
    )
    public final boolean Boolean$branch$when_1$fun_equals$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryWhenBranch1Equals;
        } else {
            State tmp0_elvis_lhs = countryWhenBranch1EqualsState;
            // Seeds from the cache only while the State field is null. The cache is never
            // reassigned in this class, so the seed is false here.
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when-1$fun-equals$class-Country", countryWhenBranch1Equals);
            countryWhenBranch1EqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * CountrySelectEvent's when-1 branch literal, with default false. Its State field is separate
     * from the Country one, so a change to one key's value leaves the other at its own value.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when-1$fun-equals$class-CountrySelectEvent",
            offset = -2
    )
    public final boolean Boolean$branch$when_1$fun_equals$class_CountrySelectEvent() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySelectEventWhenBranch1Equals;
        } else {
            State tmp0_elvis_lhs = countrySelectEventWhenBranch1EqualsState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when-1$fun-equals$class-CountrySelectEvent", countrySelectEventWhenBranch1Equals);
            countrySelectEventWhenBranch1EqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * Country's when-2 branch literal, with default false from countryWhenBranch2Equals. It
     * follows the same null-then-create rule as the accessors above.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when-2$fun-equals$class-Country",
            offset = -2
    )
    public final boolean Boolean$branch$when_2$fun_equals$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryWhenBranch2Equals;
        } else {
            State tmp0_elvis_lhs = countryWhenBranch2EqualsState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when-2$fun-equals$class-Country", countryWhenBranch2Equals);
            countryWhenBranch2EqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * CountrySelectEvent's when-2 branch literal, with default false. In this class Country has
     * when-branch keys up to 5, while CountrySelectEvent has only the unnumbered, 1 and 2 keys.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when-2$fun-equals$class-CountrySelectEvent",
            offset = -2
    )
    public final boolean Boolean$branch$when_2$fun_equals$class_CountrySelectEvent() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySelectEventWhenBranch2Equals;
        } else {
            State tmp0_elvis_lhs = countrySelectEventWhenBranch2EqualsState;
            // The first enabled call stores a State seeded false in
            // countrySelectEventWhenBranch2EqualsState, and every later call reads that same
            // State.
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when-2$fun-equals$class-CountrySelectEvent", countrySelectEventWhenBranch2Equals);
            countrySelectEventWhenBranch2EqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * Country's when-3 branch literal, with default false; its own cache and State keep it
     * independent of the other branch keys.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when-3$fun-equals$class-Country",
            offset = -2
    )
    public final boolean Boolean$branch$when_3$fun_equals$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryWhenBranch3Equals;
        } else {
            State tmp0_elvis_lhs = countryWhenBranch3EqualsState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when-3$fun-equals$class-Country", countryWhenBranch3Equals);
            countryWhenBranch3EqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * Country's when-4 branch literal, with default false from countryWhenBranch4Equals.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when-4$fun-equals$class-Country",
            offset = -2
    )
    public final boolean Boolean$branch$when_4$fun_equals$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryWhenBranch4Equals;
        } else {
            State tmp0_elvis_lhs = countryWhenBranch4EqualsState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when-4$fun-equals$class-Country", countryWhenBranch4Equals);
            countryWhenBranch4EqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * Country's when-5 branch literal, with default false, the highest numbered Country branch key
     * in this class.
     */
    @LiveLiteralInfo(
            key = "Boolean$branch$when-5$fun-equals$class-Country",
            offset = -2
    )
    public final boolean Boolean$branch$when_5$fun_equals$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryWhenBranch5Equals;
        } else {
            State tmp0_elvis_lhs = countryWhenBranch5EqualsState;
            // Seeds from countryWhenBranch5Equals on the first enabled call, then reuses
            // countryWhenBranch5EqualsState.
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$branch$when-5$fun-equals$class-Country", countryWhenBranch5Equals);
            countryWhenBranch5EqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * Country's top-level equals literal, with default true from countryEquals. Its key has no
     * branch$when segment, which keeps it apart from the branch literals above.
     */
    @LiveLiteralInfo(
            key = "Boolean$fun-equals$class-Country",
            offset = -2
    )
    public final boolean Boolean$fun_equals$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryEquals;
        } else {
            State tmp0_elvis_lhs = countryEqualsState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$fun-equals$class-Country", countryEquals);
            countryEqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * CountrySelectEvent's top-level equals literal, with default true from
     * countrySelectEventEquals and its own State field.
     */
    @LiveLiteralInfo(
            key = "Boolean$fun-equals$class-CountrySelectEvent",
            offset = -2
    )
    public final boolean Boolean$fun_equals$class_CountrySelectEvent() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySelectEventEquals;
        } else {
            State tmp0_elvis_lhs = countrySelectEventEqualsState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Boolean$fun-equals$class-CountrySelectEvent", countrySelectEventEquals);
            countrySelectEventEqualsState = tmp1_elvis_lhs;
            return ((Boolean)tmp1_elvis_lhs.getValue()).booleanValue();
        }
    }

    /**
     * Int literal for Country's hashCode, keyed to argument 0 of a times call in a set-result
     * step. The disabled path returns 31 from countryHashCodeMultiplier.
     */
    @LiveLiteralInfo(
            key = "Int$arg-0$call-times$$this$call-plus$set-result$fun-hashCode$class-Country",
            offset = -2
    )
    public final int Int$arg_0$call_times$$this$call_plus$set_result$fun_hashCode$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryHashCodeMultiplier;
        } else {
            State tmp0_elvis_lhs = countryHashCodeMultiplierState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Int$arg-0$call-times$$this$call-plus$set-result$fun-hashCode$class-Country", countryHashCodeMultiplier);
            countryHashCodeMultiplierState = tmp1_elvis_lhs;
            // An Integer State is read through Number.intValue rather than cast to Integer. Trace:
            // seeded with 31, this returns 31 until the State's value changes.
            return ((Number)tmp1_elvis_lhs.getValue()).intValue();
        }
    }

    /**
     * Second hashCode multiplier, with key suffix set-result-1. It is also 31 but has its own
     * cache and State, so a change to this key leaves the other two multipliers as they were.
     */
    @LiveLiteralInfo(
            key = "Int$arg-0$call-times$$this$call-plus$set-result-1$fun-hashCode$class-Country",
            offset = -2
    )
    public final int Int$arg_0$call_times$$this$call_plus$set_result_1$fun_hashCode$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryHashCodeMultiplier1;
        } else {
            State tmp0_elvis_lhs = countryHashCodeMultiplier1State;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Int$arg-0$call-times$$this$call-plus$set-result-1$fun-hashCode$class-Country", countryHashCodeMultiplier1);
            countryHashCodeMultiplier1State = tmp1_elvis_lhs;
            return ((Number)tmp1_elvis_lhs.getValue()).intValue();
        }
    }

    /**
     * Third hashCode multiplier, with key suffix set-result-2 and default 31 from
     * countryHashCodeMultiplier2.
     */
    @LiveLiteralInfo(
            key = "Int$arg-0$call-times$$this$call-plus$set-result-2$fun-hashCode$class-Country",
            offset = -2
    )
    public final int Int$arg_0$call_times$$this$call_plus$set_result_2$fun_hashCode$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryHashCodeMultiplier2;
        } else {
            State tmp0_elvis_lhs = countryHashCodeMultiplier2State;
            // The first enabled call seeds the State with 31, and later enabled calls return
            // whatever value that State holds.
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Int$arg-0$call-times$$this$call-plus$set-result-2$fun-hashCode$class-Country", countryHashCodeMultiplier2);
            countryHashCodeMultiplier2State = tmp1_elvis_lhs;
            return ((Number)tmp1_elvis_lhs.getValue()).intValue();
        }
    }

    /**
     * Class-level Int literal for Country, with default 0 from countryInt. Its annotation offset
     * is -1, while every function-level key in this class uses -2.
     */
    @LiveLiteralInfo(
            key = "Int$class-Country",
            offset = -1
    )
    public final int Int$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryInt;
        } else {
            State tmp0_elvis_lhs = countryIntState;
            // The first enabled call seeds a State with 0 and stores it in countryIntState.
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Int$class-Country", countryInt);
            countryIntState = tmp1_elvis_lhs;
            return ((Number)tmp1_elvis_lhs.getValue()).intValue();
        }
    }

    /**
     * Class-level Int literal for CountrySelectEvent, with default 0 from countrySelectEventInt
     * and offset -1 like the Country one.
     */
    @LiveLiteralInfo(
            key = "Int$class-CountrySelectEvent",
            offset = -1
    )
    public final int Int$class_CountrySelectEvent() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySelectEventInt;
        } else {
            State tmp0_elvis_lhs = countrySelectEventIntState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("Int$class-CountrySelectEvent", countrySelectEventInt);
            countrySelectEventIntState = tmp1_elvis_lhs;
            return ((Number)tmp1_elvis_lhs.getValue()).intValue();
        }
    }

    /**
     * Country's toString piece at key index 0, with default "Country(" from countryToStringPrefix.
     */
    @LiveLiteralInfo(
            key = "String$0$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$0$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryToStringPrefix;
        } else {
            State tmp0_elvis_lhs = countryToStringPrefixState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$0$str$fun-toString$class-Country", countryToStringPrefix);
            countryToStringPrefixState = tmp1_elvis_lhs;
            // A String needs no unboxing, only a cast, and a State holding a non-String would
            // throw ClassCastException.
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * CountrySelectEvent's toString piece at key index 0, with default "CountrySelectEvent(" from
     * countrySelectEventToStringPrefix.
     */
    @LiveLiteralInfo(
            key = "String$0$str$fun-toString$class-CountrySelectEvent",
            offset = -2
    )
    @NotNull
    public final String String$0$str$fun_toString$class_CountrySelectEvent() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySelectEventToStringPrefix;
        } else {
            State tmp0_elvis_lhs = countrySelectEventToStringPrefixState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$0$str$fun-toString$class-CountrySelectEvent", countrySelectEventToStringPrefix);
            countrySelectEventToStringPrefixState = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * Country's toString piece at index 1, with default "flagResId=" from countryFlagResIdLabel.
     */
    @LiveLiteralInfo(
            key = "String$1$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$1$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryFlagResIdLabel;
        } else {
            State tmp0_elvis_lhs = countryFlagResIdLabelState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$1$str$fun-toString$class-Country", countryFlagResIdLabel);
            countryFlagResIdLabelState = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * CountrySelectEvent's toString piece at index 1, with default "country=" from
     * countrySelectEventCountryLabel.
     */
    @LiveLiteralInfo(
            key = "String$1$str$fun-toString$class-CountrySelectEvent",
            offset = -2
    )
    @NotNull
    public final String String$1$str$fun_toString$class_CountrySelectEvent() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySelectEventCountryLabel;
        } else {
            State tmp0_elvis_lhs = countrySelectEventCountryLabelState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$1$str$fun-toString$class-CountrySelectEvent", countrySelectEventCountryLabel);
            countrySelectEventCountryLabelState = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * Country's toString piece at index 10, with default "nameResId=". The String accessors are
     * ordered by key text, so indices 10 and 12 come before 3.
     */
    @LiveLiteralInfo(
            key = "String$10$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$10$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryNameResIdLabel;
        } else {
            State tmp0_elvis_lhs = countryNameResIdLabelState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$10$str$fun-toString$class-Country", countryNameResIdLabel);
            countryNameResIdLabelState = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * Country's toString piece at index 12, with default ")", the highest index among Country's
     * String keys here.
     */
    @LiveLiteralInfo(
            key = "String$12$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$12$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryToStringSuffix;
        } else {
            State tmp0_elvis_lhs = countryToStringSuffixState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$12$str$fun-toString$class-Country", countryToStringSuffix);
            // This State is separate from CountrySelectEvent's ")" State, so a change to one
            // closing piece leaves the other as it was.
            countryToStringSuffixState = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * Country's toString piece at index 3, with default ", " from countrySeparator1. Separators 1,
     * 2 and 3 hold equal text but each has its own cache, State and key, so any one can change
     * alone.
     */
    @LiveLiteralInfo(
            key = "String$3$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$3$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySeparator1;
        } else {
            State tmp0_elvis_lhs = countrySeparator1State;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$3$str$fun-toString$class-Country", countrySeparator1);
            countrySeparator1State = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * CountrySelectEvent's toString piece at index 3, with default ")" from
     * countrySelectEventToStringSuffix, the highest index among that type's String keys.
     */
    @LiveLiteralInfo(
            key = "String$3$str$fun-toString$class-CountrySelectEvent",
            offset = -2
    )
    @NotNull
    public final String String$3$str$fun_toString$class_CountrySelectEvent() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySelectEventToStringSuffix;
        } else {
            State tmp0_elvis_lhs = countrySelectEventToStringSuffixState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$3$str$fun-toString$class-CountrySelectEvent", countrySelectEventToStringSuffix);
            countrySelectEventToStringSuffixState = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * Country's toString piece at index 4, with default "isoResId=" from countryIsoResIdLabel.
     */
    @LiveLiteralInfo(
            key = "String$4$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$4$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryIsoResIdLabel;
        } else {
            State tmp0_elvis_lhs = countryIsoResIdLabelState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$4$str$fun-toString$class-Country", countryIsoResIdLabel);
            countryIsoResIdLabelState = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * Country's toString piece at index 6, with default ", " from countrySeparator2.
     */
    @LiveLiteralInfo(
            key = "String$6$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$6$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySeparator2;
        } else {
            State tmp0_elvis_lhs = countrySeparator2State;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$6$str$fun-toString$class-Country", countrySeparator2);
            countrySeparator2State = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * Country's toString piece at index 7, with default "phoneCodeResId=" from
     * countryPhoneCodeResIdLabel.
     */
    @LiveLiteralInfo(
            key = "String$7$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$7$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countryPhoneCodeResIdLabel;
        } else {
            State tmp0_elvis_lhs = countryPhoneCodeResIdLabelState;
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$7$str$fun-toString$class-Country", countryPhoneCodeResIdLabel);
            countryPhoneCodeResIdLabelState = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }

    /**
     * Country's toString piece at index 9, with default ", " from countrySeparator3. Like every
     * accessor here, it returns the cache while live literals are off.
     */
    @LiveLiteralInfo(
            key = "String$9$str$fun-toString$class-Country",
            offset = -2
    )
    @NotNull
    public final String String$9$str$fun_toString$class_Country() {
        if (!LiveLiteralKt.isLiveLiteralsEnabled()) {
            return countrySeparator3;
        } else {
            State tmp0_elvis_lhs = countrySeparator3State;
            // The first enabled call seeds the State with ", ", and later calls return the State's
            // current value.
            State tmp1_elvis_lhs = tmp0_elvis_lhs != null ? tmp0_elvis_lhs : LiveLiteralKt.liveLiteral("String$9$str$fun-toString$class-Country", countrySeparator3);
            countrySeparator3State = tmp1_elvis_lhs;
            return (String)tmp1_elvis_lhs.getValue();
        }
    }
}
