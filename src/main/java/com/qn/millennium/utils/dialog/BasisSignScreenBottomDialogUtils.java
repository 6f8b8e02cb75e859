/*
 * Shows a bottom full-screen filter dialog with three single-choice tag grids (major, page size,
 * sign state), and writes the picks into the caller's CommonRequestBean only when the finish view
 * is tapped. build works as a toggle: if the dialog is showing it dismisses it. Otherwise it
 * inflates the layout, wires the grids and buttons through showScreenMenu and initAdapter, then
 * shows a BottomFullDialog. Taps are staged in the static commonRequestBeanTemp, which is replaced
 * on each build, so closing drops them. The dialog is kept in a static field, and the instance
 * methods setCancelable and show act on whichever dialog build created last.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;

import java.util.List;

public class BasisSignScreenBottomDialogUtils {

    /**
     * Grid types choose which field of CommonRequestBean a grid reads and stages, and which list
     * it shows.
     */
    private static final int TYPE_SCREEN_MAJOR = 0;
    private static final int TYPE_SCREEN_PAGE_SIZE = 1;
    private static final int TYPE_SCREEN_SIGNSTATE = 2;

    /**
     * Lazily created shared instance, returned by build and the chaining methods; it holds no
     * state of its own.
     */
    private static BasisSignScreenBottomDialogUtils basisDialog;
    /**
     * Dialog created by build; dismiss sets it to null, after which setCancelable and show do
     * nothing.
     */
    private static Dialog screenDialog;
    /**
     * Staged picks for the open dialog; a field left empty means no new pick, so finish keeps the
     * caller's value for it.
     */
    private static CommonRequestBean commonRequestBeanTemp;

    private BasisSignScreenBottomDialogUtils() {

    }

    /**
     * 创建实例对象
     */
    private static BasisSignScreenBottomDialogUtils getInstance() {
        synchronized (BasisSignScreenBottomDialogUtils.class) {
            if (null == basisDialog) {
                basisDialog = new BasisSignScreenBottomDialogUtils();
            }
        }
        return basisDialog;
    }

    public static BasisSignScreenBottomDialogUtils build(Context mActivity, List<FieldBean> shareMenuList, CommonRequestBean commonRequestBean, BasisDSClickListener listener) {
        try {
            // Calling build while the dialog is showing only dismisses it, without clearing
            // screenDialog, and still returns the instance.
            if (null != screenDialog && screenDialog.isShowing()) {
                screenDialog.dismiss();
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_tasksign_screen, null);
                // The menu is wired into the view before the dialog is created around it.
                showScreenMenu(mActivity, view, shareMenuList, commonRequestBean, listener);
                screenDialog = new BottomFullDialog(mActivity, view);
                screenDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even when inflating or showing failed, because exceptions are only printed;
        // chained calls then see whatever screenDialog holds.
        return getInstance();
    }

    private static void showScreenMenu(Context mActivity, View view, List<FieldBean> shareMenuList, CommonRequestBean commonRequestBean, BasisDSClickListener listener) {
        try {
            // A fresh temp bean per build means picks from an earlier, closed dialog never carry
            // over.
            commonRequestBeanTemp = new CommonRequestBean();
            RecyclerView recyclerViewMajor = view.findViewById(R.id.rv_tasksign_screen_major);
            // The major grid shows the caller's shareMenuList; the other two calls pass it too,
            // but initAdapter replaces it with their own lists.
            initAdapter(mActivity, recyclerViewMajor, shareMenuList, commonRequestBean, TYPE_SCREEN_MAJOR);
            RecyclerView recyclerViewPagesize = view.findViewById(R.id.rv_tasksign_screen_pagesize);
            initAdapter(mActivity, recyclerViewPagesize, shareMenuList, commonRequestBean, TYPE_SCREEN_PAGE_SIZE);
            RecyclerView recyclerViewSignState = view.findViewById(R.id.rv_tasksign_screen_signstate);
            initAdapter(mActivity, recyclerViewSignState, shareMenuList, commonRequestBean, TYPE_SCREEN_SIGNSTATE);
            view.findViewById(R.id.tv_tasksign_screen_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each field falls back to the caller's value when nothing was tapped for
                        // it, e.g. if only the page size grid was tapped, majorNameScreen and
                        // signState stay as they were and pageSize becomes that item's
                        // classifyName.
                        commonRequestBean.majorNameScreen = TextUtils.isEmpty(commonRequestBeanTemp.majorNameScreen) ? commonRequestBean.majorNameScreen : commonRequestBeanTemp.majorNameScreen;
                        commonRequestBean.pageSize = TextUtils.isEmpty(commonRequestBeanTemp.pageSize) ? commonRequestBean.pageSize : commonRequestBeanTemp.pageSize;
                        commonRequestBean.signState = TextUtils.isEmpty(commonRequestBeanTemp.signState) ? commonRequestBean.signState : commonRequestBeanTemp.signState;
                        if (null != listener) {
                            // onConfirm runs after the bean is updated, so it sees the new values,
                            // and before the dialog is dismissed.
                            listener.onConfirm();
                        }
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            view.findViewById(R.id.iv_tasksign_screen_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (null != listener) {
                            // Cancel leaves the caller's bean untouched; the staged picks are
                            // dropped when the next build replaces the temp bean.
                            listener.onCancel();
                        }
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private static void initAdapter(Context mActivity, RecyclerView recyclerView, List<FieldBean> mList, CommonRequestBean commonRequestBean, int type) {
        // checkStr is the value already stored in the caller's bean for this grid, used to decide
        // which item starts selected.
        String checkStr = "";
        switch (type) {
            case TYPE_SCREEN_MAJOR:
                checkStr = commonRequestBean.majorNameScreen;
                break;
            case TYPE_SCREEN_PAGE_SIZE:
                checkStr = commonRequestBean.pageSize;
                // The page size grid prefers the bean's sheetTypeList and falls back to
                // CommonConfig.getPageSizeData when that list is null or empty.
                mList = (null == commonRequestBean.sheetTypeList || commonRequestBean.sheetTypeList.size() == 0) ? CommonConfig.getPageSizeData() : commonRequestBean.sheetTypeList;
                break;
            case TYPE_SCREEN_SIGNSTATE:
                checkStr = commonRequestBean.signState;
                mList = CommonConfig.getSignStateData();
                break;
        }
        // 初始化为没有选中
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isChecked = false;
        }
        // Only the first item whose classifyName equals checkStr is marked; if none matches, no
        // item starts selected.
        if (!TextUtils.isEmpty(checkStr)) {
            for (int i = 0; i < mList.size(); i++) {
                FieldBean fieldBean = mList.get(i);
                fieldBean.isChecked = checkStr.equals(fieldBean.classifyName);
                if (fieldBean.isChecked) {
                    break;
                }
            }
        } else if (mList.size() > 0) {
            // With no current value, the first item shows as selected. An empty list has
            // nothing to select.
            mList.get(0).isChecked = true;
        }
        recyclerView.setLayoutManager(CommonUtils.getGridLayoutManager(mActivity, 30, 14, 40, mList));
        // Each cell is drawn from isChecked: blue background with white text when selected, framed
        // background with dark text otherwise.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_taskfile_screen, mList) {
            @Override
            protected void convert(BaseViewHolder helper, FieldBean item) {
                try {
                    helper.setText(R.id.tv_item_taskfile_screen_name, item.classifyName)
                            .setBackgroundResource(R.id.tv_item_taskfile_screen_name, item.isChecked ? R.drawable.bg_default_blue_rect : R.drawable.bg_default_ccc_rect_frame)
                            .setTextColorRes(R.id.tv_item_taskfile_screen_name, item.isChecked ? R.color.white : R.color.default_333333);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Effectively final copy so the click listener can capture mList after it may have been
        // reassigned above.
        List<FieldBean> finalList = mList;
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    // Single choice: every item is cleared and only the tapped position is set,
                    // and its classifyName is staged in the temp field for this grid's type.
                    // Tapping the selected item again keeps it selected.
                    for (int i = 0; i < finalList.size(); i++) {
                        FieldBean item = finalList.get(i);
                        item.isChecked = false;
                        if (position == i) {
                            item.isChecked = true;
                            switch (type) {
                                case TYPE_SCREEN_MAJOR:
                                    commonRequestBeanTemp.majorNameScreen = item.classifyName;
                                    break;
                                case TYPE_SCREEN_PAGE_SIZE:
                                    commonRequestBeanTemp.pageSize = item.classifyName;
                                    break;
                                case TYPE_SCREEN_SIGNSTATE:
                                    commonRequestBeanTemp.signState = item.classifyName;
                                    break;
                            }
                        }
                        // This call sits inside the loop, so it runs once per item; the last run
                        // comes after every flag is set and redraws the whole grid.
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * 是否可以取消
     *
     * @param b                      是否可取消
     * @param canceledOnTouchOutside 点击外部是否取消
     */
    public BasisSignScreenBottomDialogUtils setCancelable(boolean b, boolean canceledOnTouchOutside) {
        // No-op once dismiss has cleared the dialog or build failed to create one.
        if (null != screenDialog) {
            screenDialog.setCancelable(b);
            screenDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return getInstance();
    }

    /**
     * Re-shows the dialog made by build; returns null when there is none.
     */
    public Dialog show() {
        if (null != screenDialog) {
            try {
                screenDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return screenDialog;
    }

    public static void dismiss() {
        if (null != screenDialog) {
            try {
                screenDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so that the next build always creates a new dialog and the instance methods
            // stop acting on the old one.
            screenDialog = null;
        }
    }


}
