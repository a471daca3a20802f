/*
 * Connects CoursewareMakeActivityNew to its layout: the constructor looks up rv_images and gives
 * back and next debounced click listeners, which both call handleClick. unbind undoes this by
 * clearing the field and removing both listeners.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;

public class CoursewareMakeActivityNew_ViewBinding<T extends CoursewareMakeActivityNew> extends BaseActivity_ViewBinding<T> {

  /**
   * Kept only so unbind can remove the listeners. They are set in the constructor and become null
   * after the first unbind.
   */
  private View view2131820826;
  private View view2131820922;

  @UiThread
  public CoursewareMakeActivityNew_ViewBinding(final T target, View source) {
    super(target, source);

    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'handleClick'");
    view2131820826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.next, "method 'handleClick'");
    view2131820922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so its field can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.rvImages = null;


    view2131820826.setOnClickListener(null);
    view2131820826 = null;
    view2131820922.setOnClickListener(null);
    view2131820922 = null;
  }
}
