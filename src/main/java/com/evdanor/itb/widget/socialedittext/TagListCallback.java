package com.evdanor.itb.widget.socialedittext;

import com.evdanor.itb.common.entities.MentionUser;
import com.evdanor.itb.common.entities.Tag;

import app.analytics2.EventBus2;
import app.analytics2.MentionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that routes the argument by kind: 0 tag, 1 mention, 2 at-tag, any other value hashtag.
 * The argument must match that kind's cast type, or invoke throws.
 */
public final class TagListCallback implements Function1 {
    public TagListCallback(TagListView tagListView, int i) {
        this.kind = i;
        this.view = tagListView;
    }

    public final TagListView view;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        // The tag list's own item handlers: a tag or hashtag hands on its name, a mention its
        // username (the mention list of the view's attributes first records a mention event).
        switch (this.kind) {
            case 0:
                return tagClick(((Tag) obj).name);
            case 1:
                EventBus2.dispatch(MentionEvent.INSTANCE);
                return tagClick(((MentionUser) obj).getUsername());
            case 2:
                return tagClick(((MentionUser) obj).getUsername());
            default:
                return tagClick(((Tag) obj).name);
        }
    }

    private Object tagClick(String text) {
        if (this.view.getOnTagClick() != null) {
            this.view.getOnTagClick().invoke(text);
        }
        return Unit.INSTANCE;
    }

}
