package chart;

import android.graphics.Color;

import utils.Utils;

/**
 * Implements the basic functionality for components that can be added to the chart.
 */
public abstract class ComponentBase {

    /**
     * flag that indicates if this component is enabled or not
     */
    public boolean enabled = true;

    /**
     * the offset in pixels this component has on the x-axis
     */
    public float xOffset = 5f;

    /**
     * the offset in pixels this component has on the Y-axis
     */
    public float yOffset = 5f;

    /**
     * the text size of the component label text
     */
    public float textSize = Utils.convertDpToPixel(10f);

    /**
     * Fixed at black for every component. Unlike the other fields, it cannot be reassigned.
     */
    public final int textColor = Color.BLACK;

}
