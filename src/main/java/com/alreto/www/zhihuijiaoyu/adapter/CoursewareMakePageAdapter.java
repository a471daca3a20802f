/*
 * Backs a ViewPager with one ImageView per CoursewareMaker page, loading each page's file with
 * fitCenter. The count and the pages are read from the singleton every time. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds all pages, which lets
 * added, moved or replaced images show.
 */
package com.alreto.www.zhihuijiaoyu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alreto.www.zhihuijiaoyu.module.courseware.CoursewareMaker;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The page editor's pager: one image a page of CoursewareMaker.
 */
public class CoursewareMakePageAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return CoursewareMaker.getInstance().getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        Glide.with(container.getContext()).load(new File(CoursewareMaker.getInstance().getPageByPos(position).path))
                .fitCenter().into(image);
        // The view is added to the container and also returned as the page's key; isViewFromObject
        // relies on that identity.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as gone, so a data change forces each page to be made again
        // rather than kept.
        return POSITION_NONE;
    }

    public void changeImages() {
        notifyDataSetChanged();
    }

    /**
     * Every page is made again on a change, so the page at pos shows its new image.
     */
    public void changeImage(int pos, String path) {
        notifyDataSetChanged();
    }
}
