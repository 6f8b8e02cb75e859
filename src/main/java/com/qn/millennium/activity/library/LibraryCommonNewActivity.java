/*
 * Shows one library article's details and lets the reader comment, reply, praise, collect, share,
 * report, download and pay for it. Each start requests the detail (network code 252), which is
 * parsed into libraryDetailsBean and drives the counters, icons, paid-access state and header
 * fields. Actions are keyed by request codes that getApiServiceMethod turns into service calls and
 * putNetSuccessMethod handles when they succeed, and a successful praise, collection, comment or
 * reply reloads the detail. commentState, set by the action that opens the comment panel, decides
 * whether a send is an article comment or a reply. Sharing returns from a contact picker and sends
 * chat messages through the web-socket service started in initData.
 */
package com.qn.millennium.activity.library;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.DownBatchFileActivity;
import com.qn.millennium.activity.mail.RetransmissionActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.bean.DownBatchFileBean;
import com.qn.millennium.bean.DownFileInfoBean;
import com.qn.millennium.bean.LibraryDetailNewBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.utils.dialog.BottomFullDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Lifecycle hooks (initView, initData, getLayoutId), click routing, request helpers and the
 * web-socket service field come from BaseSimpleActivity; showComment and showReply are empty here
 * and can be overridden.
 */
public class LibraryCommonNewActivity extends BaseSimpleActivity {

    @BindView(R.id.tvArticleName)
    TextView tvArticleName;
    @BindView(R.id.tvFeedName)
    TextView tvFeedName;
    @BindView(R.id.tvPublishTime)
    TextView tvPublishTime;
    @BindView(R.id.tvClassfiy)
    TextView tvClassfiy;
    @BindView(R.id.item_library_new_header)
    ImageView itemLibraryNewHeader;///头像
    /**
     * Hidden in initView until the detail arrives, then shown or hidden again by
     * updateLibraryDetail according to the article state.
     */
    @BindView(R.id.ll_library_detail_praise)//公共隐藏状态变量
    LinearLayout llLibraryDetailPraise;
    @BindView(R.id.rlMore2)//公共隐藏状态变量
    View rlMore2;
    /**
     * The comment input panel: shown by writeComment, and hidden on pause, on back, by the close
     * ids and after a successful send.
     */
    @BindView(R.id.ll_library_detail_writecomment)//公共隐藏状态变量
    LinearLayout llLibraryDetailWritecomment;
    /**
     * Its text doubles as the paid flag: empty means the reader may comment, while a price prompt
     * means the article is not yet bought and comment attempts lead to an order instead.
     */
    @BindView(R.id.tv_library_detail_writecomment)
    TextView tvLibraryDetailWritecomment;

    /**
     * Whatever is typed here is the body of both the article comment (255) and the reply (243).
     */
    @BindView(R.id.et_library_detail_writecomment)
    EditText etLibraryDetailWritecomment;

    @BindView(R.id.iv_library_detail_down)
    ImageView ivLibraryDetailDown;///下载
    @BindView(R.id.iv_library_detail_showcomment)
    ImageView ivLibraryDetailShowcomment;///评论
    @BindView(R.id.iv_library_detail_praise)
    ImageView ivLibraryDetailPraise;///点赞
    @BindView(R.id.iv_library_detail_collection)
    ImageView ivLibraryDetailCollection;///收藏
    @BindView(R.id.iv_library_detail_share)
    ImageView ivLibraryDetailShare;///转发
    @BindView(R.id.tv_library_detail_comment_num)
    TextView tvLibraryDetailCommentNum;///评论数
    @BindView(R.id.tv_library_detail_praise_num)
    TextView tvLibraryDetailPraiseNum;///点赞数
    @BindView(R.id.tv_library_detail_collection_num)
    TextView tvLibraryDetailCollectionNum;///收藏数
    @BindView(R.id.ll_layout_library_detail_content_all)
    LinearLayout llLayoutLibraryDetailContentAll;///全文
    @BindView(R.id.ll_layout_library_detail_content)
    LinearLayout llLayoutLibraryDetailContent;///评论内容全载

    @BindView(R.id.ll_layout_library_detail_reply_num)
    LinearLayout llLayoutLibraryDetailReplyNum;///评论数量框
    @BindView(R.id.tv_library_detail_reply_num)
    TextView tvLibraryDetailReplyNum;///评论数量

    @BindView(R.id.ll_layout_library_detail_reply)
    LinearLayout llLayoutLibraryDetailReply;///回复评论内容

    public String libraryNum;///库id
    /**
     * These reply targets are read only by request 243 and its log line, and nothing in this class
     * assigns them, so they must be set before doWriteComment leads to a send.
     */
    public String recipientId;///回复对象id
    public String recipientType;///回复对象类型
    public String evaluationId;///评论id
    public String evaluationReplyId;///回复id

    /**
     * Null until the first 252 response is parsed; share() checks for that and shows a toast
     * instead of opening the share screen.
     */
    public LibraryDetailNewBean libraryDetailsBean;
    private ContentInfo selectContactsReturnBean;///接收结果
    /**
     * Set to 1 at start and after payment, and to 2 after a successful comment or reply; the next
     * accepted detail response resets it to 0, and only whether it is non-zero is tested here.
     */
    public int refresh = 0;///刷新
    public int commentState = 0;///评论状态(0 文库评论 1文库回复评论)
    /**
     * Filled with a new value on each order request so the order response can hand the same number
     * to the pay screen.
     */
    public String orderNum;///订单编号
    @BindView(R.id.ll_item_library_detail_title)
    LinearLayout llItemLibraryDetailTitle;

    @Override
    public void initView() {
        super.initView();
        initTitle("");
        // The praise bar, the more button and the comment panel stay hidden until a detail
        // response decides their state.
        setGone(llLibraryDetailPraise,rlMore2,llLibraryDetailWritecomment);
        setGone(R.id.rl_library_detail_note);
        // The launching Intent must carry extras with libraryNum; getExtras() returns null
        // otherwise and this line throws, which the base caller then receives.
        libraryNum = getIntent().getExtras().getString("libraryNum");
        refresh =1;

    }

    @Override
    public void initData() {
        super.initData();
        // The service is needed by sendMsgByMap, which sends nothing while jWebSClientService is
        // null.
        startJWebSClientService();
        bindService();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_common_new;
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Runs every time the screen becomes visible, so the detail is reloaded after
            // returning from the pay, report or share screens.
            getRequestLibrary(252);//获取文库详情
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Leaving the screen always closes the comment panel, so it never reappears open on
            // return.
            setGone(llLibraryDetailWritecomment);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each bound view goes to the base class handler; the actions handled in this class are keyed
     * by view id in onClick(int) below.
     */
    @OnClick({2131364391, 2131363382, 2131363381, 2131363384, 2131364724, 2131363386, 2131363383, 2131363379,
            2131363385, 2131363929, 2131363380, 2131366259, 2131362151})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * 写回复
     *
     */
    public void doWriteComment(){
        try {
            // The mode must be set before writeComment, because its unpaid branch reads it and the
            // later send uses it to choose request 243.
            commentState=1;
            writeComment();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.iv_library_detail_note_delete://隐藏下架提示
                setGone(R.id.rl_library_detail_note);
                break;
            // Both ids fall through to the same close: the keyboard is hidden first, then the
            // panel.
            case R.id.common://关闭评论框
            case R.id.view_library_detail_writecomment://关闭评论框
                hideInputMethod();
                setGone(llLibraryDetailWritecomment);
                break;
            case R.id.sl_library_detail_writecomment://写评论
                // Writing from the bottom bar is always an article comment, overriding any reply
                // mode left from doWriteComment.
                commentState=0;
                writeComment();
                break;
            case R.id.iv_library_detail_sendcomment://发表评论
                // Only non-empty input is sent; the commentState left by whichever action opened
                // the panel picks comment 255 or reply 243.
                if(isNotEmpty(getTvText(etLibraryDetailWritecomment),"请先输入评论!")){
                    if(commentState==0){
                        getRequestLibrary(255);//发表评论
                    }else if(commentState==1){
                        getRequestLibrary(243);//发表回复
                    }
                }
                break;
            case R.id.iv_library_detail_share://转发
                share();
                break;
            case R.id.iv_library_detail_down://下载
                doDownLibraryFile();//下载
                break;
            case R.id.iv_library_detail_showcomment://查看评论
                showComment();
                break;
            case R.id.iv_library_detail_praise://点赞
                // Praise and collection results are not drawn directly; a success triggers a 252
                // reload, which redraws icons and counts.
                getRequestLibrary(253);//点赞
                break;
            case R.id.iv_library_detail_collection://收藏
                getRequestLibrary(254);//收藏
                break;
            case R.id.rlMore2:
                // The more button opens a bottom sheet offering report, share and dismiss.
                report();
                break;
            default:
                break;
        }
    }

    public void doDownLibraryFile(){
        try {
            // Type 3 is a collection of files, type 2 a media or single file; type 1 has its
            // download button hidden by updateLibraryDetail, and any other type does nothing here.
            if(libraryDetailsBean.getData().getLibraryInfo().getArticleType()==3){//合集文件
                // The regex matches exactly three pipes, so content "a.pdf|||b.doc" yields
                // ["a.pdf", "b.doc"]; empty pieces such as one left by a leading separator are
                // skipped below.
                String[]list=libraryDetailsBean.getData().getLibraryInfo().getContent().split("\\|{3}");
                if(list!=null&&list.length>0) {
                    DownBatchFileBean downBatchFileBean = new DownBatchFileBean();
                    for (int i = 0; i < list.length; i++) {
                        String itemFileUrl=list[i];
                        if(areNotEmpty(itemFileUrl)) {
                            DownFileInfoBean downFileInfoBean = new DownFileInfoBean();
                            downFileInfoBean.fileDownloadUrl = itemFileUrl;
                            // The file name is derived from the URL by CommonUtils with an empty
                            // fallback.
                            downFileInfoBean.fileName = CommonUtils.checkDownFileName(itemFileUrl, "");
                            downBatchFileBean.downFileInfoBeanList.add(downFileInfoBean);
                        }
                    }
                    // The batch list travels as fastjson text under
                    // DownBatchFileActivity.FILE_LIST; if every piece was empty the batch screen
                    // still opens with an empty list.
                    Intent intent = new Intent(mActivity, DownBatchFileActivity.class);
                    intent.putExtra(DownBatchFileActivity.FILE_LIST, JSON.toJSONString(downBatchFileBean));
                    startActivity(intent);
                }
            }else if(libraryDetailsBean.getData().getLibraryInfo().getArticleType()==2) {//音频视频文件的下载播放 取第4个普通文件第一个下载
                // The format string decides which piece of the content is opened: the fourth for
                // video, the first otherwise, picked by the StringUtils index helpers.
                if(FileUtil.getFileIsVideo(libraryDetailsBean.getData().getLibraryInfo().getFormat())){//视频文件取第4个文件
                    CommonUtils.openFile(mActivity, StringUtils.getFourIndexOfStr(libraryDetailsBean.getData().getLibraryInfo().getContent()));
                }else{//普通文件取第一个文件
                    CommonUtils.openFile(mActivity, StringUtils.getOneIndexOfStr(libraryDetailsBean.getData().getLibraryInfo().getContent()));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 功能描述： 转发
     */
    private void share() {
        try {
            // The share screen's answer comes back to onActivityResult under activity request code
            // 252, which is separate from network request code 252.
            if (libraryDetailsBean!=null) {
                Bundle bundle = new Bundle();
                // The picker screen receives the article title with the share prefix as the
                // message text.
                bundle.putString("writing", "[分享]" + libraryDetailsBean.getData().getLibraryInfo().getTitle());
                openActivityForResult(RetransmissionActivity.class, 252, bundle);
            } else {
                toast("数据异常!");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A new dialog is built on every report() call; the listeners read this field when clicked,
     * which is after it is assigned below.
     */
    public Dialog reportDialog;
    private void report(){
        try {
            final View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_library_report, null);
            view.findViewById(R.id.ll_library_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        hideInputMethod();//隐藏键盘
                        // The whole detail bean is passed to LibraryReportActivity as JSON, so
                        // reporting needs a loaded detail.
                        reportDialog.dismiss();
                        setGone(llLibraryDetailWritecomment);
                        Bundle bundle = new Bundle();
                        bundle.putString("LibraryReturnBean", MessageUtils.maptojson(libraryDetailsBean));
                        openActivity(LibraryReportActivity.class, bundle, false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            view.findViewById(R.id.ll_library_retransmission).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        reportDialog.dismiss();
                        share();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            view.findViewById(R.id.ll_library_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        reportDialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Assigned before show(), and the listeners can only fire after show(), so
            // reportDialog is never read before it is set.
            reportDialog = new BottomFullDialog(mActivity, view);
            reportDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 显示输入框
     */
    public void writeComment() {
        try {
            // Empty prompt text means the article is readable: open the panel with the keyboard.
            // Otherwise an article comment becomes an order request (237), while a reply only
            // shows a toast.
            if (MessageUtils.isEmpty(getTvText(tvLibraryDetailWritecomment))) {
                setVisible(llLibraryDetailWritecomment);
                showInput(etLibraryDetailWritecomment);
            } else {
                if (commentState==0){//0文章评论 1回复评论
                    getRequestAliPay(237);//创建付费订单
                }else if(commentState==1){
                    toast("付费文章购买成功后才可评论!");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int method) {
        try {
            // Each request code maps to one service call; an unknown code, or an exception while
            // building the call, falls through to the base implementation.
            if (method == 252) {//获取信息
                return myService.myLibraryInfoNew(token, parseLong(libraryNum));
            } else if (method == 253) {//点赞
                return myService.praise(token, userAccount,libraryNum);
            } else if (method == 254) {//收藏
                // Collecting sends the article's classify from the loaded detail, so it needs a
                // prior 252 response.
                return myService.addCollection(token, userAccount, libraryNum, libraryDetailsBean.getData().getLibraryInfo().getClassify(),userType,userId);
            } else if (method == 255) {//发表评论
                loge(getTvText(etLibraryDetailWritecomment));
                return myService.addArticEval(token, libraryNum, getTvText(etLibraryDetailWritecomment),userType,userId);
            } else if (method == 256) {
                return myService.isPraise(token, userAccount, libraryNum);
            } else if (method == 257) {
                return myService.isCollection(token, userAccount, libraryNum,userType,userId);
            } else if (method == 237) {
                // A new order number comes from CommonUtils for each order request and is kept so
                // the success handler can pass the same number on.
                orderNum = CommonUtils.getDeviceTimeOfSSS();
                return myService.addOrder(token, orderNum,
                        libraryDetailsBean.getData().getLibraryInfo().getTitle()+"-文库支付", "文库订单"
                        , "library", libraryDetailsBean.getData().getLibraryInfo().getCost(), libraryDetailsBean.getData().getLibraryInfo().getLibraryNum());
            } else if (method== 243) {//发表回复
                loge(evaluationId+" , "+recipientType+" , "+recipientId+" , "+getTvText(etLibraryDetailWritecomment));
                return myService.addReply(token, evaluationId,evaluationReplyId,recipientType,recipientId,getTvText(etLibraryDetailWritecomment));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, method);
    }

    @Override
    public void putNetSuccessMethod(String obj, int method) {
        try {
            super.putNetSuccessMethod(obj, method);
            // Every response is first read as a CommonBean to get its code, msg and result; the
            // detail response is parsed again in full by updateLibraryDetail.
            CommonBean commonBean = (CommonBean) JSON.parseObject(obj, CommonBean.class);
            if (method == 252) {
                updateLibraryDetail(obj);
            } else if (method == 253
                    || method == 254
                    || method == 255
                    || method == 243) {
                // 20000 is the success code: a sent comment or reply clears and closes the input,
                // sets refresh to 2 and calls the showReply hook, and every success ends with a
                // detail reload. The server message is shown whether or not it succeeded.
                if(commonBean.code==20000){
                    if (method == 253) {
                    } else if (method == 254) {
                    } else if (method == 255) {
                        setTVText("",etLibraryDetailWritecomment);
                        hideInputMethod();//隐藏键盘
                        setGone(llLibraryDetailWritecomment);
                        refresh=2;
                        showReply();
                    } else if (method==243) {
                        setTVText("",etLibraryDetailWritecomment);
                        hideInputMethod();//隐藏键盘
                        setGone(llLibraryDetailWritecomment);
                        refresh=2;
                        showReply();
                    }
                    getRequestLibrary(252);
                }
                toast(commonBean.msg);
            } else if (method == 256) {
                // A result of 0 means not praised; any other value shows the praised icon, and the
                // collection check below works the same way.
                if (commonBean.result == 0) {
                    Glide.with(mActivity).load(R.mipmap.unpraised_library).into(ivLibraryDetailPraise);
                } else {
                    Glide.with(mActivity).load(R.mipmap.praised_library).into(ivLibraryDetailPraise);
                }
            } else if (method == 257) {
                if (commonBean.result == 0) {
                    Glide.with(mActivity).load(R.mipmap.uncollection_library).into(ivLibraryDetailCollection);
                } else {
                    Glide.with(mActivity).load(R.mipmap.collected_library).into(ivLibraryDetailCollection);
                }
            } else if (method == 237) {
                // Only results 1 or 2 open the pay screen, with the bean and the order number,
                // under activity request code 253; other results do nothing.
                if (commonBean.result == 1 || commonBean.result == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("libraryDetail", MessageUtils.maptojson(libraryDetailsBean));
                    bundle.putString("orderNo", orderNum);
                    openActivityForResult(LibraryAliPayOrderActivity.class, 253, bundle);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateLibraryDetail(String obj) {
        try {
            // The bean is replaced before the code check, so a rejected response still overwrites
            // the data that later actions read.
            libraryDetailsBean = (LibraryDetailNewBean) JSON.parseObject(obj, LibraryDetailNewBean.class);
            // Both 20000 and 20233 count as usable details; any other code leaves the screen as it
            // was.
            if (libraryDetailsBean.getCode() == 20000||libraryDetailsBean.getCode() == 20233) {
                if (refresh!=0) {
                    refresh = 0;
                } else {
                    loge("不刷新详情");
                }
                libraryDetailsBean.getData().getLibraryInfo().getFormat();
                int commentNum = libraryDetailsBean.getData().getCountEvaluation();
                int praiseNum = libraryDetailsBean.getData().getLibraryInfo().getPraiseNum();
                int collectNum = libraryDetailsBean.getData().getLibraryInfo().getCollectionNum();
                // Each count is written and then hidden when it is zero; for example a praiseNum
                // of 0 sets the text "0" but hides it.
                setTVText(""+commentNum, tvLibraryDetailCommentNum);
                setGoneState(commentNum==0,tvLibraryDetailCommentNum);
                setTVText(""+praiseNum, tvLibraryDetailPraiseNum);
                setGoneState(praiseNum==0,tvLibraryDetailPraiseNum);
                setTVText(""+collectNum, tvLibraryDetailCollectionNum);
                setGoneState(collectNum==0,tvLibraryDetailCollectionNum);
                if (libraryDetailsBean.getData().isPraise()) {
                    Glide.with(mActivity).load(R.mipmap.praised_library).into(ivLibraryDetailPraise);
                } else {
                    Glide.with(mActivity).load(R.mipmap.unpraised_library).into(ivLibraryDetailPraise);
                }
                if (libraryDetailsBean.getData().isCollection()) {
                    Glide.with(mActivity).load(R.mipmap.collected_library).into(ivLibraryDetailCollection);
                } else {
                    Glide.with(mActivity).load(R.mipmap.uncollection_library).into(ivLibraryDetailCollection);
                }
                // A readable article clears the price prompt and enables every action. Otherwise
                // the prompt becomes, for a cost of 9.9, "¥9.9元查看全文>>", and comments, praise, more
                // and download are disabled while collection and share keep their state.
                if (libraryDetailsBean.getData().isRead()) {//判读是否高级会员 已付款  只能看到摘要如需完整阅读文章请先付款
                    setTVText("", tvLibraryDetailWritecomment);
                    setEnabledTrue(ivLibraryDetailShowcomment
                            , ivLibraryDetailPraise
                            , ivLibraryDetailCollection
                            , ivLibraryDetailShare
                            , rlMore2
                            , ivLibraryDetailDown);
                } else {
                    setTVText("¥" + libraryDetailsBean.getData().getLibraryInfo().getCost() + "元查看全文>>", tvLibraryDetailWritecomment);
                    setEnabledFalse(ivLibraryDetailShowcomment
                            , ivLibraryDetailPraise
                            , rlMore2
                            , ivLibraryDetailDown);
                }
                // State 2 shows the removed-article note and hides the praise bar and more button;
                // any other state restores them and hides the note.
                if(libraryDetailsBean.getData().getLibraryInfo().getArticleState()==2){//下架状态
                    setVisible(R.id.rl_library_detail_note);
                    setGone(llLibraryDetailPraise,rlMore2);
                }else {
                    setVisible(llLibraryDetailPraise,rlMore2);
                    setGone(R.id.rl_library_detail_note);
                }
                if(libraryDetailsBean.getData().getLibraryInfo().getArticleType()==1){//长文章不显示
                    setGone(ivLibraryDetailDown);
                }else {
                    setVisible(ivLibraryDetailDown);
                }
                // The header fields are filled last, after the action bar state is settled.
                initDisplayDetail();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 初始化详情显示
     */
    public void initDisplayDetail(){
        try {
            setCommonTitle();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置普通上面的字段
     */
    private void setCommonTitle(){
        String str=MessageUtils.formatToStr(libraryDetailsBean.getData().getLibraryInfo().getFormat());
        // The format is appended in brackets when present, so title "Notes" with format "pdf"
        // shows "Notes(pdf)"; an empty format leaves just the title.
        tvArticleName.setText(MessageUtils.formatToStr(libraryDetailsBean.getData().getLibraryInfo().getTitle())+(MessageUtils.isEmpty(str)?"":"("+str+")"));
        tvFeedName.setText(MessageUtils.formatToStr(libraryDetailsBean.getData().getNickName()));
        // Shows the publish time and classify joined by " | ".
        tvPublishTime.setText(MessageUtils.formatToStr(MessageUtils.formatToStr(libraryDetailsBean.getData().getLibraryInfo().getPublishTime()))+" | "+ MessageUtils.formatToStr(libraryDetailsBean.getData().getLibraryInfo().getClassify()));
        tvClassfiy.setText("¥" + libraryDetailsBean.getData().getLibraryInfo().getCost());
        // A cost of exactly zero hides the price label.
        if(libraryDetailsBean.getData().getLibraryInfo().getCost()==0d){
            setGone(tvClassfiy);
        }else {
            setVisible(tvClassfiy);
        }
        // The avatar path is relative and joined to Api.URL_BASE, circle-cropped, with the default
        // avatar both while loading and on error.
        Glide.with(this).load(Api.URL_BASE + libraryDetailsBean.getData().getPic()).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(itemLibraryNewHeader);
        itemLibraryNewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the same full URL in the picture viewer.
                CommonUtils.viewPic(mActivity,Api.URL_BASE + libraryDetailsBean.getData().getPic());
            }
        });
    }

    public void showComment() {
    }

    /**
     * Called after a successful comment or reply send.
     */
    public void showReply() {
    }

    @Override
    public void onBackPressed() {
        try {
            // The first back press only closes an open comment panel; the next one finishes the
            // activity.
            if(llLibraryDetailWritecomment.getVisibility()==View.VISIBLE){
                hideInputMethod();//隐藏键盘
                setGone(llLibraryDetailWritecomment);
            }else {
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only this result code from the share screen triggers sending; other results under
            // request 252 are ignored.
            if (requestCode == 252 && resultCode == 20190829) {//转发
                retransmission(data);
            } else if (resultCode == RESULT_OK&&requestCode==253) {//支付成功
                // Clearing the price prompt lets writeComment open the panel at once instead of
                // creating another order.
                setTVText("",tvLibraryDetailWritecomment);
                toast("支付成功");
                refresh=1;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void retransmission(Intent data) {
        try {
            // The picked contact decides the addressing: createType 0 is a single friend,
            // createType 2 uses the chat account and its id.
            selectContactsReturnBean = (ContentInfo) data.getSerializableExtra("selectCardBean");//返回数据
            String zAccounts = data.getStringExtra("zaccounts");//微聊账号
            String leaveStr = data.getStringExtra("leaveStr");//留言
            int friendType = selectContactsReturnBean.getFriendType();
            long friendId = selectContactsReturnBean.getFriendId();
            String friendAccount = selectContactsReturnBean.getAccount();
            long zaccountId = selectContactsReturnBean.getId();
            int createType = selectContactsReturnBean.getCreateType();

            Map root = new HashMap();
            Map sendMsg = new HashMap();
            sendMsg.put("msgType", Api.shareMsg); //消息类型
            sendMsg.put("id", Utils.getIdTime());
            sendMsg.put("from", userAccount);// 发送人
            sendMsg.put("fromId",MessageUtils.formatToStr(userId));// 发送人id
            sendMsg.put("fromType", MessageUtils.formatToStr(userType)); // 发送人类型
            sendMsg.put("account", userAccount);
            sendMsg.put("fromAccount", userAccount);
            String toMessageId="";
            // For createType 0 the receiver is the friend's account, type and id; for 2 the type
            // is "3" and "account" is replaced by the chat id. Any other createType leaves "to"
            // unset and "toId" empty.
            if (createType == 0) {
                toMessageId=MessageUtils.formatToStr(friendId);
                sendMsg.put("to", friendAccount);// 接收人的账号
                sendMsg.put("toType", MessageUtils.formatToStr(friendType)); // 接收人类型
            } else if (createType == 2) {
                toMessageId=MessageUtils.formatToStr(zaccountId);
                sendMsg.put("to", zAccounts);// 接收人
                sendMsg.put("toType", "3");//微聊类型
                sendMsg.put("account", toMessageId);
            }
            sendMsg.put("toId", toMessageId);// 接收人id
            // Copies whichever receiver was chosen above, so both keys carry the same value.
            sendMsg.put("toAccount", sendMsg.get("to"));// 接收人的参数
            sendMsg.put("nickname", nickName);// 发送人昵称
            sendMsg.put("img", toppic);// 发送人头像地址
            sendMsg.put("type", 0);
            sendMsg.put("isRead", 0);
            sendMsg.put("status", "broad");
            // Both fields carry the full detail bean as JSON, so the receiver gets the complete
            // article data.
            sendMsg.put("content", JSON.toJSONString(libraryDetailsBean));//转发内容
            sendMsg.put("otherContent", JSON.toJSONString(libraryDetailsBean));//转发内容
            // The card is sent before the note; sendMsgByMap serializes the map on each call, so
            // changing the same map afterwards does not alter the message already sent.
            sendMsgByMap(root,sendMsg);
            toast("已分享");
            if (!MessageUtils.isEmpty(leaveStr)) {//有留言 发送留言
                // The note reuses every address field and changes only content, type and a new id.
                sendMsg.put("content", leaveStr);
                sendMsg.put("msgType", Api.textMsg); //消息类型
                sendMsg.put("id", Utils.getIdTime());
                sendMsgByMap(root,sendMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 组装map发送消息
     */
    private void sendMsgByMap(Map root,Map sendMsg){
        try {
            // Each call overwrites the same keys, so root can be reused for consecutive messages.
            root.put("message", sendMsg);
            root.put("type", "textMsg");
            String info = new JSONObject(root).toString();
            loge(MessageUtils.maptojson(root));
            // With no service instance the message is dropped silently, while retransmission still
            // shows its success toast.
            if (jWebSClientService != null) {
                jWebSClientService.sendMsg(info);//通过服务发送消息
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
