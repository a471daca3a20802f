/*
 * Shows a courseware's steps read from the static steps list. A pager shows the step images, and a
 * horizontal thumbnail list shares the same list. Changing the page updates the counter and the
 * step text, and a thumbnail tap moves the pager. handleClick takes the back, catalogue and
 * iv_add_text clicks. onCreate binds the views with ButterKnife before any of them is used, and
 * onDestroy releases that binding.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Views a courseware: pages through the steps set in {@link #steps} before start() (image, "1/12",
 * the step's text); catalogue shows or hides the step thumbnails (a tap jumps to that step),
 * iv_add_text shows or hides the text box.
 */
public class CoursewareMakeDetailActivity extends AppCompatActivity {
    /**
     * Shared through a static field, so it must hold a non-null list before onCreate runs;
     * getCount, the thumbnail adapter and isEmpty all read it.
     */
    public static List<CoursewarePage> steps;

    RecyclerView rvImages;
    ViewPager imagePager;
    LinearLayout llExtraContainer;
    RelativeLayout ll_title_container;
    TextView num;
    View fl_text_container;
    TextView expand_text_view;
    TextView cataloguev;
    TextView iv_add_text;
    TextView leng;
    TextView hei;
    TextView nuan;
    ImageView more;
    ImageView colorTempSetting;
    TextView colorSet;
    TextView addGrid;
    private Unbinder unbinder;

    /**
     * Opens the viewer on {@link #steps}; the id, cover and name of the courseware are the caller's.
     */
    public static void start(Context context, String id, String coverUrl, String name) {
        // Only the class goes into the Intent; the screen reads the steps from the static field.
        context.startActivity(new Intent(context, CoursewareMakeDetailActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware_make_detail);
        unbinder = ButterKnife.bind(this);
        // One ImageView per step, loaded from that step's path.
        imagePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return steps.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                Glide.with(container.getContext()).load(steps.get(position).path).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the first page, which is why onCreate shows step 0
        // itself.
        imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStep(position);
            }
        });
        rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The thumbnails use the same list as the pager, so thumbnail index i is step i.
        rvImages.setAdapter(new BaseQuickAdapter<CoursewarePage, BaseViewHolder>(R.layout.item_courseware_detail_image, steps) {
            @Override
            protected void convert(final BaseViewHolder helper, CoursewarePage item) {
                Glide.with(CoursewareMakeDetailActivity.this).load(item.path).into((ImageView) helper.getView(R.id.iv_image));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time and moves the pager to the same step.
                        imagePager.setCurrentItem(helper.getAdapterPosition());
                    }
                });
            }
        });
        // The guard avoids steps.get(0) on an empty list.
        if (!steps.isEmpty()) {
            showStep(0);
        }
    }

    private void showStep(int position) {
        // Example: position 0 of 12 steps shows "1/12".
        num.setText((position + 1) + "/" + steps.size());
        expand_text_view.setText(steps.get(position).text);
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.catalogue:
                toggle(rvImages);
                break;
            case R.id.iv_add_text:
                toggle(fl_text_container);
                break;
        }
    }

    private static void toggle(View view) {
        // Any state other than VISIBLE, including INVISIBLE, turns into VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate.
        unbinder.unbind();
    }
}
