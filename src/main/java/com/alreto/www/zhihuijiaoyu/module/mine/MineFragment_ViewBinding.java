/*
 * Wires a fragment's layout to it: the constructor looks up every view the fragment needs by
 * resource id inside the given root view, stores each one into the matching fragment field, and
 * routes clicks on 26 of those views to the fragment's single OnClick method. Each clickable view
 * is also kept in a private field here, so unbind can later detach its listener. The fragment must
 * call unbind once, after construction and before its view hierarchy is discarded. After that
 * call, the fragment's view fields are null and a second call fails.
 */
package com.alreto.www.zhihuijiaoyu.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alreto.www.zhihuijiaoyu.R;

/**
 * Holds two kinds of reference for the lifetime of one layout: the fragment itself, and each view
 * that has a click listener attached. Together these let unbind undo exactly what the constructor
 * did. Views that only fill a fragment field, with no listener, need no private copy here, because
 * clearing the fragment field is enough.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind sets it to null at the end and tests it
   * at the start, so the null value is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * This and every other private View field below hold the same object that was given a listener.
   * Some of them, from studentSetMessageView to draftView, have no counterpart field on the
   * fragment, so this is the only place those views can be reached from when their listeners are
   * removed.
   */
  private View tvMessageView;

  private View ivIconView;

  private View studentHomeworkView;

  private View studentExamView;

  private View studentDataView;

  private View studentGrowUpView;

  private View studentMydownloadView;

  private View teacherHomeworkView;

  private View teacherExamView;

  private View teacherDataView;

  private View teacherMydownloadView;

  private View studentConsultView;

  private View studentSetView;

  private View teacherConsultView;

  private View teacherSetView;

  private View studentBundlingView;

  private View teacherBundlingView;

  private View signUpView;

  private View linearMyCardView;

  private View studentColorSetView;

  private View teacherColorSettingView;

  private View studentSetMessageView;

  private View teacherSetMessageView;

  private View signUpTeacherView;

  private View linearMyCardTeacherView;

  private View draftView;

  /**
   * Must run on the main thread, because it attaches listeners and reads views. The source view
   * must already contain every id used below, and each must have the expected widget type. The
   * first one that is missing or of the wrong type throws, and the binding is left partly applied.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable. Each block assigns it, then casts it, stores it and attaches a
    // listener to it, so the order within a block matters: the store into the private field must
    // see the same view that gets the listener.
    View view;
    // The description string names both the field and the method. It goes into the exception
    // message when tv_message is absent from source, so a layout change shows up as a clear error
    // naming the field instead of a later null dereference.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'OnClick'");
    // castView checks that the view is a FrameLayout. If the layout declares some other widget
    // type under this id, binding fails here instead of at the fragment's first use of the field.
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", FrameLayout.class);
    tvMessageView = view;
    // The anonymous listener captures target, so while attached it keeps the fragment reachable
    // from the view. This is why unbind removes every listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same method and passes the clicked view. OnClick therefore
        // has to tell the sources apart by the view, for example by its id: a tap on tv_message
        // arrives as p0 with id R.id.tv_message. The debouncing base class drops a second tap that
        // lands before its posted re-enable runs, and the flag it uses is shared by all of these
        // listeners, so a quick tap on tv_message followed at once by one on iv_icon invokes
        // OnClick only once.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'OnClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that only need a field and no click handling use the single-step lookup-and-cast, and
    // get no private copy because there is no listener to detach.
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.student_homework, "field 'studentHomework' and method 'OnClick'");
    target.studentHomework = Utils.castView(view, R.id.student_homework, "field 'studentHomework'", LinearLayout.class);
    studentHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_exam, "field 'studentExam' and method 'OnClick'");
    target.studentExam = Utils.castView(view, R.id.student_exam, "field 'studentExam'", LinearLayout.class);
    studentExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_data, "field 'studentData' and method 'OnClick'");
    target.studentData = Utils.castView(view, R.id.student_data, "field 'studentData'", LinearLayout.class);
    studentDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The image views here are fetched between the clickable rows, but only by type. A click on
    // the image reaches OnClick only if it falls inside a clickable parent row, which depends on
    // the layout rather than on this code.
    target.growUpImage = Utils.findRequiredViewAsType(source, R.id.growUp_image, "field 'growUpImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.student_growUp, "field 'studentGrowUp' and method 'OnClick'");
    target.studentGrowUp = Utils.castView(view, R.id.student_growUp, "field 'studentGrowUp'", RelativeLayout.class);
    studentGrowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mydownloadImage = Utils.findRequiredViewAsType(source, R.id.mydownload_image, "field 'mydownloadImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.student_mydownload, "field 'studentMydownload' and method 'OnClick'");
    target.studentMydownload = Utils.castView(view, R.id.student_mydownload, "field 'studentMydownload'", RelativeLayout.class);
    studentMydownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The student and teacher container layouts are bound as plain fields, so the fragment can
    // change them directly, for example their visibility. Clicks on their children still go
    // through the individual row listeners above.
    target.studentLinear = Utils.findRequiredViewAsType(source, R.id.student_linear, "field 'studentLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.teacher_homework, "field 'teacherHomework' and method 'OnClick'");
    target.teacherHomework = Utils.castView(view, R.id.teacher_homework, "field 'teacherHomework'", LinearLayout.class);
    teacherHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_exam, "field 'teacherExam' and method 'OnClick'");
    target.teacherExam = Utils.castView(view, R.id.teacher_exam, "field 'teacherExam'", LinearLayout.class);
    teacherExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_data, "field 'teacherData' and method 'OnClick'");
    target.teacherData = Utils.castView(view, R.id.teacher_data, "field 'teacherData'", LinearLayout.class);
    teacherDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.teacherMydownloadImage = Utils.findRequiredViewAsType(source, R.id.teacher_mydownload_image, "field 'teacherMydownloadImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_mydownload, "field 'teacherMydownload' and method 'OnClick'");
    target.teacherMydownload = Utils.castView(view, R.id.teacher_mydownload, "field 'teacherMydownload'", RelativeLayout.class);
    teacherMydownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.teacherLinear = Utils.findRequiredViewAsType(source, R.id.teacher_linear, "field 'teacherLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.student_consult, "field 'studentConsult' and method 'OnClick'");
    target.studentConsult = Utils.castView(view, R.id.student_consult, "field 'studentConsult'", LinearLayout.class);
    studentConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.setImage = Utils.findRequiredViewAsType(source, R.id.set_image, "field 'setImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.student_set, "field 'studentSet' and method 'OnClick'");
    target.studentSet = Utils.castView(view, R.id.student_set, "field 'studentSet'", RelativeLayout.class);
    studentSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_consult, "field 'teacherConsult' and method 'OnClick'");
    target.teacherConsult = Utils.castView(view, R.id.teacher_consult, "field 'teacherConsult'", LinearLayout.class);
    teacherConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.teacherSetImage = Utils.findRequiredViewAsType(source, R.id.teacher_set_image, "field 'teacherSetImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_set, "field 'teacherSet' and method 'OnClick'");
    target.teacherSet = Utils.castView(view, R.id.teacher_set, "field 'teacherSet'", RelativeLayout.class);
    teacherSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bundlingImage = Utils.findRequiredViewAsType(source, R.id.bundling_image, "field 'bundlingImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.student_bundling, "field 'studentBundling' and method 'OnClick'");
    target.studentBundling = Utils.castView(view, R.id.student_bundling, "field 'studentBundling'", RelativeLayout.class);
    studentBundlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.teacherBundlingImage = Utils.findRequiredViewAsType(source, R.id.teacher_bundling_image, "field 'teacherBundlingImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_bundling, "field 'teacherBundling' and method 'OnClick'");
    target.teacherBundling = Utils.castView(view, R.id.teacher_bundling, "field 'teacherBundling'", RelativeLayout.class);
    teacherBundlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mailNum is a TextView the fragment writes into. It gets no listener, so taps on it fall
    // through to whatever clickable parent the layout gives it.
    target.mailNum = Utils.findRequiredViewAsType(source, R.id.mail_num, "field 'mailNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'OnClick'");
    target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", RelativeLayout.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.signUpImage = Utils.findRequiredViewAsType(source, R.id.sign_up_image, "field 'signUpImage'", ImageView.class);
    target.ivMyCard = Utils.findRequiredViewAsType(source, R.id.iv_myCard, "field 'ivMyCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_myCard, "field 'linearMyCard' and method 'OnClick'");
    target.linearMyCard = Utils.castView(view, R.id.linear_myCard, "field 'linearMyCard'", RelativeLayout.class);
    linearMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.student_color_set, "field 'studentColorSet' and method 'OnClick'");
    target.studentColorSet = Utils.castView(view, R.id.student_color_set, "field 'studentColorSet'", RelativeLayout.class);
    studentColorSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.teacherColorImage = Utils.findRequiredViewAsType(source, R.id.teacher_color_image, "field 'teacherColorImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_color_setting, "field 'teacherColorSetting' and method 'OnClick'");
    target.teacherColorSetting = Utils.castView(view, R.id.teacher_color_setting, "field 'teacherColorSetting'", RelativeLayout.class);
    teacherColorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on, the description names only the method. These views exist in the layout purely
    // as click targets, and the fragment has no field for them. The private field is their only
    // reference, and a missing id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.student_setMessage, "method 'OnClick'");
    studentSetMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_setMessage, "method 'OnClick'");
    teacherSetMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_teacher, "method 'OnClick'");
    signUpTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_myCard_teacher, "method 'OnClick'");
    linearMyCardTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last binding. If draft is missing, every earlier listener has already been attached, and
    // nothing detaches them because no binder instance is returned to call unbind on.
    view = Utils.findRequiredView(source, R.id.draft, "method 'OnClick'");
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor in three steps. It clears the fragment's view fields so the fragment
   * holds no views after its layout is gone, then detaches and drops each listener so the views
   * stop referencing the fragment, and finally marks this binder as spent. Subclasses overriding
   * it must call through, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the nulling below works against one stable reference, even though
    // this.target is cleared only at the very end.
    T target = this.target;
    // Guards against a double unbind. After the first call this.target is null, so a second call
    // throws instead of failing with a null dereference on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every fragment field set in the constructor is cleared here, 37 in all. A field added to the
    // constructor must also be added here, or the fragment keeps a reference to a view from a
    // discarded layout.
    target.tvMessage = null;
    target.ivIcon = null;
    target.rlIcon = null;
    target.tvName = null;
    target.studentHomework = null;
    target.studentExam = null;
    target.studentData = null;
    target.growUpImage = null;
    target.studentGrowUp = null;
    target.mydownloadImage = null;
    target.studentMydownload = null;
    target.studentLinear = null;
    target.teacherHomework = null;
    target.teacherExam = null;
    target.teacherData = null;
    target.teacherMydownloadImage = null;
    target.teacherMydownload = null;
    target.teacherLinear = null;
    target.studentConsult = null;
    target.setImage = null;
    target.studentSet = null;
    target.teacherConsult = null;
    target.teacherSetImage = null;
    target.teacherSet = null;
    target.bundlingImage = null;
    target.studentBundling = null;
    target.teacherBundlingImage = null;
    target.teacherBundling = null;
    target.mailNum = null;
    target.signUp = null;
    target.signUpImage = null;
    target.ivMyCard = null;
    target.linearMyCard = null;
    target.colorImage = null;
    target.studentColorSet = null;
    target.teacherColorImage = null;
    target.teacherColorSetting = null;

    // Each listener is removed before its field is nulled, because once the field is null the view
    // can no longer be reached from this object. Removing the listener breaks the view's hold on
    // the captured fragment.
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    studentHomeworkView.setOnClickListener(null);
    studentHomeworkView = null;
    studentExamView.setOnClickListener(null);
    studentExamView = null;
    studentDataView.setOnClickListener(null);
    studentDataView = null;
    studentGrowUpView.setOnClickListener(null);
    studentGrowUpView = null;
    studentMydownloadView.setOnClickListener(null);
    studentMydownloadView = null;
    teacherHomeworkView.setOnClickListener(null);
    teacherHomeworkView = null;
    teacherExamView.setOnClickListener(null);
    teacherExamView = null;
    teacherDataView.setOnClickListener(null);
    teacherDataView = null;
    teacherMydownloadView.setOnClickListener(null);
    teacherMydownloadView = null;
    studentConsultView.setOnClickListener(null);
    studentConsultView = null;
    studentSetView.setOnClickListener(null);
    studentSetView = null;
    teacherConsultView.setOnClickListener(null);
    teacherConsultView = null;
    teacherSetView.setOnClickListener(null);
    teacherSetView = null;
    studentBundlingView.setOnClickListener(null);
    studentBundlingView = null;
    teacherBundlingView.setOnClickListener(null);
    teacherBundlingView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    linearMyCardView.setOnClickListener(null);
    linearMyCardView = null;
    studentColorSetView.setOnClickListener(null);
    studentColorSetView = null;
    teacherColorSettingView.setOnClickListener(null);
    teacherColorSettingView = null;
    studentSetMessageView.setOnClickListener(null);
    studentSetMessageView = null;
    teacherSetMessageView.setOnClickListener(null);
    teacherSetMessageView = null;
    signUpTeacherView.setOnClickListener(null);
    signUpTeacherView = null;
    linearMyCardTeacherView.setOnClickListener(null);
    linearMyCardTeacherView = null;
    // Detaching is unconditional, so every private view field must still be non-null here. They
    // are all set in the constructor, and only this method clears them, once.
    draftView.setOnClickListener(null);
    draftView = null;

    // Cleared last, so the guard above rejects any later unbind call. A call that fails part way
    // through leaves target set, and a retry would repeat the earlier steps.
    this.target = null;
  }
}
