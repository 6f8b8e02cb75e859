/*
 * Supplies a RecyclerView with one row per task attachment, showing the attachment's name, its
 * size and an icon chosen from the file extension. onCreateViewHolder inflates a row and caches
 * its four views in a ViewHolder, and onBindViewHolder fills them for each position. For most
 * types it loads a bundled icon, but for image files it loads a server preview through Glide. A
 * tap reports only the row's position to the listener given to setOnItemClickListener. The list
 * passed to the constructor is read directly, so it must not be null.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.config.Api;

import java.util.List;

public class TaskAttachmentAdapter extends RecyclerView.Adapter<TaskAttachmentAdapter.ViewHolder> {

    private Context mContext;
    private List<AttachmentBean> mList = null;

    /**
     * Extensions to match against the lowercased suffix of each file name; they are grouped as in
     * TaskAttachAdapter but map to the attach_ icon set.
     */
    private String mp4 = "mp4";
    private String avi = "avi";
    private String wmv = "wmv";
    private String jpg = "jpg";
    private String gif = "gif";
    private String png = "png";
    private String jpeg = "jpeg";
    private String bmp = "bmp";
    private String pic = "pic";
    private String txt = "txt";
    private String pdf = "pdf";
    private String doc = "doc";
    private String docx = "docx";
    private String xls = "xls";
    private String xlsx = "xlsx";
    private String ppt = "ppt";
    private String pptx = "pptx";

    public TaskAttachmentAdapter(Context mContext, List<AttachmentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public TaskAttachmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout parameters
        // and leaves attaching the view to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_attachment_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        AttachmentBean attachmentBean = mList.get(position);
        String fileName = attachmentBean.getFileName();
        String identification = attachmentBean.getIdentification();

        // The extension is the text after the last dot, lowercased, so "IMG_01.JPG" gives "jpg"
        // and takes the preview branch. A name without a dot is used whole and normally gets the
        // attach_question icon.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        if (extension.equals(mp4) || extension.equals(avi) || extension.equals(wmv)) {
            Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgAttach);
        } else if (extension.equals(jpg)
                || extension.equals(gif)
                || extension.equals(png)
                || extension.equals(jpeg)
                || extension.equals(bmp)
                || extension.equals(pic)) {
            String base = Api.URL_BASE;
            String iconUrl = base + "/uploadnet/task/";

            // The preview URL is the server base, then the task upload folder, then the
            // attachment's identification; attach_question shows while loading and on error.
            String s = iconUrl + identification;
            Glide.with(mContext)
                    .load(s)
                    .placeholder(R.mipmap.attach_question)
                    .error(R.mipmap.attach_question)
                    .dontAnimate()
                    .into(holder.imgAttach);
        } else if (extension.equals(txt)) {
            Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgAttach);
        } else if (extension.equals(pdf)) {
            Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgAttach);
        } else if (extension.equals(doc) || extension.equals(docx)) {
            Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgAttach);
        } else if (extension.equals(xls) || extension.equals(xlsx)) {
            Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgAttach);
        } else if (extension.equals(ppt) || extension.equals(pptx)) {
            Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgAttach);
        } else {
            Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgAttach);
        }

        holder.tvAnnexNam.setText(fileName);
        String fileSize = attachmentBean.getFileSize();
        holder.tvAnnexSiz.setText(fileSize);
        // The handler is set on every bind, so a recycled holder reports the position it was last
        // bound to; the listener is looked up when the click happens.
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so they change when items are inserted or removed.
        return position;
    }

    /**
     * Looks up the four row views once per inflated row, so later binds do not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlMain;
        ImageView imgAttach;
        TextView tvAnnexNam;
        TextView tvAnnexSiz;

        public ViewHolder(View view) {
            super(view);
            rlMain = (RelativeLayout) view.findViewById(R.id.rl_main);
            imgAttach = (ImageView) view.findViewById(R.id.imgAttach);
            tvAnnexNam = (TextView) view.findViewById(R.id.tvAnnexNam);
            tvAnnexSiz = (TextView) view.findViewById(R.id.tvAnnexSiz);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
