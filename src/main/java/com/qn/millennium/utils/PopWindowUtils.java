/*
 * Shows a full-width popup list of FieldBean subjects and reports the one the user taps. The three
 * public entry points build the same pop_subject layout through BasisSelfPopWinUtils with the
 * caller's height, and differ only in placement: below the anchor, below it with a vertical
 * offset, or centered. Each passes the inflated view to showSubjectMenu, which fills its
 * RecyclerView with one row per subject. A tap calls the caller's listener and then closes the
 * popup through the static BasisSelfPopWinUtils.dismiss() rather than the per-popup handle.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.Base.BasisBaseViewUtils;
import com.cymerix.basislibrary.utils.dialog.BasisOnSelfViewListener;
import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;

import java.util.List;

public class PopWindowUtils {

    /**
     * 显示学科选择PopWindows
     *
     * @param context             上下文
     * @param anchorView          锚点View
     * @param height              弹出框高度
     * @param subjects            学科数据
     * @param onSelectSubjectListener 选择学科回调
     */
    public static void showSubjectPop(final Context context, View anchorView, int height,
                                  List<FieldBean> subjects, OnSelectSubjectListener onSelectSubjectListener) {
        // Width is fixed at MATCH_PARENT and only the height comes from the caller; the row views
        // are created in the build callback, before the popup is placed.
        BasisSelfPopWinUtils.build(context, R.layout.pop_subject, LinearLayout.LayoutParams.MATCH_PARENT
                , height, new BasisOnSelfViewListener() {
            @Override
            public void onSelfViewListener(View view, BasisBaseViewUtils utils) {
                showSubjectMenu(context, view, subjects, utils, onSelectSubjectListener);
            }
        }).showAsDropDown(anchorView, 0, 0);
    }

    /**
     * Same popup as showSubjectPop, except ofY is forwarded as the vertical offset to
     * showAsDropDown instead of 0, so the caller can move it up or down relative to the anchor.
     */
    public static void showSubjectPopOfTop(final Context context, View anchorView, int height,
                                  List<FieldBean> subjects, OnSelectSubjectListener onSelectSubjectListener, int ofY) {
        BasisSelfPopWinUtils.build(context, R.layout.pop_subject, LinearLayout.LayoutParams.MATCH_PARENT
                , height, new BasisOnSelfViewListener() {
            @Override
            public void onSelfViewListener(View view, BasisBaseViewUtils utils) {
                showSubjectMenu(context, view, subjects, utils, onSelectSubjectListener);
            }
        }).showAsDropDown(anchorView, 0, ofY);
    }

    /**
     * Here anchorView is only the parent given to showAtLocation; the popup is placed by
     * Gravity.CENTER with zero offsets, not next to the anchor.
     */
    public static void showSubjectPopOfCenter(final Context context, View anchorView, int height,
                                  List<FieldBean> subjects, OnSelectSubjectListener onSelectSubjectListener) {
        BasisSelfPopWinUtils.build(context, R.layout.pop_subject, LinearLayout.LayoutParams.MATCH_PARENT
                , height, new BasisOnSelfViewListener() {
            @Override
            public void onSelfViewListener(View view, BasisBaseViewUtils utils) {
                showSubjectMenu(context, view, subjects, utils, onSelectSubjectListener);
            }
        }).showAtLocation(anchorView, Gravity.CENTER,0,0);
    }

    /**
     * 显示学科PopWindows
     *
     * @param context         上下文
     * @param contentView     PopWindows的弹出布局
     * @param subjects        学科数据
     * @param onSelectSubjectListener 点击事件
     */
    private static void showSubjectMenu(final Context context, View contentView, final List<FieldBean> subjects, BasisBaseViewUtils pop,
                                          OnSelectSubjectListener onSelectSubjectListener) {
        // The popup layout must contain rv_pop_subject, otherwise findViewById returns null and
        // the next line throws.
        final RecyclerView recyclerView = contentView.findViewById(R.id.rv_pop_subject);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built on the caller's subjects list itself, so row positions line up with
        // indexes into that list.
        BaseQuickAdapter<FieldBean, BaseViewHolder> adapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_pop_subject, subjects) {
            @Override
            protected void convert(BaseViewHolder helper, FieldBean item) {
                try {//显示数据
                    // Errors from a bad item only log a stack trace, so one broken row does not
                    // stop the rest of the list from binding.
                    helper.setText(R.id.tv_item_pop_subject, BasisBaseUtils.showStr(item.classifyName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                try {
                    if (onSelectSubjectListener != null) {
                        // The click position i is used directly as an index into subjects, relying
                        // on the adapter and the list holding the same items in the same order.
                        onSelectSubjectListener.onSubjectClick(subjects.get(i));
                    }
                    // The popup closes after every tap, even when no listener was given; if the
                    // callback throws, the catch skips this line and the popup stays open.
                    BasisSelfPopWinUtils.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Callback that receives the tapped FieldBean; it runs before the popup is dismissed.
     */
    public interface OnSelectSubjectListener {
        void onSubjectClick(FieldBean item);
    }

}
