/*
 * Backs a list of meetings that have not started. Each row shows the theme, a member count, member
 * names and a start-time text, plus a cancel button that is visible for the creator. Rows are
 * recycled through convertView, with their ViewHolder kept in the view's tag. A tap on cancel goes
 * to one optional listener, which receives the row's position and its meeting entry.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.StartingMeetReturnBean;
import com.qn.millennium.utils.TimeUtils;

import java.text.ParseException;
import java.util.List;

/**
 * 未开始会议列表
 */
public class NotStartAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * getCount treats a null list as empty, so the list view asks for no rows from it.
     */
    private List<StartingMeetReturnBean> aData;
    private OnItemCancelListener mOnItemCancelListener ;

    public NotStartAdapter(List<StartingMeetReturnBean> aData, Context context) {
        this.aData = aData;
        this.mContext = context;
    }

    /**
     * Receives the position and meeting that were bound to the row when it was last drawn.
     */
    public interface OnItemCancelListener{
        void onCancelClick(int pos, StartingMeetReturnBean bean);
    }


    @Override
    public int getCount() {
        if (aData == null) {
            return 0;
        } else {
            return aData.size();
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first use inflates not_start_item and stores its holder as the tag. A recycled
        // convertView already carries that tag, so the cast relies on every reused view having
        // been made here.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.not_start_item,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Logs the list size each time a row is drawn.
        Logger.i("TAGADAp",aData.size()+"");
        final StartingMeetReturnBean startingMeetReturnBean = aData.get(position);

        int countUser = startingMeetReturnBean.getCountUser();
        // Example: a count of 5 is shown as 5 in parentheses, followed by the unit character.
        viewHolder.tvNNumber.setText("("+countUser+"人)");
        String theme = startingMeetReturnBean.getTheme();
        viewHolder.tvNShowName.setText(theme);
        //creator为创建人，显示取消按钮；join为被邀请人，隐藏取消按钮
        String meetType = startingMeetReturnBean.getMeetType();
        // The constant is on the left of equals, so a null meetType matches neither branch instead
        // of throwing.
        if ("creator".equals(meetType)){
            viewHolder.btnCanceMeet.setVisibility(View.VISIBLE);
        }else if ("join".equals(meetType)){
            // INVISIBLE, unlike GONE, keeps the button's space, so creator and join rows keep the
            // same layout.
            viewHolder.btnCanceMeet.setVisibility(View.INVISIBLE);
        }

        // The listener field is read on tap, so registering it after rows are drawn still takes
        // effect.
        viewHolder.btnCanceMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCancelListener != null){
                    mOnItemCancelListener.onCancelClick(position, startingMeetReturnBean);
                }
            }
        });

        String userNameStr = startingMeetReturnBean.getUserNameStr();
        viewHolder.tvNMembers.setText(userNameStr);
        // The start time passes through TimeUtils.getDateString and is parsed back with pattern
        // yyyy-MM-dd into milliseconds. TimeUtils.formationDate then turns that value and the
        // current time into the shown text.
        String dateString = TimeUtils.getDateString(startingMeetReturnBean.getStartTime());
        String formatDate = "";
        try {
            long dateLong = TimeUtils.strLong("yyyy-MM-dd", dateString);
            long timeNow = System.currentTimeMillis();
            formatDate = TimeUtils.formationDate(dateLong,timeNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.tvMinuteStart.setText(""+formatDate);
        return convertView;
    }

    /**
     * Registers the OnItemCancelListener that every row's cancel button uses. Passing null stops
     * cancel taps from being forwarded.
     */
    public void setOnItemAddClickListener(OnItemCancelListener listener){
        this.mOnItemCancelListener = listener;
    }

    /**
     * Static, so it holds no adapter reference. The constructor's bind fills all five fields once
     * for each inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tvNShowName)
        TextView tvNShowName;
        @BindView(R.id.tvNNumber)
        TextView tvNNumber;
        @BindView(R.id.tvNMembers)
        TextView tvNMembers;
        @BindView(R.id.tvMinuteStart)
        TextView tvMinuteStart;
        @BindView(R.id.btnCanceMeet)
        Button btnCanceMeet;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
