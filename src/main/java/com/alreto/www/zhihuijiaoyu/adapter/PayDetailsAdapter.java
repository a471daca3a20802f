/*
 * Shows an order's detail rows, one key and one value per row. addAll appends rows and redraws. A
 * row view is inflated only when none is given for reuse; both texts are set again on every bind.
 */
package com.alreto.www.zhihuijiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.entity.Entity3003;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's detail rows: each row shows its key and its value.
 */
public class PayDetailsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Entity3003.DataBean.DetailListBean> list = new ArrayList<>();

    public PayDetailsAdapter(Context context) {
        // The inflater is made once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    public void addAll(List<Entity3003.DataBean.DetailListBean> rows) {
        // Appends, so giving the same rows twice shows them twice.
        list.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Entity3003.DataBean.DetailListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pay_details, parent, false);
        }
        // Both texts are set on every call, so a reused view never keeps the previous row's key or
        // value.
        Entity3003.DataBean.DetailListBean row = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_order_name)).setText(row.getKey());
        ((TextView) convertView.findViewById(R.id.tv_order_content)).setText(row.getValue());
        return convertView;
    }
}
