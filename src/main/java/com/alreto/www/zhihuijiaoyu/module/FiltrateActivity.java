/*
 * Loads a user list for one course or, when the "kaoshi" extra is 1, for one class, and returns
 * the ids of the users the user ticks. initView reads the intent extras and attaches the adapter.
 * initData then picks request code "2517" with classId or "2502" with courseId, parses the reply
 * as Entity2502 and fills the adapter, switching to the empty-tip image when the list is empty.
 * The select-all image flips checkAll and asks the adapter to check or clear every row. Confirming
 * walks the adapter's flags by position and returns the checked ids with result code 5.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.adapter.FiltrateListViewAdapter;
import com.alreto.www.zhihuijiaoyu.entity.Entity2502;
import com.alreto.www.zhihuijiaoyu.interfaze.callback.AESdecodeCallBack;
import com.alreto.www.zhihuijiaoyu.utils.DialogUtils;
import com.alreto.www.zhihuijiaoyu.utils.LogUtil;
import com.alreto.www.zhihuijiaoyu.utils.MyHttpUtils;
import com.alreto.www.zhihuijiaoyu.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FiltrateActivity extends BaseActivity {

  @BindView(R.id.tv_sure) TextView tvSure;
  @BindView(R.id.checkbox) ImageView checkbox;
  @BindView(R.id.tipsfornone) ImageView tipsfornone;
  @BindView(R.id.back_image) ImageView backImage;
  @BindView(R.id.filtrate_listView) PullToRefreshListView filtrateListView;
  private FiltrateListViewAdapter adapter;
  private String TAG = this.getClass().getSimpleName();
  /**
   * State of the select-all toggle, flipped on each checkbox click; false at start.
   */
  private boolean checkAll = false;
  private int courseId;
  /**
   * All three extras default to -1 when absent, and any kaoshi other than 1 takes the course
   * branch.
   */
  private int classId,kaoshi;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_filtrate);
    ButterKnife.bind(this);
    isHideTop(true);
    // initView must come first, since initData reads the kaoshi, classId and courseId values that
    // initView loads.
    initView();
    initData();
  }

  private void initView() {
    tipsfornone.setVisibility(View.GONE);
    filtrateListView.setVisibility(View.VISIBLE);
    courseId = getIntent().getIntExtra("courseId", -1);
    kaoshi=getIntent().getIntExtra("kaoshi",-1);
    classId = getIntent().getIntExtra("classId", -1);
    adapter = new FiltrateListViewAdapter(this);
    filtrateListView.setAdapter(adapter);
  }

  private void initData() {
    final CustomProgress dialog =
      DialogUtils.getLoadingDialog(context, "加载中", true);
    JSONObject jsonObject = new JSONObject();
    String tradCode = "";
    try {
      if(kaoshi==1){
        LogUtil.e("kaoshi3", classId + "");
        jsonObject.put("classId", classId);
        tradCode = "2517";
      }else {
        jsonObject.put("courseId", courseId);
        tradCode = "2502";
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Copied into a final local so the anonymous callback can use it in its log tag.
    final String finalTradCode = tradCode;
    MyHttpUtils.doNetWork(tradCode, jsonObject, new AESdecodeCallBack() {
      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        dialog.dismiss();
      }

      @Override
      public void onResponse(String response, int id) {
        super.onResponse(response, id);
        LogUtil.v(TAG+finalTradCode,"response:"+response);
        dialog.dismiss();
        Entity2502 entity2502 = new Gson().fromJson(response, Entity2502.class);
        // Code -1 shows the server message and leaves the list unfilled.
        if (entity2502.getCode() == -1) {
          Toast.makeText(FiltrateActivity.this, entity2502.getMessage(), Toast.LENGTH_SHORT).show();
          return;
        }
        if (entity2502.getData() == null) return;
        // An empty list hides the list view and shows tipsfornone; addAll still runs, adding no
        // rows.
        if (entity2502.getData().getUserList().size() == 0) {
          tipsfornone.setVisibility(View.VISIBLE);
          filtrateListView.setVisibility(View.GONE);
        }
        adapter.addAll(entity2502.getData().getUserList());
      }
    });
  }

  @OnClick({
    R.id.checkbox, R.id.tv_sure, R.id.back_image
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.checkbox:
        // Each click flips the state, e.g. false to true checks every row and shows the black
        // image, and the next click clears them all.
        checkAll = !checkAll;
        if (checkAll) {
          checkbox.setImageResource(R.drawable.checked_black);
          adapter.checkAll();
        } else {
          checkbox.setImageResource(R.drawable.checked_gray);
          adapter.cancleAll();
        }
        break;
      case R.id.tv_sure:
        // Collect the ids of all checked users and return them
        ArrayList<Integer> checkedIds = new ArrayList<>();
        // The loop relies on flags being indexed like the adapter's items, so flag i maps to
        // getItem(i).
        List<Boolean> flags = adapter.getFlags();
        for (int i = 0; i < flags.size(); i++) {
          if (flags.get(i)) {
            Entity2502.DataBean.UserListBean item = adapter.getItem(i);
            int id = item.getId();
            checkedIds.add(id);
          }
        }

        // The ids go back under "list" with result code 5; nothing checked returns an empty list.
        setResult(5, new Intent().putIntegerArrayListExtra("list", checkedIds));

        finish();
        break;

      // Back finishes without setting a result.
      case R.id.back_image:
        finish();
        break;
    }
  }
}
