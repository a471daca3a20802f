/*
 * A plain LinearLayout with only the constructor used when inflating from XML; it adds no
 * behaviour.
 */
package com.alreto.www.zhihuijiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The school live room's messages area.
 */
public class RoomMessagesView extends LinearLayout {
    public RoomMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
