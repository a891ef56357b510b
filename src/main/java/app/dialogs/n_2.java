package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog made from a j_2 builder: the builder's custom view, or its title, message and positive
 * button (which dismisses) stacked in a column.
 */
public class n_2 extends Dialog {
    public final j_2 builder;

    public n_2(j_2 builder) {
        super(builder.a);
        this.builder = builder;
        setCancelable(builder.z);
        View content = builder.customView;
        if (content == null) {
            LinearLayout column = new LinearLayout(builder.a);
            column.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (24 * builder.a.getResources().getDisplayMetrics().density);
            column.setPadding(pad, pad, pad, pad / 2);
            if (builder.b != null) {
                TextView title = new TextView(builder.a);
                title.setText(builder.b);
                title.setTextSize(20);
                column.addView(title);
            }
            if (builder.content != null) {
                TextView message = new TextView(builder.a);
                message.setText(builder.content);
                column.addView(message);
            }
            if (builder.l != null) {
                Button positive = new Button(builder.a);
                positive.setText(builder.l);
                positive.setOnClickListener(v -> dismiss());
                column.addView(positive);
            }
            content = column;
        }
        setContentView(content);
    }
}
