/*
 * Holds the shared screen and group-chat logic for a live room and leaves the owner image, view
 * setup and exit behaviour to subclasses. onCreate binds the views, registers for EventBus events
 * and reads the room id from the "liveroom" intent extra. Only then does it call setOwnerImage()
 * and initView(), so the id is set before either hook runs. Every group operation (join, quit,
 * delete, member role, muting, sending text) targets the TIM group with that id, and incoming
 * TIMMessage and TIMGroupTipsElem events are only logged. sendMessage needs getConversition() to
 * have run first, because it sends through the conversation that method stores.
 */
package com.alreto.www.zhihuijiaoyu.module.live;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.im.view.CircleImageView;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;
import com.alreto.www.zhihuijiaoyu.module.live.views.MessageView;
import com.alreto.www.zhihuijiaoyu.view.PeriscopeLayout;

import de.greenrobot.event.EventBus;

public abstract class LiveBaseActvity extends BaseActivity {
    /**
     * Group conversation for the live room. It stays null until getConversition() runs, and
     * sendMessage() dereferences it.
     */
    protected TIMConversation conversiton;
    /**
     * Role values compared against the result of getSelfInfo() in checkUser().
     */
    private static final int AUDIENCE = 191;
    private static final int ANCHOR = 776;
    @BindView(R.id.content)
    SurfaceView content;
    @BindView(R.id.img_owner)
    CircleImageView imgOwner;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.txv_users)
    TextView txvUsers;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.message_view)
    MessageView messageView;
    @BindView(R.id.periscope_layout)
    PeriscopeLayout periscopeLayout;
    @BindView(R.id.img_input)
    ImageView imgInput;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.img_member_manager)
    ImageView imgMemberManager;
    @BindView(R.id.img_Clear)
    ImageView imgClear;
    private String liveroom;
    boolean isCleared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_base);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy(). While registered,
        // EventBus delivers posted TIMMessage and TIMGroupTipsElem objects to the matching onEvent
        // methods.
        EventBus.getDefault().register(this);

        isHideTop(true);
        // Read before the hooks below, since they and every group call use this id; it is null if
        // the extra is absent.
        liveroom = getIntent().getStringExtra("liveroom");
        setOwnerImage();
        initView();

    }

    protected abstract void setOwnerImage();

    protected abstract void initView();

    public void joinGroup() {
        TIMGroupManager tim = TIMGroupManager.getInstance();
        // Sends a join request with the fixed message "hello". Both callbacks are empty, so
        // callers get no result back.
        tim.applyJoinGroup(liveroom, "hello", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void quite() {
        TIMGroupManager tim = TIMGroupManager.getInstance();
        // Leaves the room's group; the outcome is not reported.
        tim.quitGroup(liveroom, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void realseGroup() {
        TIMGroupManager tim = TIMGroupManager.getInstance();
        // Deletes the whole group for the room, not just this user's membership.
        tim.deleteGroup(liveroom, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * EventBus picks these handlers by parameter type: TIMMessage events log the sender, and group
     * tips log the member count.
     */
    public void onEvent(TIMMessage message) {
        Log.e(TAG, "onEvent: " + message.getSender());
    }

    public void onEvent(TIMGroupTipsElem groupTipsElem) {
        Log.e(TAG, "onEvent: " + groupTipsElem.getMemberNum());
    }

    public void setAdmin(TIMGroupMemberRoleType roleType, String member) {
        // Changes the role of one member of this room's group, identified by the member string.
        TIMGroupManagerExt.ModifyMemberInfoParam modifyMemberInfoParam = new TIMGroupManagerExt.ModifyMemberInfoParam(liveroom, member);
        modifyMemberInfoParam.setRoleType(roleType);
        TIMGroupManagerExt.getInstance().modifyMemberInfo(modifyMemberInfoParam, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void setSilence(String member, boolean isSilence) {
        TIMGroupManagerExt.ModifyMemberInfoParam modifyMemberInfoParam = new TIMGroupManagerExt.ModifyMemberInfoParam(liveroom, member);
        // True passes a mute length of 21600 to the SDK; false passes 0, which lifts the mute.
        if (isSilence)
            modifyMemberInfoParam.setSilence(21600L);
        else
            modifyMemberInfoParam.setSilence(0L);
        TIMGroupManagerExt.getInstance().modifyMemberInfo(modifyMemberInfoParam, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void setAllSilence(boolean isSilence) {
        TIMGroupManagerExt.ModifyGroupInfoParam modifyGroupInfoParam = new TIMGroupManagerExt.ModifyGroupInfoParam(liveroom);
        // Mutes or unmutes the whole group at once, unlike setSilence, which targets one member.
        modifyGroupInfoParam.setSilenceAll(isSilence);
        TIMGroupManagerExt.getInstance().modifyGroupInfo(modifyGroupInfoParam, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void getConversition() {
        // Looks up the group conversation by room id; calling it again replaces the stored
        // reference.
        conversiton =TIMManager.getInstance().getConversation(TIMConversationType.Group,
                liveroom);
    }

    public void sendMessage(@NonNull String content){
        //构造一条消息
        TIMMessage msg = new TIMMessage();

        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);
//将elem添加到消息
        msg.addElem(elem);
//发送消息
        conversiton.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                // The toast uses the activity as context and shows the SDK's error description.
                Toast.makeText(LiveBaseActvity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.img_owner)
    public void onImgOwnerClicked() {

    }

    @OnClick(R.id.img_close)
    public void onImgCloseClicked() {
        doExit();

    }

    protected abstract void doExit();

    @OnClick(R.id.img_input)
    public void onImgInputClicked() {

    }

    @OnClick(R.id.img_like)
    public void onImgLikeClicked() {

    }

    @OnClick(R.id.img_member_manager)
    public void onImgMemberManagerClicked() {

    }


    @OnClick(R.id.img_Clear)
    public void onImgClearClicked() {
        // showOthers gets the negated value before isCleared flips. Starting from false, the first
        // tap calls showOthers(true) and sets isCleared to true; the next tap hides the controls
        // and sets it back to false.
        showOthers(!isCleared);
        isCleared = !isCleared;


    }

    private void showOthers(boolean show) {
        // Showing restores the input, like button, message list and periscope layout, and the
        // member manager button appears only when checkUser() returns true. Hiding makes all five
        // INVISIBLE, so they keep their space in the layout.
        if (show) {
            imgInput.setVisibility(View.VISIBLE);
            if (checkUser())
                imgMemberManager.setVisibility(View.VISIBLE);
            else imgMemberManager.setVisibility(View.INVISIBLE);
            imgLike.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            periscopeLayout.setVisibility(View.VISIBLE);
            imgClear.setImageResource(R.drawable.uncllear);
        } else {
            imgClear.setImageResource(R.drawable.clear);
            imgInput.setVisibility(View.INVISIBLE);
            imgMemberManager.setVisibility(View.INVISIBLE);
            imgLike.setVisibility(View.INVISIBLE);
            messageView.setVisibility(View.INVISIBLE);
            periscopeLayout.setVisibility(View.INVISIBLE);
        }
    }

    private boolean checkUser() {
        // Requests this user's info in the room's group; the callback switches on the role against
        // AUDIENCE and ANCHOR.
        TIMGroupManagerExt.getInstance().getSelfInfo(liveroom, new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                switch (timGroupSelfInfo.getRole()) {
                    case AUDIENCE:
                        break;
                    case ANCHOR:
                        break;
                }
            }
        });
        return false;
    }
}
