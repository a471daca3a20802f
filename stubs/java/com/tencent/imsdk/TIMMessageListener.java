package com.tencent.imsdk;

import java.util.List;

/** Stand-in for Tencent IM's TIMMessageListener (see LocalGroupService): what arrives in the groups. */
public interface TIMMessageListener {
    void onNewMessages(List<TIMMessage> msgs);
}
