/*
 * Stand-in for PhotoView's zoomable image view (com.github.chrisbanes.photoview), which no registry here serves.
 * The gallery page's binding holds it as its image; it shows its drawable as the platform's image view does,
 * without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
