/*
 * A list adapter that shows one EditText per category and writes whatever is typed straight into
 * that row's bean. getDatas returns those same beans, so a caller reads the edited values from it.
 * Rows are recycled, and each holder's watcher is pointed at the bean of the row it currently
 * shows.
 */
package com.alreto.www.zhihuijiaoyu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.entity.Entity1802;

import java.util.ArrayList;
import java.util.List;

/**
 * One editable show value per category; what is typed is written back to the row's category.
 */
public class EditCloudClassAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The beans shown in the rows; typed text is stored in them in place.
     */
    private final List<Entity1802.DataBean.CommonDictionaryListBean> datas = new ArrayList<>();

    public EditCloudClassAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<Entity1802.DataBean.CommonDictionaryListBean> list) {
        // Appends to the rows already shown; nothing is replaced or cleared.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public List<Entity1802.DataBean.CommonDictionaryListBean> getDatas() {
        // Returns the live list, so the caller sees every edit without any copy step.
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Entity1802.DataBean.CommonDictionaryListBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_edit_cloud_class, parent, false);
            // The watcher is attached once, when the row is inflated, in the holder's constructor,
            // so reused rows do not stack watchers.
            holder = new ViewHolder((EditText) convertView.findViewById(R.id.et_show_value));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Clearing the bean first matters: setText below fires afterTextChanged, and without this
        // the new row's text would be written into the bean of the row this view showed before.
        holder.bean = null;
        holder.etShowValue.setText(datas.get(position).getShowValue());
        // The bean is set only after the text is in place, so later typing goes to this row's
        // bean.
        holder.bean = datas.get(position);
        return convertView;
    }

    static class ViewHolder implements TextWatcher {
        final EditText etShowValue;
        /**
         * Null while the row is being rebound; afterTextChanged ignores changes then.
         */
        Entity1802.DataBean.CommonDictionaryListBean bean;

        ViewHolder(EditText etShowValue) {
            this.etShowValue = etShowValue;
            etShowValue.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (bean != null) {
                bean.setShowValue(s.toString());
            }
        }
    }
}
