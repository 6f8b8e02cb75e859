/*
 * Shows a bottom full-screen dialog listing seals in a two-column grid, with images loaded from
 * the API, and reports the tapped seal to the caller. build works as a toggle: if the dialog is
 * showing it dismisses it. Otherwise it inflates the layout, wires the grid in showAddMenu and
 * shows a BottomFullDialog. The dialog and its adapter live in static fields that dismiss clears,
 * and the instance methods setCancelable and show act on whatever dialog build last created.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.SelectAllSealBean;
import com.qn.millennium.config.Api;

import java.util.List;

public class BasisTaskSignBottomDialogUtils {

    private static BasisTaskSignBottomDialogUtils basisDialog;
    private static Dialog addDialog;
    /**
     * Adapter of the open dialog, cleared together with addDialog in dismiss.
     */
    private static BaseQuickAdapter baseQuickAdapter;

    private BasisTaskSignBottomDialogUtils() {

    }

    /**
     * 创建实例对象
     */
    private static BasisTaskSignBottomDialogUtils getInstance() {
        synchronized (BasisTaskSignBottomDialogUtils.class) {
            if (null == basisDialog) {
                basisDialog = new BasisTaskSignBottomDialogUtils();
            }
        }
        return basisDialog;
    }

    public static BasisTaskSignBottomDialogUtils build(Context mActivity, List<SelectAllSealBean.DataDTO> shareMenuList, OnMenuItemClickListener onMenuItemClickListener) {
        try {
            // Calling build while the dialog is showing only dismisses it, without clearing
            // addDialog, and still returns the instance.
            if (null != addDialog && addDialog.isShowing()) {
                addDialog.dismiss();
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_task_select_sign, null);
                showAddMenu(mActivity, view, shareMenuList, onMenuItemClickListener);
                addDialog = new BottomFullDialog(mActivity, view);
                addDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInstance();
    }

    private static void showAddMenu(Context mActivity, View view, List<SelectAllSealBean.DataDTO> shareMenuList, OnMenuItemClickListener onMenuItemClickListener) {
        try {
            RecyclerView recyclerView = view.findViewById(R.id.rv_item_task_select_sign);
            // Two columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
            baseQuickAdapter = new BaseQuickAdapter<SelectAllSealBean.DataDTO, BaseViewHolder>(R.layout.item_signature_allseal, shareMenuList) {

                @Override
                protected void convert(BaseViewHolder helper, SelectAllSealBean.DataDTO item) {
                    try {
                        // Hides two views in every cell and marks the default seal
                        // (getSealDefault() == 1) with a light background; other seals get a grey
                        // stroke.
                        helper.setGone(R.id.ll_item_signature_allseal, true)
                                .setBackgroundResource(R.id.rl_item_signature_allseal_pic, item.getSealDefault() == 1 ? R.drawable.bg_rect_light_gre_10_no : R.drawable.bg_rect_gray_stroke)
                                .setGone(R.id.iv_personnel_contract_note, true);
                        ImageView iv_item_signature_allseal_pic = helper.getView(R.id.iv_item_signature_allseal_pic);
                        // The image URL is the API base followed by the seal's path; Glide ties
                        // the load to mActivity.
                        Glide.with(mActivity).load(Api.URL_BASE + item.getSealPath()).into(iv_item_signature_allseal_pic);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    try {
                        if (null != onMenuItemClickListener) {
                            // position indexes shareMenuList, the same list the adapter shows, so
                            // the seal passed is the tapped cell's seal. The callback runs before
                            // the dialog is closed.
                            onMenuItemClickListener.onMenuItemClick(position, shareMenuList.get(position));
                        }
                        // This calls the static dismiss, so addDialog is cleared after a pick.
                        // A later setCancelable or show then does nothing until the next build.
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The close icon only dismisses and makes no callback, so the caller learns of a
            // cancel only because no pick arrives.
            view.findViewById(R.id.iv_item_task_select_sign).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            recyclerView.setAdapter(baseQuickAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否可以取消
     *
     * @param b                      是否可取消
     * @param canceledOnTouchOutside 点击外部是否取消
     */
    public BasisTaskSignBottomDialogUtils setCancelable(boolean b, boolean canceledOnTouchOutside) {
        // No-op once dismiss has cleared the dialog or build failed to create one.
        if (null != addDialog) {
            addDialog.setCancelable(b);
            addDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return getInstance();
    }

    /**
     * Re-shows the dialog made by build; returns null when there is none.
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
            // Clearing both lets the next build create a fresh dialog and adapter.
            addDialog = null;
            baseQuickAdapter = null;
        }
    }

    /**
     * Callback given the tapped position and its seal from the list passed to build.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SelectAllSealBean.DataDTO dataDTO);
    }


}
