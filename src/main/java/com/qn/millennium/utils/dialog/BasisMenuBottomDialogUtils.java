/*
 * Shows a bottom sheet of WorkClipBean entries in a four-column grid, each cell an icon with a
 * name. build inflates the layout and has showAddMenu attach the adapter and handlers. It then
 * wraps the view in a BottomFullDialog and shows it; a build while the sheet is visible closes it
 * instead. A tap on a cell goes to the adapter's item listener. With a network connection, that
 * listener reports the entry and closes the sheet; without one it shows a toast and the sheet
 * stays open. The dialog and adapter live in static fields shared across calls.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.WorkClipBean;
import com.qn.millennium.utils.NetworkHelper;

import java.util.List;

/**
 * 内容：底部菜单
 */
public class BasisMenuBottomDialogUtils {
    /**
     * Last dialog that build created; only dismiss() sets it back to null.
     */
    private static Dialog addDialog;
    /**
     * Static so the per-cell click handlers can reach the adapter and its item listener; each
     * build that opens a sheet replaces it.
     */
    private static BaseQuickAdapter baseQuickAdapter;

    private static BasisMenuBottomDialogUtils basisDialog;

    private BasisMenuBottomDialogUtils() {
    }

    private static BasisMenuBottomDialogUtils getInstance() {
        synchronized (BasisMenuBottomDialogUtils.class) {
            if (basisDialog == null) {
                basisDialog = new BasisMenuBottomDialogUtils();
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
    public static BasisMenuBottomDialogUtils build(Context context, List<WorkClipBean> shareMenuList, final OnMenuItemClickListener onMenuItemClickListener) {
        try {
            // Toggle: while the sheet is visible, build only closes it and creates nothing.
            if (addDialog != null && addDialog.isShowing()) {
                addDialog.dismiss();
            } else {
                // Inflated without a parent and wired before BottomFullDialog receives it as
                // content.
                View rootView = LayoutInflater.from(context).inflate(R.layout.item_pop_library_add1, null);
                showAddMenu(context, rootView, shareMenuList, onMenuItemClickListener);
                addDialog = new BottomFullDialog(context, rootView);
                addDialog.show();
            }
        } catch (Exception e) {
            // Any failure is only logged; the instance is returned either way.
            e.printStackTrace();
        }
        return getInstance();
    }

    private static void showAddMenu(final Context context, View rootView, final List<WorkClipBean> shareMenuList, final OnMenuItemClickListener onMenuItemClickListener) {
        try {
            RecyclerView rv_item_library_add = rootView.findViewById(R.id.rv_item_library_add);
            // Four entries per row.
            rv_item_library_add.setLayoutManager(new GridLayoutManager(context, 4));

            baseQuickAdapter = new BaseQuickAdapter<WorkClipBean, BaseViewHolder>(R.layout.item_library_add_detail1, shareMenuList) {
                @Override
                protected void convert(final BaseViewHolder helper, final WorkClipBean item) {
                    try {
                        // Each cell shows the entry's name and its drawable resource, and setGone
                        // with true hides the count view.
                        helper.setText(R.id.tv_item_library_detail, item.name)
                                .setImageResource(R.id.iv_item_library_detail, item.resId)
                                .setGone(R.id.tv_item_library_num, true);
                        // Clicks on the cell's root view are passed by hand to the item listener
                        // set below. The position is looked up from the item when the click
                        // happens, not taken from the position at bind time.
                        helper.getView(R.id.rl_item_library_add_detail).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Reads the static field, which then holds the adapter from
                                    // the most recent build.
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
            };
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    try {
                        // With no network, the listener is not called and the sheet stays open, so
                        // the user can try again or cancel.
                        if (NetworkHelper.isNetworkAvailable(context)) {
                            if (onMenuItemClickListener != null) {
                                onMenuItemClickListener.onMenuItemClick(position, shareMenuList.get(position));
                            }
                            // The listener runs first; this call closes the dialog but does not
                            // clear addDialog.
                            addDialog.dismiss();
                        } else {
                            Toast.makeText(context, "网络连接异常!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            rootView.findViewById(R.id.tv_item_library_add_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel view closes the sheet without notifying the listener.
                    addDialog.dismiss();
                }
            });
            rv_item_library_add.setAdapter(baseQuickAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * build has already shown the dialog, so these settings change an open sheet.
     */
    public BasisMenuBottomDialogUtils setCancelable(boolean cancelable, boolean canceledOnTouch) {
        if (addDialog != null) {
            addDialog.setCancelable(cancelable);
            addDialog.setCanceledOnTouchOutside(canceledOnTouch);
        }
        return getInstance();
    }

    /**
     * Shows the stored dialog again, even one already closed; returns null after dismiss().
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
     * The field is nulled even when closing throws, so the next build starts anew.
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
     * Called only when the network is available, with the tapped position and its WorkClipBean.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, WorkClipBean shareMenuBean);
    }
}
