/*
 * Binds the phone number text, the code input and two clickable text views of
 * PayPassWordSendMessageActivity. Both clickable views call onViewClicked(View) through debouncing
 * listeners, and unbind sets every field to null and detaches both listeners.
 */
package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity_ViewBinding;

/**
 * Holds the bound views and clears them in unbind; tv_getCode and tv_bind share onViewClicked.
 */
public class PayPassWordSendMessageActivity_ViewBinding<T extends PayPassWordSendMessageActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can still remove the listeners after the matching target fields are set to
     * null.
     */
    private View tvGetCodeView;
    private View tvBindView;

    @UiThread
    public PayPassWordSendMessageActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Plain lookups: these two views get no listener.
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the target can tell tv_getCode from tv_bind by
                // its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        tvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taken before super.unbind() so the fields below can still be cleared.
        T target = this.target;

        super.unbind();

        target.tvPhoneNum = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvBind = null;

        // Detaching the listeners drops their references to target held by the views.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvBindView.setOnClickListener(null);
        tvBindView = null;
    }
}
