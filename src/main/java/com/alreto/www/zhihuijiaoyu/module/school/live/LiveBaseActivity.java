/*
 * Inflates activity_school_live, lets ButterKnife bind the annotated fields and click methods, and
 * hides the base top bar. Tapping user_manager_image toggles the horizontal audience list; tapping
 * comment_image toggles the room's messages view. The other bound views are only held here.
 */
package com.alreto.www.zhihuijiaoyu.module.school.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;
import com.alreto.www.zhihuijiaoyu.view.MyRealtiveLayout;
import com.alreto.www.zhihuijiaoyu.view.PeriscopeLayout;
import com.alreto.www.zhihuijiaoyu.view.RoomMessagesView;

/**
 * The school's live room: the bottom bar shows and hides the audience list and the room's messages.
 */
public class LiveBaseActivity extends BaseActivity {
    @BindView(R.id.message_view)
    RoomMessagesView messageView;
    @BindView(R.id.periscope_layout)
    PeriscopeLayout periscopeLayout;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.checkbox_hide)
    CheckBox checkboxHide;
    @BindView(R.id.horizontal_recycle_view)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.audience_num)
    TextView audienceNumView;
    @BindView(R.id.user_manager_image)
    ImageView userManagerView;
    @BindView(R.id.switch_camera_image)
    ImageView switchCameraView;
    @BindView(R.id.like_image)
    ImageView likeImageView;
    @BindView(R.id.txt_live_id)
    TextView liveIdView;
    @BindView(R.id.tv_username)
    TextView usernameView;
    @BindView(R.id.root_layout)
    MyRealtiveLayout root_layout;
    @BindView(R.id.easeImageView_cion)
    ImageView easeImageViewCion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_live);
        // Binding must come after setContentView, because the annotated ids are looked up in that
        // layout.
        ButterKnife.bind(this);
        isHideTop(true);
    }

    /**
     * ButterKnife calls this on taps of user_manager_image.
     */
    @OnClick(R.id.user_manager_image)
    void showUserList() {
        toggle(horizontalRecyclerView);
    }

    /**
     * comment_image has no field of its own here; only the click is bound.
     */
    @OnClick(R.id.comment_image)
    void onCommentImageClick() {
        toggle(messageView);
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE. VISIBLE becomes GONE, so
     * a hidden view also frees its layout space.
     */
    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
