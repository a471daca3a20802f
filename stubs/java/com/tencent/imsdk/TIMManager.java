package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMManager (see LocalGroupService): conversations and message listeners. */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** A listener added twice is called once. */
    public void addMessageListener(TIMMessageListener listener) {
        LocalGroupService.listeners.add(listener);
    }

    /** Only group conversations exist here, so the type is not looked at. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(peer);
    }
}
