/*
 * Drives the file grid on the meeting setup screen, with one cell per FileInfo followed by a plus
 * cell and a minus cell. Tapping plus leaves delete mode and asks the hosting
 * SponsorConferActivity to start UploadMeetFileActivity for a result. Tapping minus enters delete
 * mode, in which every file cell except the first shows a delete control. That control removes its
 * entry from the shared list and redraws the grid. The isShowDelete flag is shared by getView and
 * the click handlers, and setIsShowDelete redraws after each change.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.meet.SponsorConferActivity;
import com.qn.millennium.activity.meet.UploadMeetFileActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.utils.FileUtil;

import java.util.List;

/**
 * 发起会议GridView
 */
public class GridView2Adapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list itself is held, not a copy, so removals made here are visible to the
     * caller.
     */
    private List<FileInfo> mList;
    private boolean isShowDelete;

    public GridView2Adapter(Context mContext, List<FileInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 是否在显示的时候显示删除按钮
     *
     * @param isShowDelete
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList == null)
            return 0;
        else {
            Logger.e("TAG" + "mList-->" + mList.size());
            // Two extra cells follow the files. With 3 files the count is 5: position 3 is the
            // plus cell and position 4 the minus cell. A null list gives 0 cells and no buttons.
            return mList.size() + 2;//mList.size()为实际文件的数量，2为固定布局(添加按钮，删除按钮)
        }
    }

    @Override
    public Object getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.gridview_item2, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (i < mList.size()) {//当下标小于实际文件数量时，加载
            try {
                // A recycled cell may still carry a plus or minus click handler, so the handler is
                // removed before the cell shows a file.
                viewHolder.imgDocuments.setOnClickListener(null);
                viewHolder.imgDocuments.setClickable(false);
                String filePath = mList.get(i).getFilePath();
                Glide.with(mContext).load(FileUtil.getFileTypeImageId2(mContext, filePath)).fitCenter().into(viewHolder.imgDocuments);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//当下标大于等于实际数量时
            // Button cells never show the delete control, whatever the mode.
            viewHolder.rlDelete.setVisibility(View.GONE);
            if (i == mList.size()) {//等于实际数量时，为添加按钮
                viewHolder.imgDocuments.setImageResource(R.mipmap.plus_sign);
                viewHolder.imgDocuments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("TAG开么么么");
                        isShowDelete = false;
                        setIsShowDelete(isShowDelete);
                        // The context is cast to SponsorConferActivity so that the upload screen's
                        // result returns to that activity under request code 26.
                        Intent intent = new Intent(mContext, UploadMeetFileActivity.class);
                        ((SponsorConferActivity) mContext).startActivityForResult(intent, 26);
                    }
                });
            } else {//大于实际数量时，为删除按钮
                viewHolder.imgDocuments.setImageResource(R.mipmap.minus_sign);
                viewHolder.imgDocuments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("TAG开么么么");
                        isShowDelete = true;
                        setIsShowDelete(isShowDelete);
                    }
                });
            }
        }
        // With delete mode off, the control is hidden on every cell. With it on, the control shows
        // on file cells from position 1 onward, so the first file cannot be removed here.
        if (!isShowDelete) {
            viewHolder.rlDelete.setVisibility(View.GONE);
        } else if (i < mList.size()){
            viewHolder.rlDelete.setVisibility(View.VISIBLE);
            if (i == 0){
                viewHolder.rlDelete.setVisibility(View.GONE);
            }
            // The click handler is rebound on each getView, so it captures the cell's current
            // position.
            del(viewHolder.rlDelete, i);
        }
        return view;
    }

    /**
     * 删除gridView图片
     */
    public void del(RelativeLayout rlDelete, final int positions) {
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing an entry shifts later entries down one place; notifyDataSetChanged
                // makes getView run again, which rebinds each delete handler to its new position.
                mList.remove(positions);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加gridView图片
     */
    public void add(final TextView mTextView, final ImageView mImageView) {
        // Wires a separate text view so that a tap reveals the given image, disables further taps
        // on the text and redraws the grid.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageView.setVisibility(View.VISIBLE);
                mTextView.setClickable(false);
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.rlAddOrSubtract)
        RelativeLayout rlAddOrSubtract;
        @BindView(R.id.imgDocuments)
        ImageView imgDocuments;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;

        ViewHolder(View viewHolder) {
            ButterKnife.bind(this, viewHolder);
        }
    }
}
