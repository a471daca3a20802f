/*
 * Binds CoursewareMakeActivity's views and handlers from a layout root. Seven required views are
 * assigned to fields. Six clickable views (change image, add video, add text, record video, select
 * video, back) pass debounced clicks to handleClick. iv_add_voice passes raw touches to
 * handleTouch, whose return value decides whether the touch is consumed. unbind clears the fields
 * and removes every listener.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;

public class CoursewareMakeActivity_ViewBinding<T extends CoursewareMakeActivity> extends BaseActivity_ViewBinding<T> {

  /**
   * One reference per bound view, kept only so unbind can remove its listener. The constructor
   * fills them and unbind sets them back to null.
   */
  private View view2131820941;
  private View view2131820943;
  private View view2131820944;
  private View view2131820950;
  private View view2131820952;
  private View view2131820826;
  private View view2131820942;

  @UiThread
  public CoursewareMakeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivCoursewareAddImage = Utils.findRequiredViewAsType(source, R.id.iv_courseware_add_image, "field 'ivCoursewareAddImage'", ImageView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.etStepTitle = Utils.findRequiredViewAsType(source, R.id.et_step_title, "field 'etStepTitle'", EditText.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager.class);
    target.llNoImage = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'llNoImage'", LinearLayout.class);
    target.llExtraContainer = Utils.findRequiredViewAsType(source, R.id.ll_extra_container, "field 'llExtraContainer'", LinearLayout.class);
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_img, "method 'handleClick'");
    view2131820941 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls handleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_add_video, "method 'handleClick'");
    view2131820943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_add_text, "method 'handleClick'");
    view2131820944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_record_video, "method 'handleClick'");
    view2131820950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_select_video, "method 'handleClick'");
    view2131820952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.back, "method 'handleClick'");
    view2131820826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_add_voice, "method 'handleTouch'");
    view2131820942 = view;
    // A plain touch listener, not a debounced click, so every MotionEvent from down to up reaches
    // handleTouch. Returning true keeps the rest of the gesture going to this view.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.handleTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind so the fields below can still be cleared.
    T target = this.target;
    super.unbind();

    target.ivCoursewareAddImage = null;
    target.tvStep = null;
    target.etStepTitle = null;
    target.imagePager = null;
    target.llNoImage = null;
    target.llExtraContainer = null;
    target.llAddVideo = null;


    // Each listener is removed before its reference is dropped, for the same views the constructor
    // bound.
    view2131820941.setOnClickListener(null);
    view2131820941 = null;
    view2131820943.setOnClickListener(null);
    view2131820943 = null;
    view2131820944.setOnClickListener(null);
    view2131820944 = null;
    view2131820950.setOnClickListener(null);
    view2131820950 = null;
    view2131820952.setOnClickListener(null);
    view2131820952 = null;
    view2131820826.setOnClickListener(null);
    view2131820826 = null;
    // The voice view was given a touch listener, so that is the listener removed here, not a click
    // listener.
    view2131820942.setOnTouchListener(null);
    view2131820942 = null;
  }
}
