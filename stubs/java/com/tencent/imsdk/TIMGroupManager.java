package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMGroupManager (see LocalGroupService): join, quit and delete groups. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls back at once and ignores reason, whereas the SDK answers later from its server.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        LocalGroupService.report(cb, LocalGroupService.join(groupId));
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        LocalGroupService.report(cb, LocalGroupService.quit(groupId));
    }

    public void deleteGroup(String groupId, TIMCallBack cb) {
        LocalGroupService.report(cb, LocalGroupService.delete(groupId));
    }
}
