/*
 * Chart marker that shows an entry's value, with an upward arrow, only when the entry carries a
 * drawable, and keeps itself inside the canvas horizontally. refreshContent sets that flag and the
 * text, so it must run before draw. draw places the marker 16dp below the point and centres it
 * unless it would cross a canvas edge.
 */
package com.evdanor.itb.business.ui.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.util.Locale;

@SuppressLint("ViewConstructor")
public class ProgressMarkerView extends MarkerView {
    private final int arrowColor;

    private TextView mTvValue;

    private boolean mHasIcon;

    public ProgressMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        arrowColor = ResourcesCompat.getColor(getResources(), R.color.calorie_command_1, null);
        mTvValue = findViewById(R.id.tv_value);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int width = canvas.getWidth();
        float offY = dp2px(16);
        // 默认居中
        float offX = -getWidth() / 2f;

        // Example on a 1000px canvas with a 200px marker: at posX 950 the right edge would pass
        // 1000, so offX = 1000 - 950 - 200 = -150 and the marker spans 800 to 1000. At posX 50,
        // offX = -50, so the marker starts at 0.
        if (getWidth() / 2 + posX > width) {
            offX = width - posX + (-getWidth());
        } else if (posX - getWidth() / 2 < 0 ) {
            offX = -(posX);
        }

        if (mHasIcon) {
            Paint paint = new Paint();
            paint.setColor(arrowColor);
            Path path = new Path();
            float d = dp2px(8);
            path.moveTo(posX, posY + d);
            path.lineTo(posX - d, (float) (posY + d * 2.2));
            path.lineTo(posX + d , (float) (posY + d * 2.2));
            path.close();
            canvas.drawPath(path, paint);
        }

        v5.d offset = new v5.d(offX, offY);

        int saved = canvas.save();
        canvas.translate(posX + offset.c, posY + offset.d);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public void refreshContent(Entry e, p5.c highlight) {
        mHasIcon = e.d != null;
        if (mHasIcon) {
            mTvValue.setVisibility(VISIBLE);
            mTvValue.setText(String.format(Locale.US, "%.1f", e.b()));
        } else {
            mTvValue.setVisibility(GONE);
        }
        // super is called last so the marker is measured with the new text and visibility. Values
        // use Locale.US with one decimal, so 72.46 shows as 72.5.
        super.refreshContent(e, highlight);
    }

    private float dp2px(int dp) {
        return DisplayUtils.dpToPx(dp, getContext());
    }
}
