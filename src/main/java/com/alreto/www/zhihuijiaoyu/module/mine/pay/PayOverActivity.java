/*
 * Shows one payment order as either unpaid or paid, depending on how the "type" extra compares
 * with PAY_NOT_OVER and PAY_OVER. For an unpaid order, an Entity3003.DataBean is read from the
 * "detailList" extra and its detail rows are listed up to the row keyed 姓名. The same extra later
 * supplies the order id and amount for the next screen. tv_pay opens PaymentConfirmationActivity
 * when the app has payment parameters, and tv_check_detial opens Details_Activity. tv_close
 * finishes. initView must run before initData because it creates the adapter that initData fills.
 */
package com.alreto.www.zhihuijiaoyu.module.mine.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.adapter.PayDetailsAdapter;
import com.alreto.www.zhihuijiaoyu.entity.Entity3003;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;
import com.alreto.www.zhihuijiaoyu.module.MyApp;
import com.alreto.www.zhihuijiaoyu.view.MListView;

import java.util.ArrayList;
import java.util.List;

public class PayOverActivity extends BaseActivity {


    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.listView)
    MListView listView;
    @BindView(R.id.tv_check_detial)
    TextView tvCheckDetial;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Compared against the "type" extra with equals, so a caller must pass exactly one of these
     * strings for its branch to apply.
     */
    public static String PAY_OVER = "pay_over";
    public static String PAY_NOT_OVER = "pay_not_over";
    private String type;//已缴费:pay_over,未缴费：pay_not_over

    private PayDetailsAdapter adapter;
    /**
     * Read from the "payStep" extra and defaults to 1 when absent. 1 selects the first pay label
     * and any other value the second.
     */
    private int payStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_over);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");

        payStep = getIntent().getIntExtra("payStep",1);
        initView();
        initData();
    }

    private void initView() {
        // With a null type no adapter is created and both labels keep the layout's visibility. A
        // type matching neither constant still gets an adapter but no visibility change.
        if (type != null) {
            if (type.equals(PAY_NOT_OVER)) {
                tvPay.setVisibility(View.VISIBLE);
                tvCheckDetial.setVisibility(View.VISIBLE);
               if (payStep == 1){
                   tvPay.setText("缴纳预定金");
               }else {
                   tvPay.setText("缴纳学杂费");
               }
            } else if (type.equals(PAY_OVER)) {
                tvPay.setVisibility(View.GONE);
                tvCheckDetial.setVisibility(View.VISIBLE);
            }
            adapter = new PayDetailsAdapter(this);
            listView.setAdapter(adapter);
        }
    }

    private void initData() {
        // Only the unpaid branch fills the list; the paid branch adds nothing.
        if (type.equals(PAY_NOT_OVER)) {
            Entity3003.DataBean dataBean = (Entity3003.DataBean) getIntent().getSerializableExtra("detailList");
            if (dataBean != null) {
                List<Entity3003.DataBean.DetailListBean> detailList = dataBean.getDetailList();
                List<Entity3003.DataBean.DetailListBean> lists=new ArrayList<>();
                // Copies rows in order and stops at the first row whose key equals 姓名, leaving out
                // that row and everything after it. For example, keys [A, B, 姓名, C] give [A, B].
                // If no key matches, every row is copied.
                for (int i= 0;i < detailList.size();i++){
                    if(detailList.get(i).getKey().equals("姓名"))
                        break;
                    else
                        lists.add(detailList.get(i));
                }
                adapter.addAll(lists);
            }
        } else if (type.equals(PAY_OVER)) {

        }
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_pay, R.id.tv_check_detial})
    public void onViewClicked(View view) {
        // The extra is read again on each click rather than kept from initData.
        Entity3003.DataBean dataBean = (Entity3003.DataBean) getIntent().getSerializableExtra("detailList");
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_pay:

                // Missing payment parameters in the app's cached data mean payment is unavailable,
                // so a toast is shown and the method returns before any intent is started.
                if(MyApp.getEntity1203().getData().getPayParam() == null){
                    Toast.makeText(context,"暂不支持支付功能",Toast.LENGTH_SHORT).show();
                    return;
                }

                intent = new Intent(this, PaymentConfirmationActivity.class);
                // The order id and amount are passed as strings built with String.valueOf.
                intent.putExtra("id",String.valueOf(dataBean.getAppUserSignOrder().getId()));
                intent.putExtra("money",String.valueOf(dataBean.getPayMoney()));

                break;
            case R.id.tv_check_detial:
                intent = new Intent(this, Details_Activity.class);
                intent.putExtra("id",String.valueOf(dataBean.getAppUserSignOrder().getId()));
                break;
        }
        // Both switch cases assign intent before this shared startActivity call.
        startActivity(intent);

    }
}
