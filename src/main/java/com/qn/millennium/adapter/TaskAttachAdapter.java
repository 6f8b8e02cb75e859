/*
 * Feeds an AdapterView with one row per task attachment, showing the attachment's name, its size
 * and an icon chosen from the file extension. getView reuses recycled rows through the ViewHolder
 * kept in each row's tag, and ButterKnife binds that holder's views. For most types it shows a
 * bundled icon, but for image files it loads a preview from the server through Glide. Tapping a
 * row passes the task id, the attachment, the tapped view and its position to the listener given
 * to setOnItemClickListener, which may be set before or after rows are drawn.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.TaskFileBean;
import com.qn.millennium.config.Api;

import java.util.List;

public class TaskAttachAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<TaskFileBean> mList = null;
    /**
     * Passed unchanged to every click callback and read nowhere else.
     */
    private long taskId;
    /**
     * Extensions to compare against the lowercased suffix of each file name: the first three
     * choose the video icon and the next six choose a server preview.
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

    public interface OnItemClickListener {
        void onItemClick(long projectId, TaskFileBean projectReturnBean, View v, int position);
    }

    private OnItemClickListener onItemClickListener = null;

    public TaskAttachAdapter(long taskId, Context mContext, List<TaskFileBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.taskId=taskId;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        } else {
            return mList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to recycle; a recycled row already carries its
        // ViewHolder in its tag, so the view lookups are not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.task_axis_list_item2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TaskFileBean taskFileBean = mList.get(position);
        String fileName = taskFileBean.getFileName();
        String fileSize = taskFileBean.getFileSize();
        String identification = taskFileBean.getIdentification();
        holder.tvAnnexName.setText(fileName);
        holder.tvAnnexSize.setText(fileSize);
        // The extension is the text after the last dot, lowercased, so "Plan.Final.PDF" gives
        // "pdf". With no dot, lastIndexOf returns -1, the whole name becomes the extension and it
        // usually falls through to the default icon. The file name must not be null.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        if (extension.equals(mp4) || extension.equals(avi) || extension.equals(wmv)) {
            Glide.with(mContext).load(R.mipmap.video_freq).dontAnimate().into(holder.imgTasj);
        } else if (extension.equals(jpg)
                || extension.equals(gif)
                || extension.equals(png)
                || extension.equals(jpeg)
                || extension.equals(bmp)
                || extension.equals(pic)) {
            // Image files get a preview from the task upload folder under the server base, keyed
            // by the attachment's identification rather than its name; pwother shows while loading
            // and on failure.
            String base = Api.URL_BASE;
            String iconUrl = base + "/uploadnet/task/";

            String s = iconUrl + identification;
            Glide.with(mContext)
                    .load(s)
                    .placeholder(R.mipmap.pwother)
                    .error(R.mipmap.pwother)
                    .dontAnimate()
                    .into(holder.imgTasj);
        } else if (extension.equals(txt)) {
            Glide.with(mContext).load(R.mipmap.txt).dontAnimate().into(holder.imgTasj);
        } else if (extension.equals(pdf)) {
            Glide.with(mContext).load(R.mipmap.pdf).dontAnimate().into(holder.imgTasj);
        } else if (extension.equals(doc) || extension.equals(docx)) {
            Glide.with(mContext).load(R.mipmap.word).dontAnimate().into(holder.imgTasj);
        } else if (extension.equals(xls) || extension.equals(xlsx)) {
            Glide.with(mContext).load(R.mipmap.xlsx).dontAnimate().into(holder.imgTasj);
        } else if (extension.equals(ppt) || extension.equals(pptx)) {
            Glide.with(mContext).load(R.mipmap.ppt).dontAnimate().into(holder.imgTasj);
        } else {
            Glide.with(mContext).load(R.mipmap.pwother).dontAnimate().into(holder.imgTasj);
        }

        // The handler is replaced on every bind because rows are recycled: it captures this row's
        // bean and position, so a reused row never reports the item it showed before. The listener
        // is checked for null when the click happens.
        holder.llAnnex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(taskId, taskFileBean, v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the four row views; the fields are package-private so the generated binding class can
     * assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.llAnnex)
        LinearLayout llAnnex;
        @BindView(R.id.imgTasj)
        ImageView imgTasj;
        @BindView(R.id.tvAnnexName)
        TextView tvAnnexName;
        @BindView(R.id.tvAnnexSize)
        TextView tvAnnexSize;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
