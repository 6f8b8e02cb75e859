/*
 * Shows signed files as rows holding the file name and one more text field, chosen by type: type 1
 * shows the formatted creation time and type 2 shows the file size. Names are shown without their
 * .pdf or .jpg suffix. A row tap reports the bound position to OnItemClickListener. Any exception
 * while binding is caught and printed, so the row keeps whatever was set before the failure.
 */
package com.qn.millennium.adapter.print;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qn.millennium.R;
import com.qn.millennium.bean.print.SignFilesBean;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class AllPrintAdapter extends RecyclerView.Adapter<AllPrintAdapter.ViewHolder> {
    //用于判断使哪个字段文案绑值
    private int judge1 = 1;
    private int judge2 = 2;
    /**
     * Used as a case-sensitive substring test on the file name.
     */
    private String pdf = "pdf";

    private Context mContext;
    private List<SignFilesBean> mList;
    /**
     * Selects which field fills tvOrderDate; values other than 1 and 2 leave that view untouched.
     */
    private int type;

    //定义一个点击item 的回调接口
    private OnItemClickListener onItemClickListener = null;

    public AllPrintAdapter(Context context, List<SignFilesBean> list, int type) {
        this.mList = list;
        this.mContext = context;
        this.type = type;
    }

    @NonNull
    @Override
    public AllPrintAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.all_task_order_item, parent, false);
        AllPrintAdapter.ViewHolder viewHolder = new AllPrintAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AllPrintAdapter.ViewHolder holder, int position) {
        try {
            SignFilesBean signFilesBean = mList.get(position);
            String fileName = signFilesBean.getFileName();
            // Cleared first because holders are reused, and an empty name would otherwise keep the
            // previous row's text.
            holder.tvOrderName.setText("");
            if (!TextUtils.isEmpty(fileName)) {
                //判断是否包含pdf
                if (fileName.contains(pdf)) {
                    // Cuts at the first ".pdf", so "report.pdf" shows as "report".
                    String substring = fileName.substring(0, fileName.indexOf(".pdf"));
                    holder.tvOrderName.setText(substring);
                } else {
                    //去掉.jpg后缀
                    int jpgIndex = fileName.indexOf(".jpg");
                    // "scan.jpg" shows as "scan"; names without ".jpg", such as "a.png", are shown
                    // whole.
                    String substring = jpgIndex >= 0 ? fileName.substring(0, jpgIndex) : fileName;
                    holder.tvOrderName.setText(substring);
                }
            }

            //用于判断使想那个字段文案绑值
            if (type == judge1) {
                String createTime = signFilesBean.getCreateTime();
                if (!TextUtils.isEmpty(createTime)) {
                    // Formatted by TimeUtils.getDateString2. Unlike the size branch, an empty time
                    // does not clear the field.
                    String dateString2 = TimeUtils.getDateString2(createTime);
                    holder.tvOrderDate.setText(dateString2);
                }
            } else if (type == judge2) {
                String fileSize = signFilesBean.getFileSize();
                if (!StringUtils.isEmpty(fileSize)) {
                    holder.tvOrderDate.setText(fileSize);
                } else {
                    holder.tvOrderDate.setText("");
                }
            }

            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured when the row was bound.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row position itself.
        return position;
    }

    @Override
    public int getItemCount() {
        // mList is the caller's list as passed in, so the caller must notify the adapter after
        // changing it.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 定义点击事件的接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderName;
        TextView tvOrderDate;
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderName = itemView.findViewById(R.id.tvOrderName);
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }

}
