/*
 * Binds the list and the add button of EditCloudClassTitleActivity from the inflated layout, and
 * sends taps on tv_add to target.onViewClicked() through a debouncing listener. unbind() releases
 * the base binding first, then sets both fields to null and detaches the listener. The constructor
 * runs on the UI thread.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.view.MListView;

public class EditCloudClassTitleActivity_ViewBinding<T extends EditCloudClassTitleActivity> extends BaseActivity_ViewBinding<T> {
  private View tvAddView;

  @UiThread
  public EditCloudClassTitleActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The view is kept here so that unbind can remove its listener after target.tvAdd has been set
    // to null.
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.listView = null;
    target.tvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
