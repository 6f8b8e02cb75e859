/*
 * Builds a bottom sheet that lists WorkClipBean entries by name and reports the tapped entry
 * through OnMenuItemClickListener. build() works as a toggle: if the held dialog is showing, it is
 * only closed. Otherwise a new view is inflated, wired by showAddMenu() and shown at once in a new
 * BottomFullDialog. The dialog and the list adapter live in static fields, which the click
 * handlers read when a click happens, not when they are created. The returned instance holds no
 * state, and setCancleGone() and setCancelable() change whichever dialog is currently held.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.WorkClipBean;
import com.qn.millennium.utils.NetworkHelper;

import java.util.List;

public class BasisSelectMenuBottomDialogUtils {
    private static BasisSelectMenuBottomDialogUtils basisDialog;
    private static Dialog addDialog;
    private static BaseQuickAdapter baseQuickAdapter;

    private BasisSelectMenuBottomDialogUtils() {
    }

    private static BasisSelectMenuBottomDialogUtils getInstance() {
        synchronized (BasisSelectMenuBottomDialogUtils.class) {
            if (null == basisDialog) {
                //加同步安全
                basisDialog = new BasisSelectMenuBottomDialogUtils();
            }
        }
        return basisDialog;
    }

    /**
     * 构造底部菜单dialog, 已显示时则关闭
     */
    public static BasisSelectMenuBottomDialogUtils build(Context context, final List<WorkClipBean> shareMenuList, OnMenuItemClickListener onMenuItemClickListener) {
        try {
            // This path uses the dialog's own dismiss(), which leaves the field set, and builds no
            // new dialog on this call.
            if (null != addDialog && addDialog.isShowing()) {
                addDialog.dismiss();
            } else {
                // showAddMenu() runs before addDialog is assigned. Its handlers read addDialog
                // only when clicked, by which time it holds the new dialog.
                View view = LayoutInflater.from(context).inflate(R.layout.item_pop_library_add1, null);
                showAddMenu(context, view, shareMenuList, onMenuItemClickListener);
                addDialog = new BottomFullDialog(context, view);
                addDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInstance();
    }
    /**
     * 展示加入
     */
    private static void showAddMenu(Context mActivity, View v, final List<WorkClipBean> shareMenuList, OnMenuItemClickListener onMenuItemClickListener) {
        try {
            RecyclerView rv_item_library_add;
            rv_item_library_add = v.findViewById(R.id.rv_item_library_add);
            rv_item_library_add.setLayoutManager(new LinearLayoutManager(mActivity));
            (baseQuickAdapter = new BaseQuickAdapter<WorkClipBean, BaseViewHolder>(R.layout.item_bottomdialog_select_menu, shareMenuList) {
                @Override
                protected void convert(BaseViewHolder helper, final WorkClipBean item) {
                    try {
                        helper.setText(R.id.tv_bottomdialog_select_menu, item.name);
                        helper.getView(R.id.ll_bottomdialog_select_menu).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The position comes from getItemPosition(item) at click time,
                                    // and the call goes through getOnItemClickListener(), so the
                                    // listener below is the one place that handles a choice.
                                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, v, baseQuickAdapter.getItemPosition(item));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    try {
                        // Without a network the choice is not reported and the sheet stays open
                        // behind a toast. Otherwise the callback, if set, gets the index and the
                        // list entry at that index, and then the sheet closes.
                        if (NetworkHelper.isNetworkAvailable(mActivity)) {
                            if (null != onMenuItemClickListener) {
                                onMenuItemClickListener.onMenuItemClick(i, shareMenuList.get(i));
                            }
                            addDialog.dismiss();
                        } else {
                            Toast.makeText(mActivity, "网络连接异常!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            v.findViewById(R.id.tv_item_library_add_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without clearing the static field; only the static
                    // dismiss() sets it to null.
                    addDialog.dismiss();
                }
            });
            rv_item_library_add.setAdapter(baseQuickAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏取消按钮
     *
     */
    public BasisSelectMenuBottomDialogUtils setCancleGone() {
        if (null != addDialog) {
            // Looks up the cancel button in the held dialog, so it has an effect only after
            // build() has created one. It throws if that layout lacks the id.
            addDialog.findViewById(R.id.tv_item_library_add_cancle).setVisibility(View.GONE);
        }
        return getInstance();
    }


    /**
     * 设置是否能点击外部关闭
     *
     * @param touchCancel 能否关闭
     * @param Canceled 能否点击外部关闭
     */
    public BasisSelectMenuBottomDialogUtils setCancelable(boolean touchCancel, boolean Canceled) {
        if (null != addDialog) {
            addDialog.setCancelable(touchCancel);
            addDialog.setCanceledOnTouchOutside(Canceled);
        }
        return getInstance();
    }

    /**
     * 显示
     */
    public Dialog show() {
        if (null != addDialog) {
            try {
                addDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return addDialog;
    }

    public static void dismiss() {
        if (null != addDialog) {
            try {
                addDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            addDialog = null;
        }
    }


    /**
     * Receives the chosen row: index is the adapter position, and menuInfo is the list element at
     * that index.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int index, WorkClipBean menuInfo);
    }

}
