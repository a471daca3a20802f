/*
 * Connects FiltrateActivity's confirm text, select-all image, empty-tip image, back image and user
 * list to views in the source by id. BaseActivity_ViewBinding binds its own part first. The three
 * clickable views keep private references and forward debounced clicks to onViewClicked, which
 * branches on the view id. unbind lets the parent unbind first, then nulls this class's fields and
 * removes the three listeners.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alreto.www.zhihuijiaoyu.R;

public class FiltrateActivity_ViewBinding<T extends FiltrateActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Saved so unbind can clear the listener after the matching target field is nulled.
   */
  private View tvSureView;

  private View checkboxView;

  private View backImageView;

  @UiThread
  public FiltrateActivity_ViewBinding(final T target, View source) {
    // The parent binding runs first, so whatever BaseActivity_ViewBinding sets up is in place
    // before these lookups.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", ImageView.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsfornone = Utils.findRequiredViewAsType(source, R.id.tipsfornone, "field 'tipsfornone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound only as a field; its clicks are not routed through onViewClicked.
    target.filtrateListView = Utils.findRequiredViewAsType(source, R.id.filtrate_listView, "field 'filtrateListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind(), so the fields below can still be nulled whatever
    // the parent does with its own reference.
    T target = this.target;

    super.unbind();

    target.tvSure = null;
    target.checkbox = null;
    target.tipsfornone = null;
    target.backImage = null;
    target.filtrateListView = null;

    // Listeners are removed through the saved views, because the target fields were nulled just
    // above.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
