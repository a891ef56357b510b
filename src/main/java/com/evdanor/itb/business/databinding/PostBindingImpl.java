/*
 * Finds some thirty views of a post layout by id with mapBindings and passes them to the parent
 * class. The views include avatar and name texts, action icons, message text, media list,
 * like/comment/share counters and an error overlay with delete and retry icons. The included
 * before/after section is converted on its own by bindBeforeAndAfter, which checks each of that
 * section's required children before building its binding. After construction, one dirty flag is
 * shared by invalidateAll, hasPendingBindings and executeBindings, and executeBindings only clears
 * it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.UserAvatarView;
import com.evdanor.itb.widget.socialtextview.PostMessageTextView;

public class PostBindingImpl extends PostBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 2 to 33; slots 0 and 1 are not assigned through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.before_and_after_root, 2);
        sViewsWithIds.put(R.id.cl_post_container, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.tv_title_post, 5);
        sViewsWithIds.put(R.id.view_user_avatar, 6);
        sViewsWithIds.put(R.id.tv_user_username, 7);
        sViewsWithIds.put(R.id.tv_user_coach, 8);
        sViewsWithIds.put(R.id.tv_user_dot, 9);
        sViewsWithIds.put(R.id.tv_follow, 10);
        sViewsWithIds.put(R.id.tv_sticker_dot, 11);
        sViewsWithIds.put(R.id.iv_pin, 12);
        sViewsWithIds.put(R.id.tv_user_about, 13);
        sViewsWithIds.put(R.id.iv_favorite, 14);
        sViewsWithIds.put(R.id.iv_action_more, 15);
        sViewsWithIds.put(R.id.message_container, 16);
        sViewsWithIds.put(R.id.tv_message, 17);
        sViewsWithIds.put(R.id.iv_end, 18);
        sViewsWithIds.put(R.id.rv_media, 19);
        sViewsWithIds.put(R.id.layout_container, 20);
        sViewsWithIds.put(R.id.tv_group_and_time, 21);
        sViewsWithIds.put(R.id.view_divider, 22);
        sViewsWithIds.put(R.id.guideline_1, 23);
        sViewsWithIds.put(R.id.iv_amount_like, 24);
        sViewsWithIds.put(R.id.tv_amount_like, 25);
        sViewsWithIds.put(R.id.lav_amount_like, 26);
        sViewsWithIds.put(R.id.guideline_2, 27);
        sViewsWithIds.put(R.id.tv_amount_comment, 28);
        sViewsWithIds.put(R.id.tv_amount_transmit, 29);
        sViewsWithIds.put(R.id.v_error_overlay, 30);
        sViewsWithIds.put(R.id.ll_error_container, 31);
        sViewsWithIds.put(R.id.iv_error_delete, 32);
        sViewsWithIds.put(R.id.iv_error_retry, 33);
    }

    public PostBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slot count 34 is the highest index 33 plus 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    /**
     * Every cast uses the slot index from the id table, so moving a view to another index in the
     * table means changing its cast here too; a view of the wrong type throws ClassCastException
     * during construction.
     */
    private PostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , bindBeforeAndAfter(bindings[2])
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[15]
            , (ImageView) bindings[24]
            , (ImageView) bindings[4]
            , (AppCompatImageView) bindings[18]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (LottieAnimationView) bindings[26]
            , (FrameLayout) bindings[20]
            , (LinearLayout) bindings[31]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[28]
            , (TextView) bindings[25]
            , (ImageView) bindings[29]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (PostMessageTextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (View) bindings[30]
            , (View) bindings[22]
            , (UserAvatarView) bindings[6]
            );
        // Type checks for the mapped views that have no field of their own
        ConstraintLayout clPostContainer = (ConstraintLayout) bindings[3];
        Guideline guideline1 = (Guideline) bindings[23];
        Guideline guideline2 = (Guideline) bindings[27];
        LinearLayoutCompat messageContainer = (LinearLayoutCompat) bindings[16];
        // Clears the tag of the post frame view, as is done for the root on the next line, before
        // the binding is stored on the root.
        this.postFrame.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 so a bind pass is pending after construction.
        invalidateAll();
    }

    // Binds the included before/after layout; fails when one of its required views is missing
    private static IncludedBeforeAndAfterBinding bindBeforeAndAfter(Object included) {
        // A null slot means the include was not found, and a null binding is returned instead of
        // an error.
        if (included == null) {
            return null;
        }
        // The cast throws if the slot holds something other than a View.
        View includedRoot = (View) included;
        // The id variable always holds the id being looked up, so when a check fails it names the
        // first view that was not found.
        int id = R.id.divider;
        // Children are checked in a fixed order; the first missing one stops the chain.
        View divider = ViewBindings.findChildViewById(includedRoot, id);
        if (divider != null) {
            id = R.id.img_after;
            ImageView imgAfter = (ImageView) ViewBindings.findChildViewById(includedRoot, id);
            if (imgAfter != null) {
                id = R.id.img_before;
                ImageView imgBefore = (ImageView) ViewBindings.findChildViewById(includedRoot, id);
                if (imgBefore != null) {
                    id = R.id.lbl_after_weight;
                    TextView lblAfterWeight = (TextView) ViewBindings.findChildViewById(includedRoot, id);
                    if (lblAfterWeight != null) {
                        id = R.id.lbl_after_with_picture;
                        // Both with-picture labels must be present, but neither is passed on to
                        // the included binding.
                        if ((TextView) ViewBindings.findChildViewById(includedRoot, id) != null) {
                            id = R.id.lbl_before_weight;
                            TextView lblBeforeWeight = (TextView) ViewBindings.findChildViewById(includedRoot, id);
                            if (lblBeforeWeight != null) {
                                id = R.id.lbl_before_with_picture;
                                if ((TextView) ViewBindings.findChildViewById(includedRoot, id) != null) {
                                    // Reached only when all seven children were found; the
                                    // included root must be a ConstraintLayout or the cast throws.
                                    return new IncludedBeforeAndAfterBinding((ConstraintLayout) includedRoot, divider,
                                            imgAfter, imgBefore, lblAfterWeight, lblBeforeWeight);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the divider and both images are found but the after-weight label is not,
        // id holds R.id.lbl_after_weight and its resource name goes into the message.
        String resourceName = includedRoot.getResources().getResourceName(id);
        // Construction fails at this point, so a layout without every required child cannot be
        // bound.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole binding since it has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state; there are no expressions to write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
