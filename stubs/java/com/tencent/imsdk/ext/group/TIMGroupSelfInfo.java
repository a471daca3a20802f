package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberRoleType;

/** Stand-in for Tencent IM's TIMGroupSelfInfo (see com.tencent.imsdk.LocalGroupService): this user in a group. */
public class TIMGroupSelfInfo {
    private final TIMGroupMemberRoleType role;

    TIMGroupSelfInfo(TIMGroupMemberRoleType role) {
        this.role = role;
    }

    /** The ordinal of the member's TIMGroupMemberRoleType. */
    public int getRole() {
        return role.ordinal();
    }
}
