/*
 * Shows a task's timeline in a RecyclerView, with one row per TimeAxisTaskBean. The row gets a
 * creation time, an avatar, a line made of user name plus action, and up to five attachment rows.
 * onBindViewHolder hides all attachment rows, fills the text, and for the attachment-type actions
 * shows the first file. act then handles task-creation entries: it rewrites the text and shows one
 * row per file for one to five files. The annex methods pick an icon or a remote thumbnail from
 * the file extension. Each one wires a click that reports the task id, the full file list and the
 * row index to the listener set with setOnItemClickListener. Description-update rows get a
 * clickable span that opens HistoryDesActivity, and a layout listener that trims them to two
 * lines.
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
import com.qn.millennium.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskAxisListAdapter extends RecyclerView.Adapter<TaskAxisListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is kept by reference, not copied. Changes the caller makes to it appear once
     * RecyclerView is notified.
     */
    private List<TimeAxisTaskBean> mList;
    /**
     * The extension groups below are compared with the lower-cased text after the last dot of a
     * file name. A name matching none of them gets the question icon.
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
     * These are compared with the parsed file count in act. Only counts 1 to 5 open attachment
     * rows.
     */
    private int countOne = 1;
    private int countTwo = 2;
    private int countThree = 3;
    private int countFour = 4;
    private int countFive = 5;

    /**
     * updateDescri is searched for anywhere in the user-plus-action text. The other phrases below
     * are compared with actionType for an exact match.
     */
    private String updateDescri = "更新了描述";
    private String addAttach = "添加附件";

    private String missionSignature = "任务签章";
    private String addCollaborative = "添加协同编辑文档";

    private String createTask = "创建任务";

    /**
     * This is null until setOnItemClickListener runs. Each row click checks it when the click
     * happens, so a listener set after binding still receives later clicks.
     */
    private OnItemClickListener onItemClickListener=null;

    public TaskAxisListAdapter(List<TimeAxisTaskBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The row is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply but RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.task_axis_list_item, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each bind rewrites the time, avatar and progress text. Attachment rows are hidden first,
        // then set to VISIBLE for the files of this entry.
        holder.llAnnex.setVisibility(View.GONE);
        holder.llAnnex2.setVisibility(View.GONE);
        holder.llAnnex3.setVisibility(View.GONE);
        holder.llAnnex4.setVisibility(View.GONE);
        holder.llAnnex5.setVisibility(View.GONE);
        // position indexes mList directly, so the list must not shrink between getItemCount and
        // this call.
        TimeAxisTaskBean data = mList.get(position);
        final long taskId = data.getTaskId();
        String createTime = TimeUtils.getDateString2(data.getCreateTime());
        holder.tvTaskTime.setText(createTime);

        final String userName = data.getUserName();
        String pic = data.getPic();

        // The picture path is appended straight to the base URL, so pic is expected to carry its
        // own leading path.
        String url = Api.URL_BASE + pic;
        // The same avatar drawable is shown while loading and on failure. dontAnimate stops a fade
        // from playing over a recycled avatar.
        Glide.with(mContext).load(url).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(holder.circleImg);
        final String action = data.getAction();

        // This combined text drives the description-update check below and the create-task check
        // in act.
        String task = userName + " " + action;

        if (task.contains(updateDescri)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The prefix is two ideographic spaces plus two ASCII spaces, four chars in all. It
            // shifts every span offset below by four.
            task = "　　  " + task;
            ssb.append(task);
            // taskId is captured as a final local, so the span opens the history screen of the
            // task bound at this position. It does so by putting the id under "taskId" in the
            // intent extras.
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, HistoryDesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskId", taskId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            };
            Logger.e("TAGuserName-->" + userName);
            Logger.e("TAGtasj-->" + task);
            // Offsets count the 4-char prefix, the name and one space, so action starts at
            // userName.length() + 5. The span covers action chars 3 and 4. For name "Li" and
            // action "更新了描述", the text is 12 chars long, and 10 to 12 marks "描述". This lines up
            // only when the action begins with the phrase.
            ssb.setSpan(clickSpan, userName.length() + 8, userName.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2c91a0")),
                    userName.length() + 8, userName.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, touches on the TextView would not reach the
            // ClickableSpan.
            holder.tvTaskProgress.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tvTaskProgress.setText(ssb);
            // The listener is added on each such bind and removes itself after its first layout
            // pass. It trims the text to two lines with a trailing ellipsis once layout has run.
            holder.tvTaskProgress.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListenerByEllipsize(holder.tvTaskProgress, 2));
        } else {
            // Uses the same four-char indent as the clickable branch, so both kinds of row line
            // up. The line limit a description row set on this recycled view is lifted again.
            holder.tvTaskProgress.setMaxLines(Integer.MAX_VALUE);
            holder.tvTaskProgress.setText("　　  " + task);

        }

        String actionType = data.getActionType();

        String content = data.getContent();
        // Attachment data arrives as a JSON array in content. An empty or null content skips file
        // rows for every action type.
        if (!StringUtils.isEmpty(content)) {

            if (!StringUtils.isEmpty(actionType)) {
                // For these three action types, only the first file is shown, even when content
                // lists more.
                if (addAttach.equals(actionType) || addCollaborative.equals(actionType) || missionSignature.equals(actionType)) {
                    holder.llAnnex.setVisibility(View.VISIBLE);

                    // fastjson maps each array element onto a TaskFileBean. Content that is not a
                    // JSON array makes this call throw.
                    List<TaskFileBean> taskFileBeans = JSON.parseArray(content, TaskFileBean.class);
                    annex(holder, taskFileBeans, taskId);

                }
            }

        }

        // act runs after the above, so for create-task entries it may overwrite the progress text
        // and open more attachment rows.
        act(actionType, task, action, holder,content,taskId);


    }

    /**
     * Handles entries whose actionType equals createTask. Any other or empty type leaves the row
     * as onBindViewHolder set it.
     */
    private void act(String actionType, String task, String action, ViewHolder holder,String content, long taskId) {

        if (!StringUtils.isEmpty(actionType)) {

            if (createTask.equals(actionType)) {

                // task contains the user name too, so this also holds when only the name includes
                // the phrase.
                if (task.contains(createTask)) {

                    // "|||" in the action marks line breaks. For example, "A|||B" becomes "A" and
                    // "B" on two lines. The user name is not part of this text.
                    String tasj1 = action.replace("|||", "\n");

                    holder.tvTaskProgress.setText("　　  " + tasj1);
                }

                if (!StringUtils.isEmpty(content)) {

                    List<TaskFileBean> taskFileBeans = JSON.parseArray(content, TaskFileBean.class);

                    // Row i is shown and filled for each file i up to the count. For example,
                    // three files open rows 1 to 3 and call annex, annex2 and annex3. An empty
                    // list, or one longer than five, leaves every row hidden.
                    int size = taskFileBeans.size();
                    if (size == countOne) {
                        holder.llAnnex.setVisibility(View.VISIBLE);

                        annex(holder, taskFileBeans, taskId);
                    } else if (size == countTwo) {
                        holder.llAnnex.setVisibility(View.VISIBLE);
                        holder.llAnnex2.setVisibility(View.VISIBLE);
                        annex(holder, taskFileBeans, taskId);
                        annex2(holder, taskFileBeans, taskId);
                    } else if (size == countThree) {
                        holder.llAnnex.setVisibility(View.VISIBLE);
                        holder.llAnnex2.setVisibility(View.VISIBLE);
                        holder.llAnnex3.setVisibility(View.VISIBLE);

                        annex(holder, taskFileBeans, taskId);
                        annex2(holder, taskFileBeans, taskId);
                        annex3(holder, taskFileBeans, taskId);
                    } else if (size == countFour) {
                        holder.llAnnex.setVisibility(View.VISIBLE);
                        holder.llAnnex2.setVisibility(View.VISIBLE);
                        holder.llAnnex3.setVisibility(View.VISIBLE);
                        holder.llAnnex4.setVisibility(View.VISIBLE);

                        annex(holder, taskFileBeans, taskId);
                        annex2(holder, taskFileBeans, taskId);
                        annex3(holder, taskFileBeans, taskId);
                        annex4(holder, taskFileBeans, taskId);
                    } else if (size == countFive) {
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


    }

    /**
     * Fills row 1 from file index 0. The name and size are shown as given, and the icon comes from
     * the extension.
     */
    private void annex(ViewHolder holder, final List<TaskFileBean> taskFileBeans, final long taskId) {
        // This guard lets onBindViewHolder call annex on any parsed list. An empty list leaves row
        // 1's contents untouched.
        if (taskFileBeans.size()>0) {
            TaskFileBean taskFileBean = taskFileBeans.get(0);
            String fileName = taskFileBean.getFileName();
            String fileSize = taskFileBean.getFileSize();
            String identification = taskFileBean.getIdentification();
            holder.tvAnnexName.setText(fileName);
            holder.tvAnnexSize.setText(fileSize);

            // A name with no dot gives lastIndexOf -1, and the +1 turns that into 0, so the whole
            // name is taken as the extension. "Report.PDF" yields "PDF", which is lower-cased to
            // "pdf". "readme" yields "readme" and gets the question icon.
            String substring = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
            String lowerCase = substring.toLowerCase();
            if (mp4.equals(lowerCase) || avi.equals(lowerCase) || wmv.equals(lowerCase)) {
                Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj);

            } else if (jpg.equals(lowerCase) || gif.equals(lowerCase) || png.equals(lowerCase) || jpeg.equals(lowerCase) || bmp.equals(lowerCase) || pic.equals(lowerCase)) {

                // Image files show a thumbnail fetched from the server by the file's
                // identification, not by its name. The question icon stands in while loading and
                // on error.
                String urlFile = Api.URL_BASE + "/uploadnet/task/";
                String url = urlFile + identification;
                Glide.with(mContext).load(url).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj);


            } else if (txt.equals(lowerCase)) {
                Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj);
            } else if (pdf.equals(lowerCase)) {
                Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj);
            } else if (doc.equals(lowerCase) || docx.equals(lowerCase)) {
                Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj);
            } else if (xls.equals(lowerCase) || xlsx.equals(lowerCase)) {
                Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj);
            } else if (ppt.equals(lowerCase) || pptx.equals(lowerCase)) {
                Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj);
            } else {
                Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj);
            }

            // The listener is set again on each bind, so a recycled row reports the current entry.
            // It passes the full list and index 0 so the receiver can pick the file.
            holder.llAnnex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null) {
                        onItemClickListener.onItemClick(taskId,taskFileBeans,view,0);
                    }

                }
            });
        }


    }

    /**
     * Row 2 uses file index 1. Callers invoke it only when act has counted at least two files.
     */
    private void annex2(ViewHolder holder, final List<TaskFileBean> taskFileBeans,final long taskId){
        TaskFileBean taskFileBean2 = taskFileBeans.get(1);
        String fileName2 = taskFileBean2.getFileName();

        String fileSize2 = taskFileBean2.getFileSize();
        String identification2 = taskFileBean2.getIdentification();
        holder.tvAnnexName2.setText(fileName2);
        holder.tvAnnexSize2.setText(fileSize2);

        // Same extension rule as annex. For example, "a.b.DOCX" yields "docx" because only the
        // text after the last dot counts.
        String substring2 = fileName2.substring(fileName2.lastIndexOf(".") + 1, fileName2.length());
        String lowerCase2 = substring2.toLowerCase();

        if (lowerCase2.equals(mp4) || lowerCase2.equals(avi) || lowerCase2.equals(wmv)) {
            Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj2);

        }else if (lowerCase2.equals(jpg) || lowerCase2.equals(gif) || lowerCase2.equals(png) || lowerCase2.equals(jpeg) || lowerCase2.equals(bmp) || lowerCase2.equals(pic)) {
            String urlFile = Api.URL_BASE + "/uploadnet/task/";
            String url = urlFile + identification2;
            Glide.with(mContext).load(url).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj2);
        }else if (lowerCase2.equals(txt)){
            Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj2);
        }else if (lowerCase2.equals(pdf)){
            Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj2);
        }else if (lowerCase2.equals(doc) || lowerCase2.equals(docx)){
            Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj2);
        } else if (lowerCase2.equals(xls) || lowerCase2.equals(xlsx)){
            Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj2);
        } else if (lowerCase2.equals(ppt) || lowerCase2.equals(pptx)){
            Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj2);
        }else {
            Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj2);
        }

        // This reports index 1, which matches the file shown in row 2.
        holder.llAnnex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClick(taskId,taskFileBeans,view,1);
                }

            }
        });


    }

    /**
     * Row 3 uses file index 2, with the same icon rules as annex. act calls it only for three or
     * more files.
     */
    private void annex3(ViewHolder holder, final List<TaskFileBean> taskFileBeans,final long taskId){

        TaskFileBean taskFileBean3 = taskFileBeans.get(2);
        String fileName3 = taskFileBean3.getFileName();

        String fileSize3 = taskFileBean3.getFileSize();

        String identification3 = taskFileBean3.getIdentification();

        holder.tvAnnexName3.setText(fileName3);
        holder.tvAnnexSize3.setText(fileSize3);

        String substring3 = fileName3.substring(fileName3.lastIndexOf(".") + 1, fileName3.length());
        String lowerCase3 = substring3.toLowerCase();

        if (lowerCase3.equals(mp4) || lowerCase3.equals(avi) || lowerCase3.equals(wmv)) {
            Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj3);
        }else if (lowerCase3.equals(jpg) || lowerCase3.equals(gif) || lowerCase3.equals(png) || lowerCase3.equals(jpeg) || lowerCase3.equals(bmp) || lowerCase3.equals(pic)) {
            String urlFile = Api.URL_BASE + "/uploadnet/task/";
            String url = urlFile + identification3;
            Glide.with(mContext).load(url).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj3);
        }else if (lowerCase3.equals(txt)){
            Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj3);
        }else if (lowerCase3.equals(pdf)){
            Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj3);
        }else if (lowerCase3.equals(doc) || lowerCase3.equals(docx)){
            Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj3);
        } else if (lowerCase3.equals(xls) || lowerCase3.equals(xlsx)){
            Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj3);
        } else if (lowerCase3.equals(ppt) || lowerCase3.equals(pptx)){
            Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj3);
        }else {
            Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj3);
        }

        // This reports index 2 for row 3.
        holder.llAnnex3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClick(taskId,taskFileBeans,view,2);
                }

            }
        });

    }

    /**
     * Row 4 uses file index 3. act calls it only for four or five files.
     */
    private void annex4(ViewHolder holder, final List<TaskFileBean> taskFileBeans,final long taskId){

        TaskFileBean taskFileBean4 = taskFileBeans.get(3);
        String fileName4 = taskFileBean4.getFileName();

        String fileSize4 = taskFileBean4.getFileSize();

        String identification4 = taskFileBean4.getIdentification();

        holder.tvAnnexName4.setText(fileName4);
        holder.tvAnnexSize4.setText(fileSize4);

        String substring4 = fileName4.substring(fileName4.lastIndexOf(".") + 1, fileName4.length());
        String lowerCase4 = substring4.toLowerCase();

        if (lowerCase4.equals(mp4) || lowerCase4.equals(avi) || lowerCase4.equals(wmv)) {
            Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj4);
        }else if (lowerCase4.equals(jpg) || lowerCase4.equals(gif) || lowerCase4.equals(png) || lowerCase4.equals(jpeg) || lowerCase4.equals(bmp) || lowerCase4.equals(pic)) {
            String urlFile = Api.URL_BASE + "/uploadnet/task/";
            String url = urlFile + identification4;
            Glide.with(mContext).load(url).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj4);
        }else if (lowerCase4.equals(txt)){
            Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj4);
        }else if (lowerCase4.equals(pdf)){
            Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj4);
        }else if (lowerCase4.equals(doc) || lowerCase4.equals(docx)){
            Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj4);
        } else if (lowerCase4.equals(xls) || lowerCase4.equals(xlsx)){
            Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj4);
        } else if (lowerCase4.equals(ppt) || lowerCase4.equals(pptx)){
            Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj4);
        }else {
            Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj4);
        }

        // This reports index 3 for row 4.
        holder.llAnnex4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClick(taskId,taskFileBeans,view,3);
                }


            }
        });
    }

    /**
     * Row 5 uses file index 4. act calls it only when exactly five files are parsed.
     */
    private void annex5(ViewHolder holder, final List<TaskFileBean> taskFileBeans,final long taskId){

        TaskFileBean taskFileBean5 = taskFileBeans.get(4);
        String fileName5 = taskFileBean5.getFileName();

        String fileSize5 = taskFileBean5.getFileSize();

        String identification5 = taskFileBean5.getIdentification();
        holder.tvAnnexName5.setText(fileName5);
        holder.tvAnnexSize5.setText(fileSize5);

        String substring5 = fileName5.substring(fileName5.lastIndexOf(".") + 1, fileName5.length());
        String lowerCase5 = substring5.toLowerCase();

        if (lowerCase5.equals(mp4) ||lowerCase5.equals(avi) ||lowerCase5.equals(wmv)) {
            Glide.with(mContext).load(R.mipmap.attach_vedio).dontAnimate().into(holder.imgTasj5);

        }else if (lowerCase5.equals(jpg) || lowerCase5.equals(gif) || lowerCase5.equals(png) || lowerCase5.equals(jpeg) || lowerCase5.equals(bmp) || lowerCase5.equals(pic)) {
            String urlFile = Api.URL_BASE + "/uploadnet/task/";
            String url = urlFile + identification5;
            Glide.with(mContext).load(url).placeholder(R.mipmap.attach_question).error(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj5);
        }else if (lowerCase5.equals(txt)){
            Glide.with(mContext).load(R.mipmap.attach_txt).dontAnimate().into(holder.imgTasj5);
        }else if (lowerCase5.equals(pdf)){
            Glide.with(mContext).load(R.mipmap.attach_pdf).dontAnimate().into(holder.imgTasj5);
        }else if (lowerCase5.equals(doc) || lowerCase5.equals(docx)){
            Glide.with(mContext).load(R.mipmap.attach_docx).dontAnimate().into(holder.imgTasj5);
        } else if (lowerCase5.equals(xls) || lowerCase5.equals(xlsx)){
            Glide.with(mContext).load(R.mipmap.attach_xlxs).dontAnimate().into(holder.imgTasj5);
        } else if (lowerCase5.equals(ppt) || lowerCase5.equals(pptx)){
            Glide.with(mContext).load(R.mipmap.attach_pptx).dontAnimate().into(holder.imgTasj5);
        }else {
            Glide.with(mContext).load(R.mipmap.attach_question).dontAnimate().into(holder.imgTasj5);
        }

        // This reports index 4, the last row the layout provides.
        holder.llAnnex5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClick(taskId,taskFileBeans,view,4);
                }

            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it changes whenever entries are inserted or
        // removed before this one.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * One row's views. All 23 fields are filled from the row layout when the holder is built.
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
            // ButterKnife.bind fills the @BindView fields from view. A layout lacking any of the
            // ids fails here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A span that shows a short toast when clicked. It paints its text red instead of the default
     * link color.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View view) {
            Toast.makeText(mContext, "点击率", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);
        }
    }

    /**
     * fileBeans is the whole parsed list, and posi is the clicked row's index from 0 to 4 within
     * it.
     */
    public interface OnItemClickListener{
        void onItemClick(long taskId, List<TaskFileBean> fileBeans, View v,int posi);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Trims a TextView to maxLines lines with an ellipsis after the first layout. The cut position
     * follows the view's ellipsize setting.
     */
    private static class OnGlobalLayoutListenerByEllipsize implements ViewTreeObserver.OnGlobalLayoutListener {
        private TextView textView;
        private int maxLines;

        public OnGlobalLayoutListenerByEllipsize(TextView textView, int maxLines) {
            // Zero or negative limits are rejected before the view is touched.
            if (maxLines <= 0) {
                throw new IllegalArgumentException("maxLines不能小于等于0");
            }
            this.textView = textView;
            this.maxLines = maxLines;
            // One extra line is allowed, so the layout can report more lines than maxLines. That
            // lets onGlobalLayout detect overflow and cut the text itself.
            this.textView.setMaxLines(maxLines + 1);    //多设置一行
            this.textView.setSingleLine(false);
        }

        @Override
        public void onGlobalLayout() {
            // The listener removes itself first. Otherwise the setText calls below would trigger
            // another layout and run the trim again.
            this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (this.textView.getLineCount() > maxLines) {
                // getLineEnd of line maxLines - 1 is the char offset just past the last allowed
                // line. For maxLines 2 and a second line ending at 40, that gives 40.
                int lineEndIndex = this.textView.getLayout().getLineEnd(maxLines - 1);
                CharSequence ellipsizeText = null;
                String symbol = "...";
                try {
                    // Two chars are dropped to make room for "...". With the offset 40, chars 0 to
                    // 37 are kept.
                    ellipsizeText = this.textView.getText().subSequence(0, lineEndIndex - 2);
                } catch (Exception e) {
                    // If the offset is below 2, subSequence throws. The full text is then kept
                    // with no ellipsis.
                    ellipsizeText = this.textView.getText();
                    symbol = "";
                }

                // For START, the ellipsis goes in front. For MIDDLE, the kept text is split at
                // half its length with the ellipsis between. Any other value, including null, puts
                // it at the end.
                TextUtils.TruncateAt where = this.textView.getEllipsize(); //获取省略的位置
                if (where == TextUtils.TruncateAt.START) {
                    this.textView.setText(symbol);
                    this.textView.append(ellipsizeText);
                } else if (where == TextUtils.TruncateAt.MIDDLE) {
                    // For a kept text of 38 chars, chars 0 to 18 come first, then "...", then
                    // chars 19 to 37.
                    this.textView.setText(ellipsizeText.subSequence(0, ellipsizeText.length() / 2));
                    this.textView.append(symbol);
                    this.textView.append(ellipsizeText.subSequence(ellipsizeText.length() / 2, ellipsizeText.length()));
                } else {
                    // This is the common case for the description rows, which set no ellipsize
                    // value here.
                    this.textView.setText(ellipsizeText);
                    this.textView.append(symbol);
                }
            }
        }
    }
}
