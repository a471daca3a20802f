package com.alreto.www.zhihuijiaoyu.utils;

import android.graphics.Rect;
import android.view.View;

public class TouchMoveUtil {
    /**
     * Whether the point, in the view's own coordinates, lies inside the view.
     */
    public static boolean positionInView(View view, int x, int y) {
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }

    /**
     * Whether the point, in the window's coordinates (as an activity's dispatchTouchEvent gets it),
     * lies on the shown part of the view; false for no view.
     */
    public static boolean positionInViewGlobal(View view, int x, int y) {
        Rect rect = new Rect();
        return view != null && view.getGlobalVisibleRect(rect) && rect.contains(x, y);
    }
}
