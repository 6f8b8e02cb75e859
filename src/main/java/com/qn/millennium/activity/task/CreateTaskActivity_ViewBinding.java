/*
 * Looks up the views of the task creation layout, assigns them to a CreateTaskActivity's fields,
 * and routes taps on fifteen of them to that activity's single onClick method. Each clickable view
 * is fetched once, cast to its field type, and kept in a private field of the binder. A debouncing
 * listener is then attached. unbind clears the activity's fields first and then uses the binder's
 * own references to detach every listener. Any missing id or mismatched widget class stops
 * construction with an IllegalStateException that names the field.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.UnscrollableGridView;

/**
 * There is one instance per bound activity, and it stays valid until the single permitted unbind
 * call.
 */
public class CreateTaskActivity_ViewBinding implements Unbinder {
  private CreateTaskActivity target;

  /**
   * These fifteen view fields belong to the binder, not the activity. They exist only so unbind
   * can remove listeners after the activity's fields are nulled.
   */
  private View rlbackClickView;

  private View imgBtnBackClickView;

  private View rlAddRightClickView;

  private View tvAddClickView;

  private View rlTaskBelongClickView;

  private View tvTaskBelongClickView;

  private View rlTaskMajorClickView;

  private View taskMajorClickView;

  private View rltaskStartClickView;

  private View taskStartTimClickView;

  private View rlTaskEndClickView;

  private View taskEndTimClickView;

  private View rlTaskDescriClickView;

  private View llToAddClickView;

  private View tvToAddClickView;

  /**
   * This uses the window's decor view as the search root, which works only after the activity has
   * set its content view.
   */
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
    this.target = target;

    View view;
    // castView rejects a view that is not a RelativeLayout. Because of that, changing the layout's
    // widget class here requires changing the field type too.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances. After a tap,
    // further taps on any of these views are ignored until a main-thread post re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Unlike the job-order binder, the back image here is clickable too. Both it and rlback reach
    // the same onClick, which must handle either id.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.etTaskName = Utils.findRequiredViewAsType(source, R.id.etTaskName, "field 'etTaskName'", EditText.class);
    target.etTaskBum = Utils.findRequiredViewAsType(source, R.id.etTaskBum, "field 'etTaskBum'", EditText.class);
    // The row and the text inside it (tvTaskBelong) both get listeners. A tap on the text is
    // handled by the text view, so onClick receives the child's view and must accept both ids for
    // the same action.
    view = Utils.findRequiredView(source, R.id.rlTaskBelong, "field 'rlTaskBelong' and method 'onClick'");
    target.rlTaskBelong = Utils.castView(view, R.id.rlTaskBelong, "field 'rlTaskBelong'", RelativeLayout.class);
    rlTaskBelongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTaskBelong, "field 'tvTaskBelong' and method 'onClick'");
    target.tvTaskBelong = Utils.castView(view, R.id.tvTaskBelong, "field 'tvTaskBelong'", TextView.class);
    tvTaskBelongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskMajor, "field 'rlTaskMajor' and method 'onClick'");
    target.rlTaskMajor = Utils.castView(view, R.id.rlTaskMajor, "field 'rlTaskMajor'", RelativeLayout.class);
    rlTaskMajorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id is task_major but the field is taskMajor. The quoted description uses the field name,
    // so error messages name taskMajor.
    view = Utils.findRequiredView(source, R.id.task_major, "field 'taskMajor' and method 'onClick'");
    target.taskMajor = Utils.castView(view, R.id.task_major, "field 'taskMajor'", TextView.class);
    taskMajorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltaskStart, "field 'rltaskStart' and method 'onClick'");
    target.rltaskStart = Utils.castView(view, R.id.rltaskStart, "field 'rltaskStart'", RelativeLayout.class);
    rltaskStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same row-plus-label pairing applies to the start and end time rows. Each pair produces
    // two distinct ids that reach onClick.
    view = Utils.findRequiredView(source, R.id.task_start, "field 'taskStartTim' and method 'onClick'");
    target.taskStartTim = Utils.castView(view, R.id.task_start, "field 'taskStartTim'", TextView.class);
    taskStartTimClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskEnd, "field 'rlTaskEnd' and method 'onClick'");
    target.rlTaskEnd = Utils.castView(view, R.id.rlTaskEnd, "field 'rlTaskEnd'", RelativeLayout.class);
    rlTaskEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_end, "field 'taskEndTim' and method 'onClick'");
    target.taskEndTim = Utils.castView(view, R.id.task_end, "field 'taskEndTim'", TextView.class);
    taskEndTimClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The task description text is not clickable itself. Only its enclosing rlTaskDescri row is
    // wired to onClick.
    target.taskDescri = Utils.findRequiredViewAsType(source, R.id.task_des, "field 'taskDescri'", TextView.class);
    // The view at task_gridView must be an UnscrollableGridView instance, or binding throws.
    target.taskGridView = Utils.findRequiredViewAsType(source, R.id.task_gridView, "field 'taskGridView'", UnscrollableGridView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskDescri, "field 'rlTaskDescri' and method 'onClick'");
    target.rlTaskDescri = Utils.castView(view, R.id.rlTaskDescri, "field 'rlTaskDescri'", RelativeLayout.class);
    rlTaskDescriClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlNoAttach = Utils.findRequiredViewAsType(source, R.id.rlNoAttach, "field 'rlNoAttach'", RelativeLayout.class);
    // llToAdd and its tvToAdd label form another container-and-child pair, both routed to onClick.
    view = Utils.findRequiredView(source, R.id.llToAdd, "field 'llToAdd' and method 'onClick'");
    target.llToAdd = Utils.castView(view, R.id.llToAdd, "field 'llToAdd'", LinearLayout.class);
    llToAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToAdd, "field 'tvToAdd' and method 'onClick'");
    target.tvToAdd = Utils.castView(view, R.id.tvToAdd, "field 'tvToAdd'", TextView.class);
    tvToAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // viewTaskName and viewTaskBum are bound as plain View, so no widget class is enforced for
    // them.
    target.viewTaskName = Utils.findRequiredView(source, R.id.viewTaskName, "field 'viewTaskName'");
    target.rlTaskName = Utils.findRequiredViewAsType(source, R.id.rlTaskName, "field 'rlTaskName'", RelativeLayout.class);
    target.viewTaskBum = Utils.findRequiredView(source, R.id.viewTaskBum, "field 'viewTaskBum'");
  }

  @Override
  public void unbind() {
    CreateTaskActivity target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means code in the activity that runs after unbind sees null views
    // instead of detached ones.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlAddFile = null;
    target.etTaskName = null;
    target.etTaskBum = null;
    target.rlTaskBelong = null;
    target.tvTaskBelong = null;
    target.rlTaskMajor = null;
    target.taskMajor = null;
    target.rltaskStart = null;
    target.taskStartTim = null;
    target.rlTaskEnd = null;
    target.taskEndTim = null;
    target.taskDescri = null;
    target.taskGridView = null;
    target.rlTaskDescri = null;
    target.rlNoAttach = null;
    target.llToAdd = null;
    target.tvToAdd = null;
    target.viewTaskName = null;
    target.rlTaskName = null;
    target.viewTaskBum = null;

    // Listeners are removed through the binder's own references because the activity's matching
    // fields were nulled just above. Each listener holds the activity, so detaching it releases
    // that reference from views that may live on.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    rlTaskBelongClickView.setOnClickListener(null);
    rlTaskBelongClickView = null;
    tvTaskBelongClickView.setOnClickListener(null);
    tvTaskBelongClickView = null;
    rlTaskMajorClickView.setOnClickListener(null);
    rlTaskMajorClickView = null;
    taskMajorClickView.setOnClickListener(null);
    taskMajorClickView = null;
    rltaskStartClickView.setOnClickListener(null);
    rltaskStartClickView = null;
    taskStartTimClickView.setOnClickListener(null);
    taskStartTimClickView = null;
    rlTaskEndClickView.setOnClickListener(null);
    rlTaskEndClickView = null;
    taskEndTimClickView.setOnClickListener(null);
    taskEndTimClickView = null;
    rlTaskDescriClickView.setOnClickListener(null);
    rlTaskDescriClickView = null;
    llToAddClickView.setOnClickListener(null);
    llToAddClickView = null;
    tvToAddClickView.setOnClickListener(null);
    tvToAddClickView = null;
  }
}
