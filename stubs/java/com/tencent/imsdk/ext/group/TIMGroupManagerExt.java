package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.LocalGroupService;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * Stand-in for Tencent IM's TIMGroupManagerExt (see com.tencent.imsdk.LocalGroupService): member roles
 * and mutes, mute-all, this user's info in a group.
 */
public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public static class ModifyMemberInfoParam {
        private final String groupId;
        private final String member;
        private TIMGroupMemberRoleType roleType;
        private Long silenceSeconds;

        public ModifyMemberInfoParam(String groupId, String member) {
            this.groupId = groupId;
            this.member = member;
        }

        public void setRoleType(TIMGroupMemberRoleType roleType) {
            this.roleType = roleType;
        }

        /** Seconds from now; 0 lifts the mute. */
        public void setSilence(long seconds) {
            silenceSeconds = seconds;
        }
    }

    public static class ModifyGroupInfoParam {
        private final String groupId;
        private boolean silenceAll;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setSilenceAll(boolean silenceAll) {
            this.silenceAll = silenceAll;
        }
    }

    /**
     * There is no role check here, so any member can change any member at once; the IM service
     * lets only the owner or an admin do this.
     */
    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack cb) {
        LocalGroupService.report(cb, LocalGroupService.modifyMember(param.groupId, param.member, param.roleType, param.silenceSeconds));
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack cb) {
        LocalGroupService.report(cb, LocalGroupService.silenceAll(param.groupId, param.silenceAll));
    }

    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> cb) {
        LocalGroupService.Group g = LocalGroupService.group(groupId);
        LocalGroupService.Member self = g == null ? null : g.members.get(LocalGroupService.SELF);
        int code = g == null ? LocalGroupService.ERR_NO_GROUP : LocalGroupService.ERR_NOT_MEMBER;
        if (self != null) cb.onSuccess(new TIMGroupSelfInfo(self.role));
        else cb.onError(code, LocalGroupService.describe(code));
    }
}
