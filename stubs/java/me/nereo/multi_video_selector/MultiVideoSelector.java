package me.nereo.multi_video_selector;

import android.app.Activity;
import android.content.Intent;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Stand-in for the multi-video-selector library's builder (not served): start() opens
 * MultiImageSelectorActivity on the device's videos, which returns the chosen path as the
 * "select_result" string list.
 */
public class MultiVideoSelector {

    public static MultiVideoSelector create() {
        return new MultiVideoSelector();
    }

    public MultiVideoSelector single() {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_VIDEO, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
