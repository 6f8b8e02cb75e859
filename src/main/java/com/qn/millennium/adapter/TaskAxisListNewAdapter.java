/*
 * Fills a RecyclerView with a task's timeline entries, one row per TimeAxisTaskBean from a list
 * shared with the caller. onBindViewHolder sets the time, avatar and action line, makes part of a
 * description-update entry open HistoryDesActivity, and resets the five attachment slots. act then
 * rewrites task-creation entries and fills up to five slots from the entry's JSON content. annex
 * to annex5 each fill one slot from one list position, pick a remote thumbnail or a bundled icon
 * by file extension, and report taps through OnItemClickListener with the slot index. Long
 * description lines are cut to two lines by a self-removing layout listener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.task.HistoryDesActivity;
import com.qn.millennium.bean.task.TaskFileBean;
import com.qn.millennium.bean.task.TimeAxisTaskBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 时间轴列表
 */
public class TaskAxisListNewAdapter extends RecyclerView.Adapter<TaskAxisListNewAdapter.ViewHolder> {

    /**
     * File extensions, compared with the lower-cased text after a file name's last dot to pick a
     * slot's image. The video, image, text, pdf, word, spreadsheet and slide groups each map to
     * one drawable or to the thumbnail URL. Any other extension gets the question icon.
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
     * Attachment counts that act compares with the parsed list's size. Only sizes one to five show
     * slots, because the row has five.
     */
    private int count1 = 1;
    private int count2 = 2;
    private int count3 = 3;
    private int count4 = 4;
    private int count5 = 5;
    /**
     * Phrases matched against row data. updateDescri is matched against the joined name-and-action
     * text, and createTask against both actionType and that text. The other three are matched only
     * against actionType.
     */
    private String updateDescri = "更新了描述";//更新描述
    private String addAttach = "添加附件";//添加附件
    private String missionSignature = "任务签章";//任务签章
    private String addCollaborative = "添加协同编辑文档";//添加协同编辑文档
    private String createTask = "创建任务";//创建任务

    private Context mContext;
    /**
     * Kept by reference, not copied, so the caller must notify the adapter after changing it. A
     * null list shows zero rows.
     */
    private List<TimeAxisTaskBean> mList;
    /**
     * Until setOnItemClickListener is called, slot taps do nothing. The slot listeners read this
     * field at tap time, so setting it later also affects rows that are already bound.
     */
    private OnItemClickListener onItemClickListener = null;

    /**
     * Receives slot taps. It gets the entry's task id, the whole parsed attachment list, the
     * tapped slot view and the slot index 0 to 4, which is the tapped file's position in that
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(long taskId, List<TaskFileBean> taskFileBeans, View itemView, int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TaskAxisListNewAdapter(List<TimeAxisTaskBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the item root its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.task_axis_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Any exception in the steps below is only printed and ends the bind early. All later
        // steps for this row are then skipped, including the attachment reset.
        try {

            TimeAxisTaskBean timeAxisTaskBean = mList.get(i);
            long taskId = timeAxisTaskBean.getTaskId();
            String time = timeAxisTaskBean.getCreateTime();
            holder.tvTaskTime.setText(time);

            String tasj;
            String userName = timeAxisTaskBean.getNickName();
            String netPath = timeAxisTaskBean.getPic();
            // The avatar path from the entry is appended to the base URL unchanged. The same
            // drawable serves as both the placeholder and the error image.
            final String screenshot_url = Api.URL_BASE + netPath;
            Glide.with(mContext).load(screenshot_url).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(holder.circleImg);
            String action = timeAxisTaskBean.getAction();

            // The joined text is the name, a space, then the action. It is also passed to act,
            // which looks for the task-creation phrase in it.
            tasj = userName + " " + action;
            // The check runs on the joined text, so the phrase is found in the name as well as in
            // the action.
            if (tasj.contains(updateDescri)) {
                SpannableStringBuilder style = new SpannableStringBuilder();
                // The prefix shifts every later index by four, and the span offsets below include
                // that shift.
                tasj = "　　  " + tasj;
                style.append(tasj);

                // Opens the history screen for this entry's task and passes taskId in the extras
                // bundle under the key taskId. The span captures the taskId of the bind that
                // created it.
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HistoryDesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("taskId", taskId);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);

                    }
                };
                Logger.e("TAGuserName-->" + userName);
                Logger.e("TAGtasj-->" + tasj);
                // The offsets cover two characters of the action. The four-char prefix, the name
                // and the space come first, so userName.length() + 8 is the action's fourth
                // character. For a two-char name, tasj holds the prefix at 0-3, the name at 4-5,
                // the space at 6 and the five-char update phrase at 7-11. The span then covers
                // 10-11, the phrase's last two characters.
                style.setSpan(span, userName.length() + 8, userName.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Colors the same two characters that the click span covers.
                ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#2c91a0"));
                style.setSpan(what, userName.length() + 8, userName.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Without LinkMovementMethod the TextView does not pass taps on to the
                // ClickableSpan.
                holder.tvTaskProgress.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvTaskProgress.setText(style);

                // Limits the description line to 2 visible lines with a trailing "...". A new
                // listener is added on every bind of this branch, and each one removes itself from
                // the view's tree observer after its first layout pass.
                holder.tvTaskProgress.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListenerByEllipsize(holder.tvTaskProgress, 2));

            } else {
                // Rows without the link get the same 4-char indent so that all entries align. The
                // line limit a description row set on this recycled view is lifted again.
                holder.tvTaskProgress.setMaxLines(Integer.MAX_VALUE);
                holder.tvTaskProgress.setText("　　  " + tasj);
            }

            String actionType = timeAxisTaskBean.getActionType();
            String fileStr = timeAxisTaskBean.getContent();

            // Resets all attachment slots on every bind, because holders are recycled.
            holder.llAnnex.setVisibility(View.GONE);
            holder.llAnnex2.setVisibility(View.GONE);
            holder.llAnnex3.setVisibility(View.GONE);
            holder.llAnnex4.setVisibility(View.GONE);
            holder.llAnnex5.setVisibility(View.GONE);
            //增加附件||增加协同编辑文档||任务签章
            if (!StringUtils.isEmpty(fileStr) && !StringUtils.isEmpty(actionType)) {
                // For attachment, co-edited document and signature entries, content is a JSON
                // array of TaskFileBean. This branch shows only the first file, and the other four
                // slots stay hidden.
                if (addAttach.equals(actionType) || addCollaborative.equals(actionType) || missionSignature.equals(actionType)) {
                    holder.llAnnex.setVisibility(View.VISIBLE);
                    // A malformed array throws here, and the outer handler catches it. The first
                    // slot is then left visible with whatever it showed before.
                    List<TaskFileBean> taskFileBeans = JSON.parseArray(fileStr, TaskFileBean.class);
                    annex(holder, taskFileBeans, taskId);
                }

            }
            // Runs after the steps above, so for task-creation entries it can replace the action
            // text and show more slots.
            act(actionType, tasj, action, holder, fileStr, taskId);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles only task-creation entries; for an empty or any other actionType it changes nothing.
     * Its arguments are values onBindViewHolder already read, and tasj carries the indent prefix.
     */
    private void act(String actionType, String tasj, String action, ViewHolder holder, String content, long taskId) {
        try {

            if (!StringUtils.isEmpty(actionType)) {
                if (createTask.equals(actionType)) {
                    // The new text drops the name and any description link and shows only the
                    // action. Each ||| separator becomes a line break, so A|||B shows as A and B
                    // on two lines.
                    if (tasj.contains(createTask)) {//如果有创建任务，则回车隔开
                        action = action.replace("|||", "\n");
                        holder.tvTaskProgress.setText("　　  " + action);
                    }
                    if (!StringUtils.isEmpty(content)) {

                        // An empty list, or one longer than five, matches no branch below. Every
                        // slot then stays hidden, as onBindViewHolder reset them.
                        List<TaskFileBean> taskFileBeans = JSON.parseArray(content, TaskFileBean.class);
                        int size = taskFileBeans.size();
                        // Each branch shows the first size slots and fills them in order. annex2
                        // to annex5 read fixed positions, so each may only run when the list is at
                        // least that long.
                        if (size == count1) {
                            holder.llAnnex.setVisibility(View.VISIBLE);
                            annex(holder, taskFileBeans, taskId);
                        } else if (size == count2) {
                            holder.llAnnex.setVisibility(View.VISIBLE);
                            holder.llAnnex2.setVisibility(View.VISIBLE);
                            annex(holder, taskFileBeans, taskId);
                            annex2(holder, taskFileBeans, taskId);
                        } else if (size == count3) {
                            holder.llAnnex.setVisibility(View.VISIBLE);
                            holder.llAnnex2.setVisibility(View.VISIBLE);
                            holder.llAnnex3.setVisibility(View.VISIBLE);
                            annex(holder, taskFileBeans, taskId);
                            annex2(holder, taskFileBeans, taskId);
                            annex3(holder, taskFileBeans, taskId);

                        } else if (size == count4) {
                            holder.llAnnex.setVisibility(View.VISIBLE);
                            holder.llAnnex2.setVisibility(View.VISIBLE);
                            holder.llAnnex3.setVisibility(View.VISIBLE);
                            holder.llAnnex4.setVisibility(View.VISIBLE);
                            annex(holder, taskFileBeans, taskId);
                            annex2(holder, taskFileBeans, taskId);
                            annex3(holder, taskFileBeans, taskId);
                            annex4(holder, taskFileBeans, taskId);
                        } else if (size == count5) {
                            holder.llAnnex.setVisibility(View.VISIBLE);
                            holder.llAnnex2.setVisibility(View.VISIBLE);
                            holder.llAnnex3.setVisibility(View.VISIBLE);
                            holder.llAnnex4.setVisibility(View.VISIBLE);
                            holder.llAnnex5.setVisibility(View.VISIBLE);
                            annex(holder, taskFileBeans, taskId);
                            annex2(holder, taskFileBeans, taskId);
                            annex3(holder, taskFileBeans, taskId);
                            annex4(holder, taskFileBeans, taskId);
                            annex5(holder, taskFileBeans, taskId);
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the first slot from position 0 and does nothing for an empty list. annex2 to annex5
     * repeat the same steps for positions 1 to 4 with their own views, but without the size check.
     */
    private void annex(ViewHolder holder, List<TaskFileBean> taskFileBeans, long taskId) {

        try {

            if (taskFileBeans.size() > 0) {
                TaskFileBean bean = taskFileBeans.get(0);
                String fileName = bean.getFileName();
                String size = bean.getFileSize();
                String identification = bean.getIdentification();
                holder.tvAnnexName.setText(fileName);
                holder.tvAnnexSize.setText(size);
                // The extension is the text after the last dot, lower-cased, so Report.PDF gives
                // pdf. With no dot, lastIndexOf returns -1 and the whole name is compared,
                // matching only if it equals an extension. A null file name throws, and the catch
                // below prints it.
                String fileType1 = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
                if (mp4.equals(fileType1) || avi.equals(fileType1) || wmv.equals(fileType1)) {
                    Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj);
                } else if (jpg.equals(fileType1) || gif.equals(fileType1) || png.equals(fileType1) || jpeg.equals(fileType1) || bmp.equals(fileType1) || pic.equals(fileType1)) {
                    // Image files show their uploaded copy from the server, addressed by the
                    // file's identification under the task upload path. The question icon is shown
                    // while loading and on error.
                    String name = "/uploadnet/task/";
                    String imgUrl = Api.URL_BASE + name + identification;
                    Glide.with(mContext).load(imgUrl).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj);

                } else if (txt.equals(fileType1)) {
                    Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj);
                } else if (pdf.equals(fileType1)) {
                    Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj);
                } else if (doc.equals(fileType1) || docx.equals(fileType1)) {
                    Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj);
                } else if (xls.equals(fileType1) || xlsx.equals(fileType1)) {
                    Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj);
                } else if (ppt.equals(fileType1) || pptx.equals(fileType1)) {
                    Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj);
                } else {
                    // Unknown extensions get the question icon, so a recycled slot never keeps an
                    // icon from an earlier row.
                    Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj);

                }

                // A new listener replaces the old one on each bind. It captures this row's taskId
                // and list, so a recycled slot reports the current entry.
                holder.llAnnex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is read when the slot is tapped, not when the row is bound.
                        if (onItemClickListener != null) {//0
                            onItemClickListener.onItemClick(taskId, taskFileBeans, view, 0);
                        }

                    }
                });

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void annex2(ViewHolder holder, List<TaskFileBean> taskFileBeans, long taskId) {

        try {
            // get(1) throws IndexOutOfBoundsException if the list has fewer than two files. The
            // catch prints it, and the slot keeps its previous contents.
            TaskFileBean bean2 = taskFileBeans.get(1);
            String fileName2 = bean2.getFileName();
            String size2 = bean2.getFileSize();
            String identification2 = bean2.getIdentification();
            holder.tvAnnexName2.setText(fileName2);
            holder.tvAnnexSize2.setText(size2);
            String fileType2 = fileName2.substring(fileName2.lastIndexOf(".") + 1, fileName2.length()).toLowerCase();
            if (fileType2.equals(mp4) || fileType2.equals(avi) || fileType2.equals(wmv)) {
                Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj2);
            } else if (fileType2.equals(jpg) || fileType2.equals(gif) || fileType2.equals(png) || fileType2.equals(jpeg) || fileType2.equals(bmp) || fileType2.equals(pic)) {
                String name = "/uploadnet/task/";
                String imgUrl = Api.URL_BASE + name + identification2;
                Glide.with(mContext).load(imgUrl).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj2);
            } else if (fileType2.equals(txt)) {
                Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj2);
            } else if (fileType2.equals(pdf)) {
                Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj2);
            } else if (fileType2.equals(doc) || fileType2.equals(docx)) {
                Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj2);
            } else if (fileType2.equals(xls) || fileType2.equals(xlsx)) {
                Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj2);
            } else if (fileType2.equals(ppt) || fileType2.equals(pptx)) {
                Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj2);
            } else {
                Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj2);

            }

            // Reports index 1, the list position this slot was filled from.
            holder.llAnnex2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {//1
                        onItemClickListener.onItemClick(taskId, taskFileBeans, view, 1);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void annex3(ViewHolder holder, List<TaskFileBean> taskFileBeans, long taskId) {

        try {
            // Same steps as annex2, for position 2; act calls this only for lists of three or more
            // files.
            TaskFileBean bean3 = taskFileBeans.get(2);
            String fileName3 = bean3.getFileName();
            String size3 = bean3.getFileSize();
            String identification3 = bean3.getIdentification();
            holder.tvAnnexName3.setText(fileName3);
            holder.tvAnnexSize3.setText(size3);
            String fileType3 = fileName3.substring(fileName3.lastIndexOf(".") + 1, fileName3.length()).toLowerCase();
            if (fileType3.equals(mp4) || fileType3.equals(avi) || fileType3.equals(wmv)) {
                Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj3);
            } else if (fileType3.equals(jpg) || fileType3.equals(gif) || fileType3.equals(png) || fileType3.equals(jpeg) || fileType3.equals(bmp) || fileType3.equals(pic)) {
                String name = "/uploadnet/task/";
                String imgUrl = Api.URL_BASE + name + identification3;
                Glide.with(mContext).load(imgUrl).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj3);
            } else if (fileType3.equals(txt)) {
                Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj3);
            } else if (fileType3.equals(pdf)) {
                Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj3);
            } else if (fileType3.equals(doc) || fileType3.equals(docx)) {
                Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj3);
            } else if (fileType3.equals(xls) || fileType3.equals(xlsx)) {
                Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj3);
            } else if (fileType3.equals(ppt) || fileType3.equals(pptx)) {
                Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj3);
            } else {
                Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj3);

            }

            holder.llAnnex3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {//2
                        onItemClickListener.onItemClick(taskId, taskFileBeans, view, 2);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void annex4(ViewHolder holder, List<TaskFileBean> taskFileBeans, long taskId) {

        try {
            // Position 3, shown only for lists of four or five files.
            TaskFileBean bean4 = taskFileBeans.get(3);
            String fileName4 = bean4.getFileName();
            String size4 = bean4.getFileSize();
            String identification4 = bean4.getIdentification();
            holder.tvAnnexName4.setText(fileName4);
            holder.tvAnnexSize4.setText(size4);
            String fileType4 = fileName4.substring(fileName4.lastIndexOf(".") + 1, fileName4.length()).toLowerCase();
            if (fileType4.equals(mp4) || fileType4.equals(avi) || fileType4.equals(wmv)) {
                Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj4);
            } else if (fileType4.equals(jpg) || fileType4.equals(gif) || fileType4.equals(png) || fileType4.equals(jpeg) || fileType4.equals(bmp) || fileType4.equals(pic)) {
                String name = "/uploadnet/task/";
                String imgUrl = Api.URL_BASE + name + identification4;
                Glide.with(mContext).load(imgUrl).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj4);
            } else if (fileType4.equals(txt)) {
                Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj4);
            } else if (fileType4.equals(pdf)) {
                Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj4);
            } else if (fileType4.equals(doc) || fileType4.equals(docx)) {
                Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj4);
            } else if (fileType4.equals(xls) || fileType4.equals(xlsx)) {
                Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj4);
            } else if (fileType4.equals(ppt) || fileType4.equals(pptx)) {
                Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj4);
            } else {
                Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj4);

            }

            holder.llAnnex4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {//3
                        onItemClickListener.onItemClick(taskId, taskFileBeans, view, 3);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void annex5(ViewHolder holder, List<TaskFileBean> taskFileBeans, long taskId) {

        try {
            // Position 4 is the last one the row has room for, so a sixth file is never shown.
            TaskFileBean bean5 = taskFileBeans.get(4);
            String fileName5 = bean5.getFileName();
            String size5 = bean5.getFileSize();
            String identification5 = bean5.getIdentification();
            holder.tvAnnexName5.setText(fileName5);
            holder.tvAnnexSize5.setText(size5);
            String fileType5 = fileName5.substring(fileName5.lastIndexOf(".") + 1, fileName5.length()).toLowerCase();
            if (fileType5.equals(mp4) || fileType5.equals(avi) || fileType5.equals(wmv)) {
                Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj5);

            } else if (fileType5.equals(jpg) || fileType5.equals(gif) || fileType5.equals(png) || fileType5.equals(jpeg) || fileType5.equals(bmp) || fileType5.equals(pic)) {
                String name = "/uploadnet/task/";
                String imgUrl = Api.URL_BASE + name + identification5;
                Glide.with(mContext).load(imgUrl).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj5);
            } else if (fileType5.equals(txt)) {
                Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj5);
            } else if (fileType5.equals(pdf)) {
                Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj5);
            } else if (fileType5.equals(doc) || fileType5.equals(docx)) {
                Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj5);
            } else if (fileType5.equals(xls) || fileType5.equals(xlsx)) {
                Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj5);
            } else if (fileType5.equals(ppt) || fileType5.equals(pptx)) {
                Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj5);
            } else {
                Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj5);
            }

            holder.llAnnex5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {//4
                        onItemClickListener.onItemClick(taskId, taskFileBeans, view, 4);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a row's id changes when entries are inserted or
        // removed above it.
        return i;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds one row's views: the time, the action text, the avatar and five attachment slots. Each
     * slot is a container holding an icon, a name and a size.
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

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates the matching _ViewBinding object, which fills every
            // annotated field or throws if a view id is missing. The fields are therefore ready
            // before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * A clickable span that shows a short toast when tapped and draws its text in opaque red.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Toast.makeText(mContext, "点击率", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xFFFF0000);
        }
    }


    /**
     * Cuts a TextView's text so that it fits in maxLines lines plus an ellipsis. Construct it,
     * which prepares the view, then register it as a global layout listener. It acts once, on the
     * first layout after registration.
     */
    private static class OnGlobalLayoutListenerByEllipsize implements ViewTreeObserver.OnGlobalLayoutListener {

        private TextView textView;
        private int maxLines;

        /**
         * 收缩TextView的文字
         *
         * @param textView TextView
         * @param maxLines 最大行数 大于等于1
         */
        public OnGlobalLayoutListenerByEllipsize(TextView textView, int maxLines) {
            // Zero or negative limits are rejected because the cut point is taken from line
            // maxLines - 1.
            if (maxLines <= 0) {
                throw new IllegalArgumentException("maxLines不能小于等于0");
            }
            this.textView = textView;
            this.maxLines = maxLines;
            // One extra line is allowed so the layout can hold more than maxLines lines, which
            // lets getLineCount detect overflow. With maxLines 2 the view may show three lines
            // until the text is cut.
            this.textView.setMaxLines(this.maxLines + 1);
            this.textView.setSingleLine(false);
        }


        @Override
        public void onGlobalLayout() {

            try {
                // Removed first, because the setText calls below start another layout pass that
                // would otherwise run this again on the shortened text.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Text that already fits in maxLines lines is left untouched.
                if (textView.getLineCount() > maxLines) {
                    // The offset just after the last character on the last allowed line; for
                    // maxLines 2 that is line index 1.
                    int lineEndIndex = textView.getLayout().getLineEnd((maxLines - 1));
                    String text = "...";
                    CharSequence sequence;
                    try {
                        sequence = textView.getText().subSequence(0, (lineEndIndex - 2));
                    } catch (Exception e) {
                        text = "";
                        sequence = textView.getText();
                    }
                    // The view's own ellipsize setting decides where the dots go. With no setting,
                    // or END, they go at the end.
                    TextUtils.TruncateAt truncateAt = textView.getEllipsize();
                    if (truncateAt == TextUtils.TruncateAt.START) {
                        textView.setText(text);
                        // START mode still keeps the beginning of the text and puts the dots in
                        // front of it.
                        textView.append(sequence);
                    } else if (truncateAt == TextUtils.TruncateAt.MIDDLE) {
                        // MIDDLE splits the kept text at half its length and inserts the dots
                        // there; with 38 kept characters that is after the 19th.
                        textView.setText(sequence.subSequence(0, (sequence.length() / 2)));
                        textView.append(text);
                        textView.append(sequence.subSequence((sequence.length() / 2), sequence.length()));
                    } else {
                        textView.setText(sequence);
                        textView.append(text);
                    }


                }

            } catch (Exception e) {
                // A failure, such as a null layout, is printed, and the text stays as it was at
                // that point.
                e.printStackTrace();
            }

        }
    }


}
