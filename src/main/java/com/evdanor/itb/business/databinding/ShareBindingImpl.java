/*
 * Binds the share layout by walking the inflated tree once into nineteen slots and casting them
 * into the base class's typed fields. Five nested bindings (toolbar, three snapshots, bottom
 * action) become contained children, and each has its own bit in a six-bit mask. A child change
 * sets its bit, invalidateAll sets the invalidate-all bit, and executeBindings clears the mask and
 * runs every child in layout order. No variables exist here, so rebinding only forwards work to
 * the children.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.BR;

import com.evdanor.itb.business.R;

public class ShareBindingImpl extends ShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root; 1 the frame holding the snapshots; 2 the toolbar; 3 to 5
        // the recipe, meal plan and milestone snapshots; 6 the bottom action; 7 to 18 the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_community_subpage", "layout_bottom_action"},
            new int[] {2, 6},
            new int[] {R.layout.toolbar_community_subpage,
                R.layout.layout_bottom_action});
        // The snapshot includes are children of the slot 1 frame, so they are found while walking
        // that frame rather than the root.
        sIncludes.setIncludes(1, 
            new String[] {"layout_recipe_snapshot", "layout_meal_plan_snapshot", "layout_milestone_snapshot"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_recipe_snapshot,
                R.layout.layout_meal_plan_snapshot,
                R.layout.layout_milestone_snapshot});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 7 to 18; each slot number is then used as an index into the
        // constructor's cast list.
        sViewsWithIds.put(R.id.layout_top, 7);
        sViewsWithIds.put(R.id.view_user_avatar, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.tv_user_about, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.layout_content_media, 12);
        sViewsWithIds.put(R.id.rv_share_type, 13);
        sViewsWithIds.put(R.id.iv_photo, 14);
        sViewsWithIds.put(R.id.bvv_video, 15);
        sViewsWithIds.put(R.id.iv_clear, 16);
        sViewsWithIds.put(R.id.lv_tags, 17);
        sViewsWithIds.put(R.id.lv_at_tags, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Six bits are meaningful: 0x1 to 0x10 for the five children and 0x20 for invalidate-all. The
     * initial -1 lasts only until invalidateAll runs at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public ShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local field ids. The casts follow the base constructor's parameter
        // order, not slot order: for example, slot 18 (lv_at_tags) goes to atTagList and slot 17
        // (lv_tags) to tagList, so swapping those indexes would mix up the two lists.
        super(bindingComponent, root, 5
            , (com.kk.taurus.playerbase.widget.BaseVideoView) bindings[15]
            , (com.evdanor.itb.widget.socialedittext.SocialEditText) bindings[11]
            , (com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding) bindings[2]
            , (com.evdanor.itb.business.databinding.LayoutBottomActionBinding) bindings[6]
            , (com.evdanor.itb.business.databinding.MealPlanSnapshotBinding) bindings[4]
            , (com.evdanor.itb.business.databinding.MilestoneSnapshotBinding) bindings[5]
            , (com.evdanor.itb.business.databinding.RecipeSnapshotBinding) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.evdanor.itb.widget.socialedittext.TagListView) bindings[18]
            , (com.evdanor.itb.widget.socialedittext.TagListView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.evdanor.itb.widget.UserAvatarView) bindings[8]
            );
        // Each nested binding is made contained so that its rebind requests are batched through
        // this binding.
        setContainedBinding(this.toolbarCommunitySubpage);
        setContainedBinding(this.layoutBottomAction);
        setContainedBinding(this.mealPlanSnapshot);
        setContainedBinding(this.milestoneSnapshot);
        setContainedBinding(this.recipeSnapshot);
        // mapBindings needed the frame's and root's tags to place them, so the tags are cleared
        // once the references are held.
        this.frameLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, replacing any child bits, then invalidates every child
                // directly in layout order before requesting a rebind.
                dirtyFlags = 0x20L;
        }
        toolbarCommunitySubpage.invalidateAll();
        recipeSnapshot.invalidateAll();
        mealPlanSnapshot.invalidateAll();
        milestoneSnapshot.invalidateAll();
        layoutBottomAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as the mask is non-zero or any child, checked top to bottom, has
        // work; the lock covers only the local read.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCommunitySubpage.hasPendingBindings()) {
            return true;
        }
        if (recipeSnapshot.hasPendingBindings()) {
            return true;
        }
        if (mealPlanSnapshot.hasPendingBindings()) {
            return true;
        }
        if (milestoneSnapshot.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids are not in layout order: 0 is milestone, 1 toolbar, 2 meal plan, 3 recipe and
        // 4 bottom action, matching bits 0x1 through 0x10. An id outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMilestoneSnapshot((com.evdanor.itb.business.databinding.MilestoneSnapshotBinding) object, fieldId);
            case 1 :
                return onChangeToolbarCommunitySubpage((com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding) object, fieldId);
            case 2 :
                return onChangeMealPlanSnapshot((com.evdanor.itb.business.databinding.MealPlanSnapshotBinding) object, fieldId);
            case 3 :
                return onChangeRecipeSnapshot((com.evdanor.itb.business.databinding.RecipeSnapshotBinding) object, fieldId);
            case 4 :
                return onChangeLayoutBottomAction((com.evdanor.itb.business.databinding.LayoutBottomActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMilestoneSnapshot(com.evdanor.itb.business.databinding.MilestoneSnapshotBinding MilestoneSnapshot, int fieldId) {
        // Each handler reacts only to BR._all. For example, a recipe snapshot change followed by a
        // milestone change ORs 0x8 and 0x1 into a cleared mask, leaving 0x9 until the next
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarCommunitySubpage(com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding ToolbarCommunitySubpage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMealPlanSnapshot(com.evdanor.itb.business.databinding.MealPlanSnapshotBinding MealPlanSnapshot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeSnapshot(com.evdanor.itb.business.databinding.RecipeSnapshotBinding RecipeSnapshot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomAction(com.evdanor.itb.business.databinding.LayoutBottomActionBinding LayoutBottomAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every nested binding receives the same owner, so lifecycle-aware observation in each
        // follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCommunitySubpage.setLifecycleOwner(lifecycleOwner);
        recipeSnapshot.setLifecycleOwner(lifecycleOwner);
        mealPlanSnapshot.setLifecycleOwner(lifecycleOwner);
        milestoneSnapshot.setLifecycleOwner(lifecycleOwner);
        layoutBottomAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The mask is zeroed before the children run, so a change raised during their execution
        // sets a new bit that stays pending rather than being lost.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Children execute in the same top-to-bottom order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(toolbarCommunitySubpage);
        executeBindingsOn(recipeSnapshot);
        executeBindingsOn(mealPlanSnapshot);
        executeBindingsOn(milestoneSnapshot);
        executeBindingsOn(layoutBottomAction);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): milestoneSnapshot
        flag 1 (0x2L): toolbarCommunitySubpage
        flag 2 (0x4L): mealPlanSnapshot
        flag 3 (0x8L): recipeSnapshot
        flag 4 (0x10L): layoutBottomAction
        flag 5 (0x20L): null
    flag mapping end*/
}
