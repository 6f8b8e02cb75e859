/*
 * Moves the item given by chooserType and chooserId into one of the user's groups. On start it
 * loads all groups under request code 41 and lists them. Tapping a group whose name does not
 * contain "已满" saves its name and id and fires code 42. That request is built only when the chosen
 * name differs from the current group passed in the extras. On result 1 the activity returns the
 * new group name with result code 42, shows the success dialog and finishes; on any other result
 * it shows the failure dialog.
 */
package com.qn.millennium.activity.mail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.MobilePacketAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.PacketBean;
import com.qn.millennium.bean.PacketReturnBean;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 移动分组
 */
public class MobilePacketActivity extends BaseActivity{

	private String tag = "MobilePacketActivity";

	@BindView(R.id.rlback)RelativeLayout rlback;
	@BindView(R.id.imgBtnBack)ImageView imgBtnBack;
	@BindView(R.id.tvTitle)TextView tvTitle;
	@BindView(R.id.rlAddRight)RelativeLayout rlAddRight;
	@BindView(R.id.tvAdd)TextView tvAdd;
	@BindView(R.id.lvMobile)RecyclerView lvMobile;


	private String token;
	/**
	 * groupName and groupId hold the last tapped group; both are read when code 42 is built and
	 * again when its result arrives.
	 */
	private String groupName;
	private long groupId;
	private Bundle mBundle;
	/**
	 * chooserType, chooserId and group come from the extras; group is the item's current group
	 * name.
	 */
	private int chooserType;
	private long chooserId;
	private String group;
	private MobilePacketAdapter mobilePacketAdapter;


	private ArrayList<PacketReturnBean> arrayList = new ArrayList<>();
	private String nullValue = "null";
	/**
	 * Server message meaning the group list has data; the list is built only when msg equals it.
	 */
	private String dataAvi = "有数据";
	/**
	 * Keys passed to showCenterDialog to pick the success or failure text.
	 */
	private String success = "success";
	private String fail = "fail";
	/**
	 * A group whose name contains this is treated as full and cannot be chosen.
	 */
	private String alreadyExpired = "已满";
	/**
	 * Request codes: judge41 loads the groups and judge42 moves the item.
	 */
	private int judge41 = 41;
	private int judge42 = 42;

	@Override
	protected int getLayoutId() {
		// White translucent status bar, with dark icons on API 23 and up.
		setTranslucentStatus(R.color.white);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//找到恰当方法去修改状态栏字体颜色,给状态栏字体设置颜色为黑色
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		return R.layout.activity_mobile_packet;
	}

	@Override
	protected void initValues() {
		token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.mobile_packet));

		//接收传值
		mBundle = getIntent().getExtras();
		// Without extras the chooser fields keep their defaults of 0, and group stays null.
		if(mBundle!=null)
		{
			chooserType = mBundle.getInt("chooserType");
			chooserId = mBundle.getLong("chooserId");
			group = mBundle.getString("group");
			Logger.i(tag + "chooserType-->" + chooserType);
			Logger.i(tag + "chooserId-->" + chooserId);
		}
	}

	@Override
	protected void initData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvMobile.setLayoutManager(layoutManager);

		// The group list is requested as soon as the screen opens.
		getRequest(judge41, Api.URL_BASE);
	}

	@Override
	public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
		if (requestCode == judge41) {
			return myService.showAllGroup(token);
		}else if (requestCode == judge42){
			// Choosing the current group shows a toast and finishes without building a call, then
			// falls through to the base method.
			if(!group.equals(groupName)){
				return myService.choiceGroup(token, groupId, chooserType, chooserId);
			}else {
				showToast2("已在该分组中");
				finish();
			}
		}
		return super.getApiServiceMethod(myService, requestCode);
	}

	@Override
	public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
		super.putNetSuccessMethod(call, response, requestCode);
		if (requestCode == judge41) {
			String json = JSON.toJSONString(response.body());
			Logger.i(tag + "json41==>" + json);
			// A null body turns into "null" and is skipped, like an empty one.
			if(!StringUtils.isEmpty(json)&&!json.equals(nullValue)){
				PacketBean packetBean = JSON.parseObject(json, PacketBean.class);
				if (packetBean.getMsg().equals(dataAvi)) {//有数据
					arrayList = packetBean.getData();
					Logger.i(tag + "arrayList-->" + JSON.toJSONString(arrayList));

					mobilePacketAdapter = new MobilePacketAdapter(arrayList, this);
					lvMobile.setAdapter(mobilePacketAdapter);
					mobilePacketAdapter.notifyDataSetChanged();
					// The click listener reads arrayList, which is the same list handed to the
					// adapter, so positions match.
					mobilePacketAdapter.setOnItemClickListener(new MobilePacketAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(int position) {
							PacketReturnBean packetReturnBean = arrayList.get(position);
							groupName = packetReturnBean.getGroupName();
							groupId = packetReturnBean.getId();
							// Taps on full groups are ignored and send no request.
							if(!groupName.contains(alreadyExpired)){
								getRequest(judge42, Api.URL_BASE);
							}
						}
					});

				}
			}
		}

		if (requestCode == judge42) {
			String json = JSON.toJSONString(response.body());
			Logger.i(tag + "json42==>" + json);
			if(!StringUtils.isEmpty(json)&&!json.equals(nullValue)){
				ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
				if (resultsBean.getResult() == 1) {//成功
					Intent intent = new Intent();
					// The caller receives the new group name under "grouping", with result code
					// 42.
					intent.putExtra("grouping",  groupName);
					setResult(judge42,intent);

					showCenterDialog(success);

					finish();
				}else {//失败
					showCenterDialog(fail);
				}
			}
		}
	}

	// 显示移动分组结果提示
	private void showCenterDialog(String picType) {
		// Builds a full-width dialog centred on screen from mobile_toast and sets its text from
		// the key. A key other than success or fail leaves the layout's own text.
		final Dialog dialog = new Dialog(this, R.style.DialogTheme);
		View v = View.inflate(this, R.layout.mobile_toast, null);
		dialog.setContentView(v);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		TextView tvMobile = v.findViewById(R.id.tvMobile);
		if(picType.equals(success)){
			tvMobile.setText("移动分组成功");
		}else if (picType.equals(fail)){
			tvMobile.setText("移动分组失败");
		}
		dialog.show();
	}

	/**
	 * Failures of either request are only logged.
	 */
	@Override
	public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
		super.putNetFailureMethod(call, t, requestCode);
		if (requestCode == judge41) {
			String json = "" + t;
			Logger.i(tag + json);
		}

		if (requestCode == judge42) {
			String json = "" + t;
			Logger.i(tag + json);
		}
	}

	/**
	 * Both back views simply finish the activity.
	 */
	@OnClick({R.id.rlback, R.id.imgBtnBack})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rlback://返回
				finish();
				break;
			case R.id.imgBtnBack://返回
				finish();
				break;
			default:
				break;
		}
	}
}
