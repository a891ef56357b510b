/*
 * Stand-in for the Skeleton library's SkeletonViewGroup (io.rmiri.skeleton), which no registry here serves.
 * The loading bindings hold it as the root of their placeholder layouts; it lays its children out as a
 * RelativeLayout does and draws no shimmer.
 */
package io.rmiri.skeleton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SkeletonViewGroup extends RelativeLayout {

    public SkeletonViewGroup(Context context) {
        super(context);
    }

    public SkeletonViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
