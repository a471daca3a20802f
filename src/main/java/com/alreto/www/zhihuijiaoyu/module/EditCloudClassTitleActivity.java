/*
 * Lets the user edit the show values of a dictionary list passed in the "entity1802" intent extra
 * and append one blank row, then sends only what changed. initData fills the adapter and snapshots
 * each original value by position. tv_add appends a single empty row and hides itself. The right
 * title button runs upData, which builds a "commonDictionaryList" array of edited and new
 * non-empty rows and posts it under code "2723". A successful reply sets result 10 and finishes;
 * both back paths instead ask for confirmation before discarding edits.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.adapter.EditCloudClassAdapter;
import com.alreto.www.zhihuijiaoyu.entity.Entity1802;
import com.alreto.www.zhihuijiaoyu.interfaze.callback.AESdecodeCallBack;
import com.alreto.www.zhihuijiaoyu.utils.DialogUtils;
import com.alreto.www.zhihuijiaoyu.utils.MyHttpUtils;
import com.alreto.www.zhihuijiaoyu.view.MListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditCloudClassTitleActivity extends BaseActivity {

  @BindView(R.id.listView) MListView listView;
  @BindView(R.id.tv_add) TextView tvAdd;
  private EditCloudClassAdapter adapter;
  private List<String> titles;
  private Entity1802 entity1802;
  /**
   * Snapshot taken once in initData; indices past its size belong to rows added later through
   * tv_add.
   */
  private ArrayList<String> originalShowValues;
  private String TAG = this.getClass().getSimpleName();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_cloud_class_title);
    ButterKnife.bind(this);
    // initView must run before initData, because initData fills the adapter that initView creates.
    initView();
    initData();
    initListener();
  }

  private void initView() {
    tvTitle.setText("修改");
    adapter = new EditCloudClassAdapter(this);
    listView.setAdapter(adapter);
  }

  private void initData() {
    titles = new ArrayList<>();
    entity1802 = (Entity1802) getIntent().getSerializableExtra("entity1802");
    // originalShowValues keeps the original show values by position; upData compares against it
    // to detect edits, so adapter rows must stay in the same order.
    originalShowValues = new ArrayList<>();
    List<Entity1802.DataBean.CommonDictionaryListBean> commonDictionaryList =
      entity1802.getData().getCommonDictionaryList();
    for (int i = 0;i < commonDictionaryList.size();i++) {
     originalShowValues.add(commonDictionaryList.get(i).getShowValue());
    }
    // Adapter rows start in the same order as originalShowValues, so index i in both refers to the
    // same entry.
    adapter.addAll(commonDictionaryList);
  }

  private void initListener() {
    // The right title button saves through upData; the left back button goes to the same
    // confirmation dialog as the system back key.
    setRightTitleClick("完成", new View.OnClickListener() {
      @Override public void onClick(View v) {
        upData();
      }
    });
    setleftBackClick(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showdialog();
      }
    });
  }

  private void upData() {
    // The loading dialog opened here is closed in the no-change branch, in onError and in
    // onResponse.
    DialogUtils.show(this);
    JSONObject jsonObject = new JSONObject();
    // Counts entries put into jsonArray; zero means there is nothing worth sending.
    int count = 0;
    try {
      JSONArray jsonArray = new JSONArray();
      List<Entity1802.DataBean.CommonDictionaryListBean> datas = adapter.getDatas();
      for (int i = 0;i < datas.size();i++) {
        Entity1802.DataBean.CommonDictionaryListBean commonDictionaryListBean = datas.get(i);
        JSONObject commonDictionary = new JSONObject();
        String showValue = commonDictionaryListBean.getShowValue();
        // Rows with an index inside originalShowValues are existing entries: sent with id only when
        // the value is non-empty and differs, e.g. "A" changed to "B" sends {id, "B"}, while
        // clearing a value sends nothing.
        if (i < originalShowValues.size()) {
          String s = originalShowValues.get(i);
          if (!TextUtils.isEmpty(showValue) && !showValue.equals(s)) {
            int id = commonDictionaryListBean.getId();
            commonDictionary.put("id", id);
            commonDictionary.put("showValue", showValue);
            jsonArray.put(commonDictionary);
            count++;
          }
        } else {
          if (!TextUtils.isEmpty(showValue)) {
            commonDictionary.put("showValue", showValue);
            jsonArray.put(commonDictionary);
            count++;
          }
        }

      }
      // With nothing to send, no request is made and a toast reports that no category was changed.
      if (count == 0) {
        DialogUtils.dismiss();
        Toast.makeText(context, "没有对分类进行修改", Toast.LENGTH_SHORT).show();
      } else {
        jsonObject.put("commonDictionaryList", jsonArray);
        // AESdecodeCallBack's own handlers run first through super before this screen dismisses
        // its dialog.
        MyHttpUtils.doNetWork("2723", jsonObject, new AESdecodeCallBack() {
          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            DialogUtils.dismiss();
          }

          @Override
          public void onResponse(String response, int id) {
            super.onResponse(response, id);
            DialogUtils.dismiss();
            Log.i(TAG, response);
            try {
              JSONObject reply = new JSONObject(response);
              // Every reply's message is shown; code -1 or 4 keeps the screen open, and any other
              // code returns result 10 and closes it.
              int code = reply.getInt("code");
              String message = reply.getString("message");
              Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
              if (code == -1 || code == 4) return;
              setResult(10);
              finish();
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * The positive button closes without saving; the negative one does nothing, so the dialog closes
   * and the edits stay.
   */
  private void showdialog() {
    new AlertDialog.Builder(this).setTitle("提示")
      .setMessage("是否放弃修改云课堂分类？")
      .setPositiveButton("是", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          finish();
        }
      })
      .setNegativeButton("否", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
        }
      })
      .show();
  }

  /**
   * Back never finishes directly; it always goes through the confirmation dialog.
   */
  @Override public void onBackPressed() {
    showdialog();
  }

  /**
   * Adds one blank row with id 0 and hides the add button, so at most one new row can be appended
   * per visit.
   */
  @OnClick(R.id.tv_add) public void onViewClicked() {
    Entity1802.DataBean.CommonDictionaryListBean commonDictionaryListBean =
      new Entity1802.DataBean.CommonDictionaryListBean();
    ArrayList<Entity1802.DataBean.CommonDictionaryListBean> newRows = new ArrayList<>();
    commonDictionaryListBean.setShowValue("");
    commonDictionaryListBean.setId(0);
    newRows.add(commonDictionaryListBean);
    adapter.addAll(newRows);
    tvAdd.setVisibility(View.GONE);
  }
}
