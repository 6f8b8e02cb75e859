/*
 * Shows a bottom sheet where the user picks one FieldBean entry from a grid. build inflates the
 * layout and lets showAddMenu attach an adapter and click handlers. It then wraps the view in a
 * BottomFullDialog and shows it at once. A build while that sheet is visible closes it instead.
 * Tapping an entry reports its position and the entry to the listener, then closes the sheet; the
 * dismiss view closes it with no callback. The dialog and adapter are static fields shared by all
 * calls, and the returned instance only serves chained calls.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.utils.CommonUtils;

import java.util.List;

/**
 * 内容：底部菜单(专业选择)
 */
public class BasisMajorBottomDialogUtils {
    /**
     * Last dialog that build created; closing by a tap or by the dismiss view leaves it set, and
     * only dismiss() clears it.
     */
    private static Dialog addDialog;
    /**
     * Replaced each time build opens a new sheet.
     */
    private static BaseQuickAdapter baseQuickAdapter;

    private static BasisMajorBottomDialogUtils basisDialog;

    private BasisMajorBottomDialogUtils() {
    }

    private static BasisMajorBottomDialogUtils getInstance() {
        synchronized (BasisMajorBottomDialogUtils.class) {
            if (basisDialog == null) {
                basisDialog = new BasisMajorBottomDialogUtils();
            }
        }
        return basisDialog;
    }

    /**
     * 底部菜单
     *
     * @param shareMenuList        菜单
     * @param onMenuItemClickListener 点击事件
     */
    public static BasisMajorBottomDialogUtils build(Context context, List<FieldBean> shareMenuList, final OnMenuItemClickListener onMenuItemClickListener) {
        // With showState false, only the names are shown, without the checked styling.
        return build(context, shareMenuList, false, onMenuItemClickListener);
    }

    /**
     * 底部菜单
     *
     * @param shareMenuList        菜单
     * @param onMenuItemClickListener 点击事件
     */
    public static BasisMajorBottomDialogUtils build(Context context, List<FieldBean> shareMenuList, boolean showState, final OnMenuItemClickListener onMenuItemClickListener) {
        try {
            // Acts as a toggle: a build while the sheet is visible only closes it, and the field
            // keeps pointing at the closed dialog.
            if (addDialog != null && addDialog.isShowing()) {
                addDialog.dismiss();
            } else {
                // The view is inflated without a parent and wired before BottomFullDialog takes it
                // as its content.
                View rootView = LayoutInflater.from(context).inflate(R.layout.layout_task_select_major, null);
                showAddMenu(context, rootView, shareMenuList, showState, onMenuItemClickListener);
                addDialog = new BottomFullDialog(context, rootView);
                addDialog.show();
            }
        } catch (Exception e) {
            // Any failure while inflating or showing is logged, and build still returns the
            // instance.
            e.printStackTrace();
        }
        return getInstance();
    }

    private static void showAddMenu(Context context, View rootView, List<FieldBean> shareMenuList, boolean showState, OnMenuItemClickListener onMenuItemClickListener) {
        try {
            RecyclerView rv_task_select_major = rootView.findViewById(R.id.rv_task_select_major);
            // CommonUtils builds the grid layout manager, taking the menu list as one of its
            // inputs.
            rv_task_select_major.setLayoutManager(CommonUtils.getGridLayoutManager(context, 30, 14, 40, shareMenuList));

            baseQuickAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_taskfile_screen, shareMenuList) {
                @Override
                protected void convert(final BaseViewHolder helper, FieldBean item) {
                    try {
                        // With showState on, each cell reflects item.isChecked: checked entries
                        // get the blue background and white text, the rest a framed background and
                        // dark text. The adapter reads isChecked but never changes it.
                        if (!showState) {
                            helper.setText(R.id.tv_item_taskfile_screen_name, item.classifyName);
                        } else {
                            helper.setText(R.id.tv_item_taskfile_screen_name, item.classifyName)
                                    .setBackgroundResource(R.id.tv_item_taskfile_screen_name, item.isChecked ? R.drawable.bg_default_blue_rect : R.drawable.bg_default_ccc_rect_frame)
                                    .setTextColorRes(R.id.tv_item_taskfile_screen_name, item.isChecked ? R.color.white : R.color.default_333333);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    try {
                        if (onMenuItemClickListener != null) {
                            // The position indexes the same list that backs the adapter, so the
                            // entry passed to the listener is the tapped cell.
                            onMenuItemClickListener.onMenuItemClick(position, shareMenuList.get(position));
                        }
                        // The listener runs before the sheet closes, and this call closes the
                        // dialog without clearing addDialog.
                        addDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rootView.findViewById(R.id.ll_task_select_major_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the sheet without telling the listener.
                    addDialog.dismiss();
                }
            });

            rv_task_select_major.setAdapter(baseQuickAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * build has already shown the dialog, so these settings apply to a sheet that is already open.
     */
    public BasisMajorBottomDialogUtils setCancelable(boolean cancelable, boolean canceledOnTouch) {
        if (addDialog != null) {
            addDialog.setCancelable(cancelable);
            addDialog.setCanceledOnTouchOutside(canceledOnTouch);
        }
        return getInstance();
    }

    /**
     * Shows the stored dialog again, even one already closed by a tap or the toggle; returns null
     * after dismiss().
     */
    public Dialog show() {
        if (addDialog != null) {
            try {
                addDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return addDialog;
    }

    /**
     * Nulls the field even if closing throws, so the next build creates a new sheet.
     */
    public static void dismiss() {
        if (addDialog != null) {
            try {
                addDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            addDialog = null;
        }
    }

    /**
     * Receives the tapped position and its FieldBean from the list given to build.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, FieldBean shareMenuBean);
    }
}
