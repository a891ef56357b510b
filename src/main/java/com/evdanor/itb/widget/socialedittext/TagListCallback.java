package com.evdanor.itb.widget.socialedittext;

import com.evdanor.itb.common.entities.MentionUser;
import com.evdanor.itb.common.entities.Tag;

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
        switch (this.kind) {
            case 0:
                return TagListView.onTagSelected(this.view, (Tag) obj);
            case 1:
                return TagListView.onMentionSelected(this.view, (MentionUser) obj);
            case 2:
                return TagListView.onAtTagSelected(this.view, (MentionUser) obj);
            default:
                return TagListView.onHashTagSelected(this.view, (Tag) obj);
        }
    }

}
