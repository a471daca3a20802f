/*
 * Binds the live-room screen's views from a source view into fields of a LiveBaseActivity
 * subclass, and attaches two debounced click handlers that call methods on that activity. The
 * constructor first runs the base binding, then looks up each required view by id. A missing view
 * or a view of the wrong type makes the Utils lookup throw, using the quoted description in its
 * message. The two clickable views are stored in fields so that unbind can remove their listeners,
 * so unbind relies on the constructor having finished.
 */
package com.alreto.www.zhihuijiaoyu.module.school.live;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity_ViewBinding;
import com.alreto.www.zhihuijiaoyu.view.MyRealtiveLayout;
import com.alreto.www.zhihuijiaoyu.view.PeriscopeLayout;
import com.alreto.www.zhihuijiaoyu.view.RoomMessagesView;

public class LiveBaseActivity_ViewBinding<T extends LiveBaseActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener set on the user-manager icon.
   */
  private View userManagerImageView;
  private View commentImageView;
  @UiThread
  public LiveBaseActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", RoomMessagesView.class);
    target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope_layout, "field 'periscopeLayout'", PeriscopeLayout.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.checkboxHide = Utils.findRequiredViewAsType(source, R.id.checkbox_hide, "field 'checkboxHide'", CheckBox.class);
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_recycle_view, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.audienceNumView = Utils.findRequiredViewAsType(source, R.id.audience_num, "field 'audienceNumView'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses.
    // The plain View is kept, cast separately for the field, and used for the listener.
    view = Utils.findRequiredView(source, R.id.user_manager_image, "field 'userManagerView' and method 'showUserList'");
    target.userManagerView = Utils.castView(view, R.id.user_manager_image, "field 'userManagerView'", ImageView.class);
    userManagerImageView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so
    // rapid taps trigger showUserList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserList();
      }
    });
    target.switchCameraView = Utils.findRequiredViewAsType(source, R.id.switch_camera_image, "field 'switchCameraView'", ImageView.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImageView'", ImageView.class);
    target.liveIdView = Utils.findRequiredViewAsType(source, R.id.txt_live_id, "field 'liveIdView'", TextView.class);
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameView'", TextView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", MyRealtiveLayout.class);
    target.easeImageViewCion = Utils.findRequiredViewAsType(source, R.id.easeImageView_cion, "field 'easeImageViewCion'", ImageView.class);
    // Only a click method is bound here, and no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.comment_image, "method 'onCommentImageClick'");
    commentImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind(), so the fields below are cleared on the same target
    // whatever the base unbind does to the stored reference.
    T target = this.target;
    super.unbind();
    // Clearing every bound field lets the activity drop its view references after unbinding.
    target.messageView = null;
    target.periscopeLayout = null;
    target.bottomBar = null;
    target.checkboxHide = null;
    target.horizontalRecyclerView = null;
    target.audienceNumView = null;
    target.userManagerView = null;
    target.switchCameraView = null;
    target.likeImageView = null;
    target.liveIdView = null;
    target.usernameView = null;
    target.root_layout = null;
    target.easeImageViewCion = null;

    // Removing the listeners ends the anonymous listeners' hold on target through these views.
    userManagerImageView.setOnClickListener(null);
    userManagerImageView = null;
    commentImageView.setOnClickListener(null);
    commentImageView = null;
  }
}
