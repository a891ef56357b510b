/*
 * A Kotlin one-argument function that casts its argument to String and passes it to one of
 * CommentMessageTextView's static click handlers for the stored view, returning the handler's
 * result. kind 0 is at-tag with see-more, 1 is hashtag with see-more, 2 is at-tag without
 * see-more, and any other value is hashtag without see-more.
 */
package com.evdanor.itb.widget.socialtextview;

import kotlin.jvm.functions.Function1;

public final class CommentMessageCallback implements Function1 {
    public CommentMessageCallback(CommentMessageTextView commentMessageTextView, int i) {
        this.kind = i;
        this.view = commentMessageTextView;
    }

    public final CommentMessageTextView view;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CommentMessageTextView.clickAtTagWithSeeMore(this.view, (String) obj);
            case 1:
                return CommentMessageTextView.clickHashTagWithSeeMore(this.view, (String) obj);
            case 2:
                return CommentMessageTextView.clickAtTagWithoutSeeMore(this.view, (String) obj);
            default:
                return CommentMessageTextView.clickHashTagWithoutSeeMore(this.view, (String) obj);
        }
    }

}
