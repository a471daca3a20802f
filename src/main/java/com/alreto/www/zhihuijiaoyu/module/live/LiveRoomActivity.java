package com.alreto.www.zhihuijiaoyu.module.live;

import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.alreto.www.zhihuijiaoyu.R;

import de.greenrobot.event.EventBus;

/**
 * A live room: joins the IM group of the "liveroom" extra and opens its conversation; closing releases
 * the group for its Owner and leaves it for anyone else.
 */
public class LiveRoomActivity extends LiveBaseActvity {
    /** Hands what arrives in the IM groups to EventBus: a group tip as itself, any other message whole. */
    private static final TIMMessageListener TO_EVENT_BUS = messages -> {
        for (TIMMessage message : messages) {
            Object event = message;
            for (int i = 0; i < message.getElementCount(); i++) {
                if (message.getElement(i) instanceof TIMGroupTipsElem) event = message.getElement(i);
            }
            EventBus.getDefault().post(event);
        }
    };

    @Override
    protected void setOwnerImage() {
        imgOwner.setImageResource(R.color.colorAccent);
    }

    @Override
    protected void initView() {
        TIMManager.getInstance().addMessageListener(TO_EVENT_BUS);
        joinGroup();
        getConversition();
    }

    /** The room's Owner releases its group; anyone else only leaves it. */
    @Override
    protected void doExit() {
        TIMGroupManagerExt.getInstance().getSelfInfo(getIntent().getStringExtra("liveroom"), new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int code, String desc) {
                quite();
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo info) {
                if (info.getRole() == TIMGroupMemberRoleType.Owner.ordinal()) realseGroup();
                else quite();
            }
        });
        finish();
    }
}
