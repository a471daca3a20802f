package com.alreto.www.zhihuijiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The live rooms' area for likes, shown and hidden with the room's controls.
 */
public class PeriscopeLayout extends RelativeLayout {
    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
