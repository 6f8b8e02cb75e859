/*
 * Shows a list of ProjectReturnBean entries in a RecyclerView, each as a Glide-loaded avatar and a
 * name, and reports taps on a row's container to a listener. The listener is optional and is set
 * after construction through setOnItemClickListener; until then taps do nothing. The adapter keeps
 * the given list reference rather than copying it, so changes to that list show only after the
 * caller notifies the adapter.
 */
package com.qn.millennium.adapter.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.config.Api;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SelectFunctionAdapter extends RecyclerView.Adapter<SelectFunctionAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ProjectReturnBean> mlist;
    private OnItemClickListener onItemClickListener = null;

    public SelectFunctionAdapter(Context mContext, ArrayList<ProjectReturnBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(
                R.layout.select_function_item, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ProjectReturnBean listBean = mlist.get(position);
        // The getToppic value is treated as a path and appended to Api.URL_BASE to form the image
        // URL.
        String title = listBean.getToppic();
        String nackname = listBean.getNackname();
        // Concatenating with an empty string turns a null name into the text "null".
        holder.tvFunctionName.setText("" + nackname);
        String toppic = Api.URL_BASE + title;
        String thumbUrl = Api.URL_BASE + title;
        // Both URLs are built from the same path. The placeholder shows while the image loads, and
        // the error image shows if the request fails.
        Glide.with(mContext).load(toppic).load(thumbUrl)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(holder.imgFunctionHead);
        holder.llFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter run before setOnItemClickListener has been
                // called.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }            }
        });
    }

    @Override
    public int getItemCount() {
        if (mlist == null) {
            return 0;
        }
        return mlist.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inner holder whose fields ButterKnife fills from a select_function_item row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgFunctionHead)
        CircleImageView imgFunctionHead;
        @BindView(R.id.tvFunctionName)
        TextView tvFunctionName;
        @BindView(R.id.llFunction)
        LinearLayout llFunction;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
