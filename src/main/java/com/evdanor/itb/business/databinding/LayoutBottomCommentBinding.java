/*
 * Base binding for a bottom comment sheet that holds nine views: an input background and a text
 * field, a constraint Group, left and right icons, a container, two RecyclerViews and a count
 * label. The constructor stores each view once in a final field, and a static block fixes
 * DEFAULT_VALUE at 0.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.widget.socialedittext.SocialEditText;

public abstract class LayoutBottomCommentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final View inputBackground;
    public final SocialEditText commentInput;
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all the views it
     * references at once.
     */
    public final Group group;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout container;
    public final RecyclerView commentList;
    public final RecyclerView replyList;
    public final TextView countLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutBottomCommentBinding(DataBindingComponent bindingComponent, View root,
            View inputBackground, SocialEditText commentInput, Group group, ImageView leftIcon,
            ImageView rightIcon,
            ConstraintLayout container,
            RecyclerView commentList, RecyclerView replyList, TextView countLabel) {
        // Passes 0 as the count of observed local fields.
        super((Object) bindingComponent, root, 0);
        this.inputBackground = inputBackground;
        this.commentInput = commentInput;
        this.group = group;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.commentList = commentList;
        this.replyList = replyList;
        this.countLabel = countLabel;
    }

}
