/*
 * Shows a list of Comment items with the item_comment layout, handing each row's binding to
 * CommentBinder along with the owning post, the author-view flag and a post action listener. The
 * post and listener start null and change only through setPostAndListener, so that call should
 * come before rows bind if CommentBinder relies on them.
 */
package com.evdanor.itb.business.adapter.community;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.CommentBinding;
import com.evdanor.itb.business.utils.OnPostActionListener;
import com.evdanor.itb.common.adapter.BaseBindingAdapter;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.entities.Comment;
import com.evdanor.itb.common.entities.Post;

import java.util.ArrayList;

public class CommentAdapter extends BaseBindingAdapter<CommentBinding, Comment> {
    private Context context;

    private Post post;
    private boolean isAuthorView;
    private OnPostActionListener listener;

    public CommentAdapter(Context context, boolean isAuthorView) {
        // Author views default to disabled and other views to enabled: isAuthorView true gives
        // enabled false.
        this(context, isAuthorView, !isAuthorView);
    }

    public CommentAdapter(Context context, boolean isAuthorView, boolean enabled) {
        this.context = context;
        this.isAuthorView = isAuthorView;
        // Starts with an empty list so items is never null after construction.
        this.items = new ArrayList<>();

        this.enabled = enabled;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void bindView(@NonNull BaseBindingViewHolder<CommentBinding> holder, final int i) {
        final Comment comment = items.get(i);
        CommentBinder.bind(context, holder.binding, post, comment, isAuthorView, listener);
    }

    public void setPostAndListener(Post post, OnPostActionListener listener) {
        this.listener = listener;
        this.post = post;
    }
}
