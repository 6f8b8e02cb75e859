/*
 * Feeds a file-attachment grid on a task screen, with two extra cells after the file cells. File
 * cells show a thumbnail of the file itself when the name ends in an image extension, and a type
 * icon otherwise. The first extra cell opens the upload screen for a result. The second toggles a
 * delete mode, in which each file cell's delete area reports clicks to a registered
 * OnDelClickListener. The flags isShowDelete and delBo are shared between getView and the click
 * handlers, and setIsShowDelete redraws every cell whenever the mode changes.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.qn.millennium.activity.print.DocumentsEventsActivity;
import com.qn.millennium.activity.task.CreateTaskActivity;
import com.qn.millennium.activity.task.UploadAccessoriesActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.utils.FileUtil;

import java.util.List;

public class CreateTaskAdapter extends BaseAdapter {

    private Context mContext;

    private List<FileInfo> mList;

    private LayoutInflater inflater;

    /**
     * Passed as the "uploadAlSize" extra to the upload screen every time the add cell is clicked.
     */
    private int uploadAlSize;

    /**
     * With value 2 the add cell casts the context to DocumentsEventsActivity; any other value,
     * including the 0 left by the three-argument constructor, casts it to CreateTaskActivity.
     */
    private int pleasePrint;//发布类型，2 请打印

    /**
     * Holds the on/off state of the delete-toggle cell and is flipped on every click of that cell.
     */
    private boolean delBo;//是否点击删除按钮

    private boolean isShowDelete;//是否显示删除按钮

    /**
     * inCase1 matches these as case-sensitive suffixes of the file name, so "a.jpg" gets a
     * thumbnail but "a.JPG" gets a type icon.
     */
    private String webp = "webp";
    private String exif = "exif";
    private String ufo = "ufo";
    private String bmp = "bmp";
    private String pcx = "pcx";
    private String tif = "tif";
    private String gif = "gif";
    private String jpeg = "jpeg";
    private String tga = "tga";
    private String fpx = "fpx";
    private String svg = "svg";
    private String psd = "psd";
    private String png = "png";
    private String hdri = "hdri";
    private String raw = "raw";
    private String wmf = "wmf";
    private String emf = "emf";
    private String ico = "ico";
    private String jpg = "jpg";
    private String tiff = "tiff";

    /**
     * pleasePrint stays 0 here, so the context must be a CreateTaskActivity for the add cell's
     * click to work.
     */
    public CreateTaskAdapter(Context mContext, List<FileInfo> mList, int uploadAlSize) {
        this.mContext = mContext;
        this.mList = mList;
        this.uploadAlSize = uploadAlSize;
        inflater = LayoutInflater.from(mContext);
    }

    public CreateTaskAdapter(Context mContext, List<FileInfo> mList, int uploadAlSize, int pleasePrint) {
        this.mContext = mContext;
        this.mList = mList;
        this.uploadAlSize = uploadAlSize;
        this.pleasePrint = pleasePrint;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * notifyDataSetChanged makes the list call getView again for every visible cell, so the new
     * delete-area visibility is applied everywhere.
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives no cells at all, not even the two extra ones. With three files the
        // count is five: positions 0–2 are files, 3 is the add cell and 4 is the delete toggle.
        if (mList == null) return 0;
        Logger.e("TAGmList-->" + mList.size());
        // 文件之后额外的两格：添加按钮和删除按钮
        return mList.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) return null;
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are recycled across positions with the holder kept as the view's tag. That is
        // why each branch below has to reset what the other branch may have changed, such as
        // imgHead visibility.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.create_task_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position < mList.size()) {
            inCase1(holder, position);
        } else {
            inCase2(holder, position);
        }
        Logger.e("TAGisShowDelete" + isShowDelete);
        // When delete mode is off, the delete area is hidden on every cell. When it is on, only
        // file cells show it and get a click handler bound to their current file; the two extra
        // cells were already hidden by inCase2.
        if (!isShowDelete) {
            holder.rlDelete.setVisibility(View.GONE);
            Logger.e("TAGssssssssssssssssssssssssssssssssssssss");
        } else {
            if (position < mList.size()) {
                holder.rlDelete.setVisibility(View.VISIBLE);
                del(holder.rlDelete, mList.get(position), position);
            }
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.rlAddSubtract)
        RelativeLayout rlAddSubtract;
        @BindView(R.id.imgHead)
        ImageView imgHead;
        @BindView(R.id.imgAdd)
        ImageView imgAdd;
        @BindView(R.id.imgSubtract)
        ImageView imgSubtract;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;
        @BindView(R.id.imgDelete)
        ImageView imgDelete;
        @BindView(R.id.tvNic)
        TextView tvNic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Any exception, for example a null file name reaching endsWith, is printed and leaves the
     * cell partly filled. getView still goes on.
     */
    private void inCase1(ViewHolder holder, final int position) {
        try {
            holder.imgHead.setVisibility(View.VISIBLE);
            String fileName = mList.get(position).getFileName();
            holder.tvNic.setText(fileName + "");
            String filePath = mList.get(position).getFilePath();
            String endsStr = mList.get(position).getFileName();
            // Example: "photo.png" loads the file at filePath as its own thumbnail, while
            // "report.pdf" falls through to the icon chosen by FileUtil from the path.
            if (endsStr.endsWith(webp) || endsStr.endsWith(exif) || endsStr.endsWith(ufo) || endsStr.endsWith(bmp) || endsStr.endsWith(pcx) ||
                    endsStr.endsWith(tif) || endsStr.endsWith(gif) || endsStr.endsWith(jpeg) || endsStr.endsWith(tga) || endsStr.endsWith(fpx) ||
                    endsStr.endsWith(svg) || endsStr.endsWith(psd) || endsStr.endsWith(png) || endsStr.endsWith(hdri) || endsStr.endsWith(raw) ||
                    endsStr.endsWith(wmf) || endsStr.endsWith(emf) || endsStr.endsWith(ico) || endsStr.endsWith(jpg) || endsStr.endsWith(tiff)
            ) {
                Glide.with(mContext).load(filePath).into(holder.imgHead);
            } else {
                Glide.with(mContext).load(FileUtil.getFileTypeImageId2(mContext,filePath)).fitCenter().into(holder.imgHead);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Clears the file-cell content first because the recycled view may have been a file cell
     * before. Position mList.size() becomes the add cell, and mList.size() + 1 becomes the delete
     * toggle.
     */
    private void inCase2(ViewHolder holder, final int position) {
        holder.imgHead.setVisibility(View.GONE);
        holder.rlDelete.setVisibility(View.GONE);
        holder.tvNic.setText("");
        if (position == mList.size()) {
            holder.imgSubtract.setImageResource(R.mipmap.add_attach);
            holder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.e("TAG开么么么");
                    // Delete mode is switched off and all cells are redrawn before the upload
                    // screen opens.
                    isShowDelete = false;
                    setIsShowDelete(isShowDelete);
                    Intent intent = new Intent(mContext, UploadAccessoriesActivity.class);
                    Bundle bundle = new Bundle();
                    // The request code 26 comes back to the hosting activity's result callback.
                    // The cast fails with a ClassCastException if the context is not the activity
                    // type that matches pleasePrint.
                    if (pleasePrint == 2) {
                        bundle.putInt("pleasePrint", pleasePrint);
                        bundle.putInt("uploadAlSize", uploadAlSize);
                        intent.putExtras(bundle);
                        ((DocumentsEventsActivity) mContext).startActivityForResult(intent, 26);
                    } else {
                        bundle.putInt("uploadAlSize", uploadAlSize);
                        intent.putExtras(bundle);
                        ((CreateTaskActivity) mContext).startActivityForResult(intent, 26);
                    }


                }
            });
        } else {
            holder.imgSubtract.setImageResource(R.mipmap.delete_attach);
            holder.imgSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click turns delete mode on, the next click turns it off, and so on
                    // alternately.
                    if (!delBo) {
                        delBo = true;
                        isShowDelete = true;
                        setIsShowDelete(isShowDelete);
                    } else {
                        delBo = false;
                        isShowDelete = false;
                        setIsShowDelete(isShowDelete);
                    }
                }
            });
        }

    }

    /**
     * Receives the clicked delete area, the file bean of that cell and its position in the file
     * list.
     */
    public interface OnDelClickListener {
        void onDelClick(RelativeLayout rlDelete, FileInfo workExpBean, int position);
    }

    private OnDelClickListener onDelClickListener = null;

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }


    /**
     * A new listener is set on each call, replacing the one from the recycled view's earlier
     * position. The callback is looked up at click time, so a listener registered after drawing
     * still receives clicks.
     */
    public void del(final RelativeLayout rlDelete, final FileInfo projectReturnBean, final int position) {
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelClickListener != null) {
                    onDelClickListener.onDelClick(rlDelete, projectReturnBean, position);
                }

            }
        });
    }
}
