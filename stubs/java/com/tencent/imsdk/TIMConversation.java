package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMConversation (see LocalGroupService): a group's conversation. */
public class TIMConversation {
    private final String groupId;

    TIMConversation(String groupId) {
        this.groupId = groupId;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        int code = LocalGroupService.send(groupId, msg);
        if (code == 0) cb.onSuccess(msg);
        else cb.onError(code, LocalGroupService.describe(code));
    }
}
