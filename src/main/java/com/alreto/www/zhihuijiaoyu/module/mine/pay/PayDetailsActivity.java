/*
 * Builds the payment details screen on activity_pay_details: a ListView whose header is an
 * inflated layout containing its own MListView. Each of the two lists has its own adapter. Only
 * the two buttons are bound through ButterKnife; the lists and header are found by hand in
 * initView. The no_pay button opens NoPayActivity and the pay button opens PayActivity.
 */
package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.adapter.PayDetailsAdapter;
import com.alreto.www.zhihuijiaoyu.adapter.PayDetailsHeadViewAdapter;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;
import com.alreto.www.zhihuijiaoyu.view.MListView;

public class PayDetailsActivity extends BaseActivity {


    PayDetailsAdapter adapter;
    ListView lvOrderDetails;
    View vHead;
    TextView tvHeadViewName;
    TextView tvHeadViewContent;
    MListView mlHeadView;
    PayDetailsHeadViewAdapter headViewAdapter;
    @BindView(R.id.no_pay)
    Button noPay;
    @BindView(R.id.pay)
    Button pay;
    TextView tvOrderName;
    TextView tvOrderContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_details);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        setTitle("缴费");
        lvOrderDetails = findViewById(R.id.lv_pay_details);

        // Inflated without a parent because addHeaderView attaches it later. The nested list below
        // is looked up on this header view, since it exists only in the header layout.
        vHead = View.inflate(this, R.layout.headview_list_activity, null);

        mlHeadView = vHead.findViewById(R.id.lv_pay_details_headView);

        adapter = new PayDetailsAdapter(this);
        lvOrderDetails.setAdapter(adapter);


        // The header takes list position 0, so positions reported by lvOrderDetails are one higher
        // than the adapter's own indices.
        lvOrderDetails.addHeaderView(vHead);

        headViewAdapter = new PayDetailsHeadViewAdapter(this);
        mlHeadView.setAdapter(headViewAdapter);

    }
    public void initData() {
    }

    @OnClick({R.id.no_pay, R.id.pay})
    public void onViewClicked(View view) {
        // Each button starts its screen with a bare intent carrying no extras, and this activity
        // stays on the back stack underneath.
        switch (view.getId()) {
            case R.id.no_pay:
                startActivity(new Intent(this, NoPayActivity.class));
                break;
            case R.id.pay:
                startActivity(new Intent(this, PayActivity.class));
                break;
        }
    }
}
