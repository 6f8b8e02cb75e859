/*
 * Shows the user's own channels as a draggable list of FieldBean items, each with a name and a
 * delete icon. The icon appears only when the item's isEdit is set, and it stays hidden for the
 * channels named "全部" and "其他". Tapping the icon sends the holder's current adapter position to
 * the delete listener, which decides what to remove.
 */
package com.qn.millennium.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;

import java.util.List;

public class ChannelEditMyAdapter extends BaseQuickAdapter<FieldBean, BaseViewHolder> implements DraggableModule {

    private ChannelEditMyAdapter.OnChannelDeleteListener onChannelDeleteListener;

    public ChannelEditMyAdapter(final List<FieldBean> mListMy, final ChannelEditMyAdapter.OnChannelDeleteListener onChannelDeleteListener) {
        super(R.layout.item_channeledit_my, mListMy);
        this.onChannelDeleteListener = onChannelDeleteListener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, FieldBean fieldBean) {
        // isEdit controls the delete icon first; the next check then hides it again for the two
        // fixed channels.
        baseViewHolder.setText(R.id.tv_item_channeledit_my, fieldBean.classifyName).setGone(R.id.iv_item_channeledit_my, !fieldBean.isEdit);
        if ("全部".equals(fieldBean.classifyName)||"其他".equals(fieldBean.classifyName)){
            baseViewHolder.setGone(R.id.iv_item_channeledit_my,true);
        }
        View anim = baseViewHolder.getView(R.id.rl_channeledit_my);
        // A row that is not meant to animate has any running animation cancelled, because a
        // recycled row can still carry one from another item.
        if (!fieldBean.isAnim) {
            if (anim.getAnimation() != null) {
                anim.getAnimation().cancel();
            }
        } else {
            if (!"全部".equals(fieldBean.classifyName)){
                if ("其他".equals(fieldBean.classifyName)) {

                }
            }
        }
        baseViewHolder.getView(R.id.iv_item_channeledit_my).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (onChannelDeleteListener != null) {
                        // The position is read at click time, so it follows moves made by
                        // dragging; it is RecyclerView.NO_POSITION (-1) while the row is not
                        // bound.
                        onChannelDeleteListener.onDelete(baseViewHolder.getAdapterPosition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public interface OnChannelDeleteListener {
        void onDelete(int position);
    }
}
