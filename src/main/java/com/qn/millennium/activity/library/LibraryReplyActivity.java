/*
 * Shows the paged list of evaluations for a library article and the replies under each, and lets
 * the user write an evaluation or a reply through a bottom dialog. initDisplayDetail starts
 * request 250 (evaluation list) or 249 (replies of the inherited evaluationId), and
 * getApiServiceMethod turns those codes into service calls. Results come back through
 * putNetSuccessMethod for 250 and doNetSuccess for 249, and both end in initAdapter, which builds
 * the adapter once and only refreshes it afterwards. pageIndex, records and data are shared by
 * these callbacks and the load-more listener: a failed or empty page rolls pageIndex back, and the
 * no-data marker in data stops further paging. The inherited commentState picks evaluation (0) or
 * reply (1) when sending, and is put back to 0 when the dialog is closed or cancelled.
 */
package com.qn.millennium.activity.library;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.adapter.LibraryReplyAdapter;
import com.qn.millennium.bean.ArticEvalBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.LibraryReplyBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.NetworkHelper;
import com.qn.millennium.utils.dialog.BottomFullDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 图书馆文章评价回复
 */
public class LibraryReplyActivity extends LibraryCommonNewActivity {
    /**
     * Assigned by LibraryReplyActivity_ViewBinding, so it is only usable after binding.
     */
    @BindView(R.id.rv_library_detail_reply)
    RecyclerView rvLibraryDetailReply;

    /**
     * Created lazily by the first initAdapter call; it stays null until then.
     */
    private LibraryReplyAdapter replyAdapter;
    /**
     * Rebuilt on every showReplyDialog call; any earlier instance is dismissed first.
     */
    public Dialog replyDialog;
    /**
     * 1-based page for request 250. loadMore raises it, and it is lowered again when a page fails
     * or comes back empty.
     */
    public int pageIndex = 1;
    public long pageSize = 20;
    /**
     * Only noData writes it, setting the "无数据" marker; once set, loadMore asks for no more pages
     * and initAdapter ends load-more.
     */
    private String data = "";
    /**
     * The same list object is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    public List<ArticEvalBean.DataBean.RecordsBean> records = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        initEmptyView();
    }

    @Override
    public void initDisplayDetail() {
        super.initDisplayDetail();
        // commentState 1 triggers a single reply-list request and is then set to 0, so the next
        // display loads the evaluation list again.
        if (commentState == 0)/* 0、文章评价*/
            getRequestLibrary(250);
        else if (commentState == 1) {/* 1、评价回复*/
            getRequestLibrary(249);
            commentState = 0;
        }
    }

    /**
     * 直接调用接口
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        try {
            if (requestCode == 249) /*评价回复列表*/ {
                loge(evaluationId +" "+ token);
                // Unlike 250, this call gets constant paging arguments rather than pageIndex and
                // pageSize.
                return service.showReply(token, evaluationId, 1, 252L);
            } else if (requestCode == 250) /*文章评价列表*/ {
                // Reads the library number through the inherited details bean; if any part of that
                // chain is null, the exception is caught and the base class gets the request code.
                return service.queryArticEval(token, libraryDetailsBean.getData().getLibraryInfo().getLibraryNum(),
                        pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for any other request code, and also when building the 249 or 250 call threw.
        return super.getApiServiceMethod(service, requestCode);
    }

    /**
     * 接口数据回调的三个分支：
     * 1、putNetSuccessMethod：直接调用接口的数据回调 具体重写方法中需要进行更新UI
     * 2、doNetSuccess：接口返回msg信息  具体重写方法中需要进行更新UI
     * 3、putNetFailureMethod ：断网、服务器出问题回调  具体重写方法中需要进行更新UI
     */

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        try {
            // The empty view shows this text if the list ends up empty after the failure.
            tvEmptyView.setText("网络异常");
            // The adapter can still be null if the first request fails before initAdapter has run;
            // this is then skipped and initAdapter below creates it.
            if (replyAdapter != null) replyAdapter.getLoadMoreModule().loadMoreComplete();
            // Lets the next load-more retry the same page: failing while loading page 3 sets
            // pageIndex back to 2, and loadMore raises it to 3 again.
            if (pageIndex > 1) pageIndex--;
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // Only the evaluation list is parsed here; every other code goes to the base class at the
        // end.
        if (requestCode == 250) /*文章评价列表*/ try {
            String body = JSON.toJSONString(response.body());
            logi(TAG + requestCode + " - " + body);
            if (MessageUtils.isNotEmpty(body)) {
                // Set before parsing so that an empty list shows "no results" rather than an
                // earlier network error text.
                tvEmptyView.setText("未搜索到结果");
                ArticEvalBean bean = JSON.parseObject(body, ArticEvalBean.class);
                if (bean.getCode() == 20000) {
                    // The count label shows the server's total, not the number of rows loaded so
                    // far.
                    setTVText("(" + bean.getData().getTotal() + ")", tvLibraryDetailReplyNum);
                    // Page 1 replaces the list; later pages append to it.
                    if (pageIndex == 1) records.clear();
                    if (BasisBaseUtils.areNotEmptyList(bean.getData().getRecords()))
                        records.addAll(bean.getData().getRecords());
                    else noData();
                } else if (bean.getCode() == 20012/*无数据*/)
                    noData();
                else if (bean.getCode() != 20202)
                    toast(bean.getMessage());
                // Runs for every code once the body is non-empty, so the load-more state is always
                // settled.
                initAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestCode != 250) super.putNetSuccessMethod(call, response, requestCode);
    }

    @Override
    public void doNetSuccess(String body, int requestCode, CommonBean jsonBean) {
        super.doNetSuccess(body, requestCode, jsonBean);
        if (requestCode == 249) /*评价回复列表*/ {
            // Finds the loaded evaluation whose id, compared as a string, matches the evaluationId
            // the replies were requested for.
            for (int i = 0; i < records.size(); i++) {
                ArticEvalBean.DataBean.RecordsBean recordsBean = records.get(i);
                if (isequals(evaluationId, MessageUtils.formatToStr(recordsBean.getEvaluationId()))) {
                    LibraryReplyBean libraryReplyBean = JSON.parseObject(body, LibraryReplyBean.class);
                    // An empty reply list leaves the record's earlier reply data and count
                    // unchanged.
                    if (BasisBaseUtils.areNotEmptyList(libraryReplyBean.getData().getRecords())) {
                        recordsBean.libraryReplyBean = libraryReplyBean;
                        // The count becomes the number of replies in this response.
                        recordsBean.setCount(libraryReplyBean.getData().getRecords().size());
                    }
                    // Only the first matching record receives the replies.
                    break;
                }
            }
            // Refreshes even when no record matched.
            initAdapter();
        }
    }


    //============自定义函数================
    private void noData() {
        // The marker that loadMore and initAdapter check before paging.
        data = "无数据";
        // An empty first page clears the list; an empty page 3 instead sets pageIndex back to 2
        // and keeps the rows already loaded.
        if (pageIndex == 1) records.clear();
        else pageIndex--;
    }

    /**
     * Builds the adapter and its listeners on the first call and only calls notifyDataSetChanged
     * after that; both paths then settle the load-more state from data.
     */
    private void initAdapter() {
        try {
            if (replyAdapter == null) {
                replyAdapter = new LibraryReplyAdapter(R.layout.item_library_articeval, records);
                rvLibraryDetailReply.setLayoutManager(new LinearLayoutManager(mActivity));
                rvLibraryDetailReply.setAdapter(replyAdapter);
                // emptyView is the view prepared by initEmptyView in initView.
                replyAdapter.setEmptyView(emptyView);
                replyAdapter.setOnItemClickListener((adapter, view, position) -> {
                    try {
                        // Item clicks are acted on only while the network is available; otherwise
                        // a toast is shown.
                        if (NetworkHelper.isNetworkAvailable(mActivity))/*判断网络是否可用*/
                            onLibraryItemClick(position);
                        else toast("网络连接异常!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
                replyAdapter.setOnLibraryReplyClickListener(new LibraryReplyAdapter.OnLibraryReplyClickListener() {
                    @Override
                    public void onArticEvalClick(int position, ArticEvalBean.DataBean.RecordsBean recordsBean) {
                        // Replying to an evaluation targets its author as the recipient.
                        evaluationId = MessageUtils.formatToStr(recordsBean.getEvaluationId());
                        recipientType = MessageUtils.formatToStr(recordsBean.getUType());
                        recipientId = MessageUtils.formatToStr(recordsBean.getUId());
                        doWriteComment();
                    }

                    @Override
                    public void onReplyClick(int position, int replyPosition, LibraryReplyBean.DataBean.RecordsBean recordsBean) {
                        // Replying to a reply keeps the parent evaluation's id from records but
                        // targets the replier.
                        evaluationId = MessageUtils.formatToStr(records.get(position).getEvaluationId());
                        recipientType = MessageUtils.formatToStr(recordsBean.getReplyerType());
                        recipientId = MessageUtils.formatToStr(recordsBean.getReplyerId());
                        doWriteComment();
                    }

                    @Override
                    public void onCheckReplyClick(int position, ArticEvalBean.DataBean.RecordsBean recordsBean, RecyclerView recyclerView) {
                        evaluationId = MessageUtils.formatToStr(recordsBean.getEvaluationId());
                        // The replies arrive in doNetSuccess under code 249 and are attached to
                        // the matching record.
                        getRequestLibrary(249);
                    }
                });
                replyAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Load-more does not fire on its own when the list is too short to fill the
                // screen.
                replyAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                replyAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    try {
                        loadMore();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else replyAdapter.notifyDataSetChanged();
            // Ends any load-more spinner, whether the data came from the network or a failure.
            replyAdapter.getLoadMoreModule().loadMoreComplete();
            // With the no-data marker set, the footer switches to its end state and stops asking
            // for pages.
            if ("无数据".equals(data)) replyAdapter.getLoadMoreModule().loadMoreEnd();
            else /*重置下，不然上拉加载一直进行*/ {
                replyAdapter.getLoadMoreModule().setEnableLoadMore(true);
                replyAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分页加载
     */
    private void loadMore() {
        // The next page is requested 252 ms after the load-more trigger.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again at run time, because noData may have set the marker during the
                    // delay.
                    if (!"无数据".equals(data)) {
                        pageIndex++;
                        getRequestLibrary(250);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 252);
    }

    private void onLibraryItemClick(int position) {

    }

    /**
     * 评论
     */
    @Override
    public void writeComment() {
        try {
            // An empty inline field opens the dialog. Otherwise mode 0 starts request 237 and mode
            // 1 only shows the paid-article message.
            if (MessageUtils.isEmpty(getTvText(tvLibraryDetailWritecomment)))/*输入框为空时弹框评论 */ {
                try {
                    showReplyDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (commentState == 0)
                getRequestAliPay(237);
            else if (commentState == 1)
                toast("付费文章购买成功后才可评论!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论弹窗
     */
    private void showReplyDialog() {
        // Keeps only one comment dialog open at a time.
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_library_writecomment, null);
        view.findViewById(R.id.ll_library_detail_writecomment).setVisibility(View.VISIBLE);
        View iv_library_detail_sendcomment = view.findViewById(R.id.iv_library_detail_sendcomment);
        EditText et_library_detail_writecomment = view.findViewById(R.id.et_library_detail_writecomment);
        // Points the inherited input field at the dialog's EditText, so code that reads that field
        // sees the dialog's text.
        etLibraryDetailWritecomment = et_library_detail_writecomment;
        iv_library_detail_sendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Continues only when the dialog input has text; the given message is passed
                    // for the empty case.
                    if (isNotEmpty(getTvText(et_library_detail_writecomment), "请先输入评论!")) {
                        // Mode 0 sends a new evaluation (255); mode 1 sends a reply (243) to the
                        // recipient chosen in the adapter callbacks.
                        if (commentState == 0)/* 0、文章评价*/
                            getRequestLibrary(255);
                        else if (commentState == 1)/*评价回复*/
                            getRequestLibrary(243);
                        hideInputMethod();
                        // Closed after the request is started; this click path does not reset
                        // commentState.
                        replyDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.view_library_detail_writecomment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    replyDialog.dismiss();
                    // Tapping the area around the panel closes it and leaves reply mode.
                    commentState = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        replyDialog = new BottomFullDialog(mActivity, view);
        // Clearing both flags lets the dialog window take focus and receive the soft keyboard.
        replyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden and the window resizes when it opens, keeping the input above
        // it.
        replyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        replyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back or an outside cancel also leaves reply mode.
                commentState = 0;
            }
        });
        replyDialog.show();
        // The keyboard is requested 252 ms after show, once the dialog is on screen.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showInput(et_library_detail_writecomment);
            }
        }, 252);
    }
}
