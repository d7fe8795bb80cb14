package com.ixdevia.personal.engine.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round picture view of the app's layouts (head pictures), drawn by the served circleimageview
 * library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
