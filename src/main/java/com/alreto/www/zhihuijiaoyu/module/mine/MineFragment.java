/*
 * Inflates fragment_mine, binds its views with ButterKnife and keeps the Unbinder to release them
 * when the view is destroyed. OnClick sends a tap by view id: tv_message opens
 * ContractMessageActivity, student_data and teacher_data open LibaryActivity, and draft opens
 * CoursewareMakeActivityNew. Any other id does nothing. Most fields come in student and teacher
 * pairs of the same row.
 */
package com.alreto.www.zhihuijiaoyu.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.CoursewareMakeActivityNew;
import com.alreto.www.zhihuijiaoyu.module.contacts_message.ContractMessageActivity;
import com.alreto.www.zhihuijiaoyu.module.libary.LibaryActivity;

/**
 * The Mine page. Its message row opens the messages, the draft row the courseware grid and the
 * two data rows the resource library; the other rows open screens that are not part of this app.
 */
public class MineFragment extends Fragment {
    FrameLayout tvMessage;
    ImageView ivIcon;
    RelativeLayout rlIcon;
    TextView tvName;
    LinearLayout studentHomework;
    LinearLayout studentExam;
    LinearLayout studentData;
    ImageView growUpImage;
    RelativeLayout studentGrowUp;
    ImageView mydownloadImage;
    RelativeLayout studentMydownload;
    LinearLayout studentLinear;
    LinearLayout teacherHomework;
    LinearLayout teacherExam;
    LinearLayout teacherData;
    ImageView teacherMydownloadImage;
    RelativeLayout teacherMydownload;
    LinearLayout teacherLinear;
    LinearLayout studentConsult;
    ImageView setImage;
    RelativeLayout studentSet;
    LinearLayout teacherConsult;
    ImageView teacherSetImage;
    RelativeLayout teacherSet;
    ImageView bundlingImage;
    RelativeLayout studentBundling;
    ImageView teacherBundlingImage;
    RelativeLayout teacherBundling;
    TextView mailNum;
    RelativeLayout signUp;
    ImageView signUpImage;
    ImageView ivMyCard;
    RelativeLayout linearMyCard;
    ImageView colorImage;
    RelativeLayout studentColorSet;
    ImageView teacherColorImage;
    RelativeLayout teacherColorSetting;
    /**
     * Returned by bind in onCreateView and used in onDestroyView. A fragment can outlive its view,
     * so the view references must be dropped there.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here keeps the fields from holding the destroyed view tree until the fragment
        // itself is gone.
        unbinder.unbind();
    }

    /**
     * One handler shared by several rows, told apart by getId().
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                startActivity(new Intent(getContext(), ContractMessageActivity.class));
                break;
            // Both data rows lead to the same library screen.
            case R.id.student_data:
            case R.id.teacher_data:
                LibaryActivity.start(getContext());
                break;
            // The draft row opens the courseware grid.
            case R.id.draft:
                CoursewareMakeActivityNew.start(getContext());
                break;
        }
    }
}
