/*
 * Builds a courseware as a series of image pages, each with a step title, text and voice
 * recordings, all held in the shared CoursewareMaker singleton. Image picks go out through
 * MultiImageSelector and come back in onActivityResult, which updates the singleton and the pager
 * adapter and then calls doSave to write the courseware through DbManager on an io thread. Holding
 * ll_add_voice records audio: ACTION_DOWN starts MsbAudio and a five-minute CountDownTimer, and
 * ACTION_UP or the timer's end adds a CoursewarePageVoice to the current page and posts
 * CoursewareAddVoiceEvent. The touch handler, the timer and the failure callback share the
 * per-recording flags, which are reset at each press.
 */
package com.alreto.www.zhihuijiaoyu.module;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.adapter.CoursewareMakePageAdapter;
import com.alreto.www.zhihuijiaoyu.db.DbManager;
import com.alreto.www.zhihuijiaoyu.module.courseware.CoursewareMaker;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.Courseware;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePage;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePageVoice;
import com.alreto.www.zhihuijiaoyu.utils.Commons;
import com.alreto.www.zhihuijiaoyu.utils.CoursewareAddVoiceEvent;
import com.alreto.www.zhihuijiaoyu.utils.DialogHelper;
import com.alreto.www.zhihuijiaoyu.utils.FileSizeUtil;
import com.alreto.www.zhihuijiaoyu.utils.ShowUtils;
import com.alreto.www.zhihuijiaoyu.utils.TouchMoveUtil;
import com.alreto.www.zhihuijiaoyu.view.InputDialog;
import com.alreto.www.zhihuijiaoyu.view.VoiceRecordDialog;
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

public class CoursewareMakeActivity extends BaseActivity {

    /**
     * Request codes passed to MultiImageSelector.start and matched again in onActivityResult;
     * REQUEST_IMAGE replaces the whole image set, REQUEST_CHANGE_IMAGE only the current page.
     */
    private static final int REQUEST_IMAGE = 256;
    private static final int REQUEST_CHANGE_IMAGE = 257;
    private static final int REQUEST_ADD_VIDEO = 258;
    private static final int REQUEST_SELECT_VIDEO = 259;

    @BindView(R.id.image_pager)
    ViewPager imagePager;
    @BindView(R.id.iv_courseware_add_image)
    ImageView ivCoursewareAddImage;
    @BindView(R.id.ll_no_image)
    LinearLayout llNoImage;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.et_step_title)
    EditText etStepTitle;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.ll_extra_container)
    LinearLayout llExtraContainer;

    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private CoursewareMakePageAdapter pageAdapter;
    private InputDialog inputDialog;
    private VoiceRecordDialog recordDialog;

    /**
     * True only when started through start(Context, int), which puts "save_close" into the intent.
     */
    private boolean saveClose = false;

    /**
     * Path of the recording in progress, built fresh on each ACTION_DOWN so every recording gets
     * its own file.
     */
    private String voiceFile = "";
    /**
     * Seconds recorded so far, written by the timer's ticks and read on ACTION_UP for the
     * three-second minimum.
     */
    private int recordTime = 0;
    /**
     * Set on ACTION_MOVE when the finger leaves llExtraContainer; ACTION_UP then discards the
     * recording.
     */
    private boolean cancelRecord = false;

    /**
     * Page to open on, from the "index" extra; it stays 0 when no extras are given.
     */
    private int index;
    private GestureDetectorCompat gestureDetector;
    /**
     * Used only once the voice limit is reached (10 on this page or 50 in total): a tap shows the
     * matching toast and is consumed. The per-page limit is checked first, so a page with 10
     * voices shows that message even when the total is also 50.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(CoursewareMaker.getInstance().getVoiceCountByPos(imagePager.getCurrentItem())==10
                    ||CoursewareMaker.getInstance().getVoiceCount()>=50) {
                if(CoursewareMaker.getInstance().getVoiceCountByPos(imagePager.getCurrentItem())==10) {
                    ShowUtils.toast("语音录制只能为10条");
                }else if(CoursewareMaker.getInstance().getVoiceCount()>=50){
                    ShowUtils.toast("语音录制已经超过限制");
                }else {
                    ShowUtils.toast("请先添加图片");
                }
                return true;
            }
            return super.onSingleTapUp(e);
        }

    };
    /**
     * Set when the timer runs out on its own, so that the ACTION_UP that follows does not add the
     * same voice a second time.
     */
    private boolean recordTimeOver = false;
    /**
     * Counts down five minutes with one tick per second; started on ACTION_DOWN and cancelled on
     * release, cancel, pause or failure.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5*60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining seconds, rounded to the nearest. For example, 297000 ms, or 296984 ms when
            // the ticks come 16 ms late, gives t = 297, so recordTime becomes 3, just enough to pass
            // the minimum on ACTION_UP.
            int t = Math.round(millisUntilFinished/1000f);
            recordDialog.showTime(String.format("剩余%dS",t));
            recordTime = 300 - t;
        }

        @Override
        public void onFinish() {
            // The flag is set before anything else so that a later ACTION_UP returns early instead
            // of storing the recording again.
            recordTimeOver = true;
            //结束录音
            MsbAudio.getInstance().stopRecorder();
            countDownTimer.cancel();
            recordDialog.dismiss();
            // The full five minutes is stored as the length, whatever the last tick wrote.
            recordTime = 300;

            CoursewarePageVoice cpv = new CoursewarePageVoice(recordTime, voiceFile);
            // The Double returned for the file is cut to a whole number by longValue.
            Double s = FileSizeUtil.getOneFileSize(voiceFile,1);
            cpv.size = s.longValue();
            CoursewareMaker.getInstance().addPageVoice(imagePager.getCurrentItem(), cpv);

            // Carries the page position and the new voice so that subscribers can refresh that
            // page's list.
            EventBus.getDefault().post(new CoursewareAddVoiceEvent(imagePager.getCurrentItem(), cpv));
        }
    };

    /**
     * Opens on the first page with saveClose left false.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CoursewareMakeActivity.class);
        context.startActivity(starter);
    }

    /**
     * Opens on the given page and sets "save_close" to true.
     */
    public static void start(Context context,int index) {
        Intent starter = new Intent(context, CoursewareMakeActivity.class);
        starter.putExtra("index",index);
        starter.putExtra("save_close",true);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware_make);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives recorder
        // failures while the activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The extras are null when the activity is started without any, and the fields then keep
        // their defaults.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            index = bundle.getInt("index",0);
            saveClose = bundle.getBoolean("save_close");
        }
        // The step title typed is kept on the page shown.
        etStepTitle.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                CoursewarePage page = CoursewareMaker.getInstance().getPageByPos(imagePager.getCurrentItem());
                if (page != null) page.title = s.toString();
            }
        });

        initDisplay();
    }

    /**
     * Creates a new pager adapter, the page listener and the drag manager, then jumps to index. It
     * runs from onCreate and again after a restore, so each call replaces the adapter.
     */
    private void initDisplay() {
        ivCoursewareAddImage.setOnClickListener(addImageListener);

        //ViewPager
        pageAdapter = new CoursewareMakePageAdapter();
        imagePager.setAdapter(pageAdapter);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the step label, then loads the page's title and stops any playback.
                tvStep.setText("第" + Commons.getStepStr(position) + "步");
                pageSelectChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager stays hidden behind the no-image placeholder until the singleton holds at
        // least one page.
        if (CoursewareMaker.getInstance().getPageCount() > 0) {
            imagePager.setVisibility(View.VISIBLE);
            llNoImage.setVisibility(View.GONE);
        }
        // The layout manager and drag manager made here are released in onDestroy; onPause calls
        // cancelDrag, which relies on this having run in onCreate.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        //创建拖拽管理器
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();

        // drag & drop manager configuration
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(
                (NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z3_xxxhdpi));
        //长按激活拖拽
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        // Dragging starts only on a long press, never on a plain move.
        mRecyclerViewDragDropManager.setInitiateOnMove(false);

        // Page 0 is already current, so only a positive index needs a smooth scroll, which also
        // fires onPageSelected for that page.
        if(index>0 && pageAdapter!=null){
            imagePager.setCurrentItem(index, true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current courseware is stored under "courseware" only when one exists; if
        // makeCourseware throws, the key is simply absent.
        if(CoursewareMaker.getInstance().coursewareExist()) {
            try {
                Courseware c = CoursewareMaker.getInstance().makeCourseware();
                outState.putSerializable("courseware", c);
            }catch (Exception e){

            }
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Loads the saved courseware back into the singleton and then rebuilds the pager so it
        // shows the restored pages.
        if(savedInstanceState!=null && savedInstanceState.containsKey("courseware")){
            try {
                Courseware c = (Courseware)savedInstanceState.getSerializable("courseware");
                CoursewareMaker.getInstance().makeCourseware(c);
                initDisplay();
                if(pageAdapter!=null) {
                    pageAdapter.notifyDataSetChanged();
                }
            }catch (Exception e){

            }
        }
        // Runs after the rebuild, so the saved page and texts apply to the new pager.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Stops a recording that is under way, along with its timer and dialog. recordFaild is
        // then set so that the MOVE or UP events of the interrupted touch are ignored, until the
        // next ACTION_DOWN clears it.
        mRecyclerViewDragDropManager.cancelDrag();
        // 1: recording
        if (MsbAudio.getInstance().getStatus() == 1) {
            MsbAudio.getInstance().stopRecorder();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (recordDialog != null) {
            recordDialog.cancel();
        }

        recordFaild = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        // 2: playing
        if (MsbAudio.getInstance().getStatus() == 2) {
            // Playback is stopped only on stop, not on pause, so audio keeps playing while the
            // activity is partly covered.
            MsbAudio.getInstance().stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Both the drag manager and any wrapped adapter are released and nulled before
        // super.onDestroy.
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mLayoutManager = null;


        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the title field from the selected page and clears it when the page has no title; the
     * hint always shows the step number. Playback is stopped so audio from the page just left does
     * not keep playing.
     */
    private void pageSelectChanged(int position) {
        //检查是否有标题，有则显示标题内容
        CoursewarePage page = CoursewareMaker.getInstance().getPageByPos(position);
        if (page != null) {
            if (!TextUtils.isEmpty(page.title)) {
                etStepTitle.setText(page.title);
                etStepTitle.setHint("第" + Commons.getStepStr(position) + "步:");
            } else {
                etStepTitle.setText("");
                etStepTitle.setHint("第" + Commons.getStepStr(position) + "步:");
            }
        }

        if (MsbAudio.getInstance().getStatus() == 2) {
            MsbAudio.getInstance().stopPlay();
        }
    }

    /**
     * Clicks from the annotated views are dispatched by view id; an id with no matching case does
     * nothing.
     */
    @OnClick({R.id.btn_change_img, R.id.iv_add_video, R.id.iv_add_text, R.id.ll_record_video, R.id.ll_select_video, R.id.back})
    void handleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.back:
                handleClose();
                break;
            // When the current page has voices or videos, the user is asked whether to keep them.
            // The answer is stored in keepAudioVideo and read in onActivityResult for
            // REQUEST_CHANGE_IMAGE. With no media on the page, it is set to false.
            case R.id.btn_change_img:
                //检查是否有录音或视频，如果有，提醒是否保存

                int cnt = CoursewareMaker.getInstance().getVoiceCountByPos(imagePager.getCurrentItem());
                int vcnt = CoursewareMaker.getInstance().getVideoCountByPos(imagePager.getCurrentItem());

                if(cnt>0||vcnt>0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("是否保存语音/视频？");
                    builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            keepAudioVideo = true;
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .single()
                                    .limit(420, 420)
                                    .start(CoursewareMakeActivity.this, REQUEST_CHANGE_IMAGE);
                        }
                    });
                    builder.setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            keepAudioVideo = false;
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .single()
                                    .limit(420, 420)
                                    .start(CoursewareMakeActivity.this, REQUEST_CHANGE_IMAGE);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    keepAudioVideo = false;
                    MultiImageSelector.create()
                            .showCamera(true)
                            .single()
                            .limit(420, 420)
                            .start(this, REQUEST_CHANGE_IMAGE);
                }
                break;
            case R.id.iv_add_text:
                // Only acts when the pager has child views, that is, when at least one page is
                // shown; the dialog is shown before the page's current text is passed in.
                if (imagePager.getChildCount() > 0) {
                    if (inputDialog == null) {
                        inputDialog = new InputDialog(this);
                    }
                    inputDialog.show();
                    inputDialog.setData(imagePager.getCurrentItem(), CoursewareMaker.getInstance().getPageDescByPos(imagePager.getCurrentItem()));
                }
                break;
        }
    }

    /**
     * Always returns true so that this view keeps getting the MOVE and UP events of the same
     * gesture. At the voice limit, events go to the gesture detector instead, and no recording
     * starts.
     */
    @OnTouch(R.id.ll_add_voice)
    boolean handleTouch(View v, MotionEvent event) {
        if(CoursewareMaker.getInstance().getVoiceCountByPos(imagePager.getCurrentItem())==10
                ||CoursewareMaker.getInstance().getVoiceCount()>=50){
            if(gestureDetector == null) {
                gestureDetector = new GestureDetectorCompat(this, gestureListener);
            }
            gestureDetector.onTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (recordDialog == null) {
                        recordDialog = new VoiceRecordDialog(this);
                    }
                    // Resets every per-recording flag, so that a cancel, timeout or failure from
                    // the previous press does not carry over.
                    recordTime = 0;
                    recordTimeOver = false;
                    recordFaild = false;
                    cancelRecord = false;

                    recordDialog.showTime("剩余" + (5*60) + "S");

                    // The path and name are joined with nothing in between; with millis 12345 the
                    // file is "<path>voice-12345.mp3".
                    String path = CoursewareMaker.getInstance().makeCourseware().getAudioSavePath();
                    voiceFile = String.format("%svoice-%s.mp3",path,String.valueOf(System.currentTimeMillis()));
                    if (MsbAudio.getInstance().getStatus() == 2) {
                        MsbAudio.getInstance().stopPlay();
                    }

                    // The timer starts before the recorder, so the first tick (300 left,
                    // recordTime 0) comes as soon as the main looper runs.
                    countDownTimer.start();
                    MsbAudio.getInstance().startRecorder(voiceFile);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A finger inside llExtraContainer keeps the recording; one outside it marks
                    // the recording for cancel when released.
                    if (!recordFaild) {
                        if (TouchMoveUtil.positionInView(llExtraContainer, (int) event.getX(), (int) event.getY())) {
                            recordDialog.showMsg("手指上滑, 取消录音");
                            cancelRecord = false;
                        } else {
                            recordDialog.showMsg("松开手指, 取消录音");
                            cancelRecord = true;
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // After stopping, the early returns run in this order: cancelled, timer
                    // already ran out (onFinish has stored the voice), then under three seconds.
                    // For example, letting go after 2.5 s leaves recordTime at 2, so that
                    // recording is rejected.
                    if (!recordFaild) {
                        MsbAudio.getInstance().stopRecorder();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        if (recordDialog != null) {
                            recordDialog.dismiss();
                        }

                        if (cancelRecord) {
                            //取消录音
                            return true;
                        }

                        if (recordTimeOver) {
                            return true;
                        }

                        if (recordTime < 3) {
                            ShowUtils.toast("最少录制时长为3S");
                            return true;
                        }

                        CoursewarePageVoice cpv = new CoursewarePageVoice(recordTime, voiceFile);
                        Double s = FileSizeUtil.getOneFileSize(voiceFile,1);
                        cpv.size = s.longValue();
                        CoursewareMaker.getInstance().addPageVoice(imagePager.getCurrentItem(), cpv);
                        EventBus.getDefault().post(new CoursewareAddVoiceEvent(imagePager.getCurrentItem(), cpv));
                        // Saves with save true, so the singleton keeps its data after the write.
                        doSave(this, true);
                    }
                    break;
                // A cancelled gesture stops the recorder, timer and dialog without storing
                // anything, then falls through to the break of ACTION_OUTSIDE.
                case MotionEvent.ACTION_CANCEL:
                    MsbAudio.getInstance().stopRecorder();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (recordDialog != null) {
                        recordDialog.dismiss();
                    }
                case MotionEvent.ACTION_OUTSIDE:
                    break;
            }
        }
        return true;
    }

    /**
     * Holds the last list returned by the image selector.
     */
    private ArrayList<String> images = new ArrayList<>();

    /**
     * Opens the selector for up to 10 images, with the current selection already ticked, so the
     * result stands for the complete new set given to reselectImages.
     */
    private View.OnClickListener addImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MultiImageSelector.create()
                    .showCamera(true)
                    .count(10)
                    .limit(420, 420)
                    .multi()
                    .origin(CoursewareMaker.getInstance().getSelectedImgs())
                    .start(CoursewareMakeActivity.this, REQUEST_IMAGE);
        }
    };

    /**
     * Written just before REQUEST_CHANGE_IMAGE starts and read when its result comes back.
     */
    private boolean keepAudioVideo = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the pages and the display as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    images = data.getStringArrayListExtra("select_result");
                    if (images != null && images.size() > 0) {
                        CoursewareMaker.getInstance().reselectImages(images);
                        pageAdapter.changeImages();
                        imagePager.setVisibility(View.VISIBLE);
                        llNoImage.setVisibility(View.GONE);
                        doSave(this, true);
                    } else {
                        // An empty multi-selection hides the pager and shows the placeholder
                        // again.
                        imagePager.setVisibility(View.GONE);
                        llNoImage.setVisibility(View.VISIBLE);
                    }
                    break;

                case REQUEST_CHANGE_IMAGE:
                    images = data.getStringArrayListExtra("select_result");
                    if (images != null && images.size() > 0) {
                        //更新当前页的信息
                        CoursewareMaker.getInstance().replaceImageByPos(
                                imagePager.getCurrentItem(), images.get(0),keepAudioVideo);
                        // The singleton is updated first and the adapter second, and both use the
                        // same current position.
                        pageAdapter.changeImage(imagePager.getCurrentItem(), images.get(0));

                        doSave(this, true);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the default dispatch unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        handleClose();
    }

    /**
     * Both the back views and the system back key end here: the same pager position is passed to
     * CoursewareMakeActivityNew and this activity is finished.
     */
    private void handleClose(){
        CoursewareMakeActivityNew.start(this, imagePager.getCurrentItem());
        finish();
    }

    /**
     * Shows a cancelable loading dialog, writes the courseware with DbManager.updateCourseware on
     * an io thread, then refreshes the selected images. The id returned comes back on the main
     * thread. Any exception goes to the error consumer, which closes the dialog and shows "保存失败".
     */
    public static void doSave(final Context context, final boolean save) {

        DialogHelper.showLoadingDialog(context, "保存中").setCancelable(true);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e){
                try {
                    int cid = DbManager.updateCourseware(CoursewareMaker.getInstance().makeCourseware());
                    CoursewareMaker.getInstance().updateSelectedImgs();
                    // Cleaning happens only after makeCourseware has been written, so save false
                    // saves first and then empties the singleton.
                    if(save==false){
                        CoursewareMaker.getInstance().clean();
                    }
                    e.onNext(cid);
                } catch (Exception e1) {
                    e.onError(e1);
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
                // The -2 toast is skipped only for save true from this activity. For example,
                // doSave(this, true) stays silent, while doSave from another context, or with save
                // false, shows "课件正在发布中" when the id is -2.
                if(!(save && (context instanceof  CoursewareMakeActivity)) ) {
                    if(integer==-2){
                        ShowUtils.toast("课件正在发布中");
                    }
                }

            }
        }
        , new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                DialogHelper.dismissLoadingDialog();
                ShowUtils.toast("保存失败");
            }
        });
    }

    /**
     * Set by the failure event and by onPause; while true, MOVE and UP leave the recording alone.
     * Only the next ACTION_DOWN clears it.
     */
    private boolean recordFaild = false;

    /**
     * EventBus calls this on the main thread. It stops the recorder and timer and closes the
     * dialog, and the failed file is never added to a page.
     */
    public void onEventMainThread(VoiceRecordFaildEvent event) {
        recordFaild = true;
        MsbAudio.getInstance().stopRecorder();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (recordDialog != null) {
            recordDialog.dismiss();
        }

        ShowUtils.toast("录制失败");
    }


}
