/*
 * Publishes or saves as a draft a picture post handed over as JSON in the "libraryDetail" extra.
 * initView splits the post's media into paths already in the content and local paths still to
 * upload. send validates, doSend uploads any pending paths and then issues the add or modify
 * request, and putNetSuccessMethod may chain a transcoding-state request before opening a list
 * screen. Request type numbers pass through getRequestLibrary into getApiServiceMethod, while
 * articleState, isSendState and libraryReturnBean carry state between these steps. Pressing back
 * returns the edited bean to the caller, but only while no upload is running.
 */
package com.qn.millennium.activity.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lihang.ShadowLayout;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.bean.SendLibraryBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.PopWindowUtils;
import com.qn.millennium.utils.UploadFileUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**  
 * @description 发图片图文
 */
public class SendMultiPicsSecondActivity extends BaseLibrarySendActivity{
	@BindView(R.id.sl_library_sendvideo_select)
	ShadowLayout slLibrarySendvideoSelect;
	@BindView(R.id.tv_common_confirm)
	TextView tv_common_confirm;
	
	/**
	 * Set to true by doSend and never reset here, so after any send attempt the network callbacks
	 * keep the save button hidden.
	 */
	private boolean isSendState;
	
	/**
	 * Local paths still waiting to be uploaded; uploadVideo clears it on success, so a retry goes
	 * straight to the request.
	 */
	public List<String> mediaList = new ArrayList<>();
	
	//1 发布, 3 草稿
	public int articleState = 3;
	
	public boolean isEdit = false;
	
	public FileBean uploadFileBean;
	
	public LibraryReturnBean libraryReturnBean;
	
	public void initView(){
		super.initView();
		// Throws if the extras or the "libraryDetail" key are missing, because nothing here checks
		// for null.
		String librarybean = getIntent().getExtras().getString("libraryDetail");
		loge(librarybean);
		libraryReturnBean = JSON.parseObject(librarybean,LibraryReturnBean.class);
		editArticleState = libraryReturnBean.getLibrary().getArticleState();
		
		//获取存在的媒体文件: 类型52拼入内容, 252跳过, 其余待上传
		String content = "";
		// Example: media of type 52 at "a", type 252, type 52 at "c" and another type at "b" gives
		// content "a|||c" and mediaList ["b"].
		if(libraryReturnBean.getLibrary().mediaList != null){
			for (int j = 0; j < libraryReturnBean.getLibrary().mediaList.size(); j++) {
				Media media2 = libraryReturnBean.getLibrary().mediaList.get(j);
				if(media2.mediaType == 52){
					if(areNotEmpty(content)){
						content += "|||"+media2.path;
					}else{
						content = media2.path;
					}
				}else if(media2.mediaType != 252) {
					mediaList.add(media2.path);
				}
			}
		}
		// The content is replaced by the joined 52-type paths, and uploaded paths are appended
		// later in uploadVideo.
		libraryReturnBean.getLibrary().setContent(content);
		
		initTitle("发图片");
		setGone(new int[] {R.id.sl_library_sendvideo_title,R.id.sl_library_sendvideo_brief});
		
		setTVText(libraryReturnBean.getLibrary().getClassify(),new int[] {R.id.tv_library_sendvideo_subject});
		//原始编辑文件的价格
		String cost = libraryReturnBean.getLibrary().getCost() != 0 ? libraryReturnBean.getLibrary().getCost()+"":"";
		setTVText(cost, new int[]{R.id.et_library_send_select_fee});
		if(libraryReturnBean.getLibrary().getCost() > 0){
			//设置为收费
			setTVText("收费",R.id.tv_library_send_select_feetype);
			setVisible(new View[] {viewLibrarySendSelectDivide,llLibrarySendSelectFee});
		}
		
		// The draft-save button is shown unless the post being edited already has state 1.
		if(editArticleState != 1){
			setVisible(new int[] {R.id.mShadowLayout_save});
		}else{
			setGone(new int[] {R.id.mShadowLayout_save});
		}
	}
	
	@Override
	public void initData() {
		super.initData();
	}
	
	@OnClick({R.id.tv_common_confirm,R.id.iv_library_sendvideo_subject,R.id.tv_common_save})
    public void onClick(View view) {
		super.onClick(view);
    }
	
	public void onClick(int viewId) {
		super.onClick(viewId);
		switch (viewId) {
		case R.id.tv_common_confirm:
			send(1);
			break;
		case R.id.tv_common_save:
			send(3);
			break;
		case R.id.iv_library_sendvideo_subject:
			// Leaves 365 dp below the popup; if dp2px gives 1095 px, a 1920 px screen yields an
			// 825 px tall popup.
			int popHeight = BasisDisplayUtils.getScreenHeight(context) - BasisDisplayUtils.dp2px(context, 365);
			PopWindowUtils.showSubjectPop(mActivity, slLibrarySendvideoSelect, popHeight, myFieldBeanList, new PopWindowUtils.OnSelectSubjectListener() {
				
				@Override
				public void onSubjectClick(FieldBean fieldBean) {
					//赋值给编辑框
					setTVText(fieldBean.classifyName,R.id.tv_library_sendvideo_subject);
				}
			});
			
			break;
		default:
			break;
		}
	}
	
	private void send(int articleState){
		try{
			// Must run before checkSend, which reads classify from the bean rather than from the
			// TextView.
			setEditData();
			// For publishing with the fee type set to "付费", or to "收费" as initView sets it, a fee
			// must also be entered.
			if(checkSend(articleState)){
				if(articleState == 1){
					if("付费".equals(getTvText(R.id.tv_library_send_select_feetype))
							|| "收费".equals(getTvText(R.id.tv_library_send_select_feetype))){
						if(isNotEmpty(getTvText(R.id.et_library_send_select_fee),"请先输入价格!")){
							doSend(articleState);
						}
					}else{
						doSend(articleState);
					}
				}else{
					doSend(articleState);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private boolean checkSend(int articleState){
		try{
			if(articleState == 1){
				// Checks the post's own mediaList, not the pending-upload list, and requires more
				// than one entry.
				if(libraryReturnBean.getLibrary().mediaList != null && libraryReturnBean.getLibrary().mediaList.size() > 1){
					return isNotEmpty(libraryReturnBean.getLibrary().getClassify(), "请先输入或者选择分类!")
							&& isNotEmpty(libraryReturnBean.getLibrary().getTitle(), "请先输入标题!")
							&& isNotEmpty(libraryReturnBean.getLibrary().getBrief(), "请先输入简介内容!");
				}else{
					toast("请先至少选择一张图片");
					return false;
				}
			}else{
				// Drafts only need a classify when media is present, or else only a title.
				if(libraryReturnBean.getLibrary().mediaList != null && libraryReturnBean.getLibrary().mediaList.size() > 1){
					return isNotEmpty(libraryReturnBean.getLibrary().getClassify(), "请先输入或者选择分类!");
				}else{
					return isNotEmpty(libraryReturnBean.getLibrary().getTitle(), "请先输入标题或者至少选择一张图片!");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Locks the confirm button and hides save before any network work, so a second tap cannot
	 * start a parallel upload.
	 */
	private void doSend(int articleState){
		try{
			CommonUtils.setSendUnabled(tv_common_confirm,"上传中...");
			setGone(new int[] {R.id.mShadowLayout_save});
			isSendState = true;
			this.articleState = articleState;
			// Pending files are uploaded first; the add or modify request then starts from
			// onSuccess instead.
			if(mediaList.size() > 0){
				uploadVideo();
			}else{
				// Posts whose original state is 1 or 3 are modified in place, and any other state
				// creates a new post.
				if(editArticleState == 1 || editArticleState == 3){
					//修改发布接口
					getRequestLibrary(241);
				}else{
					getRequestLibrary(231);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void uploadVideo(){
		//资源服务器上传文件
		UploadFileUtils.uploadLibraryListFile(mActivity, token, userAccount, mediaList, new UploadFileUtils.OnUploadFileListenerIml() {
			@Override
			public void onSuccess(FileBean fileBean) {
				//去走发布的接口
				uploadFileBean = fileBean;
				
				// Cleared before the request so that a later send does not upload the same files
				// again.
				mediaList.clear();
				
				//资源地址用"|||"分隔
				if(areNotEmpty(libraryReturnBean.getLibrary().getContent()) && uploadFileBean != null){
					// Appends with the same "|||" separator initView uses; if the content is
					// empty, the path becomes the whole content.
					libraryReturnBean.getLibrary().setContent(libraryReturnBean.getLibrary().getContent()+"|||"+uploadFileBean.getData().getPath());
				}else if(areEmpty(libraryReturnBean.getLibrary().getContent()) && uploadFileBean != null){
					libraryReturnBean.getLibrary().setContent(uploadFileBean.getData().getPath());
				}
				if(isSendState){
					CommonUtils.setSendUnabled(tv_common_confirm,"发布中...");
					
					if(editArticleState == 1 || editArticleState == 3){
						//修改发布接口
						getRequestLibrary(241);
					}else{
						//先请求发布接口
						getRequestLibrary(231);
					}
				}
			}
			
			@Override
			public void onProgress(long currentSize, long totalSize, int percent, String percentStr) {
				super.onProgress(currentSize, totalSize, percent, percentStr);
				CommonUtils.setSendUnabled(tv_common_confirm,"上传中 "+percentStr+"%");
				// Shows 99.99% at 100 so the button does not look finished while the publish
				// request is still pending.
				if(percent == 100){
					CommonUtils.setSendUnabled(tv_common_confirm,"上传中 99.99%");
				}
			}
			
			@Override
			public void onFail(String errorMsg) {
				super.onFail(errorMsg);
				// Restores the idle label "发布", which onBackPressed also checks before it lets the
				// screen close.
				CommonUtils.setSendEnabled(tv_common_confirm,"发布");
				if(editArticleState != 1){
					setVisible(new int[] {R.id.mShadowLayout_save});
				}
				toast("文件上传失败!");
			}
		});
	}
	
	//231 新增, 241 修改, 239 更新转码状态
	public Call<Object> getApiServiceMethod(MyService apiService,int typeVal){
		try{
			if(typeVal == 231){
				// A publish (state 1) is sent as 4 and a draft keeps 3; the subject and fee are
				// read straight from the views.
				return apiService.addLibraryNew(token,getTvText(R.id.tv_library_sendvideo_subject),libraryReturnBean.getLibrary().getTitle(),
						libraryReturnBean.getLibrary().getBrief(),libraryReturnBean.getLibrary().getContent(),
						"jpg","","",getTvText(R.id.et_library_send_select_fee),userType,userId,articleState == 1 ? 4 : articleState,
						3);
			}else if(typeVal == 241){
				//此时要赋值libraryNum等参数
				return apiService.modLibrary(
						token,
						getTvText(R.id.tv_library_sendvideo_subject),
						libraryReturnBean.getLibrary().getTitle(),
						libraryReturnBean.getLibrary().getBrief(),
						getTvText(R.id.et_library_send_select_fee),
						(articleState == 1 && libraryReturnBean.getLibrary().getArticleState() == 3) ? 4 : articleState,
						libraryReturnBean.getLibrary().getLibraryNum(),
						libraryReturnBean.getLibrary().getContent(),
						"jpg",
						""
						);
			}else if(typeVal == 239){
				// Relies on sendLibraryBean having been parsed from the add or modify response in
				// putNetSuccessMethod.
				return apiService.backTranscodingup(token, MessageUtils.formatToStr(sendLibraryBean.getData().getLibraryNum()), articleState);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Any other type, or an exception while building the call, falls back to the base class.
		return super.getApiServiceMethod(apiService, typeVal);
    }
	
	@Override
	public void putNetSuccessMethod(String result, int typeVal, CommonBean commonBean) {
		try{
			super.putNetSuccessMethod(result, typeVal, commonBean);
			if(typeVal == 231 || typeVal == 241){
				//发布成功后走转码接口，去更新转码状态
				if(articleState == 1 
						&& (libraryReturnBean.getLibrary().getArticleState() == 3
						|| typeVal == 231)){
					// Runs for a new publish or for publishing a former draft; the response
					// supplies the libraryNum for request 239.
					sendLibraryBean = JSON.parseObject(result,SendLibraryBean.class);
					isShowNetError = false;
					getRequestLibrary(239);
				}
				setGone(new int[] {R.id.mShadowLayout_save});
				CommonUtils.setSendUnabled(tv_common_confirm,"上传成功");
				// The delay 1300/25 is integer division, giving 52 ms; publishing opens the manage
				// list and drafts open the draft list.
				postDelayed(new Runnable() {
					
					@Override
					public void run() {
						try{
							Intent intent = new Intent();
							setResult(RESULT_OK, intent);
							//跳转到管理列表或草稿箱列表
							Class<?> clazz = articleState == 1  ? LibraryManageActivity.class : LibraryDraftActivity.class;
							Bundle bundle = new Bundle();
							bundle.putString("state", "1");
							openActivity(clazz, bundle, true);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				},1300/25);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void doNetError(String result, int typeVal, CommonBean commonBean) {
		super.doNetError(result, typeVal, commonBean);
		// Keeps the save button in the same state initView gave it.
		if(editArticleState != 1){
			setVisible(new int[] {R.id.mShadowLayout_save});
		}else{
			setGone(new int[] {R.id.mShadowLayout_save});
		}
	}
	
	@Override
	public void putNetFailureMethod(Call<Object> call, Throwable throwable, int typeVal) {
		CommonUtils.setSendEnabled(tv_common_confirm,"发布");
		//保存草稿不显示按钮
		if(editArticleState != 1 && !isSendState){
			setVisible(new int[] {R.id.mShadowLayout_save});
		}
		super.putNetFailureMethod(call, throwable, typeVal);
	}
	
	@Override
	public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int typeVal) {
		CommonUtils.setSendEnabled(tv_common_confirm,"发布");
		//保存草稿不显示按钮
		if(editArticleState != 1 && !isSendState){
			setVisible(new int[] {R.id.mShadowLayout_save});
		}
		super.putNetSuccessMethod(call, response, typeVal);
	}
	
	@Override
    protected int getLayoutId() {
        return R.layout.activity_sendmultipics_second;
    }

	public void doSavaDraft() {
		super.doSavaDraft();
		send(3);
	}

	@Override
	public void onBackPressed() {
		try{
			if("发布".equals(getTvText(tv_common_confirm))){
				setEditData();
				Intent intent = new Intent();
				intent.putExtra("libraryDetail", JSON.toJSONString(libraryReturnBean));
				setResult(RESULT_OK, intent);
				finish();
			}else{
				toast("正在上传中, 请稍后...");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Example: a fee field of "12.5" sets cost 12.5, and an empty field sets 0; the classify comes
	 * from the subject TextView.
	 */
	public void setEditData(){
		try{
			libraryReturnBean.getLibrary().setClassify(getTvText(R.id.tv_library_sendvideo_subject));
			String fee = getTvText(R.id.et_library_send_select_fee);
			libraryReturnBean.getLibrary().setCost(areEmpty(fee) ? 0 : parseDouble(fee));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private SendLibraryBean sendLibraryBean;
}
