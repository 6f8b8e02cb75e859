/*
 * Shows a task's attachment list, filtered by a major picked from a drop-down list, and lets the
 * user add a new major to that list. Each request code passed to getRequest has a branch in
 * getApiServiceMethod, which builds the service call, and a branch in putNetSuccessMethod, which
 * parses the reply. Code 52 loads files for majorName, 252 loads the majors and 253 adds the typed
 * name. The two adapters are created once and keep referencing mStrList and attachmentBeanList, so
 * replies refill those lists in place and then notify. Subclasses must set token, taskId and
 * sealType before the first request.
 */
package com.qn.millennium.fragment.signature;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.FileListBaseQuickAdapter;
import com.qn.millennium.adapter.SelectTvAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.RequiredProfessionBean;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.bean.task.TaskAttachmentBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseFileListFragment extends BaseFragment {

    /**
     * Sent with the service calls in getApiServiceMethod; code 52 uses all three, while 252 and
     * 253 use token and taskId.
     */
    public String token;
    public long taskId;
    public int sealType;
    @BindView(R.id.rv_select_marjor)
    RecyclerView rv_select_marjor;
    @BindView(R.id.rv_filelist)
    RecyclerView rv_filelist;
    @BindView(R.id.ll_select_marjor)
    View ll_select_marjor;
    @BindView(R.id.tv_select_marjor_addmarjor)
    View tv_select_marjor_addmarjor;
    @BindView(R.id.ll_select_marjor_addmarjor)
    View ll_select_marjor_addmarjor;
    @BindView(R.id.iv_select_add_close)
    View iv_select_add_close;
    @BindView(R.id.iv_select_marjor_addmarjor)
    View iv_select_marjor_addmarjor;
    @BindView(R.id.et_select_marjor_addmarjor)
    EditText et_select_marjor_addmarjor;
    @BindView(R.id.tvDept)
    TextView tvDept;

    /**
     * Adapter for the major picker, created lazily by initMajorAdapter over mStrList.
     */
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * Last text read from the input field; it is sent only by request 253.
     */
    public String addMajorName;
    /**
     * Filter sent with request 52; the empty string is what the first, all-majors row maps to.
     */
    public String majorName="";

    /**
     * Wires the picker controls and issues the first major-list request; any exception thrown
     * while wiring is printed and the rest of the setup is skipped.
     */
    public void initSelectMajor() {
        try {
            CommonUtils.setOnTextChangeListener(et_select_marjor_addmarjor, iv_select_add_close);
            // Tapping the add label swaps it for the input row and focuses the field so the user
            // can type at once.
            tv_select_marjor_addmarjor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_select_marjor_addmarjor.setVisibility(View.VISIBLE);
                    tv_select_marjor_addmarjor.setVisibility(View.GONE);
                    et_select_marjor_addmarjor.requestFocus();
                }
            });
            iv_select_marjor_addmarjor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addMajorName = et_select_marjor_addmarjor.getText().toString().toString();
                    // Blank input only raises a toast asking for a major first; otherwise the name
                    // is sent with request 253.
                    if (MessageUtils.isEmpty(addMajorName)) {
                        BasisBaseUtils.toast(getActivity(), "请先输入专业!");
                    } else {
                        getRequest(253);
                    }
                }
            });
            // Every tap reloads the majors, then toggles the list; closing it also hides the add
            // label, so that label shows only while the list is open.
            ll_select_marjor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRequest(252);
                    ll_select_marjor_addmarjor.setVisibility(View.GONE);
                    tv_select_marjor_addmarjor.setVisibility(View.VISIBLE);
                    if (rv_select_marjor.getVisibility() == View.GONE) {
                        rv_select_marjor.setVisibility(View.VISIBLE);
                    } else {
                        rv_select_marjor.setVisibility(View.GONE);
                        tv_select_marjor_addmarjor.setVisibility(View.GONE);
                    }
                }
            });
            // Loads the majors up front so the picker has rows before its first tap.
            getRequest(252);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picker rows; after a successful 252 reply, index 0 holds the all-majors label and the
     * server's names follow.
     */
    public List<String> mStrList = new ArrayList<>();

    /**
     * Codes other than 52, 252 and 253, or an exception while building the call, fall through to
     * the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int mCode) {
        try {
            if (mCode == 52) {
                return apiService.getFileList(token, taskId, 1, sealType, majorName);
            } else if (mCode == 252) {
                return apiService.getFileMajorList(token, taskId);
            } else if (mCode == 253) {
                return apiService.addMajorName(token, taskId, addMajorName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(apiService, mCode);
    }

    /**
     * The base handler runs first; each branch then re-serialises the generic body to JSON and
     * parses it into a bean, and any exception is printed.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int mCode) {
        super.putNetSuccessMethod(call, response, mCode);
        try {
            if (mCode == 52) {
                String jsonString = JSON.toJSONString(response.body());
                Logger.e("json==>52: " + jsonString);

                TaskAttachmentBean fileListBean = JSON.parseObject(jsonString, TaskAttachmentBean.class);
                String msg = fileListBean.getMsg();
                int result = fileListBean.getResult();
                // The list is cleared before result is checked, so any result other than 1 leaves
                // it empty and the adapter shows its empty view.
                attachmentBeanList.clear();
                if (result == 1) {
                    attachmentBeanList.addAll(fileListBean.getData());
                }
                initFileListAdapter();
            } else if (mCode == 252) {
                String jsonString = JSON.toJSONString(response.body());
                Logger.e("json==>252: " + jsonString);

                RequiredProfessionBean majorBean = JSON.parseObject(jsonString, RequiredProfessionBean.class);
                int result = majorBean.getResult();
                String msg = majorBean.getMsg();
                // With result 1 and data [A, B], the list becomes [全部专业, A, B]; other results
                // leave it empty.
                mStrList.clear();
                if (result == 1) {
                    mStrList.add("全部专业");
                    List<String> data = majorBean.getData();
                    mStrList.addAll(data);
                }
                initMajorAdapter();
            } else if (mCode == 253) {
                String jsonString = JSON.toJSONString(response.body());
                Logger.e("json==>252: " + jsonString);
                Map<String, Object> map = MessageUtils.jsontomap(jsonString);
                String msg = (String) map.get("msg");
                // Success is recognised only by the exact message text 添加成功; then the majors are
                // reloaded and the input row is collapsed, and any other message is shown as a
                // toast.
                if ("添加成功".equals(msg)) {
                    getRequest(252);
                    ll_select_marjor_addmarjor.setVisibility(View.GONE);
                    tv_select_marjor_addmarjor.setVisibility(View.VISIBLE);
                } else {
                    BasisBaseUtils.toast(getActivity(), msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a reference to attachmentBeanList, so refilling that list in place and notifying
     * updates the file list.
     */
    public BaseQuickAdapter baseFileListQuickAdapter;
    public List<AttachmentBean> attachmentBeanList = new ArrayList<>();

    /**
     * The first call creates the adapter, click listener, layout manager and empty view; later
     * calls only notify, so the list must not be swapped for a new object.
     */
    protected void initFileListAdapter() {
        try {
            if (baseFileListQuickAdapter == null) {
                baseFileListQuickAdapter = new FileListBaseQuickAdapter(R.layout.item_file_list, attachmentBeanList);
                baseFileListQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        try {
                            // Position i indexes attachmentBeanList directly because that list is
                            // the one the adapter displays.
                            doFileListItemClick(attachmentBeanList.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rv_filelist.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_filelist.setAdapter(baseFileListQuickAdapter);

                baseFileListQuickAdapter.setEmptyView(R.layout.common_empty_view);
            } else {
                baseFileListQuickAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the download screen with the path "uploadnet/task/" plus the attachment's
     * identification and its file name; subclasses may override this.
     */
    public void doFileListItemClick(AttachmentBean attachmentBean) {
        try {
            String identification = attachmentBean.getIdentification();
            String fileName = attachmentBean.getFileName();
            CommonUtils.openDownFileActivity(getActivity(),
                    "uploadnet/task/" + identification, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same lazy pattern as initFileListAdapter, over mStrList.
     */
    private void initMajorAdapter() {
        try {
            if (baseQuickAdapter == null) {
                baseQuickAdapter = new SelectTvAdapter(R.layout.item_tv_center_select, mStrList);
                baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        try {
                            // The chosen label always goes into tvDept, but row 0 passes "" as the
                            // major; picking "B" at index 2 passes "B".
                            String title = mStrList.get(i);
                            tvDept.setText(title);
                            String major;
                            if (i==0) {
                                major="";
                            }else{
                                major=title;
                            }
                            doTvItemClick(major);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rv_select_marjor.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_select_marjor.setAdapter(baseQuickAdapter);
                baseQuickAdapter.setEmptyView(R.layout.common_empty_view);
            } else {
                baseQuickAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The base version only collapses the picker; overrides apply the selection and call super to
     * keep the collapse.
     */
    public void doTvItemClick(String title) {
        setMajorGone();
    }

    /**
     * Hides all three picker parts: the list, the add label and the input row.
     */
    private void setMajorGone() {
        rv_select_marjor.setVisibility(View.GONE);
        tv_select_marjor_addmarjor.setVisibility(View.GONE);
        ll_select_marjor_addmarjor.setVisibility(View.GONE);
    }

    /**
     * Collapsing on pause keeps the picker from still being open when the fragment comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        setMajorGone();
    }
}
