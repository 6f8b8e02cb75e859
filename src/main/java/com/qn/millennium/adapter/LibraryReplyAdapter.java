/*
 * Shows a list of comment records, each with the author's name, content, date and an avatar loaded
 * by Glide from Api.URL_BASE plus the record's picture path. Tapping the avatar opens the picture.
 * Tapping the reply icon or the check-reply view forwards the row's current adapter position to
 * the single OnLibraryReplyClickListener. On every bind, showReply hides the row's nested
 * RecyclerView. If the record already carries a reply bean with code 20000 and a non-empty record
 * list, showReply builds a fresh inner adapter for those replies, hides the check-reply view and
 * shows the nested list, whose reply taps report both the parent and the reply position.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.bean.ArticEvalBean;
import com.qn.millennium.bean.LibraryReplyBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.CommonUtils;

import java.util.List;

public class LibraryReplyAdapter extends BaseQuickAdapter<ArticEvalBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Only one listener is held. While it is null, every click below is ignored rather than
     * failing.
     */
    private OnLibraryReplyClickListener onLibraryReplyClickListener;

    public LibraryReplyAdapter(int layoutResId, List<ArticEvalBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public OnLibraryReplyClickListener getOnLibraryReplyClickListener() {
        return onLibraryReplyClickListener;
    }

    public void setOnLibraryReplyClickListener(OnLibraryReplyClickListener onLibraryReplyClickListener) {
        this.onLibraryReplyClickListener = onLibraryReplyClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, ArticEvalBean.DataBean.RecordsBean recordsBean) {
        try {
            baseViewHolder.setText(R.id.tv_item_library_articeval_name, recordsBean.getNickName()).setText(R.id.tv_item_library_articeval_content, recordsBean.getContent()).setText(R.id.tv_item_library_articeval_time, recordsBean.getDate());
            // The check-reply view is hidden when there are no replies to fetch or replies are
            // already attached. For example, count 3 with no reply bean keeps it visible, while
            // count 3 with a reply bean hides it.
            baseViewHolder.setGone(R.id.tv_item_library_articeval_checkreply, recordsBean.getCount() <= 0 || recordsBean.libraryReplyBean != null);

            final ImageView iv=(ImageView)baseViewHolder.getView(R.id.iv_item_library_articeval);
            // If the image fails to load, the error drawable topic_man is shown in its place. The
            // same URL is rebuilt in the click handler, so the preview matches what was requested
            // here.
            Glide.with(getContext()).load(Api.URL_BASE+recordsBean.getPic()).error(R.mipmap.topic_man).apply(CommonConfig.getCenterCrop(52)).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.viewPic(getContext(),Api.URL_BASE+recordsBean.getPic());
                }
            });

            ImageView iv_item_library_articeval_reply = (ImageView) baseViewHolder.getView(R.id.iv_item_library_articeval_reply);
            iv_item_library_articeval_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (onLibraryReplyClickListener != null) {
                            // The position is read when the click happens, not when the row was
                            // bound. This means rows shifted by later inserts or removals still
                            // report where they are now.
                            onLibraryReplyClickListener.onArticEvalClick(baseViewHolder.getAdapterPosition(), recordsBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Both views are looked up before the listener is attached, so the click can pass the
            // nested RecyclerView to onCheckReplyClick.
            final View tv_item_library_articeval_checkreply = baseViewHolder.getView(R.id.tv_item_library_articeval_checkreply);
            final RecyclerView rv_item_library_articeval_reply = (RecyclerView) baseViewHolder.getView(R.id.rv_item_library_articeval_reply);
            tv_item_library_articeval_checkreply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (onLibraryReplyClickListener != null) {
                            onLibraryReplyClickListener.onCheckReplyClick(baseViewHolder.getAdapterPosition(), recordsBean, rv_item_library_articeval_reply);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The argument order matters: showReply treats the first view as the check-reply
            // toggle and the second as the nested RecyclerView. The bind-time position is only a
            // fallback for later reply clicks.
            showReply(baseViewHolder.getAdapterPosition(), recordsBean, tv_item_library_articeval_checkreply, rv_item_library_articeval_reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * view[1] must be a RecyclerView because it is cast below. It is hidden first so that a
     * recycled row never keeps showing the previous record's replies when this record has none.
     */
    private void showReply(final int articEvalBeanPosition, final ArticEvalBean.DataBean.RecordsBean recordsBean, View... view) {
        view[1].setVisibility(View.GONE);
        // On an early return, the check-reply view keeps the visibility set in convert.
        if (recordsBean.libraryReplyBean == null || recordsBean.libraryReplyBean.getCode() != 20000 || !BasisBaseUtils.areNotEmptyList(recordsBean.libraryReplyBean.getData().getRecords())) {
            return;
        }
        // A new inner adapter and layout manager are created on every bind. The inner convert's
        // recordsBean parameter shadows the outer record, so inside it the name refers to the
        // reply.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<LibraryReplyBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_library_reply, recordsBean.libraryReplyBean.getData().getRecords()) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, LibraryReplyBean.DataBean.RecordsBean recordsBean) {
                try {
                    baseViewHolder.setText(R.id.tv_item_library_articeval_name, recordsBean.getReplyerName()).setText(R.id.tv_item_library_articeval_content, recordsBean.getReplyContent()).setText(R.id.tv_item_library_articeval_time, recordsBean.getReplyTime());
                    final ImageView iv=(ImageView) baseViewHolder.getView(R.id.iv_item_library_articeval);
                    Glide.with(getContext()).load(Api.URL_BASE+recordsBean.getToppic()).error(R.mipmap.topic_man).apply(CommonConfig.getCenterCrop(52)).into(iv);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.viewPic(getContext(),Api.URL_BASE+recordsBean.getToppic());
                        }
                    });
                    baseViewHolder.getView(R.id.tv_item_library_articeval_reply).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (onLibraryReplyClickListener != null) {
                                    // The parent position is read at click time from the outer
                                    // list. The reply position is read at click time from the
                                    // inner adapter.
                                    onLibraryReplyClickListener.onReplyClick(currentParentPosition(view[1], articEvalBeanPosition), baseViewHolder.getAdapterPosition(), recordsBean);
                                }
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
        // Once replies exist, the toggle is hidden and the nested list takes its place.
        view[0].setVisibility(View.GONE);
        view[1].setVisibility(View.VISIBLE);
        ((RecyclerView) view[1]).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) view[1]).setAdapter(baseQuickAdapter);
    }

    /**
     * Walks up the parents of the nested list to the first enclosing RecyclerView, which is the
     * outer list because the walk starts at nested's parent and not at nested itself. It returns
     * the adapter position of the holder that contains the nested list. For example, if the row
     * was bound at 5 and the item above it was removed, this returns 4. It returns fallback when
     * the view is detached or no holder is found.
     */
    private static int currentParentPosition(View nested, int fallback) {
        ViewParent parent = nested.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return fallback;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) parent).findContainingViewHolder(nested);
        return holder == null ? fallback : holder.getAdapterPosition();
    }

    /**
     * Every callback receives the outer row position. onCheckReplyClick also gets the row's nested
     * RecyclerView, and onReplyClick also gets the reply's position inside that nested list.
     */
    public interface OnLibraryReplyClickListener {
        void onArticEvalClick(int articEvalPosition, ArticEvalBean.DataBean.RecordsBean recordsBean);

        void onCheckReplyClick(int articEvalPosition, ArticEvalBean.DataBean.RecordsBean recordsBean, RecyclerView recyclerView);

        void onReplyClick(int articEvalPosition, int replyPosition, LibraryReplyBean.DataBean.RecordsBean recordsBean);
    }
}
