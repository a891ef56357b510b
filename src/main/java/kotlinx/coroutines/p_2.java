/*
 * Wraps one source Flow so that collecting it sends items through a collector wrapper chosen by an
 * integer kind fixed at construction. collect builds a fresh wrapper around the caller's
 * FlowCollector, hands that wrapper to the source's collect, and converts the return value: the
 * suspension marker passes back unchanged and anything else becomes Unit. Kind and source are both
 * final, so a given p_2 always takes the same branch, though one wrapper class can serve more than
 * one kind. No other state, lock or buffer sits between the source and the wrapper.
 */
package kotlinx.coroutines;

import com.evdanor.itb.business.ui.progress.ActivityUserNullFilter;
import com.evdanor.itb.business.ui.progress.NonNullUserCollector;
import com.evdanor.itb.business.ui.progress.WeightUserNullFilter;
import com.evdanor.itb.business.ui.setting.AccountPreferenceFlowMapper;
import com.evdanor.itb.business.ui.setting.AccountPreferencesFilter;
import com.evdanor.itb.business.ui.setting.PreferenceEmitter;
import com.evdanor.itb.business.ui.setting.PreferenceFlagCollector;
import com.evdanor.itb.business.viewmodel.BooleanFlowFilter;
import com.evdanor.itb.business.viewmodel.BrandSummaryMapper;
import com.evdanor.itb.business.viewmodel.FalseOnlyCollector;
import com.evdanor.itb.business.viewmodel.GroupDeletedCollector;
import com.evdanor.itb.business.viewmodel.NonNullFlowFilter;
import com.evdanor.itb.business.viewmodel.NonNullUserFilter;
import com.evdanor.itb.business.viewmodel.RecipeListMapper;
import com.quabetro.search.createfood.DraftStateCollector;
import com.quabetro.search.createfood.FlowPairMapper;
import com.quabetro.search.createfood.ValiditySwitchCollector;
import com.quabetro.search.createfood.ZeroBitesFlagMapFlow;
import com.quabetro.spoonacular.detail.viewmodels.RecipeNonNullFilter;
import com.quabetro.spoonacular.detail.viewmodels.SelectedRecipeNonNullFilter;
import com.quabetro.spoonacular.hub.viewmodels.NonEmptyListCollector;
import com.selrovan.account.myprofile.ProfileStatePairCollector;
import com.selrovan.account.publicprofile.followees.QueryMappingFlowCollector;
import com.selrovan.account.publicprofile.mygroups.ItemTextCollector;
import com.selrovan.calculator.NutritionMapper;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class p_2 implements Flow {
    /**
     * Selects the branch in collect; any value other than 0 to 26 falls to default.
     */
    public final int b;
    /**
     * The upstream flow, collected once for each call to collect, each time with a new wrapper.
     */
    public final Flow c;

    /**
     * The arguments arrive as (source, kind) and are stored as c and b respectively. kind is not
     * range-checked here, so an unexpected value only shows up by reaching the default branch.
     */
    public p_2(Flow source, int kind) {
        this.b = kind;
        this.c = source;
    }

    @Override  // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Each case repeats the same three steps with a different wrapper class; a new kind needs
        // its own case with the same return handling.
        switch (b) {
            case 0:
            case 1:
                // Kinds 0 and 1 wait in p_2Rest.java (their wrappers o_2 and y_2 stand nowhere).
                throw new IllegalStateException("No p_2 wrapper for kind " + b + " (p_2Rest.java)");
            case 2:
                {
                    // A new wrapper for each collect call keeps separate collections of one p_2,
                    // even concurrent ones, from sharing wrapper state.
                    WeightUserNullFilter wrapper = new WeightUserNullFilter(flowCollector);
                    // Nothing here catches exceptions, so a failure in the source or the wrapper
                    // propagates out of collect as thrown.
                    Object result = this.c.collect(wrapper, continuation);
                    // When the source suspends, its collect returns COROUTINE_SUSPENDED, which
                    // must go up unchanged so the caller suspends too. Any other result means
                    // collection finished and is replaced by Unit.INSTANCE. For example, a source
                    // that completes without suspending yields Unit, while a suspending one yields
                    // the marker itself.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 3:
                {
                    NonNullUserCollector wrapper = new NonNullUserCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 4:
                {
                    ActivityUserNullFilter wrapper = new ActivityUserNullFilter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 5:
                {
                    AccountPreferenceFlowMapper wrapper = new AccountPreferenceFlowMapper(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 6:
                {
                    PreferenceEmitter wrapper = new PreferenceEmitter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 7:
                {
                    AccountPreferencesFilter wrapper = new AccountPreferencesFilter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 8:
                {
                    PreferenceFlagCollector wrapper = new PreferenceFlagCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 9:
                {
                    // Kinds 9 to 16 follow the same pattern; only the wrapper class differs.
                    GroupDeletedCollector wrapper = new GroupDeletedCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 10:
                {
                    NonNullUserFilter wrapper = new NonNullUserFilter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 11:
                {
                    NonNullFlowFilter wrapper = new NonNullFlowFilter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 12:
                {
                    // Kind 12 builds the same NonNullUserFilter as kind 10, so the two kinds
                    // behave identically for the same source.
                    NonNullUserFilter wrapper = new NonNullUserFilter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 13:
                {
                    RecipeListMapper wrapper = new RecipeListMapper(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 14:
                {
                    BrandSummaryMapper wrapper = new BrandSummaryMapper(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 15:
                {
                    BooleanFlowFilter wrapper = new BooleanFlowFilter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 16:
                {
                    FalseOnlyCollector wrapper = new FalseOnlyCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 17:
                {
                    DraftStateCollector wrapper = new DraftStateCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 18:
                {
                    // Kinds 17 to 20 take wrappers from another package than kinds 2 to 16, but
                    // the call and return handling are identical.
                    ValiditySwitchCollector wrapper = new ValiditySwitchCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 19:
                {
                    FlowPairMapper wrapper = new FlowPairMapper(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 20:
                {
                    ZeroBitesFlagMapFlow wrapper = new ZeroBitesFlagMapFlow(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 21:
                {
                    RecipeNonNullFilter wrapper = new RecipeNonNullFilter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 22:
                {
                    SelectedRecipeNonNullFilter wrapper = new SelectedRecipeNonNullFilter(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 23:
                {
                    NonEmptyListCollector wrapper = new NonEmptyListCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 24:
                {
                    // The wrapper is held in no field, so it becomes unreachable once collect
                    // returns.
                    ProfileStatePairCollector wrapper = new ProfileStatePairCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 25:
                {
                    QueryMappingFlowCollector wrapper = new QueryMappingFlowCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 26:
                {
                    ItemTextCollector wrapper = new ItemTextCollector(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Any kind not matched above, including negatives and values above 26 such as -1 or
            // 27, lands here and gets NutritionMapper rather than an exception.
            default:
                {
                    NutritionMapper wrapper = new NutritionMapper(flowCollector);
                    Object result = this.c.collect(wrapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
