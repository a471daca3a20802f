/*
 * Binds the console screen's views from an inflated layout onto the activity's fields and sends
 * clicks on the back and right-title views to its onViewClicked(View) handler. The constructor
 * runs on the UI thread after the base binding has done its own work. unbind() undoes the work in
 * the same order: base first, then the activity's fields, then the two listeners.
 */
package com.alreto.www.zhihuijiaoyu.module.console;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity_ViewBinding;

public class ConsoleActivity_ViewBinding<T extends ConsoleActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Raw reference to the back view, kept only so unbind() can remove its click listener.
   */
  private View topBackView;

  private View txvTitleRightView;

  @UiThread
  public ConsoleActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.topStatus = Utils.findRequiredView(source, R.id.top_status, "field 'topStatus'");
    View view;
    // The description names both the field and the method and goes into the error raised if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", ImageView.class);
    topBackView = view;
    // The debouncing listener drops rapid repeat taps. Both views call the same handler with the
    // clicked view, so the handler must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_title_right, "field 'txvTitleRight' and method 'onViewClicked'");
    target.txvTitleRight = Utils.castView(view, R.id.txv_title_right, "field 'txvTitleRight'", TextView.class);
    txvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for the clearing below, whatever super.unbind()
    // does to this.target.
    T target = this.target;

    super.unbind();

    target.topStatus = null;
    target.topBack = null;
    target.topTitle = null;
    target.txvTitleRight = null;
    target.content = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // classes.
    topBackView.setOnClickListener(null);
    topBackView = null;
    txvTitleRightView.setOnClickListener(null);
    txvTitleRightView = null;
  }
}
