/*
 * Displays activity_pay with a ListView backed by PayDetailsAdapter and two buttons bound by
 * ButterKnife to onViewClicked. The order in onCreate matters. The layout must exist before
 * ButterKnife.bind resolves the views, and bind must come before initView, which dereferences
 * lvOrderDetails.
 */
package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.adapter.PayDetailsAdapter;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;

public class PayActivity extends BaseActivity {

    PayDetailsAdapter payDetailsAdapter;
    @BindView(R.id.lv_order_details)
    ListView lvOrderDetails;
    @BindView(R.id.btn_details)
    Button btnDetails;
    @BindView(R.id.pay)
    Button pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The adapter is created with the activity as context and attached to the list; no data is
     * loaded into it here.
     */
    private void initView() {
        payDetailsAdapter = new PayDetailsAdapter(this);
        lvOrderDetails.setAdapter(payDetailsAdapter);
    }

    /**
     * Both buttons share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.btn_details, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_details:
                break;
            case R.id.pay:
                break;
        }
    }
}
