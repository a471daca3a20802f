package com.alreto.www.zhihuijiaoyu.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alreto.www.zhihuijiaoyu.R;
import com.bumptech.glide.Glide;

/**
 * A video resource: shows the cover it is handed; playing the video (type, id,
 * url) is not part of this app.
 */
public class VideoDetailActivity extends BaseActivity {

    public static void start(Context context, int type, String id, String coverUrl, String url) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("coverUrl", coverUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        setTitle("视频");
        Glide.with(this).load(getIntent().getStringExtra("coverUrl")).into((ImageView) findViewById(R.id.iv_cover));
    }
}
