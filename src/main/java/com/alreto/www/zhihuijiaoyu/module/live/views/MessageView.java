package com.alreto.www.zhihuijiaoyu.module.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The live room's messages area, shown and hidden with the room's controls.
 */
public class MessageView extends LinearLayout {
    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
