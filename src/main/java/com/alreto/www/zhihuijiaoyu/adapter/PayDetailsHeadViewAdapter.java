package com.alreto.www.zhihuijiaoyu.adapter;

import android.content.Context;

/**
 * The key/value rows of the header above the payment details list.
 */
public class PayDetailsHeadViewAdapter extends PayDetailsAdapter {

    public PayDetailsHeadViewAdapter(Context context) {
        super(context);
    }
}
