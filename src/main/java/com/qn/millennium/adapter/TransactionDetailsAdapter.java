/*
 * Renders a list of transaction records. Each row shows the order number, name, formatted creation
 * time, a signed and coloured amount, and a status icon chosen from the order state. Tapping a row
 * whose state is 1 builds a minimal library-detail object from the record's amount and name. That
 * object is serialised to JSON and opens LibraryAliPayOrderActivity together with the order
 * number. Taps on rows in other states do nothing.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.library.LibraryAliPayOrderActivity;
import com.qn.millennium.bean.Library;
import com.qn.millennium.bean.LibraryDetailNewBean;
import com.qn.millennium.bean.TransactionRecordBean;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class TransactionDetailsAdapter extends RecyclerView.Adapter<TransactionDetailsAdapter.ViewHolder> {

    private Context mContext;
    private List<TransactionRecordBean> mList;
    /**
     * Income/expense type codes: judge1 (1) is displayed as money going out and judge2 (2) as
     * money coming in.
     */
    private int judge1 = 1;
    private int judge2 = 2;

    public TransactionDetailsAdapter(List<TransactionRecordBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.transaction_details_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position; RecyclerView only uses item ids when stable ids are switched on.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TransactionRecordBean transactionRecordBean = mList.get(position);
        final String orderNo = transactionRecordBean.getOrderNo();
        final String orderName = transactionRecordBean.getOrderName();
        String createtime = transactionRecordBean.getCreatetime();
        int inexType = transactionRecordBean.getInexType();
        final String orderMoney = transactionRecordBean.getOrderMoney();
        // Example: type 1 with orderMoney "50" shows "-50" in yellow, and type 2 shows "+50" in
        // light green. Any other type sets neither text nor colour, leaving whatever the holder
        // showed before.
        if (inexType == judge1) {
            holder.tvIncomeExp.setTextColor(ContextCompat.getColor(mContext, R.color.yello));
            holder.tvIncomeExp.setText("-" + orderMoney);
        } else if (inexType == judge2) {
            holder.tvIncomeExp.setTextColor(ContextCompat.getColor(mContext, R.color.light_gre));
            holder.tvIncomeExp.setText("+" + orderMoney);
        }
        holder.tvOrderNo.setText(orderNo);
        holder.tvOrderName.setText(orderName);
        String dateString2 = TimeUtils.getDateString2(createtime);
        holder.tvCreateTime.setText(dateString2);
        // The default icon covers state 1 and any unlisted value; states 2 to 5 each pick their
        // own icon.
        int i = R.mipmap.business_wait;
        if (transactionRecordBean.getOrderState() == 2) {
            i= R.mipmap.business_pay_suc;
        } else if (transactionRecordBean.getOrderState() == 3) {
            i = R.mipmap.business_rec_suc;
            // Only state 3 replaces the order name with the order body. Since every bind first
            // sets the name above, a recycled holder does not keep a stale body.
            holder.tvOrderName.setText(transactionRecordBean.getOrderBody());
        } else if (transactionRecordBean.getOrderState() == 4) {
            i = R.mipmap.business_exit;
        } else if (transactionRecordBean.getOrderState() == 5) {
            i = R.mipmap.business_confirm;
        }
        Glide.with(mContext).load(i).into(holder.tvOrderState);

        // A fresh listener on each bind captures this row's record, number, name and amount.
        holder.llTaskDeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read from the record when the tap happens, and only state 1 opens
                // the payment screen.
                if (transactionRecordBean.getOrderState()==1){
                    LibraryDetailNewBean bean=new LibraryDetailNewBean();
                    LibraryDetailNewBean.DataBean dataBean=new LibraryDetailNewBean.DataBean();
                    Library library=new Library();
                    // The parsed amount goes through Math.abs, so for example "-12.5" becomes a
                    // cost of 12.5.
                    library.setCost(Math.abs(BasisBaseUtils.parseDouble(orderMoney)));
                    library.setTitle(orderName);
                    dataBean.setLibraryInfo(library);
                    bean.setData(dataBean);
                    Bundle bundle=new Bundle();
                    // The activity receives the bean as a JSON string under "libraryDetail" and
                    // the order number under "orderNo".
                    bundle.putString("libraryDetail", MessageUtils.maptojson(bean));
                    bundle.putString("orderNo",orderNo);
                    Intent intent=new Intent(mContext, LibraryAliPayOrderActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holder for one transaction row; ButterKnife binds all six views in the constructor after the
     * RecyclerView.ViewHolder base takes the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvIncomeExp)
        TextView tvIncomeExp;
        @BindView(R.id.tvOrderName)
        TextView tvOrderName;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvOrderState)
        ImageView tvOrderState;
        @BindView(R.id.llTaskDeta)
        View llTaskDeta;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
