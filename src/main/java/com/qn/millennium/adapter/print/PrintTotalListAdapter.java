/*
 * Shows print requests as RecyclerView rows, one PrintInfoList each. Every row carries a status
 * icon, a formatted creation time, the project name joined to its number, the applicant's
 * department and the applicant. onBindViewHolder fills the row and attaches a click handler to
 * llTaskDeta. That handler forwards the item, the clicked view and the bound position to the
 * adapter's OnItemClickListener. The listener is looked up when the click happens, so setting it
 * after rows are bound still takes effect.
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

import com.qn.millennium.R;
import com.qn.millennium.bean.print.PrintInfoList;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class PrintTotalListAdapter extends RecyclerView.Adapter<PrintTotalListAdapter.ViewHolder> {

    private Context mContext;
    private List<PrintInfoList> mList;

    public PrintTotalListAdapter(List<PrintInfoList> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.print_total_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PrintInfoList printInfoList = mList.get(position);
        final String status = printInfoList.getUserSignStatus();
        // Four fixed status labels each select an icon: under approval, approval completed, to be
        // signed and signed. Any other value sets no image in this call.
        if (status.equals("审批中")) {
            holder.imgStatusTask.setImageResource(R.mipmap.under_approval);
        } else if (status.equals("审批完成")) {
            holder.imgStatusTask.setImageResource(R.mipmap.approval_completed);
        } else if (status.equals("待签字")) {
            holder.imgStatusTask.setImageResource(R.mipmap.to_be_signed);
        } else if (status.equals("已签字")) {
            holder.imgStatusTask.setImageResource(R.mipmap.signed);
        }
        long speciceDate = printInfoList.getCreateTime();
        // Formatting of the creation time is left to TimeUtils.getDateString3.
        String dateString3 = TimeUtils.getDateString3(speciceDate);
        holder.tvPrintTime.setText(dateString3);
        String engineeringName = printInfoList.getEngineeringName();
        String engineeringNum = printInfoList.getEngineeringNum();
        // Name and number are joined with nothing between them, and a null part appears as the
        // text "null".
        holder.tvTaskName.setText(engineeringName + engineeringNum);
        String applicantDepartment = printInfoList.getApplicantDepartment();
        holder.tvDepart.setText(applicantDepartment);
        String applicant = printInfoList.getApplicant();
        holder.tvSpecialized.setText(applicant);
        holder.llTaskDeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured at bind time. If items are later inserted or
                    // removed without a rebind, the reported position can differ from the row's
                    // current place.
                    onItemClickListener.onItemClick(printInfoList, v, position);
                }
            }
        });
    }



    /**
     * Null until setOnItemClickListener is called, so earlier clicks are dropped.
     */
    private OnItemClickListener onItemClickListener = null;

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the item ID.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 自定义的ItemClick接口
     */
    public interface OnItemClickListener {
        /**
         * position is the index in the adapter's list at the time the row was bound.
         */
        void onItemClick(PrintInfoList printInfoList, View view, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTaskName)
        TextView tvTaskName;
        @BindView(R.id.tvPrintTime)
        TextView tvPrintTime;
        @BindView(R.id.imgStatusTask)
        ImageView imgStatusTask;
        @BindView(R.id.tvDepart)
        TextView tvDepart;
        @BindView(R.id.tvSpecialized)
        TextView tvSpecialized;
        @BindView(R.id.llTaskDeta)
        LinearLayout llTaskDeta;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
