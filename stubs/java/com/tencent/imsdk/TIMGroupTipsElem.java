package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMGroupTipsElem (see LocalGroupService): a group's member count after a join or quit. */
public class TIMGroupTipsElem extends TIMElem {
    private final long memberNum;

    TIMGroupTipsElem(long memberNum) {
        this.memberNum = memberNum;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
