/*
 * Attaches NoPayActivity's list and two buttons to views found under source, and sends clicks on
 * both buttons to its onViewClicked. unbind undoes all of this. The constructor looks up each id,
 * casts the view to its declared widget type and stores it in the target. unbind clears those
 * fields and removes the listeners so the views no longer reach the activity. Both the constructor
 * and unbind call the BaseActivity binding first.
 */
package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity_ViewBinding;

public class NoPayActivity_ViewBinding<T extends NoPayActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Keeps the btn_details view so unbind can remove the click listener set on it; the next field
     * does the same for the pay view.
     */
    private View view2131821073;
    private View view2131820979;

    @UiThread
    public NoPayActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The lookup fails with an error if the view is missing or of another type; the quoted
        // text names the field in that error.
        target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_details, "field 'btnDetails' and method 'onViewClicked'");
        target.btnDetails = Utils.castView(view, R.id.btn_details, "field 'btnDetails'", Button.class);
        view2131821073 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
        // been handled, so a quick double tap reaches onViewClicked only once.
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
        // target is copied locally before super.unbind, so the field clearing below does not
        // depend on what the base unbind does to this.target.
        T target = this.target;

        super.unbind();

        target.lvOrderDetails = null;
        target.btnDetails = null;
        target.pay = null;

        // The anonymous listeners capture target, so detaching them drops their hold on the
        // activity.
        view2131821073.setOnClickListener(null);
        view2131821073 = null;
        view2131820979.setOnClickListener(null);
        view2131820979 = null;
    }
}
