package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMElem (see LocalGroupService): one part of a message. */
public class TIMElem {
}
