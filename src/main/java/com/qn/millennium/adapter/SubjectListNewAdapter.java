/*
 * Lists a subject's material files as rows with an icon and a file name. Each element must be a
 * SubjectDetailsBean.MaterialListBean. getView reuses rows through the view tag. Images and videos
 * load the file itself from the server, with its path appended to Api.URL_BASE; other files get a
 * type icon that FileUtil picks by file name. Any exception while filling a row is printed and the
 * row is returned as it is, so a recycled row can keep the previous item's content.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.SubjectDetailsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.FileUtil;

import java.util.List;

public class SubjectListNewAdapter extends BaseAdapter {

    private Context mContext;
    private List aData;

    public SubjectListNewAdapter(List mList, Context context) {
        this.aData = mList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (aData == null) {
            return 0;
        }
        return aData.size();
    }

    @Override
    public Object getItem(int position) {
        return aData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.subject_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            // The cast throws for any other element type, and the catch below then leaves the row
            // untouched.
            SubjectDetailsBean.MaterialListBean subjectDetailBean = (SubjectDetailsBean.MaterialListBean) aData.get(position);
            String fileName = subjectDetailBean.getFileName();
            if (FileUtil.getFileIsImage(fileName) || FileUtil.getFileIsVideo(fileName)) {
                String fileUrl = Api.URL_BASE + subjectDetailBean.getFilePath();
                Glide.with(mContext).load(fileUrl).into(holder.imgMaterial);
            } else {
                // Only a resource id is loaded here, so non-media files need no network request.
                int fileTypeImageId2 = FileUtil.getFileTypeImageId2(mContext, fileName);
                Glide.with(mContext).load(fileTypeImageId2).into(holder.imgMaterial);
            }

            // 文件名称
            holder.tvMaterialName.setText(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.imgMaterial)
        ImageView imgMaterial;
        @BindView(R.id.tvMaterialName)
        TextView tvMaterialName;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
