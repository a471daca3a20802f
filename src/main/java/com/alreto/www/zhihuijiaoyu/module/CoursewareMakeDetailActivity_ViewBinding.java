/*
 * Connects CoursewareMakeDetailActivity's view fields to views found by id in a source view, and
 * routes clicks on the catalogue, add-text and back views to the activity's handleClick. The
 * constructor looks up each required view and casts it to the field's type. For each clickable
 * view it also keeps the raw view in a private field, so unbind can detach the listener later.
 * unbind reverses all of this: it nulls each target field, clears the three listeners and drops
 * the target, so a second call finds target null and throws.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;

public class CoursewareMakeDetailActivity_ViewBinding<T extends CoursewareMakeDetailActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept apart from target.cataloguev so unbind can still remove the listener after the target
   * fields have been nulled.
   */
  private View catalogueView;

  private View ivAddTextView;

  private View backView;

  @UiThread
  public CoursewareMakeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup gets a description naming the field, which ButterKnife uses in its failure
    // message when the id is missing from source.
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager.class);
    target.llExtraContainer = Utils.findRequiredViewAsType(source, R.id.ll_extra_container, "field 'llExtraContainer'", LinearLayout.class);
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", RelativeLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Looked up as a plain View with no cast, so any view type under that id satisfies the field.
    target.fl_text_container = Utils.findRequiredView(source, R.id.fl_text_container, "field 'fl_text_container'");
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expand_text_view'", TextView.class);
    // Catalogue is both a field and a click source, so it is found once as a View and then cast,
    // and the same reference takes the listener.
    view = Utils.findRequiredView(source, R.id.catalogue, "field 'cataloguev' and method 'handleClick'");
    target.cataloguev = Utils.castView(view, R.id.catalogue, "field 'cataloguev'", TextView.class);
    catalogueView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession; all three
    // listeners pass the clicked view to the same handleClick, which can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_text, "field 'iv_add_text' and method 'handleClick'");
    target.iv_add_text = Utils.castView(view, R.id.iv_add_text, "field 'iv_add_text'", TextView.class);
    ivAddTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.leng = Utils.findRequiredViewAsType(source, R.id.leng, "field 'leng'", TextView.class);
    target.hei = Utils.findRequiredViewAsType(source, R.id.hei, "field 'hei'", TextView.class);
    target.nuan = Utils.findRequiredViewAsType(source, R.id.nuan, "field 'nuan'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.colorTempSetting = Utils.findRequiredViewAsType(source, R.id.color_temp_setting, "field 'colorTempSetting'", ImageView.class);
    target.colorSet = Utils.findRequiredViewAsType(source, R.id.color_set, "field 'colorSet'", TextView.class);
    target.addGrid = Utils.findRequiredViewAsType(source, R.id.add_grid, "field 'addGrid'", TextView.class);
    // Back is bound only for its click, so no target field is set and backView is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'handleClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvImages = null;
    target.imagePager = null;
    target.llExtraContainer = null;
    target.ll_title_container = null;
    target.num = null;
    target.fl_text_container = null;
    target.expand_text_view = null;
    target.cataloguev = null;
    target.iv_add_text = null;
    target.leng = null;
    target.hei = null;
    target.nuan = null;
    target.more = null;
    target.colorTempSetting = null;
    target.colorSet = null;
    target.addGrid = null;

    // Listeners are removed through the saved views, since the target fields were just nulled and
    // back never had one.
    catalogueView.setOnClickListener(null);
    catalogueView = null;
    ivAddTextView.setOnClickListener(null);
    ivAddTextView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
