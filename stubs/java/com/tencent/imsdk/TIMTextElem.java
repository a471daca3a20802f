package com.tencent.imsdk;

/** Stand-in for Tencent IM's TIMTextElem (see LocalGroupService): a message's text. */
public class TIMTextElem extends TIMElem {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
