/*
 * Connects PayDetailsActivity's two buttons to views found under source, and routes their clicks
 * to onViewClicked. The constructor finds each required view, casts it to Button and stores it on
 * the target. unbind nulls those fields and removes the listeners. The BaseActivity binding runs
 * first in both the constructor and unbind.
 */
package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity_ViewBinding;

public class PayDetailsActivity_ViewBinding<T extends PayDetailsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Retains the no_pay view so unbind can detach its listener; the next field retains the pay
     * view.
     */
    private View view2131821099;
    private View view2131820979;

    @UiThread
    public PayDetailsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The lookup fails with an error naming the field if the id is absent or not a Button.
        view = Utils.findRequiredView(source, R.id.no_pay, "field 'noPay' and method 'onViewClicked'");
        target.noPay = Utils.castView(view, R.id.no_pay, "field 'noPay'", Button.class);
        view2131821099 = view;
        // The debouncing listener ignores clicks arriving before the previous one finished, so a
        // double tap opens the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
        view2131820979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy of target lets the nulling below proceed regardless of what super.unbind
        // does to this.target.
        T target = this.target;

        super.unbind();

        target.noPay = null;
        target.pay = null;

        // Detaching the listeners drops the anonymous classes' captured reference to the activity.
        view2131821099.setOnClickListener(null);
        view2131821099 = null;
        view2131820979.setOnClickListener(null);
        view2131820979 = null;
    }
}
