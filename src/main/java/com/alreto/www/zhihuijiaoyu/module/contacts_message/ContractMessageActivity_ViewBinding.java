/*
 * Attaches the contacts-message screen's top view, pager, tab strip and back button to fields of
 * the activity, and sends back-button taps to its argument-free onViewClicked(). Only the back
 * button gets a listener, so it is the only raw view this binding keeps. unbind() calls the base
 * first, then nulls the fields, then removes that listener.
 */
package com.alreto.www.zhihuijiaoyu.module.contacts_message;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity_ViewBinding;

public class ContractMessageActivity_ViewBinding<T extends ContractMessageActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind() can detach the click listener set in the constructor.
   */
  private View imgBackView;

  @UiThread
  public ContractMessageActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.vpContains = Utils.findRequiredViewAsType(source, R.id.vp_contains, "field 'vpContains'", ViewPager.class);
    target.tabContract = Utils.findRequiredViewAsType(source, R.id.tab_contract, "field 'tabContract'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike a handler that takes the view, this one has no argument, because the back button
        // is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below can still be cleared through a local
    // reference.
    T target = this.target;

    super.unbind();

    target.viewTop = null;
    target.vpContains = null;
    target.tabContract = null;
    target.imgBack = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
