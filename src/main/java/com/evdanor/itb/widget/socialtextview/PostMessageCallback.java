/*
 * A Kotlin one-argument function that casts its argument to String and passes it to one of
 * PostMessageTextView's static click handlers for the stored view, returning its result. kind 0 is
 * hashtag with see-more, 1 is at-tag with see-more, 2 is hashtag without see-more, and any other
 * value is at-tag without see-more, an order unlike CommentMessageCallback's.
 */
package com.evdanor.itb.widget.socialtextview;

import kotlin.jvm.functions.Function1;

public final class PostMessageCallback implements Function1 {
    public PostMessageCallback(PostMessageTextView postMessageTextView, int i) {
        this.kind = i;
        this.view = postMessageTextView;
    }

    public final PostMessageTextView view;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PostMessageTextView.clickHashTagWithSeeMore(this.view, (String) obj);
            case 1:
                return PostMessageTextView.clickAtTagWithSeeMore(this.view, (String) obj);
            case 2:
                return PostMessageTextView.clickHashTagWithoutSeeMore(this.view, (String) obj);
            default:
                return PostMessageTextView.clickAtTagWithoutSeeMore(this.view, (String) obj);
        }
    }

}
