/*
 * Screen for editing an existing task, where every field change is saved on its own. The extras
 * fill the form, and each edit, picker choice or description result builds a fresh
 * CommonRequestBean holding just that one value and sends request 358. getApiServiceMethod turns
 * 358 into an updateTaskNew call using the bean, and doNetSuccess shows a message that getMessage
 * picks from whichever bean field is filled. Text edits are debounced through one shared Handler.
 * The department and major pickers rely on lists and flags held by BaseTaskActivity, which
 * initView switches on according to taskType.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.subject.SubjectDescribeActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.Date;

import retrofit2.Call;

/**
 * @类名: 修改任务
 */
public class EditTaskInfoNew1Activity extends BaseTaskActivity {
	@BindView(R.id.tvTaskName)
	TextView tvTaskName;
	/**
	 * Made visible only for taskType 1; its state for other types comes from the layout.
	 */
	@BindView(R.id.tvTaskBum)
	View tvTaskBum;
	@BindView(R.id.etTaskBum)
	EditText etTaskBum;
	@BindView(R.id.rlTaskBelong)
	LinearLayout rlTaskBelong;
	@BindView(R.id.tvTaskBelong)
	EditText tvTaskBelong;
	@BindView(R.id.rlTaskMajor)
	LinearLayout rlTaskMajor;
	@BindView(R.id.task_major)
	EditText taskMajor;
	@BindView(R.id.rltaskStart)
	RelativeLayout rltaskStart;
	@BindView(R.id.task_start)
	TextView taskStartTim;
	@BindView(R.id.rlTaskEnd)
	RelativeLayout rlTaskEnd;
	@BindView(R.id.task_end)
	TextView taskEndTim;
	@BindView(R.id.task_des)
	TextView taskDescri;
	@BindView(R.id.tvRegion)
	TextView tvRegion;
	@BindView(R.id.tvDesignPhase)
	TextView tvDesignPhase;
	@BindView(R.id.rlTaskDescri)
	RelativeLayout rlTaskDescri;
	/**
	 * This row, the design-phase row and their two companion views are hidden for taskType 1.
	 */
	@BindView(R.id.rlRegion)
	View rlRegion;
	@BindView(R.id.rlDesignPhase)
	View rlDesignPhase;
	@BindView(R.id.viewRegion)
	View viewRegion;
	@BindView(R.id.viewDesignPhase)
	View viewDesignPhase;

	/**
	 * The values 1 and 2 select which major list and query flags are used. Any other value leaves
	 * the type branches in initView and selectMajor untaken.
	 */
	private int taskType;
	/**
	 * id is the record passed to updateTaskNew; taskId is used only as sheetTaskId for taskType 2.
	 */
	private long taskId, id;
	private Bundle mBundle;
	/**
	 * These start as empty strings, but getString overwrites them and may return null for a
	 * missing key.
	 */
	private String taskName = "", taskNum = "", departmentName = "",
			majorName = "", taskStart = "", taskEnd = "", description = "",
			region = "", designPhase = "";

	@Override
	public void initView() {
		super.initView();
		initTitle("编辑任务", "");
		// With no extras, the form stays empty and taskType keeps 0, so the only setup below that
		// runs is the department flag.
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
			taskType = mBundle.getInt("taskType");
			id = mBundle.getLong("id");
			taskId = mBundle.getLong("taskId");
			taskName = mBundle.getString("taskName");
			taskNum = mBundle.getString("taskNum");
			departmentName = mBundle.getString("departmentName");
			majorName = mBundle.getString("majorName");
			taskStart = mBundle.getString("taskStart");
			taskEnd = mBundle.getString("taskEnd");
			description = mBundle.getString("description");
			region = mBundle.getString("region");
			designPhase = mBundle.getString("designPhase");

			tvTaskName.setText(taskName);
			etTaskBum.setText(taskNum);
			tvTaskBelong.setText(departmentName);
			taskMajor.setText(majorName);
			taskStartTim.setText(taskStart);
			taskEndTim.setText(taskEnd);
			taskDescri.setText(description);
			tvRegion.setText(region);
			tvDesignPhase.setText(designPhase);

			// Type 1 tasks have no region or design phase, so those rows and their companion views
			// are hidden and the number view is shown.
			if(taskType==1) {
				rlRegion.setVisibility(View.GONE);
				rlDesignPhase.setVisibility(View.GONE);
				viewRegion.setVisibility(View.GONE);
				viewDesignPhase.setVisibility(View.GONE);
				tvTaskBum.setVisibility(View.VISIBLE);
			}
		}
		// These flags are read by BaseTaskActivity, and which ones are set decides which lists it
		// works with. For example, taskType 2 sets selectSheetMajorState and passes taskId as a
		// string in sheetTaskId.
		selectDepartmentState = true;
		if (taskType == 1) {
			departmentShowType = "2";
			selectTaskMajorState = true;
			showType = "2";
		} else if (taskType == 2) {
			departmentShowType = "3";
			selectSheetMajorState = true;
			sheetTaskId = taskId + "";
		}
	}

	@Override
	public void initListener() {
		super.initListener();
		// All three watchers share editHandler, and each clears every pending callback before
		// posting. So an edit in one field cancels a save still waiting from another field.
		etTaskBum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Restarts a 525 ms (250*2+25) wait on each change, so the save runs only once
				// typing pauses that long. For example, five characters typed 100 ms apart send
				// one request about 525 ms after the last one.
				editHandler.removeCallbacksAndMessages(null);
				editHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// A new bean is built each time, so request 358 carries only the number
						// and leaves the other update values null. Unlike the department and major
						// watchers, this one sends even when the text is empty.
						mCommonRequestBean = new CommonRequestBean();
						mCommonRequestBean.taskNum = getTvText(etTaskBum);
						getRequestLibrary(358);
					}
				}, 250 * 2 + 25);
			}
		});

		tvTaskBelong.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				editHandler.removeCallbacksAndMessages(null);
				editHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						mCommonRequestBean = new CommonRequestBean();
						mCommonRequestBean.departmentName = getTvText(tvTaskBelong);
						// Empty department text is not sent.
						if (areNotEmpty(mCommonRequestBean.departmentName)) {
							getRequestLibrary(358);
						}
					}
				}, 250 * 2 + 25);
			}
		});

		taskMajor.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				editHandler.removeCallbacksAndMessages(null);
				editHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						mCommonRequestBean = new CommonRequestBean();
						mCommonRequestBean.majorName = getTvText(taskMajor);
						if (areNotEmpty(mCommonRequestBean.majorName)) {
							getRequestLibrary(358);
						}
					}
				}, 250 * 2 + 25);
			}
		});
	}

	/**
	 * Created without a looper argument, so the delayed saves run on the looper of the thread that
	 * builds the activity.
	 */
	public Handler editHandler = new Handler();

	/**
	 * Receives clicks on the listed ids and passes them to the base class.
	 */
	@OnClick({R.id.rlTaskBelong, R.id.tvTaskBelong, R.id.rlTaskMajor,
			R.id.task_major, R.id.rltaskStart, R.id.task_start, R.id.rlTaskEnd,
			R.id.task_end, R.id.rlTaskDescri, R.id.rlRegion, R.id.rlDesignPhase})
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public void onClick(int v) {
		super.onClick(v);
		// Ids not listed here are left to the base class call above. Start time and end time each
		// map both a row id and a text id to the same action.
		switch (v) {
			case R.id.ivTaskBelong:
				selectDepartment();
				break;
			case R.id.iv_task_major:
				selectMajor();
				break;
			case R.id.rlTaskDescri:
				editDes();
				break;
			case R.id.rlTaskEnd :
			case R.id.task_end :
				enTime();
				break;
			case R.id.rltaskStart :
			case R.id.task_start :
				staTime();
				break;
		}
	}

	// 选择部门
	private void selectDepartment() {
		// Three cases: a loaded list opens the chooser, which writes into tvTaskBelong; a finished
		// query with no results only warns; otherwise the list is still unknown, so a load is
		// started and the user must tap again.
		if (selectDepartmentList.size() > 0)
			CommonUtils.selectCommonText(mActivity, rlTaskBelong, tvTaskBelong,
					selectDepartmentList);
		else {
			if (selectDepartmentResultState)
				toast("没有已存在的部门!");
			else {
				toast("请稍后, 正在查询...");
				getDepartmentData();
			}
		}
	}

	// 选择专业
	private void selectMajor() {
		// Picks the task or sheet major list by taskType; both empty-list cases call
		// getTaskMajorData.
		if (taskType == 1) {
			if (selectTaskMajorList.size() > 0)
				CommonUtils.selectCommonText(mActivity, rlTaskMajor, taskMajor,
						selectTaskMajorList);
			else {
				if (selectTaskMajorResultState)
					toast("没有已存在的专业!");
				else {
					toast("请稍后, 正在查询...");
					getTaskMajorData();
				}
			}
		} else if (taskType == 2) {
			if (selectSheetMajorList.size() > 0)
				CommonUtils.selectCommonText(mActivity, rlTaskMajor, taskMajor,
						selectSheetMajorList);
			else {
				if (selectSheetMajorResultState)
					toast("没有已存在的专业!");
				else {
					toast("请稍后, 正在查询...");
					getTaskMajorData();
				}
			}
		}
	}

	// 编辑描述
	private void editDes() {
		Bundle bundle = new Bundle();
		bundle.putString(SubjectDescribeActivity.DESCRIBE, getTvText(taskDescri));
		bundle.putString(SubjectDescribeActivity.HINT, "请输入2000字以内的任务描述");
		// Request code 253 links the result to onActivityResult below.
		openActivityForResult(SubjectDescribeActivity.class, 253, bundle);
	}

	// 选择开始时间
	private void staTime() {
		CommonUtils.showSelectTime(mActivity, taskStartTim,
				getTvText(taskStartTim), new CommonUtils.OnSelectListener() {

					@Override
					public void onSelectClick(String timeString, Date date) {
						// Sends the picker's date reformatted by getStringTimeOfYMD rather than
						// timeString, and sets only taskStart.
						mCommonRequestBean = new CommonRequestBean();
						mCommonRequestBean.taskStart = BasisTimesUtils
								.getStringTimeOfYMD(date.getTime());
						getRequestLibrary(358);
					}
				});
	}

	// 选择结束时间
	private void enTime() {
		CommonUtils.showSelectTime(mActivity, taskEndTim,
				getTvText(taskEndTim), new CommonUtils.OnSelectListener() {

					@Override
					public void onSelectClick(String timeString, Date date) {
						// Same as the start picker, but only taskEnd is set.
						mCommonRequestBean = new CommonRequestBean();
						mCommonRequestBean.taskEnd = BasisTimesUtils
								.getStringTimeOfYMD(date.getTime());
						getRequestLibrary(358);
					}
				});
	}

	@Override
	public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
		switch (requestCode) {
			case 358:
				// Sends id, not taskId. The two null arguments are never filled here, and every
				// bean field not set by the triggering edit also goes as null.
				return service.updateTaskNew(token, id,
						mCommonRequestBean.taskNum,
						mCommonRequestBean.departmentName,
						mCommonRequestBean.majorName,
						mCommonRequestBean.description, null,
						mCommonRequestBean.taskStart, mCommonRequestBean.taskEnd, null);
			default:
				break;
		}
		// Other request codes are built by the base class.
		return super.getApiServiceMethod(service, requestCode);
	}

	@Override
	public void doNetSuccess(String call, int requestCode, CommonBean commo) {
		super.doNetSuccess(call, requestCode, commo);
		switch (requestCode) {
			case 358:
				// getMessage can return null here.
				toast(getMessage());
				break;

		}
	}

	private String getMessage() {
		// Checks the fields in a fixed order and returns the first filled one. Since each bean has
		// a single value set, that is the value just saved; for example, a new end date gives the
		// end-time message. An empty number sent from etTaskBum matches nothing, so the method
		// returns null.
		if (areNotEmpty(mCommonRequestBean.taskNum))
			return "修改编号成功!";
		else if (areNotEmpty(mCommonRequestBean.departmentName))
			return "修改部门/分公司成功!";
		else if (areNotEmpty(mCommonRequestBean.majorName))
			return "修改专业成功!";
		else if (areNotEmpty(mCommonRequestBean.taskStart))
			return "修改开始时间成功!";
		else if (areNotEmpty(mCommonRequestBean.taskEnd))
			return "修改结束时间成功!";
		else if (areNotEmpty(mCommonRequestBean.description))
			return "修描述成功!";
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any failure reading the result, such as data being null, is printed and nothing is
		// saved.
		if (requestCode == 253) {
			try {
				String des = data.getStringExtra(SubjectDescribeActivity.DESCRIBE);
				// Empty description results are ignored, so the description cannot be cleared from
				// this screen.
				if (areNotEmpty(des)) {
					setTVText(des, taskDescri);
					mCommonRequestBean = new CommonRequestBean();
					mCommonRequestBean.description = des;
					getRequestLibrary(358);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_task_new;
	}
}
