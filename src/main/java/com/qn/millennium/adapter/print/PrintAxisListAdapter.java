/*
 * Shows a timeline of AxisBean entries in a RecyclerView. Each row gets a formatted creation time,
 * an avatar loaded from Api.URL_BASE plus the entry's pic path, a progress line made of the
 * person's real name and action text, and at most one attachment card. onBindViewHolder fills the
 * row and hands the content string to act, which parses it as JSON into a PrintFileBean and passes
 * that bean to annex. annex picks an icon or thumbnail from the file extension and attaches a
 * click handler. Attachment clicks go to the single OnItemClickListener set through
 * setOnItemClickListener, and that listener is read when the click happens rather than when the
 * row is bound.
 */
package com.qn.millennium.adapter.print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.print.AxisBean;
import com.qn.millennium.bean.print.PrintFileBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PrintAxisListAdapter extends RecyclerView.Adapter<PrintAxisListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter keeps the caller's list reference rather than a copy, and a null list gives zero
     * items.
     */
    private List<AxisBean> mList;

    public PrintAxisListAdapter(List<AxisBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.task_axis_list_item, parent, false);
        return new ViewHolder(view);
    }
  /**
   * Lower-case extensions compared in annex. fileType is lower-cased before the comparison, so
   * "JPG" matches jpg.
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
    /**
     * Separator inside the action text; each occurrence becomes a line break in the progress line.
     */
    private String slash = "|||";

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AxisBean axisBean = mList.get(position);
        long createTime = axisBean.getCreateTime();
        // createTime is passed as a long to TimeUtils.getDateString2, which decides the output
        // format.
        String dateString2 = TimeUtils.getDateString2(createTime);
        holder.tvTaskTime.setText(dateString2);
        String action = axisBean.getAction();
        String content = axisBean.getContent();
        String pic = axisBean.getPic();
        String realName = axisBean.getRealName();
        // pic is appended directly to Api.URL_BASE with nothing inserted between them.
        String fileUrlList = Api.URL_BASE + pic;
        String img = Api.URL_BASE + pic;
        // The later load call sets the model Glide uses, and both strings hold the same URL.
        // topic_man shows while the image loads and when it fails, and dontAnimate turns off
        // Glide's transition.
        Glide.with(mContext).load(fileUrlList).load(img).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(holder.circleImg);
        // llAnnex is shown when this item has content and hidden otherwise, so a recycled row does
        // not keep showing an earlier item's attachment.
        act(holder, content);
        // For example, action "submitted|||approved" becomes "submitted\napproved", so each step
        // after the name sits on its own line. The leading run of full-width and ASCII spaces
        // indents the first line.
        if (action.contains(slash) ){
           String  actions = action.replace(slash,"\n");
            holder.tvTaskProgress.setText("　　  " + realName + actions);
        }else {
            holder.tvTaskProgress.setText("　　  " + realName + action);
        }
    }

    /**
     * Null until setOnItemClickListener is called, and attachment clicks made before then are
     * ignored.
     */
    private PrintAxisListAdapter.OnItemClickListener onItemClickListener = null;

    /**
     * content is a JSON string for one attachment. Empty content hides the attachment views and
     * clears their click handler.
     */
    private void act(ViewHolder holder, String content) {
        if (!StringUtils.isEmpty(content)) {
            // fastjson maps the JSON fields onto PrintFileBean. Content that is not valid JSON
            // makes parseObject throw while the row is being bound.
            PrintFileBean printFileBean = JSON.parseObject(content, PrintFileBean.class);
            holder.llAnnex.setVisibility(View.VISIBLE);
            annex(holder,  printFileBean);
        } else {
            holder.llAnnex.setVisibility(View.GONE);
            // Removing the listener keeps a recycled row from forwarding clicks for an earlier
            // item's file.
            holder.llAnnex.setOnClickListener(null);
        }

    }


    /**
     * Fills the first attachment card from printFileBean and wires its click. signId and the bean
     * are captured as finals, so the listener reports the file this row was bound with.
     */
    private void annex(ViewHolder holder, final PrintFileBean printFileBean) {
        String fileName =printFileBean.getFileName();
        String fileSize = printFileBean.getFileSize();
        final String identification = printFileBean.getIdentification();
        holder.tvAnnexName.setText(fileName);
        final long signId = printFileBean.getSignId();
        holder.tvAnnexSize.setText(fileSize);
        // The extension is everything after the last dot. For example, "Plan.Final.PDF" gives
        // index 10, substring "PDF" and fileType "pdf". A name with no dot gives index -1, so the
        // whole name is compared as the extension, and a name ending in a dot gives an empty
        // extension.
        int index = fileName.lastIndexOf(".");
        int type = fileName.length();
        String picType = fileName.substring(index + 1, type);
        String fileType = picType.toLowerCase();
        // Branches are checked in order and the first matching group decides the icon; any
        // extension not listed gets attach_question.
        if (mp4.equals(fileType) || avi.equals(fileType) || wmv.equals(fileType)) {
            Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj);
        } else if (jpg.equals(fileType) || gif.equals(fileType) || png.equals(fileType) || jpeg.equals(fileType) || bmp.equals(fileType) || pic.equals(fileType)) {
            // Only image types get a fetched thumbnail, and it is requested from the sign upload
            // path by identification rather than by file name. Every other type shows a fixed
            // drawable.
            String url = Api.URL_BASE +"/uploadnet/sign/";
            String picUrl = url  + identification;
            Glide.with(mContext).load(picUrl)
                    .placeholder(R.mipmap.attach_question)
                    .error(R.mipmap.attach_question)
                    .dontAnimate()
                    .into(holder.imgTasj);
        } else if (txt.equals(fileType)) {
            Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj);
        } else if (pdf.equals(fileType)) {
            Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj);
        } else if (doc.equals(fileType) || docx.equals(fileType)) {
            Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj);
        } else if (xls.equals(fileType) || xlsx.equals(fileType)) {
            Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj);
        } else if (ppt.equals(fileType) || pptx.equals(fileType)) {
            Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj);
        } else {
            Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj);
        }
        // Set on every bind, which replaces the listener left from this holder's previous item.
        holder.llAnnex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(signId, printFileBean, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the ID, so an item's ID changes when items before it are
        // added or removed.
        return position;
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setOnItemClickListener(PrintAxisListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 自定义的ItemClick接口
     */
    public interface OnItemClickListener {
        /**
         * signId holds the same value as fileBean.getSignId() at bind time, and view is the
         * clicked attachment container.
         */
        void onItemClick(long signId, PrintFileBean fileBean, View view);
    }


    /**
     * The fields are package-private because ButterKnife's binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTaskTime)
        TextView tvTaskTime;
        @BindView(R.id.tvTaskProgress)
        TextView tvTaskProgress;
        @BindView(R.id.llAnnex)
        LinearLayout llAnnex;
        @BindView(R.id.imgTasj)
        ImageView imgTasj;
        @BindView(R.id.tvAnnexName)
        TextView tvAnnexName;
        @BindView(R.id.tvAnnexSize)
        TextView tvAnnexSize;

        @BindView(R.id.llAnnex2)
        LinearLayout llAnnex2;
        @BindView(R.id.imgTasj2)
        ImageView imgTasj2;
        @BindView(R.id.tvAnnexName2)
        TextView tvAnnexName2;
        @BindView(R.id.tvAnnexSize2)
        TextView tvAnnexSize2;

        @BindView(R.id.llAnnex3)
        LinearLayout llAnnex3;
        @BindView(R.id.imgTasj3)
        ImageView imgTasj3;
        @BindView(R.id.tvAnnexName3)
        TextView tvAnnexName3;
        @BindView(R.id.tvAnnexSize3)
        TextView tvAnnexSize3;

        @BindView(R.id.llAnnex4)
        LinearLayout llAnnex4;
        @BindView(R.id.imgTasj4)
        ImageView imgTasj4;
        @BindView(R.id.tvAnnexName4)
        TextView tvAnnexName4;
        @BindView(R.id.tvAnnexSize4)
        TextView tvAnnexSize4;


        @BindView(R.id.llAnnex5)
        LinearLayout llAnnex5;
        @BindView(R.id.imgTasj5)
        ImageView imgTasj5;
        @BindView(R.id.tvAnnexName5)
        TextView tvAnnexName5;
        @BindView(R.id.tvAnnexSize5)
        TextView tvAnnexSize5;

        @BindView(R.id.circleImg)
        CircleImageView circleImg;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds PrintAxisListAdapter$ViewHolder_ViewBinding and runs its
            // constructor, which fills the fields above from view.
            ButterKnife.bind(this, view);
        }
    }
}
