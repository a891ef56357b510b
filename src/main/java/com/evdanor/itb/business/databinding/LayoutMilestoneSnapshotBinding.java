/*
 * Inflates the milestone snapshot layout without a parent and exposes eight of its child views
 * plus the ConstraintLayout root. inflate walks twenty-five required ids in a fixed nested order:
 * fourteen guidelines, six images, two containers, two outline texts and a background view. Each
 * lookup must succeed before the next one runs, and the binding is built only after the last. The
 * first null ends the chain and leads to a NullPointerException naming that id. The constructor
 * only stores references, so it can also wrap views found some other way.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.OutlineTextView;

public final class LayoutMilestoneSnapshotBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; inflate fills it by casting the inflated root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Kept image views come from the same lookup chain; the badge outline image is looked up too
     * but has no field here.
     */
    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final ImageView ivBadgePercent;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMilestoneRaysBottom;

    @NonNull
    public final ImageView ivMilestoneRaysForBadge;

    /**
     * Both message texts are typed OutlineTextView, so a view of another class under their ids
     * fails the cast during inflate.
     */
    @NonNull
    public final OutlineTextView tvMilestoneGreet;

    @NonNull
    public final OutlineTextView tvMilestoneMeasure;

    /**
     * Typed as a plain View, so any view class with the id view_background satisfies its lookup.
     */
    @NonNull
    public final View viewBackground;

    public LayoutMilestoneSnapshotBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ImageView ivBadge, @NonNull ImageView ivBadgePercent, @NonNull ImageView ivLogo,
        @NonNull ImageView ivMilestoneRaysBottom, @NonNull ImageView ivMilestoneRaysForBadge,
        @NonNull OutlineTextView tvMilestoneGreet, @NonNull OutlineTextView tvMilestoneMeasure,
        @NonNull View viewBackground) {
        this.rootLayout = rootLayout;
        this.ivBadge = ivBadge;
        this.ivBadgePercent = ivBadgePercent;
        this.ivLogo = ivLogo;
        this.ivMilestoneRaysBottom = ivMilestoneRaysBottom;
        this.ivMilestoneRaysForBadge = ivMilestoneRaysForBadge;
        this.tvMilestoneGreet = tvMilestoneGreet;
        this.tvMilestoneMeasure = tvMilestoneMeasure;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root rather than a new view, so every caller gets this one instance.
        return rootLayout;
    }

    @NonNull
    public static LayoutMilestoneSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, detached,
        // without layout params from a parent.
        View root = inflater.inflate(R.layout.layout_milestone_snapshot, null, false);
        // id is overwritten before every lookup, so when one returns null the chain falls through
        // with id still holding the id that failed.
        int id = R.id.guideline_bottom_badge_rays;
        // findChildViewById is generic, so this assignment casts the result; a view of another
        // class under this id throws ClassCastException instead of reaching the missing-id error.
        Guideline guidelineBottomBadgeRays = ViewBindings.findChildViewById(root, id);
        // The guidelines are only checked for presence. None of the fourteen is passed to the
        // constructor, yet a missing one still stops inflate.
        if (guidelineBottomBadgeRays != null) {
            id = R.id.guideline_bottom_bottom_rays;
            Guideline guidelineBottomBottomRays = ViewBindings.findChildViewById(root, id);
            if (guidelineBottomBottomRays != null) {
                id = R.id.guideline_left_badge_rays;
                Guideline guidelineLeftBadgeRays = ViewBindings.findChildViewById(root, id);
                if (guidelineLeftBadgeRays != null) {
                    id = R.id.guideline_left_bottom_rays;
                    Guideline guidelineLeftBottomRays = ViewBindings.findChildViewById(root, id);
                    if (guidelineLeftBottomRays != null) {
                        id = R.id.guideline_left_message;
                        Guideline guidelineLeftMessage = ViewBindings.findChildViewById(root, id);
                        if (guidelineLeftMessage != null) {
                            id = R.id.guideline_left_percent;
                            Guideline guidelineLeftPercent = ViewBindings.findChildViewById(root, id);
                            if (guidelineLeftPercent != null) {
                                id = R.id.guideline_left_title;
                                Guideline guidelineLeftTitle = ViewBindings.findChildViewById(root, id);
                                if (guidelineLeftTitle != null) {
                                    id = R.id.guideline_logo;
                                    Guideline guidelineLogo = ViewBindings.findChildViewById(root, id);
                                    // With guideline_logo found, eight guidelines have passed and
                                    // six remain before the image views.
                                    if (guidelineLogo != null) {
                                        id = R.id.guideline_right_badge_rays;
                                        Guideline guidelineRightBadgeRays = ViewBindings.findChildViewById(root, id);
                                        if (guidelineRightBadgeRays != null) {
                                            id = R.id.guideline_right_bottom_rays;
                                            Guideline guidelineRightBottomRays = ViewBindings.findChildViewById(root, id);
                                            if (guidelineRightBottomRays != null) {
                                                id = R.id.guideline_top_badge_rays;
                                                Guideline guidelineTopBadgeRays = ViewBindings.findChildViewById(root, id);
                                                if (guidelineTopBadgeRays != null) {
                                                    id = R.id.guideline_top_bottom_rays;
                                                    Guideline guidelineTopBottomRays = ViewBindings.findChildViewById(root, id);
                                                    if (guidelineTopBottomRays != null) {
                                                        id = R.id.guideline_top_message;
                                                        Guideline guidelineTopMessage = ViewBindings.findChildViewById(root, id);
                                                        if (guidelineTopMessage != null) {
                                                            id = R.id.guideline_top_title;
                                                            Guideline guidelineTopTitle = ViewBindings.findChildViewById(root, id);
                                                            // Last guideline check; after it the chain moves on
                                                            // to the image views, the first group whose
                                                            // references are kept.
                                                            if (guidelineTopTitle != null) {
                                                                // First lookup whose result reaches the binding; if
                                                                // it fails, none of the later images are looked up.
                                                                id = R.id.iv_badge;
                                                                ImageView ivBadge = ViewBindings.findChildViewById(root, id);
                                                                if (ivBadge != null) {
                                                                    id = R.id.iv_badge_outline;
                                                                    // The outline image must exist, but like the
                                                                    // guidelines it is not passed to the constructor.
                                                                    ImageView ivBadgeOutline = ViewBindings.findChildViewById(root, id);
                                                                    if (ivBadgeOutline != null) {
                                                                        id = R.id.iv_badge_percent;
                                                                        ImageView ivBadgePercent = ViewBindings.findChildViewById(root, id);
                                                                        if (ivBadgePercent != null) {
                                                                            id = R.id.iv_logo;
                                                                            ImageView ivLogo = ViewBindings.findChildViewById(root, id);
                                                                            if (ivLogo != null) {
                                                                                id = R.id.iv_milestone_rays_bottom;
                                                                                ImageView ivMilestoneRaysBottom = ViewBindings.findChildViewById(root, id);
                                                                                if (ivMilestoneRaysBottom != null) {
                                                                                    id = R.id.iv_milestone_rays_for_badge;
                                                                                    ImageView ivMilestoneRaysForBadge = ViewBindings.findChildViewById(root, id);
                                                                                    if (ivMilestoneRaysForBadge != null) {
                                                                                        id = R.id.layout_background;
                                                                                        // layout_background and layout_container must both
                                                                                        // exist but are not exposed. The container lookup
                                                                                        // expects a CardView, so another class under that id
                                                                                        // throws ClassCastException.
                                                                                        ConstraintLayout layoutBackground = ViewBindings.findChildViewById(root, id);
                                                                                        if (layoutBackground != null) {
                                                                                            id = R.id.layout_container;
                                                                                            CardView layoutContainer = ViewBindings.findChildViewById(root, id);
                                                                                            if (layoutContainer != null) {
                                                                                                id = R.id.tv_milestone_greet;
                                                                                                // The two OutlineTextView lookups run greeting
                                                                                                // first, so if both are absent the error names
                                                                                                // tv_milestone_greet.
                                                                                                OutlineTextView tvMilestoneGreet = ViewBindings.findChildViewById(root, id);
                                                                                                if (tvMilestoneGreet != null) {
                                                                                                    id = R.id.tv_milestone_measure;
                                                                                                    OutlineTextView tvMilestoneMeasure = ViewBindings.findChildViewById(root, id);
                                                                                                    if (tvMilestoneMeasure != null) {
                                                                                                        id = R.id.view_background;
                                                                                                        // Last of the twenty-five lookups; entering the body
                                                                                                        // of this if means every id resolved.
                                                                                                        View viewBackground = ViewBindings.findChildViewById(root, id);
                                                                                                        if (viewBackground != null) {
                                                                                                            // The root cast assumes the layout's top element is
                                                                                                            // a ConstraintLayout. Any other type throws
                                                                                                            // ClassCastException even after all lookups
                                                                                                            // succeeded.
                                                                                                            return new LayoutMilestoneSnapshotBinding(
                                                                                                                (ConstraintLayout) root, ivBadge, ivBadgePercent,
                                                                                                                ivLogo, ivMilestoneRaysBottom,
                                                                                                                ivMilestoneRaysForBadge, tvMilestoneGreet,
                                                                                                                tvMilestoneMeasure, viewBackground);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. Example: if guideline_logo and iv_badge are both
        // absent, the chain stops at guideline_logo, the eighth check, so the message names
        // guideline_logo and iv_badge is never looked up.
        String missingId = root.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name, which is appended to the fixed
        // prefix to form the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
