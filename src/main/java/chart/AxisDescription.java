/*
 * Chart component holding a label string and its Paint text alignment.
 */
package chart;

import android.graphics.Paint;

public final class AxisDescription extends ComponentBase {
    public String label;

    public Paint.Align textAlign;

}
