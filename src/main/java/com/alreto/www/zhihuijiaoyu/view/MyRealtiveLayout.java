/*
 * A plain RelativeLayout with only the constructor used when inflating from XML; it adds no
 * behaviour.
 */
package com.alreto.www.zhihuijiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The school live room's root layout.
 */
public class MyRealtiveLayout extends RelativeLayout {
    public MyRealtiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
