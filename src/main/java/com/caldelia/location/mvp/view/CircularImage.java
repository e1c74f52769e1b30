package com.caldelia.location.mvp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.caldelia.location.publicview.RoundImageView;

/**
 * Round avatar image (VipActivity); the same drawing as RoundImageView.
 */
public class CircularImage extends RoundImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
