/*
 * Connects LiveBaseActvity's @BindView fields and @OnClick methods to the views under a layout
 * root. The constructor looks each view up by id in source and casts it to the field's type. For
 * the six clickable image views, it also installs a DebouncingOnClickListener that forwards to the
 * matching handler. Those six views are kept in fields here so unbind() can detach the listeners
 * and release the views afterwards.
 */
package com.alreto.www.zhihuijiaoyu.module.live;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.im.view.CircleImageView;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity_ViewBinding;
import com.alreto.www.zhihuijiaoyu.module.live.views.MessageView;
import com.alreto.www.zhihuijiaoyu.view.PeriscopeLayout;

public class LiveBaseActvity_ViewBinding<T extends LiveBaseActvity> extends BaseActivity_ViewBinding<T> {
  private View imgOwnerView;
  private View imgCloseView;
  private View imgInputView;
  private View imgLikeView;
  private View imgMemberManagerView;
  private View imgClearView;

  @UiThread
  public LiveBaseActvity_ViewBinding(final T target, View source) {
    // The base binding runs first, so the fields it owns are set before this class's ones.
    super(target, source);

    // findRequired* throws if the id is missing from source or the view has another type, and the
    // description string names the field and method in that error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", SurfaceView.class);
    // Reused for each clickable id: it is needed both for the cast and to keep the reference for
    // unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.img_owner, "field 'imgOwner' and method 'onImgOwnerClicked'");
    target.imgOwner = Utils.castView(view, R.id.img_owner, "field 'imgOwner'", CircleImageView.class);
    imgOwnerView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgOwnerClicked();
      }
    });
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.txvUsers = Utils.findRequiredViewAsType(source, R.id.txv_users, "field 'txvUsers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onImgCloseClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCloseClicked();
      }
    });
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", MessageView.class);
    target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope_layout, "field 'periscopeLayout'", PeriscopeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_input, "field 'imgInput' and method 'onImgInputClicked'");
    target.imgInput = Utils.castView(view, R.id.img_input, "field 'imgInput'", ImageView.class);
    imgInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgInputClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onImgLikeClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_member_manager, "field 'imgMemberManager' and method 'onImgMemberManagerClicked'");
    target.imgMemberManager = Utils.castView(view, R.id.img_member_manager, "field 'imgMemberManager'", ImageView.class);
    imgMemberManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgMemberManagerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Clear, "field 'imgClear' and method 'onImgClearClicked'");
    target.imgClear = Utils.castView(view, R.id.img_Clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is saved to a local before super.unbind(), so the clearing below works on it whatever
    // the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.content = null;
    target.imgOwner = null;
    target.ownerName = null;
    target.txvUsers = null;
    target.imgClose = null;
    target.messageView = null;
    target.periscopeLayout = null;
    target.imgInput = null;
    target.imgLike = null;
    target.imgMemberManager = null;
    target.imgClear = null;

    // Listeners are removed before the references are dropped. Afterwards the saved views are
    // null, so a second unbind() would throw a NullPointerException.
    imgOwnerView.setOnClickListener(null);
    imgOwnerView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgInputView.setOnClickListener(null);
    imgInputView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    imgMemberManagerView.setOnClickListener(null);
    imgMemberManagerView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
