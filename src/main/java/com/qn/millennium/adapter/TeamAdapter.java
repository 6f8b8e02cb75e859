/*
 * Lists OurTeamReturnBean teams in an AdapterView using the convertView recycling pattern. A row
 * is inflated from team_item only when no view is handed back for reuse, and its ButterKnife-bound
 * ViewHolder is kept in the view's tag. Each getView call fills the team name and profile. It also
 * sets click listeners that report the bean and position to an optional OnItemClickListener.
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

import com.qn.millennium.R;
import com.qn.millennium.bean.OurTeamReturnBean;

import java.util.List;

public class TeamAdapter extends BaseAdapter {
    private List<OurTeamReturnBean> list;
    private Context mContext;
    /**
     * Read when a tap happens; null means taps are ignored.
     */
    private OnItemClickListener onItemClickListener = null;

    public TeamAdapter(List<OurTeamReturnBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        if(list==null){
            return 0;
        }else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A fresh view gets a new holder stored as its tag, while a recycled view returns the
        // holder stored when it was first inflated, so views are looked up once per inflated row.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.team_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        final OurTeamReturnBean ourTeamReturnBean = list.get(position);
        String teamName = ourTeamReturnBean.getTeamName();
        String teamProfile = ourTeamReturnBean.getTeamProfile();
        viewHolder.tvDepartmentBranch.setText(teamName);
        viewHolder.tvTeamDescri.setText(teamProfile);
        // Listeners are set again on every call so that a recycled row reports its current bean
        // and position, not those of the row it showed before.
        viewHolder.llTeamIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(ourTeamReturnBean, position);
                }
            }
        });
        // The edit icon reports the same bean and position as a tap on the row, so the listener
        // cannot tell the two apart.
        viewHolder.imgEditTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(ourTeamReturnBean, position);
                }
            }
        });
        return view;
    }

    /**
     * Static, so it keeps no reference to the adapter; its constructor binds through
     * TeamAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tvDepartmentBranch)
        TextView tvDepartmentBranch;
        @BindView(R.id.tvTeamDescri)
        TextView tvTeamDescri;
        @BindView(R.id.imgEditTeam)
        ImageView imgEditTeam;
        @BindView(R.id.llTeamIntroduction)
        LinearLayout llTeamIntroduction;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * 列表项被点击
         *
         * @param ourTeamReturnBean //实体bean
         * @param position            //在list中的位置
         */
        void onItemClick(OurTeamReturnBean ourTeamReturnBean, int position);
    }

}
