package app.dialogs;

import android.content.Context;
import android.view.View;

/**
 * Builder of the app's n_2 dialog: b the title, b(content) the message, l the positive button
 * text, c(view) a custom content view, z whether back or an outside tap cancels it.
 */
public class j_2 {
    public final Context a;
    public CharSequence b;
    public CharSequence content;
    public CharSequence l;
    public View customView;
    public boolean z = true;

    public j_2(Context context) {
        this.a = context;
    }

    public final j_2 b(CharSequence content) {
        this.content = content;
        return this;
    }

    public final j_2 c(View view) {
        this.customView = view;
        return this;
    }

    /** Builds the dialog and shows it. */
    public final n_2 h() {
        n_2 dialog = new n_2(this);
        dialog.show();
        return dialog;
    }
}
