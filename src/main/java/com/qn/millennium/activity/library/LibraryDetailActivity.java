/*
 * Shows one library article in a Tencent X5 WebView and wraps it with native controls for praise,
 * collection, comments and replies, download, sharing, reporting and paid unlocking. Every server
 * request goes through getRequestLibrary or getRequestAliPay with a request code.
 * getApiServiceMethod turns that code into a Retrofit call, and putNetSuccessMethod routes the
 * response by the same code. The detail request (REQUESTCODE_252) fills libraryDetailsBean, which
 * nearly every other action reads, so most actions fail quietly into their catch blocks until the
 * first detail response arrives. The shared fields refresh, commentState and the inherited reply
 * fields (evaluationId, recipientId, index and the rest) carry state between the click, request,
 * response and page-reload steps.
 */
package com.qn.millennium.activity.library;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.DownBatchFileActivity;
import com.qn.millennium.activity.mail.RetransmissionActivity;
import com.qn.millennium.base.BaseTBSWebviewActivity;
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
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Most page behaviour comes from BaseTBSWebviewActivity; this subclass overrides its hooks for the
 * comment panel, picture viewer, payment and download, and reacts to the page's state through
 * isShowComment.
 */
public class LibraryDetailActivity extends BaseTBSWebviewActivity {

      @BindView(R.id.common_header3)
        View common_header3;

    @BindView(R.id.iv_library_detail_showcomment)
    ImageView ivLibraryDetailShowcomment;
    @BindView(R.id.iv_library_detail_praise)
    ImageView ivLibraryDetailPraise;
    @BindView(R.id.iv_library_detail_collection)
    ImageView ivLibraryDetailCollection;
    @BindView(R.id.iv_library_detail_share)
    ImageView ivLibraryDetailShare;
    @BindView(R.id.rlMore2)
    View rlMore2;
    @BindView(R.id.tv_library_detail_comment_num)
    TextView tvLibraryDetailCommentNum;
    @BindView(R.id.tv_library_detail_praise_num)
    TextView tvLibraryDetailPraiseNum;
    @BindView(R.id.tv_library_detail_collection_num)
    TextView tvLibraryDetailCollectionNum;
    @BindView(R.id.et_library_detail_writecomment)
    EditText etLibraryDetailWritecomment;
    @BindView(R.id.ll_library_detail_writecomment)
    LinearLayout llLibraryDetailWritecomment;
    @BindView(R.id.ll_library_detail_praise)
    LinearLayout llLibraryDetailPraise;
    @BindView(R.id.iv_library_detail_down)
    ImageView ivLibraryDetailDown;
    @BindView(R.id.view_library_detail_divider)
    View viewLibraryDetailDivider;
   @BindView(R.id.tv_library_detail_writecomment)
    TextView tvLibraryDetailWritecomment;
    
    /**
     * Tells the next detail response what to do with the WebView: 0 leaves it alone, 1 loads or
     * reloads the whole page, 2 only reruns the comment JavaScript; updateLibraryDetail resets it
     * to 0 after acting.
     */
    public int refresh = 0;
    /**
     * 0 means a new top-level comment on the article (request 255, addArticEval); 1 means a reply
     * to an existing comment (request 243, addReply); it also picks the dialog hint text.
     */
    public int commentState = 0;
    /**
     * evaluationReplyId is cleared in every case, but the rest of the reply target is kept while
     * the page's comment panel is open, because the sl_library_detail_writecomment click reuses
     * that target for the next reply.
     */
    public void setReplyEmptyParam(){
            evaluationReplyId="";
        if(!isShowComment){
            evaluationId="";
            recipientType="";
            recipientId="";
            index="";
            replayName="";
        }
        
    }
    
    /**
     * Null until the first successful detail parse; it is replaced on every later 252 response, so
     * counters and permissions always follow the latest fetch.
     */
    public LibraryDetailNewBean libraryDetailsBean;
    
    public String libraryNum;
    /**
     * Built when the order request (237) is created and handed to the payment screen once the
     * order response arrives.
     */
    public String orderNum;
    public ContentInfo selectContactsReturnBean;

    /**
     * The praise bar and the more button start hidden; updateLibraryDetail shows them only when
     * the article state is not 2.
     */
    @Override
    public void initView() {
        super.initView();
        progressBar = (ProgressBar) getViewNoClickable(R.id.pb_progress_bar);
        mWebview = (WebView) getViewNoClickable(R.id.wv_library_detail);
        initTitle("");
        setGone(llLibraryDetailPraise, rlMore2);
    }

    /**
     * sendMsgByMap sends only while jWebSClientService is non-null, so forwarding sends nothing
     * until the service client is available.
     */
    @Override
    public void initData() {
        super.initData();
        startJWebSClientService();
        bindService();
    }
  
    /**
     * Does not load a URL itself: it only marks refresh=1, and the page URL is built later from
     * the detail response. If the intent has no extras, the exception is swallowed and refresh
     * stays 0.
     */
    @Override
    public void loadUrl() {
      try{
           loadNoCache();
            libraryNum = getIntent().getExtras().getString("libraryNum");
           refresh = 1;
      }catch (Exception e){
          e.printStackTrace();
      }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_detail;
    }
    
    /**
     * Fetches the details every time the screen becomes visible, for example after returning from
     * payment, report or forwarding, so counters and the read state are up to date.
     */
    @Override
    protected void onStart() {
      try{
          super.onStart();
           getRequestLibrary(REQUESTCODE_252);
      }catch (Exception e){
          e.printStackTrace();
      }
    }
    /**
     * Hides the inline comment bar and closes the reply dialog together with the keyboard, so
     * neither is left open when another screen comes on top.
     */
    @Override
    protected void onPause() {
        try{
          super.onPause();
          setGone(llLibraryDetailWritecomment);
          if(replyDialog!=null && replyDialog.isShowing()){
              hideInputMethod();
              replyDialog.dismiss();
          }
        }catch (Exception e){
          e.printStackTrace();
      }
    }
    @Override
    @OnClick({2131364391, 2131363382, 2131363381, 2131363384, 2131364724, 2131363386, 2131363383, 2131363379,
            2131363385, 2131363929, 2131363380, 2131366259, 2131362151})
    public void onClick(View view){ 
        super.onClick(view);
    }
    
    /**
     * Called by the base class when the page asks to reply to a comment; with commentState=1,
     * writeComment either opens the reply dialog or, for an unread paid article, shows a toast and
     * clears the reply target.
     */
    @Override
    public void doWriteComment() {
      try{
          super.doWriteComment();
         commentState=1;
         writeComment();
      }catch (Exception e){
          e.printStackTrace();
      }
    }
    
    /**
     * Counts full page loads done by updateLibraryDetail: the first uses loadUrl(html_url), and
     * every later one reloads the page already shown.
     */
    public int times  = 0;
    
    /**
     * Per-view actions for the click ids; the praise and collection buttons only send requests,
     * and the icons and counts are updated later from the responses.
     */
    @Override
    public void onClick(int viewId) {
        switch (viewId){
            case R.id.iv_library_detail_down:
                doDownLibraryFile();
                break;
                // Tapping outside the inline comment bar closes it and its keyboard.
                case R.id.common:
                case R.id.view_library_detail_writecomment:
                    hideInputMethod();
                    setGone(llLibraryDetailWritecomment);
                    break;
            case R.id.iv_library_detail_showcomment:
                // Opens the comment list inside the page through its getComment JavaScript
                // function.
                mWebview.loadUrl("javascript:getComment('add')");
                break;
            case R.id.iv_library_detail_praise:
                getRequestLibrary(REQUESTCODE_253);
                break;
            case R.id.iv_library_detail_collection:
                getRequestLibrary(REQUESTCODE_254);
                break;
            case R.id.iv_library_detail_share:
                share();
                break;
            case R.id.iv_library_detail_sendcomment:
                // An empty comment shows a toast and sends nothing; otherwise commentState chooses
                // between a new comment (255) and a reply (243).
                if (isNotEmpty(getTvText(etLibraryDetailWritecomment), "请先输入评论!")) {
                    hideInputMethod();
                    if (commentState == 0) {
                        getRequestLibrary(REQUESTCODE_255);
                    } else if (commentState == 1) {
                        getRequestLibrary(REQUESTCODE_243);
                    }
                }
                break;
            case R.id.sl_library_detail_writecomment:
                // Defaults to a top-level comment. When the comment panel is open, it becomes a
                // reply to the panel's stored comment: the *1 fields are copied, and
                // evaluationReplyId and index are cleared, so the reply goes to the comment itself
                // rather than to one of its replies.
                commentState = 0;
                if(isShowComment){
                     commentState = 1;
                    evaluationId=evaluationId1;
                    recipientType=recipientType1;
                    recipientId=recipientId1;
                    evaluationReplyId="";
                    index="";
                    replayName=replayName1;
                }
                writeComment();
                break;
            case R.id.rlMore2:
                report();
                break;
                case R.id.iv_library_detail_note_delete:
                    setGone(R.id.rl_library_detail_note);
                    break;
        }
    }

    /**
     * Creating the order (237) comes first; the payment screen opens only from putNetSuccessMethod
     * once the order response is accepted.
     */
    @Override
    public void doPayment() {
        try{
           super.doPayment();
            getRequestAliPay(REQUESTCODE_237); 
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    //下载文库文件
    @Override
    public void doDownLibraryFile(){
      try{
           super.doDownLibraryFile();
          // Article type 3 is a collection: its content holds several URLs separated by three pipe
          // characters, so "a.pdf|||b.doc" yields two download entries.
          if(libraryDetailsBean.getData().getLibraryInfo().getArticleType()==3){//文章合集
             String content = libraryDetailsBean.getData().getLibraryInfo().getContent();
             String[] contentArr = content.split("\\|{3}");
             if(contentArr!=null && contentArr.length>0){
                 DownBatchFileBean downBatchFileBean = new DownBatchFileBean();
                 for (int i=0;i<contentArr.length;i++){
                     String file = contentArr[i];
                     // Pieces rejected by areNotEmpty are skipped; the batch screen still opens
                     // even if no entries remain.
                     if(areNotEmpty(file)){
                         DownFileInfoBean downFileInfoBean = new DownFileInfoBean();
                         downFileInfoBean.fileDownloadUrl=file;
                         downFileInfoBean.fileName = CommonUtils.checkDownFileName(file,"");
                         downBatchFileBean.downFileInfoBeanList.add(downFileInfoBean);
                     }
                 }
                 
                 Intent intent = new Intent(mActivity,DownBatchFileActivity.class);
                 intent.putExtra(DownBatchFileActivity.FILE_LIST,JSON.toJSONString(downBatchFileBean));
                 startActivity(intent);
                 // Records the download on the server (295) after the batch screen has been
                 // started.
                 getRequestLibrary(REQUESTCODE_295); 
             }
          }else if(libraryDetailsBean.getData().getLibraryInfo().getArticleType() == 2){//文库文件
              if (FileUtil.getFileIsVideo(libraryDetailsBean.getData().getLibraryInfo().getFormat())) {
                  CommonUtils.openFile(mActivity, StringUtils.getFourIndexOfStr(libraryDetailsBean.getData().getLibraryInfo().getContent()),libraryDetailsBean.getData().getFileName(),libraryNum);
              } else {
                  CommonUtils.openFile(mActivity,  StringUtils.getOneIndexOfStr(libraryDetailsBean.getData().getLibraryInfo().getContent()),libraryDetailsBean.getData().getFileName(),libraryNum);
              }
          }
      }catch (Exception e){
          e.printStackTrace();
      }
    }
    
    //转发
    public void share() { 
        try{
            if (libraryDetailsBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("writing", "[分享]" + libraryDetailsBean.getData().getLibraryInfo().getTitle());
                openActivityForResult(RetransmissionActivity.class, REQUESTCODE_252, bundle);
            } else {
                toast("数据异常!");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilt on each report() call; the click listeners read this field, which is assigned before
     * show(), so it is set by the time any option can be tapped.
     */
    public Dialog reportDialog;
    
    /**
     * Bottom sheet with three options: report the article, forward it (the same path as the share
     * button), or close the sheet.
     */
    public void report() {
     try{    
           View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_library_report, null);
        view.findViewById(R.id.ll_library_report).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
             try{
                   hideInputMethod();
                    reportDialog.dismiss();
                    setGone(llLibraryDetailWritecomment);
                // Reporting your own article is refused by comparing the publisher id with the
                // logged-in userId; other articles open the report screen with the whole detail
                // bean as JSON.
                if (libraryDetailsBean.getData().getLibraryInfo().getPublisherId() == userId) {
                    toast("不能举报自己的文章!");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("LibraryReturnBean", MessageUtils.maptojson(libraryDetailsBean));
                    openActivity(LibraryReportActivity.class, bundle, false);
                }
             }catch (Exception e){
                 e.printStackTrace();
             }
            }
        });
        view.findViewById(R.id.ll_library_retransmission).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    reportDialog.dismiss();
                    share();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.ll_library_dismiss).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    reportDialog.dismiss(); 
           
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        reportDialog = new BottomFullDialog(mActivity, view);
        reportDialog.show();
     }catch (Exception e){
         e.printStackTrace();
     }
        
    }

    public Dialog replyDialog;
    /**
     * Each call discards any earlier dialog and builds a new one, so its hint always matches the
     * current commentState and reply target.
     */
    private void showReplyDialog() {
     try{
         if(replyDialog!=null){
             replyDialog.dismiss();
            replyDialog = null;
         }
           View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_library_writecomment, null);
         view.findViewById(R.id.ll_library_detail_writecomment).setVisibility(View.VISIBLE);
         view.findViewById(R.id.view_library_detail_writecomment).setVisibility(View.GONE);
        EditText commentEditText = view.findViewById(R.id.et_library_detail_writecomment);
        // Points the bound field at the dialog's EditText, so getApiServiceMethod reads the text
        // for requests 255 and 243 from this dialog rather than from the inline bar.
        etLibraryDetailWritecomment=   commentEditText;
        // Example: commentState=1 with replayName "X" shows "回复 X:"; a top-level comment, or a
        // reply with no name, shows "写评论".
        commentEditText.setHint(commentState==0||areEmpty(replayName)?"写评论":"回复 "+replayName+":");
        view.findViewById(R.id.iv_library_detail_sendcomment).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    if (isNotEmpty(getTvText(commentEditText), "请先输入评论!")) {
                        if (commentState == 0) {
                            // The request is sent before the dialog closes; the text is read from
                            // the EditText when the call is built, so dismissing afterwards does
                            // not lose it.
                            getRequestLibrary(REQUESTCODE_255);
                        } else if (commentState == 1) {
                            getRequestLibrary(REQUESTCODE_243);
                        }
                        hideInputMethod();
                        replyDialog.dismiss();
                    }
                 }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

         replyDialog = new BottomFullDialog(mActivity, view);
        // Clearing these flags lets the dialog window take focus and receive input-method input,
        // which the EditText needs to get the soft keyboard.
        replyDialog .getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
         replyDialog .getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
                 WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
         replyDialog.show();
       // The keyboard is requested 252 ms later so the dialog is already on screen when showInput
       // runs.
       postDelayed(new Runnable(){
           @Override
           public void run() {
               showInput(commentEditText);
           }
       },252);
     }catch (Exception e){
        e.printStackTrace();
    }
    }

    /**
     * Commenting requires a read (unlocked) article. For an unread one, a new comment starts the
     * purchase order (237), and a reply only shows a toast and clears its target.
     */
    public void writeComment(){
       try{
           if(libraryDetailsBean.getData().isRead()){
                showReplyDialog();
               }else{
               if(commentState==0){
                   getRequestAliPay(REQUESTCODE_237); 
               }else if(commentState==1){
                   toast("付费文章购买成功后才可评论!");
                   setReplyEmptyParam();
               }
           }
       }catch (Exception e){
        e.printStackTrace();
    }
    }
    
    /**
     * The native header is hidden while the page shows its comment panel or picture viewer, and
     * shown again when they close; pictures also hide the praise bar and divider.
     */
    @Override
    public void doShowComment() {
      super.doShowComment();
        setGone(common_header3);
        
    }

    @Override
    public void doCloseComment() {
     super.doCloseComment();
         setVisible(common_header3);
    }

    @Override
    public void doShowPics() {
     super.doShowPics();
           setGone(common_header3);
            setGone(llLibraryDetailPraise,viewLibraryDetailDivider);
    }

    @Override
    public void doClosePics() {
        super.doClosePics(); 
          setVisible(common_header3);
           setVisible(llLibraryDetailPraise, viewLibraryDetailDivider);
    }
    
    @Override
    public Call<Object> getApiServiceMethod(MyService api,int requestCode) {
     try{
          if (requestCode == REQUESTCODE_252) {
           return api.myLibraryInfoNew(token, parseLong(libraryNum));
        } else if (requestCode == REQUESTCODE_253) {
            return api.praise(token, userAccount, libraryNum);
        } else if (requestCode == REQUESTCODE_254) {
            return api.addCollection(token, userAccount, libraryNum, libraryDetailsBean.getData().getLibraryInfo().getClassify(), userType, userId);
        }  else if (requestCode == REQUESTCODE_255) {
            return api.addArticEval(token, libraryNum, getTvText(etLibraryDetailWritecomment), userType,  userId);
        }  else if (requestCode == REQUESTCODE_256) {
            return api.isPraise(token, userAccount, libraryNum);
        }else if (requestCode == REQUESTCODE_257) {
            return api.isCollection(token, userAccount, libraryNum, userType,  userId);
        } else if (requestCode == REQUESTCODE_237) {
            // A new order number is made from the device time on every order request; the price
            // and article number come from the loaded details.
            orderNum = CommonUtils.getDeviceTimeOfSSS();
            return api.addOrder(token, orderNum, libraryDetailsBean.getData().getLibraryInfo().getTitle()+"-文库支付", "文库订单", "library", libraryDetailsBean.getData().getLibraryInfo().getCost(), libraryDetailsBean.getData().getLibraryInfo().getLibraryNum());
        } else if (requestCode == REQUESTCODE_243) {
             loge(evaluationId+" , "+recipientType+" , "+recipientId+" , "+ getTvText(etLibraryDetailWritecomment)+" , "+index);
            // An empty evaluationReplyId addresses the comment itself; a non-empty one addresses a
            // specific reply under it.
            return api.addReply(token, evaluationId, evaluationReplyId, recipientType, recipientId,
                    getTvText(etLibraryDetailWritecomment));
        } else if (requestCode == REQUESTCODE_295) {
            return api.addDownload(token, libraryNum);
        } 
     }catch (Exception e){
         e.printStackTrace();
     }
        return super.getApiServiceMethod(api,requestCode);
    }
    
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
     super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == REQUESTCODE_243) {
            setReplyEmptyParam();
        }
    }
    
    /**
     * False right after each full page load, so only the first page-finished event afterwards
     * scrolls the page back to the top.
     */
    public boolean isFirst;

    @Override
    public void putNetSuccessMethod(String result, int requestCode) {
        try{
          super.putNetSuccessMethod(result, requestCode);
          CommonBean commonBean  = JSON.parseObject(result,   CommonBean.class);
          if (requestCode == REQUESTCODE_252) {
              updateLibraryDetail(result);
          } else if (requestCode == REQUESTCODE_253 || requestCode == REQUESTCODE_254
                  || requestCode == REQUESTCODE_255||requestCode == REQUESTCODE_243) {
              if(commonBean.success){
                  // After a successful comment or reply, the text is cleared, the inline bar
                  // hidden and refresh set to 2, so the next detail response reruns the comment
                  // JavaScript instead of reloading the page.
                  if (requestCode == REQUESTCODE_255||requestCode == REQUESTCODE_243) {
                      try{
                          setTVText("", etLibraryDetailWritecomment);
                      }catch (Exception e){
                       e.printStackTrace();
                      } 
                      try{
                          hideInputMethod();
                          setGone(llLibraryDetailWritecomment);
                          refresh = 2;
                      }catch (Exception e){
                       e.printStackTrace();
                       return;
                      } 
                  }
                  try{
                      if (requestCode ==REQUESTCODE_243) {
                          // With the comment panel open, only that comment's reply list is
                          // refreshed; otherwise the page is navigated to the reply view for the
                          // target. Every value is escaped by jsString because it is placed inside
                          // single-quoted JavaScript strings.
                          if(isShowComment){
                              loge("刷新二级评论");
                              mWebview.loadUrl("javascript:getChildComment('"+jsString(evaluationId)+"','"+jsString(index)+"')");
                          }else{ 
                              loge("跳转二级评论"); 
                              mWebview.loadUrl("javascript:goReplay('"+jsString(evaluationId)+"','"+jsString(recipientId)+"','"+jsString(recipientType)+"','"+jsString(index)+"','"+jsString(evaluationReplyId)+"','"+jsString(replayName)+"')");
                          }  
                          evaluationReplyId="";
                      }else{
                          // Praise, collection and a new comment re-fetch the details so the
                          // counters and icons reflect the change; for a new comment, this fetch
                          // also runs getComment('add') through refresh=2.
                          getRequestLibrary(REQUESTCODE_252);
                      }
                }catch (Exception e){
                 e.printStackTrace();
                 return;
                }
              }
              // The server message is shown both on success and on failure; the inner returns
              // after caught exceptions skip it.
              toast(commonBean.msg);
          } else if (requestCode == REQUESTCODE_256) {
            // result 0 selects the "not praised" / "not collected" icon, and any other value
            // selects the filled icon.
            if (commonBean.result == 0) {
                Glide.with(mActivity).load(R.mipmap.unpraised_library).into(ivLibraryDetailPraise);
            } else {
                Glide.with(mActivity).load(R.mipmap.praised_library).into(ivLibraryDetailPraise);
            }
        } else if (requestCode == REQUESTCODE_257) {
            if (commonBean.result == 0) {
                Glide.with(mActivity).load(R.mipmap.uncollection_library).into(ivLibraryDetailCollection);
            } else {
                Glide.with(mActivity).load(R.mipmap.collected_library).into(ivLibraryDetailCollection);
            }
        } else if (requestCode == REQUESTCODE_237) {
            // Results 1 and 2 open the payment screen with the detail JSON and the order number;
            // its result comes back under REQUESTCODE_253 in onActivityResult.
            if (commonBean.result == 1 || commonBean.result == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("libraryDetail", MessageUtils.maptojson(libraryDetailsBean));
                bundle.putString("orderNo", orderNum);
                openActivityForResult(LibraryAliPayOrderActivity.class, REQUESTCODE_253, bundle);
            } else {
                toast(commonBean.msg);
            }
        } 
        }catch (Exception e){
            e.printStackTrace();
    }
      
    }
    
    /**
     * Only response codes 20000 and 20233 are acted on; any other code leaves the screen as it is,
     * although libraryDetailsBean has already been replaced by the parsed response.
     */
    public void updateLibraryDetail(String result){
         try{
            libraryDetailsBean = JSON.parseObject(result, LibraryDetailNewBean.class);
              if (libraryDetailsBean.getCode() == 20000 || libraryDetailsBean.getCode() == 20233) {
                  
                   loge("refresh: "+refresh);
                 if( refresh!=0){ 
                     if(refresh==1){
                         // The page URL carries the token and the article number taken from the
                         // response, not the intent's libraryNum.
                         html_url = Api.LIBRARY_DETAIL + "?token=" + token + "&type=Android&articleId=" + libraryDetailsBean.getData().getLibraryInfo().getLibraryNum();
                         loge(Api.LIBRARY_DETAIL + "?type=Android&articleId=" + libraryDetailsBean.getData().getLibraryInfo().getLibraryNum());
                         isFirst = false;
                         if(times>0){
                            mWebview.reload();
                         }else{
                             mWebview.loadUrl(html_url);
                         }
                         times++;
                     }else if(refresh==2){
                         if(commentState==0){
                             mWebview.loadUrl("javascript:getComment('add')");
                         }else if(commentState==1){
                             mWebview.loadUrl("javascript:getChildComment('"+jsString(evaluationId)+"','"+jsString(index)+"')");
                         }
                     }
                     // Reset after acting, so later detail responses (for example from praise or
                     // onStart) update only the native controls.
                     refresh=0; 
                 }else{
                     loge("不刷新详情");
                 }
                  int commentNum = libraryDetailsBean.getData().getCountEvaluation();
            setTVText(commentNum + "", tvLibraryDetailCommentNum);
            // A count of 0 hides its label instead of showing "0".
            setGoneState(commentNum == 0, tvLibraryDetailCommentNum);

            int praiseNum = libraryDetailsBean.getData().getLibraryInfo().getPraiseNum();
            setTVText(praiseNum + "", tvLibraryDetailPraiseNum);
            setGoneState(praiseNum == 0, tvLibraryDetailPraiseNum);

            int collectionNum = libraryDetailsBean.getData().getLibraryInfo().getCollectionNum();
            setTVText(collectionNum + "", tvLibraryDetailCollectionNum);
            setGoneState(collectionNum == 0, tvLibraryDetailCollectionNum);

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
             
            if (!libraryDetailsBean.getData().isRead()) {
                // For an unread paid article the bar shows the price, e.g. cost 5 gives
                // "¥5元查看全文>>", and comment, praise, more and download are disabled; collection and
                // share keep their previous enabled state.
                setTVText("¥" + libraryDetailsBean.getData().getLibraryInfo().getCost() + "元查看全文>>", tvLibraryDetailWritecomment);
                setEnabledFalse(ivLibraryDetailShowcomment,ivLibraryDetailPraise, rlMore2, ivLibraryDetailDown);
            } else {
                setTVText("", tvLibraryDetailWritecomment);
                setEnabledTrue(ivLibraryDetailShowcomment,ivLibraryDetailPraise,ivLibraryDetailCollection, ivLibraryDetailShare, rlMore2, ivLibraryDetailDown);
               // For a read article, article state 9 still disables sharing.
               if(libraryDetailsBean.getData().getLibraryInfo().getArticleState()==9){
                     setEnabledFalse(ivLibraryDetailShare);
               }
            }

            // Article state 2 hides the praise bar and the more button; any other state shows them
            // and hides the note banner.
            if (libraryDetailsBean.getData().getLibraryInfo().getArticleState() == 2) {
                setGone(llLibraryDetailPraise, rlMore2);
            } else {
                    setVisible(llLibraryDetailPraise, rlMore2);
                    setGone(R.id.rl_library_detail_note);
            }

            // Article type 1 has no file to download, so the download icon is hidden; types 2 and
            // 3 show it.
            if (libraryDetailsBean.getData().getLibraryInfo().getArticleType() == 1) {
                setGone(ivLibraryDetailDown);
            } else {
                setVisible(ivLibraryDetailDown);
            }
              }
         }catch (Exception e){
         e.printStackTrace();
        }
    }
    
    private static String jsString(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%' || c == '&'
                    || c < 0x20 || c == 0x7f || c == 0x2028 || c == 0x2029) {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Runs clearScrollTop once per full page load; later page-finished events, such as in-page
     * navigation, are skipped until updateLibraryDetail clears isFirst again.
     */
    @Override
    public void doPageFinished() {
      super.doPageFinished();
      if(!isFirst){
          isFirst = true; 
          loge("clearScrollTop()"); 
          mWebview.loadUrl("javascript:clearScrollTop()");
      }
    }
    @Override
    public void onBackPressed() {
        doBackPressed();
    }

    /**
     * Back closes things in order: the inline comment bar, then the reply dialog, then WebView
     * history, then the page's comment panel through its goBack function; only when none of these
     * applies does the activity finish.
     */
    public void doBackPressed() {
        try{
             if (llLibraryDetailWritecomment.getVisibility() == View.VISIBLE) {
                hideInputMethod();
                setGone(llLibraryDetailWritecomment);
            } else  if(replyDialog!=null && replyDialog.isShowing()) {
                   hideInputMethod();
                replyDialog.dismiss();
            }else{
                 if (mWebview != null && mWebview.canGoBack()) {
                     mWebview.goBack();
                 } else {
                     if(isShowComment){
                      doCloseComment();
                         mWebview.loadUrl("javascript:goBack()");
                     }else{
                      finish();
                     }
                 }
             } 
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       try{
             super.onActivityResult(requestCode, resultCode, data);
        // The forwarding screen is recognised by its request code together with this specific
        // result code; other results under 252 are ignored.
        if (requestCode == REQUESTCODE_252 && resultCode == 20190829) {
            retransmission(data);
        } else if (resultCode == RESULT_OK) {
            // A successful payment clears the price prompt and sets refresh=1, so the next detail
            // response reloads the page with the now unlocked content.
            if (requestCode == REQUESTCODE_253) {
               setTVText("", tvLibraryDetailWritecomment);
                toast("支付成功");
                refresh = 1;
            }
        }
       }catch (Exception e){
        e.printStackTrace();
       } 
    }
    
    /**
     * Builds a share message from the contact picked on the forwarding screen and sends it over
     * the message service; a non-empty note is sent as a second text message.
     */
    public void retransmission(Intent data){
       try{
            selectContactsReturnBean = (ContentInfo) data.getSerializableExtra("selectCardBean");
        String forwardContacts = data.getStringExtra("zaccounts");
        String leaveStr = data.getStringExtra("leaveStr");
        int friendType = selectContactsReturnBean.getFriendType();

        long friendId = selectContactsReturnBean.getFriendId();
        String friendAccount = selectContactsReturnBean.getAccount();
        long chatGroupId = selectContactsReturnBean.getId();
        int sessionType = selectContactsReturnBean.getCreateType();
        Map sendMessageBean = new HashMap();
        Map messageClass = new HashMap();
        messageClass.put("msgType", Api.shareMsg);
        messageClass.put("id", Utils.getIdTime());
        messageClass.put("from", userAccount);
        messageClass.put("fromId", MessageUtils.formatToStr(userId));
        messageClass.put("fromType", MessageUtils.formatToStr(userType));
        messageClass.put("account", userAccount);
        messageClass.put("fromAccount", userAccount);
        String toId = "";
        // Session type 0 sends to one friend; type 2 sends to a group, with toType "3" and the
        // group id also used as account. For other types, toId stays empty and no "to" is set.
        if (sessionType == 0) {//私聊
            toId = MessageUtils.formatToStr(friendId);
            messageClass.put("to", friendAccount);
            messageClass.put("toType", MessageUtils.formatToStr(friendType));
        } else if (sessionType == 2) {//群聊
            toId = MessageUtils.formatToStr(chatGroupId);
            messageClass.put("to", forwardContacts);
            messageClass.put("toType", "3");
            messageClass.put("account", toId);
        }
        messageClass.put("toId", toId);
        messageClass.put("toAccount", messageClass.get("to"));
        messageClass.put("nickname", nickName);
        messageClass.put("img", toppic);
        messageClass.put("type", 0);
        messageClass.put("isRead", 0);
        messageClass.put("status", "broad");
        // The whole detail bean is serialized as the shared content, so the receiver gets the same
        // fields this screen loaded.
        messageClass.put("content", JSON.toJSONString(libraryDetailsBean));
        messageClass.put("otherContent", JSON.toJSONString(libraryDetailsBean));
        sendMsgByMap(sendMessageBean, messageClass);
        toast("已分享");
        // The same maps are reused for the note: sendMsgByMap has already turned the first message
        // into a string, so changing content, type and id here does not alter it.
        if (!MessageUtils.isEmpty(leaveStr)) {
            messageClass.put("content", leaveStr);
            messageClass.put("msgType", Api.textMsg);
            messageClass.put("id", Utils.getIdTime());
            sendMsgByMap(sendMessageBean, messageClass);
        }
       }catch (Exception e){
           e.printStackTrace();
       }
    }
    
    /**
     * Puts the message map under "message" in an envelope of type "textMsg", serializes it with
     * fastjson and sends it; if jWebSClientService is null, nothing is sent and the caller is not
     * told.
     */
    public void sendMsgByMap(Map send, Map message) {
       try{
           send.put("message", message);
        send.put("type", "textMsg");
        JSONObject jsonObject = new JSONObject(send);
        String sendMessage = jsonObject.toString();
        loge(MessageUtils.maptojson(send)); 
        if (jWebSClientService != null)
            jWebSClientService.sendMsg(sendMessage);
       } catch (Exception e) {
        e.printStackTrace();
    }
    }
}
