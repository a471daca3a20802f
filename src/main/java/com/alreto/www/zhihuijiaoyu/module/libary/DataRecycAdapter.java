/*
 * Binds each platform resource row in a list: a title with a coloured type label (video, e-book or
 * courseware) before the name, the uploader name, a size line, a cover image and two click
 * targets. The "more" button hands the row's item to the MoreClick callback given at construction.
 * Tapping the row body opens a detail screen for video and courseware items. The download manager
 * is fetched once in the constructor, and each row queries it with a task id built from the item's
 * name and type.
 */
package com.alreto.www.zhihuijiaoyu.module.libary;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.db.DbManager;
import com.alreto.www.zhihuijiaoyu.entity.Entity1901;
import com.alreto.www.zhihuijiaoyu.manager.download.DownLoadManager;
import com.alreto.www.zhihuijiaoyu.module.CoursewareMakeDetailActivity;
import com.alreto.www.zhihuijiaoyu.module.VideoDetailActivity;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.Courseware;
import com.alreto.www.zhihuijiaoyu.utils.EpubHeler;

import java.math.BigDecimal;
import java.util.List;

public class DataRecycAdapter extends BaseQuickAdapter<Entity1901.DataBean.PlatformResourceListBean,DataRecycAdapter.PlatformViewHolder> {
    /**
     * Receives the item whose "more" button was tapped. It is set once in the constructor and
     * called without a null check, so it must be non-null.
     */
    MoreClick moreClick;

    public DataRecycAdapter(Context context, int layoutResId, @Nullable List<Entity1901.DataBean.PlatformResourceListBean> data, MoreClick moreClick) {
        super(layoutResId, data);
        mContext = context;
        mDownLoadManager = DownLoadManager.getInstance(mContext);
        this.moreClick = moreClick;
    }

    Context mContext;
    DownLoadManager mDownLoadManager;


    /**
     * Implemented by the host, which decides what the "more" action does with a row's item.
     */
    public interface MoreClick {
        void moreClick(Entity1901.DataBean.PlatformResourceListBean info);
    }

    @Override
    protected void convert(PlatformViewHolder helper, Entity1901.DataBean.PlatformResourceListBean item) {
        String taskid = EpubHeler.getTaskId(item.getName(), item.getType());
        mDownLoadManager.getTaskInfo(taskid);
        if (item.getIsCollection() == 0) {

        }
        SpannableStringBuilder str = new SpannableStringBuilder("");
        // Highlight length. It covers the label plus one trailing space and leaves the second
        // space plain: " 视频 " is 4 chars, " 电子书 " is 5. Other types have no label, so nothing
        // is highlighted.
        int labelLength=0;
        // Page-count prefix, used only for courseware rows. For example, 3 steps give "3P/", which
        // makes the size line "3P/4.77M"; other types leave it empty.
        String courseNumber="";
        if (item.type==2) {
            labelLength=4;
            str.append(" 视频  ");
        }
        else if (item.type==3){
            labelLength=5;
            str.append(" 电子书  ");
        }else if (item.type==4){
            labelLength=4;
            str.append(" 课件  ");
            // Type 4 items need a non-null courseware list here, since its size supplies the
            // count.
            courseNumber=item.courseware.size() + "P/";
        }
        str.append(item.getName());
        BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(mContext.getResources().getColor(R.color.type_));
        // Both spans cover [0, labelLength). With labelLength 0 they are empty, so rows of other
        // types show the name unstyled.
        str.setSpan(backgroundSpan, 0, labelLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
        str.setSpan(foregroundSpan,  0, labelLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_title,str);
        helper.setText(R.id.s_title, item.sysUserName);
        // Bytes to MB, rounded half-up to 2 places. Example: 5,000,000 bytes is 4.768…
        // and shows as "4.77M". 1,572,864 bytes shows as "1.5M" because doubleValue() drops the
        // trailing zero.
        BigDecimal b = new BigDecimal(item.getFileSize() / 1024.0 / 1024.0);
        String megabytes =String.valueOf(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        helper.setText(R.id.tv_content,courseNumber +megabytes + "M");
        // DiskCacheStrategy.ALL keeps both the downloaded cover and the resized copy on disk, so
        // rebinding a recycled row can reuse them instead of fetching again.
        Glide.with(mContext).load(item.getCoverUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_icon));
        helper.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreClick.moreClick(item);
            }
        });
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only types 2 and 4 react to a tap; e-book rows (type 3) and any other type do
                // nothing here.
                if (item.type==2) {
                    VideoDetailActivity.start(mContext, item.type, item.id + "", item.getPhotoUrl(),"");
                }else if (item.type==4){
                    // A locally stored copy of the courseware, looked up by id, wins over the
                    // server list when it has steps; otherwise the item's own courseware list is
                    // used.
                    Courseware savedCourseware  =   DbManager.getCoursewareid(item.id+"");
                    if(savedCourseware!=null&&savedCourseware.steps!=null)
                    {
                        // The steps reach the detail screen through this static field, so it is
                        // assigned before start() is called.
                        CoursewareMakeDetailActivity.steps=savedCourseware.steps;

                    }
                    else {
                        CoursewareMakeDetailActivity.steps=item.courseware;
                    }
                    CoursewareMakeDetailActivity.start(mContext, item.id+"", item.getCoverUrl(), item.name);
                }


            }
        });
    }

    class PlatformViewHolder extends BaseViewHolder {

        public PlatformViewHolder(View view) {
            super(view);
        }
    }
}
