package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMValueCallBack (see LocalGroupService): a result with a value. */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
