// DataBinderMapperImpl parts whose binding classes or layouts are not in the build yet: their imports,
// layoutIdCodes entries and getDataBinder/createLayoutBinding cases, in file order. Each moves back into
// DataBinderMapperImpl.java as its binding class and layout build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.databinding.HeaderProgressWeightBindingImpl;
import com.evdanor.itb.business.databinding.MealPlanHeaderBindingImpl;
import com.evdanor.itb.business.databinding.MealPlanLoadingBindingImpl;
import com.evdanor.itb.business.databinding.PermissionRequestBinding;
import com.evdanor.itb.business.databinding.PermissionRequestBindingImpl;
import com.evdanor.itb.business.databinding.RecipeSearchLoadingBindingImpl;
import com.evdanor.itb.business.databinding.RecipeSearchLoadingBindingSw600dpImpl;
import com.evdanor.itb.business.databinding.RecipeSnapshotBindingImpl;
import com.evdanor.itb.business.databinding.SuggestedGroupsLoadingBindingImpl;
import com.evdanor.itb.business.databinding.VoiceTrackingBindingImpl;
import com.evdanor.itb.business.databinding.VoiceTrackingFoodItemBindingImpl;
import com.evdanor.itb.widget.QDEmojiTextView;
import com.evdanor.itb.widget.SingleOptionExpandableLayout;
import com.evdanor.itb.widget.UserAvatarView;
import com.evdanor.itb.widget.VoiceWaveView;
import com.evdanor.itb.widget.socialedittext.SocialEditText;
import com.evdanor.itb.widget.socialtextview.CommentMessageTextView;
import com.willy.ratingbar.BaseRatingBar;
import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;
    layoutIdCodes.put(R.layout.include_meal_plan_header, LAYOUT_INCLUDEMEALPLANHEADER);
    layoutIdCodes.put(R.layout.include_mealplan_loading, LAYOUT_INCLUDEMEALPLANLOADING);
    layoutIdCodes.put(R.layout.include_recipe_search_loading, LAYOUT_INCLUDERECIPESEARCHLOADING);
    layoutIdCodes.put(R.layout.include_suggested_groups_loading, LAYOUT_INCLUDESUGGESTEDGROUPSLOADING);
    layoutIdCodes.put(R.layout.layout_recipe_snapshot, LAYOUT_LAYOUTRECIPESNAPSHOT);
              throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRECIPESNAPSHOT: {
              if ("layout/layout_recipe_snapshot_0".equals(tag)) {
                // Fourteen slots, indices 0 to 13. The CardView root in slot 0 becomes rootCard,
                // and a ConstraintLayout sits at slot 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null,
                    RecipeSnapshotBindingImpl.sViewsWithIds);
                ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                ImageView view1 = (ImageView) bindings[12];
                ImageView view2 = (ImageView) bindings[2];
                ImageView view3 = (ImageView) bindings[3];
                ImageView view4 = (ImageView) bindings[7];
                CardView view5 = (CardView) bindings[0];
                BaseRatingBar bar = (BaseRatingBar) bindings[11];
                TextView view6 = (TextView) bindings[8];
                TextView view7 = (TextView) bindings[10];
                TextView view8 = (TextView) bindings[6];
                TextView view9 = (TextView) bindings[13];
                TextView view10 = (TextView) bindings[9];
                TextView view11 = (TextView) bindings[4];
                TextView view12 = (TextView) bindings[5];
                RecipeSnapshotBindingImpl impl = new RecipeSnapshotBindingImpl(component, view, layout1, view1, view2,
                    view5, bar, view7, view8, view9, view10, view11, view12);
                impl.dirtyFlags = -1L;
                impl.getRoot().setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              throw new IllegalArgumentException("The tag for layout_recipe_snapshot is invalid. Received: " + tag);
            }
        case LAYOUT_FRAGMENTVOICETRACKING: {
          if ("layout/fragment_voice_tracking_0".equals(tag)) {
            // Twenty-four slots with includes: slots 2 and 3 hold bindings and the rest hold
            // views. The RelativeLayout root in slot 0 and contentLayout both carried tags, and
            // both are cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 24, VoiceTrackingBindingImpl.sIncludes,
                VoiceTrackingBindingImpl.sViewsWithIds);
            FloatingActionButton button = (FloatingActionButton) bindings[16];
            MaterialButton button1 = (MaterialButton) bindings[10];
            MaterialButton button2 = (MaterialButton) bindings[15];
            CardView view1 = (CardView) bindings[13];
            CardView view2 = (CardView) bindings[22];
            LayoutBottomActionMainBgBinding binding = (LayoutBottomActionMainBgBinding) bindings[3];
            PermissionRequestBinding binding1 = (PermissionRequestBinding) bindings[2];
            ImageView view3 = (ImageView) bindings[7];
            LinearLayout layout1 = (LinearLayout) bindings[6];
            LinearLayout layout2 = (LinearLayout) bindings[18];
            LinearLayout layout3 = (LinearLayout) bindings[1];
            RelativeLayout layout4 = (RelativeLayout) bindings[14];
            RelativeLayout layout5 = (RelativeLayout) bindings[11];
            RecyclerView view4 = (RecyclerView) bindings[17];
            Toolbar toolbar = (Toolbar) bindings[5];
            TextView view5 = (TextView) bindings[20];
            TextView view6 = (TextView) bindings[8];
            TextView view7 = (TextView) bindings[9];
            TextView view8 = (TextView) bindings[19];
            TextView view9 = (TextView) bindings[12];
            View view10 = (View) bindings[21];
            View view11 = (View) bindings[4];
            VoiceWaveView view12 = (VoiceWaveView) bindings[23];
            VoiceTrackingBindingImpl impl = new VoiceTrackingBindingImpl(component, view, button, button1, button2,
                view1, view2, binding, binding1, view3, layout1, layout2, layout3, layout4, view4, toolbar, view5,
                view6, view7, view8, view9, view10, view11, view12);
            impl.mDirtyFlags = -1L;
            impl.setContainedBinding(impl.bottomActionBinding);
            impl.setContainedBinding(impl.permissionRequestBinding);
            impl.contentLayout.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for fragment_voice_tracking is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEMEALPLANHEADER: {
          if ("layout/include_meal_plan_header_0".equals(tag)) {
            // Sixteen slots. Slot 1 holds an included binding, not a plain view, which is why it
            // is registered with setContainedBinding below.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, MealPlanHeaderBindingImpl.sIncludes,
                MealPlanHeaderBindingImpl.sViewsWithIds);
            ImageButton button = (ImageButton) bindings[5];
            ImageButton button1 = (ImageButton) bindings[13];
            AppCompatImageButton button2 = (AppCompatImageButton) bindings[3];
            LossPlanBadgeView view1 = (LossPlanBadgeView) bindings[1];
            View view2 = (View) bindings[8];
            View view3 = (View) bindings[10];
            ImageView view4 = (ImageView) bindings[11];
            ImageView view5 = (ImageView) bindings[2];
            LinearLayout layout1 = (LinearLayout) bindings[6];
            MaterialTextView view6 = (MaterialTextView) bindings[9];
            MaterialTextView view7 = (MaterialTextView) bindings[15];
            MaterialTextView view8 = (MaterialTextView) bindings[14];
            MaterialTextView view9 = (MaterialTextView) bindings[4];
            MaterialTextView view10 = (MaterialTextView) bindings[7];
            MaterialTextView view11 = (MaterialTextView) bindings[12];
            MealPlanHeaderBindingImpl impl = new MealPlanHeaderBindingImpl(component, view, button, button1, button2,
                view1, view2, view3, view4, view5, layout1, view6, view7, view8, view9, view10, view11);
            impl.mDirtyFlags = -1L;
            impl.setContainedBinding(impl.lossPlanBadge);
            ((ConstraintLayout) bindings[0]).setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for include_meal_plan_header is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEMEALPLANLOADING: {
          if ("layout/include_mealplan_loading_0".equals(tag)) {
            // Three slots. The SkeletonViewGroup is the root in slot 0 and is kept as
            // skeletonGroup.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                MealPlanLoadingBindingImpl.sViewsWithIds);
            SkeletonViewGroup group = (SkeletonViewGroup) bindings[0];
            SkeletonView view1 = (SkeletonView) bindings[1];
            SkeletonView view2 = (SkeletonView) bindings[2];
            MealPlanLoadingBindingImpl impl = new MealPlanLoadingBindingImpl(component, view, group);
            impl.mDirtyFlags = -1L;
            impl.loadingGroup.setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for include_mealplan_loading is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDERECIPESEARCHLOADING: {
          if ("layout/include_recipe_search_loading_0".equals(tag)) {
            // Single slot: the SkeletonViewGroup is the root itself.
            SkeletonViewGroup group = (SkeletonViewGroup) ViewDataBinding.mapBindings(component, view, 1, null,
                null)[0];
            RecipeSearchLoadingBindingImpl impl = new RecipeSearchLoadingBindingImpl(component, view, group);
            impl.dirtyFlags = -1L;
            impl.loadingView.setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          if ("layout-sw600dp/include_recipe_search_loading_0".equals(tag)) {
            // The sw600dp variant has the same single-slot shape but a separate binding class.
            SkeletonViewGroup group = (SkeletonViewGroup) ViewDataBinding.mapBindings(component, view, 1, null,
                null)[0];
            RecipeSearchLoadingBindingSw600dpImpl impl = new RecipeSearchLoadingBindingSw600dpImpl(component, view,
                group);
            impl.dirtyFlags = -1L;
            impl.loadingView.setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for include_recipe_search_loading is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDESUGGESTEDGROUPSLOADING: {
          if ("layout/include_suggested_groups_loading_0".equals(tag)) {
            SkeletonViewGroup group = (SkeletonViewGroup) ViewDataBinding.mapBindings(component, view, 1, null,
                null)[0];
            SuggestedGroupsLoadingBindingImpl impl = new SuggestedGroupsLoadingBindingImpl(component, view, group);
            impl.mDirtyFlags = -1L;
            impl.skeletonViewGroup.setTag(null);
            impl.setRootTag(view);
            impl.invalidateAll();
            return impl;
          }
          throw new IllegalArgumentException("The tag for include_suggested_groups_loading is invalid. Received: " + tag);
        }
