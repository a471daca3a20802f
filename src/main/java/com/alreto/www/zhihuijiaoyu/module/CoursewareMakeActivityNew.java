/*
 * Shows the courseware pages kept in the shared CoursewareMaker singleton as a three-column grid
 * that can be reordered by dragging, and lets the user add images, save and move on to the page
 * editor. Picker results come back through onActivityResult, which passes the paths to
 * CoursewareMaker, refreshes the adapter and calls doSave. doSave writes to the database on an io
 * thread and reports back on the main thread. All page state lives in the singleton, so
 * onSaveInstanceState serializes it and onRestoreInstanceState puts it back before rebuilding the
 * grid. Leaving goes through handleClose, which saves, deletes the stored courseware, or just
 * clears the singleton before finishing.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.adapter.CoursewareImageAdapterNew;
import com.alreto.www.zhihuijiaoyu.db.DbManager;
import com.alreto.www.zhihuijiaoyu.module.courseware.CoursewareMaker;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.Courseware;
import com.alreto.www.zhihuijiaoyu.utils.DialogHelper;
import com.alreto.www.zhihuijiaoyu.utils.ShowUtils;
import com.alreto.www.zhihuijiaoyu.utils.TouchMoveUtil;
import com.alreto.www.zhihuijiaoyu.view.InputDialog;
import com.yiqi.audiomodule.MsbAudio;
import com.yiqi.audiomodule.VoiceRecordFaildEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_video_selector.MultiVideoSelector;

public class CoursewareMakeActivityNew extends BaseActivity implements CoursewareImageAdapterNew.OnImageChangedListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before then and after onDestroy.
     */
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    /**
     * Distinct codes let onActivityResult tell the pickers apart. Results are handled only for
     * REQUEST_IMAGE and REQUEST_CHANGE_IMAGE.
     */
    private static final int REQUEST_IMAGE = 0x100;
    private static final int REQUEST_CHANGE_IMAGE = 0x101;
    private static final int REQUEST_ADD_VIDEO = 0x102;
    private static final int REQUEST_SELECT_VIDEO = 0x103;

    /**
     * The drag manager wraps imageAdapter into mWrappedAdapter, and the grid holds the wrapper,
     * not imageAdapter. All three are torn down together in onDestroy.
     */
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private CoursewareImageAdapterNew imageAdapter;
    /**
     * Read from the "index" extra in onCreate, and 0 when the activity starts without extras.
     */
    private int index;
    /**
     * True only when started through start(Context, int). Next then just finishes instead of
     * opening CoursewareMakeActivity.
     */
    private boolean saveClose = false;
    private InputDialog inputDialog;
    /**
     * Opens the multi-image picker with the camera, up to 220 images, preselected with
     * CoursewareMaker's current images. The result therefore stands for the whole new selection,
     * and REQUEST_IMAGE hands it to reselectImages.
     */
    private View.OnClickListener addImageListener = v -> MultiImageSelector.create()
            .showCamera(true)
            .count(220)
            .limit(420,420)
            .multi()
            .origin(CoursewareMaker.getInstance().getSelectedImgs())
            .start(CoursewareMakeActivityNew.this, REQUEST_IMAGE);
    /**
     * Holds the most recent picker result and is overwritten on every RESULT_OK.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Set by the change-image branch before the single-image picker opens, then passed to
     * replaceImageByPos to decide whether the page's audio and video survive the swap.
     */
    private boolean keepAudioVideo = false;
    /**
     * Set to true on pause and whenever a VoiceRecordFaildEvent arrives.
     */
    private boolean recordFaild = false;

    /**
     * With no extras, saveClose stays false, so Next goes on to CoursewareMakeActivity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CoursewareMakeActivityNew.class);
        context.startActivity(intent);
    }

    /**
     * Adds save_close=true, so Next only finishes this screen and returns to the caller.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, CoursewareMakeActivityNew.class);
        intent.putExtra("index", index);
        intent.putExtra("save_close", true);
        context.startActivity(intent);
    }

    protected int provideLayout() {
        return R.layout.activity_courseware_makenew;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which throws if rv_images is missing.
        // initDisplay in turn needs the bound rvImages.
        setContentView(R.layout.activity_courseware_makenew);
        // Registration here is paired with the unregister at the end of onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when started through start(Context). index then stays 0 and saveClose
        // stays false.
        if (bundle != null) {
            index = bundle.getInt("index", 0);
            saveClose = bundle.getBoolean("save_close");
        }
        isHideTop(true);
        initDisplay();
    }

    /**
     * Builds the grid. The adapter is wrapped by the drag manager and the wrapper is set on the
     * RecyclerView, so drag events pass through the manager. Only a long press starts a drag, not
     * plain movement. Calling it again replaces the layout manager, adapter, animator and drag
     * manager.
     */
    private void initDisplay() {
        //3代表均分3份
        mLayoutManager = new GridLayoutManager(this,3);

        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // The cast needs the shadow resource to be a nine-patch, otherwise ClassCastException is
        // thrown.
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(
                (NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z3_xxxhdpi));
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        imageAdapter = new CoursewareImageAdapterNew(this);
        imageAdapter.setAddImageListener(addImageListener);
        imageAdapter.setOnSelectChangedListener(this);
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(imageAdapter);
        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        rvImages.setLayoutManager(mLayoutManager);
        rvImages.setAdapter(mWrappedAdapter);
        rvImages.setItemAnimator(animator);
        mRecyclerViewDragDropManager.attachRecyclerView(rvImages);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is stored when no courseware exists. Any exception from makeCourseware or
        // serialization is swallowed, so the state save goes ahead without the courseware.
        if (CoursewareMaker.getInstance().coursewareExist()) {
            try {
                outState.putSerializable("courseware", CoursewareMaker.getInstance()
                        .makeCourseware());
            } catch (Exception e) {
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Without the key the grid built in onCreate is kept as is. A failed cast or restore is
        // swallowed the same way.
        if (savedInstanceState != null && savedInstanceState.containsKey("courseware")) {
            try {
                Courseware courseware = (Courseware) savedInstanceState.getSerializable("courseware");
                CoursewareMaker.getInstance().makeCourseware(courseware);
                // Rebuilds the grid so the adapter reads the restored pages. The drag manager
                // that onCreate attached is released first, so only the new one handles touches.
                mRecyclerViewDragDropManager.release();
                initDisplay();
            } catch (Exception e) {
            }
        }
        // Runs after the rebuild, so the saved scroll position applies to the new grid.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Cancels a drag in progress so it does not carry over past the pause.
        mRecyclerViewDragDropManager.cancelDrag();
        // Stops the recorder only when MsbAudio reports status 1.
        if (MsbAudio.getInstance().getStatus() == 1) {
            MsbAudio.getInstance().stopRecorder();
        }
        recordFaild = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Playback is stopped in onStop rather than onPause, so it keeps going while the activity
        // is only paused. This happens when MsbAudio reports status 2.
        if (MsbAudio.getInstance().getStatus() == 2) {
            MsbAudio.getInstance().stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in order: release the drag manager, detach animator and adapter from the
        // grid, then release the wrapper chain with releaseAll. The null checks keep each step
        // from running on a field already cleared.
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }
        if (rvImages != null) {
            rvImages.setItemAnimator(null);
            rvImages.setAdapter(null);
            rvImages = null;
        }
        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        imageAdapter = null;
        mLayoutManager = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tapping a page opens CoursewareMakeActivity at that position and closes this grid.
     */
    @Override
    public void onSelectChanged(int selected) {
        CoursewareMakeActivity.start(this,selected);
        finish();
    }

    @Override
    public void onDeleteImage(int deletePos) {
    }

    @Override
    public void onOrderChanged(int fromPosition, int toPosition) {
    }

    @OnClick({R.id.back, R.id.next})
    void handleClick(View view) {
        switch (view.getId()) {
            // Back goes through the same handleClose as the system back key.
            case R.id.back:
                handleClose();
                break;
            case R.id.next:
                if (CoursewareMaker.getInstance().getPageCount() == 0) {
                    ShowUtils.toast("至少添加5张图片");
                    return;
                }
                // Next needs at least five pages. With four, for example, the toast shows and the
                // screen stays.
                if (CoursewareMaker.getInstance().getPageCount() < 5) {
                    ShowUtils.toast("至少添加5张图片");
                    return;
                }
                if (saveClose) {
                    finish();
                } else {
                    Log.i("devuser","555555555555555");
                    CoursewareMakeActivity.start(this);
                    finish();
                }
                break;
            // If the selected page has no audio and no video, the single-image picker opens
            // directly with keepAudioVideo false. Otherwise a dialog asks first, and both buttons
            // open the same picker, differing only in keepAudioVideo.
            case R.id.btn_change_img:
                int audioCnt = CoursewareMaker.getInstance().getVoiceCountByPos(imageAdapter.getSelected());
                int videoCnt = CoursewareMaker.getInstance().getVideoCountByPos(imageAdapter.getSelected());
                if (audioCnt == 0 && videoCnt == 0) {
                    keepAudioVideo = false;
                    MultiImageSelector
                            .create()
                            .showCamera(true)
                            .single()
                            .limit(420,420)
                            .start(this, REQUEST_CHANGE_IMAGE);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("是否保存语音/视频？");
                    builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            keepAudioVideo = true;
                            MultiImageSelector
                                    .create()
                                    .showCamera(true)
                                    .single()
                                    .limit(420,420)
                                    .start(CoursewareMakeActivityNew.this, REQUEST_CHANGE_IMAGE);
                        }
                    });
                    builder.setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            keepAudioVideo = false;
                            MultiImageSelector
                                    .create()
                                    .showCamera(true)
                                    .single()
                                    .limit(420,420)
                                    .start(CoursewareMakeActivityNew.this, REQUEST_CHANGE_IMAGE);
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.iv_add_video:
                // Does nothing when images exist and the page has fewer or more than three videos.
                // At exactly three it shows the limit toast. With no images and a count other than
                // three it asks for an image first.
                if (imageAdapter.getImgCount() != 0 &&
                        CoursewareMaker.getInstance().getVideoCountByPos(imageAdapter.getSelected()) != 3) {
                    break;
                }
                if (CoursewareMaker.getInstance().getVideoCountByPos(imageAdapter.getSelected()) == 3){
                    ShowUtils.toast("最多添加三个视频");
                    return;
                }
                ShowUtils.toast("请先添加图片");
                break;
            case R.id.iv_add_text:
                if (imageAdapter.getImgCount() > 0) {
                    // The dialog is created once and reused. setData runs after show, with the
                    // selected position and that page's current description.
                    if (inputDialog == null) {
                        inputDialog = new InputDialog(this);
                    }
                    inputDialog.show();
                    inputDialog.setData(imageAdapter.getSelected(),
                            CoursewareMaker.getInstance().getPageDescByPos(imageAdapter.getSelected()));
                } else {
                    ShowUtils.toast("请先添加图片");
                }
                break;
            case R.id.ll_select_video:
                MultiVideoSelector.create()
                        .single()
                        .start(this, REQUEST_SELECT_VIDEO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty or null results leave the pages and the database untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    //选完图片之后的imageAdapter刷新
                    images = data.getStringArrayListExtra("select_result");
                    if (images != null && images.size() > 0) {
                        // Replaces the whole image set with the picker result, redraws the grid,
                        // then saves with save=true so the singleton keeps its pages.
                        CoursewareMaker.getInstance().reselectImages(images);
                        imageAdapter.changeImages();
                        doSave(this,true);
                    }
                    break;
                case REQUEST_CHANGE_IMAGE:
                    images = data.getStringArrayListExtra("select_result");
                    if (images != null && images.size() > 0) {
                        // Only the first returned path is used, for the selected position.
                        // keepAudioVideo decides whether its attached media stay.
                        CoursewareMaker.getInstance().replaceImageByPos(imageAdapter.getSelected(), images.get(0), keepAudioVideo);
                        imageAdapter.changeImages();
                        doSave(this,true);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down anywhere outside the grid hides the delete marks. The event always
                // continues to super, so normal touch handling is unchanged. imageAdapter is
                // null-checked because onDestroy clears it.
                if (!TouchMoveUtil.positionInViewGlobal(rvImages, (int) ev.getX(), (int) ev.getY())) {
                    if (imageAdapter != null) {
                        imageAdapter.showDelete(false);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        handleClose();
    }

    private void handleClose() {
        // Prompts only when pages exist and the built courseware's state is 0. An empty
        // courseware, or one with another state, is cleared and the screen finishes without
        // asking.
        if (CoursewareMaker.getInstance().getPageCount() != 0
                && CoursewareMaker.getInstance().makeCourseware().state == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否保存课件？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saving with save=false clears the singleton after the write, and the success
                    // callback then finishes this activity.
                    doSave(CoursewareMakeActivityNew.this,false);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining removes the stored record before clearing the singleton, so no
                    // partial courseware is left in the database.
                    DbManager.deleteCourseware(CoursewareMaker.getInstance().makeCourseware());
                    CoursewareMaker.getInstance().clean();
                    finish();
                }
            });
            builder.create().show();
        } else {
            CoursewareMaker.getInstance().clean();
            finish();
        }
    }

    /**
     * Shows a loading dialog, writes the current courseware with updateCourseware on an io thread,
     * then handles the result on the main thread. With save=true the singleton keeps its pages and
     * no screen closes. With save=false the singleton is cleared and, when context is this
     * activity, it finishes.
     */
    public static void doSave(Context context,boolean save) {
        DialogHelper.showLoadingDialog(context,"保存中").setCancelable(true);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                try {
                    int cid = DbManager.updateCourseware(CoursewareMaker.getInstance().makeCourseware());
                    // Runs only after the write succeeds. Any exception skips it and the clean,
                    // and goes to onError.
                    CoursewareMaker.getInstance().updateSelectedImgs();
                    if (!save) {
                        CoursewareMaker.getInstance().clean();
                    }
                    e.onNext(cid);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    e.onError(ex);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        DialogHelper.dismissLoadingDialog();
                        if (save) {
                            // A save started from CoursewareMakeActivity returns here without
                            // checking the -2 result.
                            if (context instanceof CoursewareMakeActivity) {
                                return;
                            }
                        } else {
                            if (context instanceof CoursewareMakeActivityNew) {
                                ((CoursewareMakeActivityNew) context).finish();
                            }
                        }
                        // A -2 id from updateCourseware shows a toast instead of staying silent.
                        if (integer == -2) {
                            ShowUtils.toast("课件正在发布中");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        DialogHelper.dismissLoadingDialog();
                        ShowUtils.toast("保存失败");
                    }
                });
    }


    /**
     * greenrobot EventBus calls this by its name on the main thread. A record failure marks
     * recordFaild, stops the recorder and tells the user.
     */
    public void onEventMainThread(VoiceRecordFaildEvent event) {
        recordFaild = true;
        MsbAudio.getInstance().stopRecorder();
        ShowUtils.toast("录制失败");
    }
}
