/*
 * Shows the user's personal seals. On start it reads the saved token and requests the seal list
 * under request code 205. Depending on the result code in the reply, it switches the screen
 * between an empty add prompt and a grid of seals. getApiServiceMethod maps code 205 to the
 * seal-list call, and the success and failure callbacks act only on that code. Tapping a seal
 * opens its details by id, and the add controls open the upload screen.
 */
package com.qn.millennium.activity.signature;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meetsl.scardview.SCardView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.signature.SignatureEnterAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.signature.AllSealsBean;
import com.qn.millennium.bean.signature.AllSealsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;
import com.qn.millennium.utils.UnscrollableGridView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * SignaturePerActivity
 * @desc 个人签章
 */

public class SignaturePerActivity extends BaseActivity {

	/**
	 * Read once in initData and passed to the seal-list request.
	 */
	private String token;
	private SignatureEnterAdapter signatureEnterAdapter;

	private ToastUtils toastUtils;

	private String tag = "SignaturePerActivity";
	/**
	 * Request codes shared by the request, success and failure paths; only 205 is issued here.
	 */
	private int judge204 = 204;
	private int judge205 = 205;

	private String sealName, imgPath;

	/**
	 * fastjson writes a null body as the text null, so the reply is checked against this before
	 * parsing.
	 */
	private String nullValue = "null";

	@BindView(R.id.rlback)
	RelativeLayout rlback;
	@BindView(R.id.imgBtnBack)
	ImageView imgBtnBack;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.rlUploadSig)
	RelativeLayout rlUploadSig;
	@BindView(R.id.llToAdd)
	LinearLayout llToAdd;
	@BindView(R.id.sdUploadSig)
	SCardView sdUploadSig;
	@BindView(R.id.tvAddSig)
	TextView tvAddSig;
	@BindView(R.id.gridUploadSig)
	UnscrollableGridView gridUploadSig;

	@Override
	protected int getLayoutId() {
		// On API 23 and up, the light status bar flag gives dark icons on the white bar, and the
		// fullscreen layout flag draws content under the status bar.
		setTranslucentStatus(R.color.white);
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decorView.setSystemUiVisibility(option);
		}

		return R.layout.activity_signature_per;
	}

	@Override
	protected void initValues() {
		View fail = LayoutInflater.from(this).inflate(R.layout.toast_signature, null);
		toastUtils = new ToastUtils(this, fail, 500);

		tvTitle.setText("个人签章");
	}

	@Override
	protected void initData() {
		// Must run before getRequest, because getApiServiceMethod reads token when it builds the
		// call.
		token = preferencesUtils.getStringValue(Api.TOKEN);

		getRequest(judge205, Api.URL_BASE);
	}

	/**
	 * rlAddRight and tvAdd have no fields; they are bound only for clicks and just close the
	 * screen.
	 */
	@OnClick({R.id.rlback, R.id.imgBtnBack, R.id.llToAdd, R.id.tvAddSig, R.id.rlAddRight, R.id.tvAdd})
	public void onClick(View view) {
		switch (view.getId()) {

			//返回
			case R.id.rlback:
			case R.id.imgBtnBack:
				finish();
				break;

			//添加印章
			case R.id.llToAdd:
			case R.id.tvAddSig:
				openActivity(UploadSignatureActivity.class, false);
				break;

			case R.id.rlAddRight:
			case R.id.tvAdd:
				finish();
				break;

			default:
				break;

		}
	}

	@Override
	public Call<Object> getApiServiceMethod(MyService myService, int judgeRequest) {
		if (judgeRequest == judge205) {
			return myService.selectAllSeal(token);
		}

		// Any other code falls back to BaseActivity's own mapping.
		return super.getApiServiceMethod(myService, judgeRequest);
	}

	@Override
	public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int judgeRequest) {
		// super runs first for every code; jo205 then ignores every code except 205.
		super.putNetSuccessMethod(call, response, judgeRequest);

		jo205(response, judgeRequest);
	}

	private void jo205(Response<Object> response, int judgeRequest) {
		if (judgeRequest == judge205) {

			// The body arrives as a plain Object, so it is written back to JSON text and parsed
			// again into AllSealsBean.
			String json = JSON.toJSONString(response.body());
			Logger.i(tag + "json205==>" + json);
			if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
				AllSealsBean bean = JSON.parseObject(json, AllSealsBean.class);
				int result = bean.getResult();
				String msg = bean.getMsg();
				// Result 1 shows the grid, 0 shows the empty add prompt, -1 shows the server
				// message as a toast, and any other value changes nothing.
				switch (result) {
					case 1:

						//印章列表
						rlUploadSig.setVisibility(View.GONE);
						sdUploadSig.setVisibility(View.VISIBLE);

						List<AllSealsReturnBean> data = bean.getData();
						// A new adapter is built for each reply, so a repeated request replaces
						// the grid contents instead of appending to them.
						signatureEnterAdapter = new SignatureEnterAdapter(data, this);
						gridUploadSig.setAdapter(signatureEnterAdapter);
						signatureEnterAdapter.notifyDataSetChanged();
						// 设置印章点击事件
						signatureEnterAdapter.setOnItemClickListener(new SignatureEnterAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(AllSealsReturnBean dataBean, int position) {
								long id = dataBean.getId();
								Bundle bundle = new Bundle();
								// SignatureDetailsActivity receives the seal id under the key
								// sealId.
								bundle.putLong("sealId", id);
								openActivity(SignatureDetailsActivity.class, bundle, false);
							}
						});

						break;

					case 0:
						//添加印章
						rlUploadSig.setVisibility(View.VISIBLE);
						sdUploadSig.setVisibility(View.GONE);
						break;

					case -1:
						showToast(msg);
						break;

					default:
						break;
				}

			}
		}
	}

	@Override
	public void putNetFailureMethod(Call<Object> call, Throwable t, int judgeRequest) {
		super.putNetFailureMethod(call, t, judgeRequest);

		if (judgeRequest == judge205) {
			// Joining with an empty string gives the throwable's toString text; failures are only
			// logged, and the screen keeps its current state.
			String msg = t + "";
			Logger.i(tag + "205==>" + msg);
		}
	}

}
