package com.alreto.www.zhihuijiaoyu.module.live;

import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.alreto.www.zhihuijiaoyu.R;

import de.greenrobot.event.EventBus;

/**
 * A live room: joins the IM group of the "liveroom" extra and opens its conversation; closing leaves it.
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

    @Override
    protected void doExit() {
        quite();
        finish();
    }
}
