/*
 * Looks up each required view in source, casts it to its field type and stores it on the target. A
 * layout missing any of these ids fails at bind time, with the description string in the error.
 * The three clickable views are also kept privately so unbind can detach their debouncing
 * listeners.
 */
package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity_ViewBinding;
import com.alreto.www.zhihuijiaoyu.view.MListView;

/**
 * Holds the bound views and clears them in unbind; tv_close goes to onViewClicked(), tv_pay and
 * tv_check_detial to onViewClicked(View).
 */
public class PayOverActivity_ViewBinding<T extends PayOverActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept apart from the target's fields so unbind can still reach the views after those fields
     * are set to null.
     */
    private View tvCloseView;
    private View tvPayView;
    private View tvCheckDetialView;

    @UiThread
    public PayOverActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        // The debouncing listener lets only the first of quickly repeated taps through, so a
        // double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed so the target can tell tv_pay from tv_check_detial by
                // id.
                target.onViewClicked(p0);
            }
        });
        // listView and tvInfo are only looked up and cast; no listener is attached to them.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MListView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_detial, "field 'tvCheckDetial' and method 'onViewClicked'");
        target.tvCheckDetial = Utils.castView(view, R.id.tv_check_detial, "field 'tvCheckDetial'", TextView.class);
        tvCheckDetialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the target's fields can still be cleared
        // after the base binding is released.
        T target = this.target;

        super.unbind();

        target.tvClose = null;
        target.tvPay = null;
        target.listView = null;
        target.tvCheckDetial = null;
        target.tvInfo = null;

        // Removing the listeners drops the anonymous classes' references to target, so the views
        // no longer keep the activity reachable.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvCheckDetialView.setOnClickListener(null);
        tvCheckDetialView = null;
    }
}
