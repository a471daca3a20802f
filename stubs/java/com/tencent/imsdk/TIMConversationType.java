package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMConversationType (see LocalGroupService); only groups are served. */
public enum TIMConversationType {
    Group
}
