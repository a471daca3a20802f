package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Tencent IM's TIMMessage (see LocalGroupService): elements and, once sent, the sender. */
public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String sender;

    public int addElem(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getSender() {
        return sender;
    }
}
