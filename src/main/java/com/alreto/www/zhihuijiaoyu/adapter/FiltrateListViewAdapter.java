/*
 * Shows users with a check mark each and keeps the checks in flags, a list parallel to users.
 * addAll appends users together with unchecked flags. checkAll and cancleAll set every flag, and a
 * row tap flips its own flag. getFlags returns the live list, so flags.get(i) is the check of
 * getItem(i).
 */
package com.alreto.www.zhihuijiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.entity.Entity2502;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The users to pick from: a name and a check per row; tapping a row toggles its check.
 */
public class FiltrateListViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<Entity2502.DataBean.UserListBean> users = new ArrayList<>();
    /**
     * flags.get(i) is the check of users.get(i); addAll grows both lists by the same amount.
     */
    private final List<Boolean> flags = new ArrayList<>();

    public FiltrateListViewAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<Entity2502.DataBean.UserListBean> list) {
        users.addAll(list);
        // Example: 2 users are shown and 3 are added; flags grows from 2 to 5 entries, and the 3
        // new ones are false.
        flags.addAll(Collections.nCopies(list.size(), false));
        notifyDataSetChanged();
    }

    public void checkAll() {
        // fill changes only the existing entries; the list size stays the same.
        Collections.fill(flags, true);
        notifyDataSetChanged();
    }

    public void cancleAll() {
        Collections.fill(flags, false);
        notifyDataSetChanged();
    }

    public List<Boolean> getFlags() {
        return flags;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Entity2502.DataBean.UserListBean getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filtrate, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(users.get(position).getName());
        ((ImageView) convertView.findViewById(R.id.iv_check))
                .setImageResource(flags.get(position) ? R.drawable.checked_black : R.drawable.checked_gray);
        // The listener is set again on every bind, so a reused row toggles the position it shows
        // now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then redraws so the check image follows.
                flags.set(position, !flags.get(position));
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
