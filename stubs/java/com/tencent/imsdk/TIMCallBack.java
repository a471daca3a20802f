package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMCallBack (see LocalGroupService): the result of a group call. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
