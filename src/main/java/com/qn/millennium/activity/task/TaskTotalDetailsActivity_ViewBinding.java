package com.qn.millennium.activity.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that TaskTotalDetailsActivity declares with @BindView/@OnClick. */
public class TaskTotalDetailsActivity_ViewBinding implements Unbinder {
  private TaskTotalDetailsActivity target;

  public TaskTotalDetailsActivity_ViewBinding(final TaskTotalDetailsActivity target, View source) {
    this.target = target;
    View view;
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", android.widget.ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", android.widget.TextView.class);
    target.imgTask1 = Utils.findRequiredViewAsType(source, R.id.imgTask1, "field 'imgTask1'", android.widget.ImageView.class);
    target.imgTask2 = Utils.findRequiredViewAsType(source, R.id.imgTask2, "field 'imgTask2'", android.widget.ImageView.class);
    target.tvTaskDes1 = Utils.findRequiredViewAsType(source, R.id.tvTaskDes1, "field 'tvTaskDes1'", android.widget.TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", android.widget.TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", android.widget.TextView.class);
    target.imgStatusTask = Utils.findRequiredViewAsType(source, R.id.imgStatusTask, "field 'imgStatusTask'", android.widget.ImageView.class);
    target.etLeaMessage = Utils.findRequiredViewAsType(source, R.id.etLeaMessage, "field 'etLeaMessage'", android.widget.EditText.class);
    target.linlayout = Utils.findRequiredViewAsType(source, R.id.linlayout, "field 'linlayout'", android.widget.LinearLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", android.widget.LinearLayout.class);
    target.tvTaskMember = Utils.findRequiredViewAsType(source, R.id.tvTaskMember, "field 'tvTaskMember'", android.widget.TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.taskImgLoad = Utils.findRequiredViewAsType(source, R.id.task_img_load, "field 'taskImgLoad'", android.widget.ImageView.class);
    target.rlTaskAttachment = Utils.findRequiredViewAsType(source, R.id.rlTaskAttachment, "field 'rlTaskAttachment'", android.widget.LinearLayout.class);
    target.rlTaskMember = Utils.findRequiredViewAsType(source, R.id.rlTaskMember, "field 'rlTaskMember'", android.widget.RelativeLayout.class);
    target.linearlayout2 = Utils.findRequiredViewAsType(source, R.id.linearlayout2, "field 'linearlayout2'", android.widget.LinearLayout.class);
    target.tvTaskDes2 = Utils.findRequiredViewAsType(source, R.id.tvTaskDes2, "field 'tvTaskDes2'", android.widget.TextView.class);
    target.tvMemNum = Utils.findRequiredViewAsType(source, R.id.tvMemNum, "field 'tvMemNum'", android.widget.TextView.class);
    target.taskdetailsGridView = Utils.findRequiredViewAsType(source, R.id.taskdetails_gridView, "field 'taskdetailsGridView'", com.qn.millennium.utils.UnscrollableGridView.class);
    target.rlLookTask = Utils.findRequiredViewAsType(source, R.id.rlLookTask, "field 'rlLookTask'", android.widget.LinearLayout.class);
    target.llMemberDes = Utils.findRequiredViewAsType(source, R.id.llMemberDes, "field 'llMemberDes'", android.widget.LinearLayout.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rlDescription, "field 'rlDescription'", android.widget.RelativeLayout.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", android.widget.RelativeLayout.class);
    target.imgLeaMessage = Utils.findRequiredViewAsType(source, R.id.imgLeaMessage, "field 'imgLeaMessage'", android.widget.ImageView.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", com.qn.millennium.widget.UnScrollRecyclerView.class);
    target.llTaskName = Utils.findRequiredViewAsType(source, R.id.llTaskName, "field 'llTaskName'", android.widget.LinearLayout.class);
    target.activityTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_refreshLayout, "field 'activityTaskRefreshLayout'", com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
    target.llJobOrder = Utils.findRequiredViewAsType(source, R.id.llJobOrder, "field 'llJobOrder'", android.widget.LinearLayout.class);
    target.llWithDescription = Utils.findRequiredViewAsType(source, R.id.llWithDescription, "field 'llWithDescription'", android.widget.LinearLayout.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", android.widget.LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskTotalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.imgAddFile = null;
    target.tvStart = null;
    target.imgTask1 = null;
    target.imgTask2 = null;
    target.tvTaskDes1 = null;
    target.tvEnd = null;
    target.tvTaskName = null;
    target.imgStatusTask = null;
    target.etLeaMessage = null;
    target.linlayout = null;
    target.linearlayout = null;
    target.tvTaskMember = null;
    target.rlback = null;
    target.taskImgLoad = null;
    target.rlTaskAttachment = null;
    target.rlTaskMember = null;
    target.linearlayout2 = null;
    target.tvTaskDes2 = null;
    target.tvMemNum = null;
    target.taskdetailsGridView = null;
    target.rlLookTask = null;
    target.llMemberDes = null;
    target.rlDescription = null;
    target.rlAddRight = null;
    target.imgLeaMessage = null;
    target.taskList = null;
    target.llTaskName = null;
    target.activityTaskRefreshLayout = null;
    target.llJobOrder = null;
    target.llWithDescription = null;
    target.llDescription = null;
  }
}
