package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the selector libraries' picker screen (not served): lists the device's images (or
 * videos) by file name, the given ones first and checked, and returns the checked paths in list
 * order as the "select_result" string list. In single mode a tap returns that one path.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_COUNT = "max_select_count";
    public static final String EXTRA_MULTI = "multi";
    public static final String EXTRA_ORIGIN = "default_list";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_RESULT = "select_result";

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        boolean multi = getIntent().getBooleanExtra(EXTRA_MULTI, false);
        ArrayList<String> origin = getIntent().getStringArrayListExtra(EXTRA_ORIGIN);
        if (origin != null) {
            paths.addAll(origin);
        }
        // EXTRA_VIDEO is this stub's own switch, so that MultiVideoSelector can reuse the screen;
        // the library's picker lists images only.
        Uri uri = getIntent().getBooleanExtra(EXTRA_VIDEO, false)
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                if (!paths.contains(c.getString(0))) {
                    paths.add(c.getString(0));
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }

        // Shows a plain ListView of file names with a Done button, whereas the library's picker
        // shows a thumbnail grid with a folder choice and a camera entry.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (multi) {
            for (int i = 0; origin != null && i < origin.size(); i++) {
                list.setItemChecked(i, true);
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (list.getCheckedItemCount() > count) {
                    list.setItemChecked(position, false);
                    Toast.makeText(this, "最多选择" + count + "个", Toast.LENGTH_SHORT).show();
                }
            });
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(v -> finishWith(selected()));
            layout.addView(done);
        } else {
            list.setOnItemClickListener((parent, view, position, id) -> {
                ArrayList<String> one = new ArrayList<>();
                one.add(paths.get(position));
                finishWith(one);
            });
        }
        setContentView(layout);
    }

    private ArrayList<String> selected() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (list.isItemChecked(i)) {
                result.add(paths.get(i));
            }
        }
        return result;
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }
}
