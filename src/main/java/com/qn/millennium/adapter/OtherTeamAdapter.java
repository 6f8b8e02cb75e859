/*
 * Adapts a list of team records to an AdapterView, one team_item row each, showing the team name
 * and profile. Rows are recycled with a ViewHolder kept in the view tag. Clicks on the row's
 * introduction area or its edit icon go to the registered OnItemClickListener with the record and
 * position. There is no flag here, so the handlers are attached on every bind.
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

public class OtherTeamAdapter extends BaseAdapter {
    private List<OurTeamReturnBean> list;
    private Context mContext;
    /**
     * Null until setOnItemClickListener runs; handlers skip the call while it is null.
     */
    private OnItemClickListener onItemClickListener = null;

    public OtherTeamAdapter(List<OurTeamReturnBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Throws for a null list or an out-of-range position, so callers keep position below
        // getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is inflated and cached only when no recycled row is offered; otherwise the
        // holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.team_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OurTeamReturnBean ourTeamReturnBean = list.get(position);
        //团队名称
        String teamName = ourTeamReturnBean.getTeamName();
        String teamProfile = ourTeamReturnBean.getTeamProfile();
        holder.tvDepartmentBranch.setText(teamName);
       holder.tvTeamDescri.setText(teamProfile);
        // The listeners are replaced on each bind, so a recycled row reports its current record
        // rather than the one it showed before.
        holder.llTeamIntroduction .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(ourTeamReturnBean, position);
                }
            }
        });
        holder.imgEditTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(ourTeamReturnBean,position);
                }
            }
        });
      // The icon is hidden after its listener is set, so clicks arrive through llTeamIntroduction.
      holder.imgEditTeam.setVisibility(View.GONE);
        return convertView;
    }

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

    /**
     * Receives the team record and position of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(OurTeamReturnBean ourTeamReturnBean, int position);
    }
}
