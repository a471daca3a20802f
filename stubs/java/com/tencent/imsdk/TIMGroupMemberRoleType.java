package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMGroupMemberRoleType (see LocalGroupService): a member's role. */
public enum TIMGroupMemberRoleType {
    Normal, Admin, Owner
}
