/*
 * Shows the platform resource list in a vertical RecyclerView. The adapter is built over the
 * resources list before the request goes out, so it starts empty. Trade code 1901 is sent with an
 * empty JSON body; the response is parsed with Gson, and a nonzero code shows entity.message as a
 * toast. Otherwise the list contents are replaced and the adapter is notified.
 */
package com.alreto.www.zhihuijiaoyu.module.libary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.entity.Entity1901;
import com.alreto.www.zhihuijiaoyu.interfaze.callback.AESdecodeCallBack;
import com.alreto.www.zhihuijiaoyu.module.BaseActivity;
import com.alreto.www.zhihuijiaoyu.utils.MyHttpUtils;
import com.alreto.www.zhihuijiaoyu.utils.ShowUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The resource library: lists the platform resources of trade code 1901 with DataRecycAdapter.
 */
public class LibaryActivity extends BaseActivity {
    /**
     * Shared with the adapter and final, so refreshes must change it in place rather than assign a
     * new list.
     */
    private final List<Entity1901.DataBean.PlatformResourceListBean> resources = new ArrayList<>();
    private DataRecycAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LibaryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libary);
        setTitle("资料库");
        RecyclerView list = findViewById(R.id.rv_libary);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Download and collection (the rows' more button) are not part of this app.
        adapter = new DataRecycAdapter(this, R.layout.item_libary, resources, info -> {
        });
        list.setAdapter(adapter);
        MyHttpUtils.doNetWork("1901", new JSONObject(), new AESdecodeCallBack() {
            @Override
            public void onResponse(String response, int id) {
                Entity1901 entity = new Gson().fromJson(response, Entity1901.class);
                // A nonzero code leaves the current rows untouched.
                if (entity.code != 0) {
                    ShowUtils.toast(entity.message);
                    return;
                }
                // Clearing before addAll keeps a repeated response from duplicating rows.
                resources.clear();
                resources.addAll(entity.data.platformResourceList);
                // The adapter holds the same list, so it only needs notifying to redraw.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
