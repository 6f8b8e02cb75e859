/*
 * Runs a screen for booking a meeting. The user picks a day, a start time and an estimated
 * duration from wheel pickers, and sees the invited contacts in a grid. onClick opens one of three
 * pickers. The date picker stores its choice in selectedDate, and the time picker merges that day
 * with the chosen hour and minute to get startTime, rejecting times too close to now. Contacts
 * arrive through onActivityResult, which records their accounts and MeetBean entries and then
 * rebuilds the grid with the current user first; that user's details are read from preferences in
 * initValues.
 */
package com.qn.millennium.activity.meet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.AppointGridViewAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.DurationBean;
import com.qn.millennium.bean.MeetBean;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.UnscrollableGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MakeAppointActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;
    @BindView(R.id.imgDate)
    ImageView imgDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.imgTime)
    ImageView imgTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.gridView1)
    UnscrollableGridView gridView1;
    /**
     * Shows mailList in gridView1. It is replaced in onActivityResult because mailList then points
     * to a new list.
     */
    private AppointGridViewAdapter appointGridViewAdapter;
    /**
     * Contacts shown in the grid, in grid order. After a contacts result, index 0 holds the
     * current user and the returned contacts follow.
     */
    private ArrayList<SelectContactsReturnBean> mailList = new ArrayList<>();
    /**
     * Holds the account of each returned contact, appended on every contacts result. The current
     * user is never added here.
     */
    private LinkedList<String> toAccs  = new LinkedList<>();
    /**
     * Runs parallel to toAccs: one entry per returned contact, carrying its friend id as userId
     * and its friend type as userType.
     */
    private LinkedList<MeetBean> meetBeans  = new LinkedList<>();
    /**
     * Session values read once in initValues. They are used only to build the current user's grid
     * entry in onActivityResult.
     */
    private String token;
    private int userType;
    private long userId;
    private String perUserTopic;
    private String userAccount;
    private String nickName;
    private final String TAG  = "MakeAppointActivity";
    private String theme;
    /**
     * Epoch milliseconds of the chosen day plus the picked hour and minute. It stays 0 until a
     * time is picked.
     */
    private long startTime;
    private long currentTime;
    /**
     * Day last chosen in the date picker, or null when none has been chosen yet.
     */
    private Date selectedDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_appoint;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.make_appoint));
        // A missing user type or id falls back to 0.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        userId = preferencesUtils.getLongValue(Api.USERID, 0);
        perUserTopic = preferencesUtils.getStringValue("perUserTopic");
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        nickName = preferencesUtils.getStringValue(Api.NICKNAME);
    }

    @Override
    protected void initData() {
        // The grid starts with the empty mailList until contacts are returned. Touching a blank
        // part of the grid hides the adapter's delete marks.
        appointGridViewAdapter = new AppointGridViewAdapter(this,mailList);
        gridView1.setAdapter(appointGridViewAdapter);
        gridView1.setOnTouchBlankListener(new UnscrollableGridView.OnTouchBlankListener() {
            @Override
            public void onTouchBlank() {
                appointGridViewAdapter.setIsShowDelete(false);
            }
        });
    }

    /**
     * Each row, its icon and its text share a case, so tapping any part of a row opens the same
     * picker. Each case ends with break, so the default case placed in the middle changes nothing.
     */
    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.rlDate, R.id.imgDate, R.id.tvDate, R.id.rlTime, R.id.imgTime, R.id.tvTime, R.id.tvDuration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            default:
                break;
            case R.id.rlDate:
            case R.id.imgDate:
            case R.id.tvDate:
                // Sets the picker's lower bound to the current moment, so days before today cannot
                // be chosen. The end of the range is passed as null.
                Date date = new Date(System.currentTimeMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                TimePickerView pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Logger.e("TAGpvDate"+date);
                        // Shows the day in format 1 of getTime. Only year, month and day wheels
                        // are enabled for this picker.
                        tvDate.setText(getTime(date,1));
                        // Stored so a later time pick is placed on this day. startTime is
                        // recomputed only when a time is picked, so choosing a new day afterwards
                        // leaves it unchanged.
                        selectedDate = date;

                    }
                })
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(19)
                        .setTitleText("日期")
                        .setLineSpacingMultiplier((float) 2.0)
                        .setTextColorCenter(getResources().getColor(R.color.pet_name))
                        .setTextColorOut(getResources().getColor(R.color.divider_out))
                        .setDividerColor(getResources().getColor(R.color.divider))
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setTitleColor(getResources().getColor(R.color.pet_name))
                        .setSubmitColor(getResources().getColor(R.color.green))
                        .setCancelColor(getResources().getColor(R.color.green))
                        .setTitleBgColor(getResources().getColor(R.color.backg))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setLabel("年","月","日","时","分","秒")
                        .setRangDate(calendar,null)
                        .isCenterLabel(false)
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvDate.show();
                break;
            case R.id.rlTime:
            case R.id.imgTime:
            case R.id.tvTime:
                // The range again starts at now. This picker enables only the hour and minute
                // wheels, so its Date carries its own day part.
                Date date1 = new Date(System.currentTimeMillis());
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date1);

                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(getTime(date,2));
                        // Keeps the picked hour, minute and seconds but takes year, month and day
                        // from selectedDate when one exists. For example, a day of 10 June and a
                        // pick of 14:30 give 10 June 14:30.
                        Calendar picked = Calendar.getInstance();
                        picked.setTime(date);
                        if (selectedDate != null) {
                            Calendar day = Calendar.getInstance();
                            day.setTime(selectedDate);
                            picked.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                        }
                        // With no day chosen yet, startTime uses whatever day the time picker's
                        // Date carries.
                        startTime = picked.getTimeInMillis();
                        currentTime = System.currentTimeMillis();
                        long l = startTime - currentTime;
                        // A start earlier than now shows a toast and clears the time text.
                        if (l<0){
                            showToast2("不能选择之前时间");
                            tvTime.setText("");
                        }else if (l/ (1000 * 60) <=1){
                            showToast2("1分钟内的会议不支持预约");
                            tvTime.setText("");
                        }
                    }
                })
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(19)
                        .setTitleText("时间")
                        .setLineSpacingMultiplier((float) 2.0)
                        .setTextColorCenter(getResources().getColor(R.color.pet_name))
                        .setTextColorOut(getResources().getColor(R.color.divider_out))
                        .setDividerColor(getResources().getColor(R.color.divider))
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setTitleColor(getResources().getColor(R.color.pet_name))
                        .setSubmitColor(getResources().getColor(R.color.green))
                        .setCancelColor(getResources().getColor(R.color.green))
                        .setTitleBgColor(getResources().getColor(R.color.backg))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setLabel("年","月","日","时","分","秒")
                        .setRangDate(calendar1,null)
                        .isCenterLabel(false)
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvTime.show();
                break;
            case R.id.tvDuration:
                // Built fresh on each open. It is final so the anonymous listener can read it.
                final List<DurationBean> durationBeanList = getDuration();

                OptionsPickerView pvDuration = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the row index into durationBeanList. The other two indexes
                        // are unused because the picker has a single column.
                        String text = durationBeanList.get(options1).getPickerViewText();
                        tvDuration.setText(text);
                    }
                }).setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(19)
                        .setTitleText("预估时长")
                        .setLineSpacingMultiplier((float) 2.5)
                        .isDialog(false)
                        .setOutSideCancelable(false)
                        .setSelectOptions(2)
                        .setTextColorCenter(getResources().getColor(R.color.pet_name))
                        .setTextColorOut(getResources().getColor(R.color.divider_out))
                        .setDividerColor(getResources().getColor(R.color.divider))
                        .setOutSideCancelable(false)
                        .setTitleColor(getResources().getColor(R.color.pet_name))
                        .setSubmitColor(getResources().getColor(R.color.green))
                        .setCancelColor(getResources().getColor(R.color.green))
                        .setTitleBgColor(getResources().getColor(R.color.backg))
                        .setBgColor(getResources().getColor(R.color.white))
                        .build();
                // Passing one list gives a single wheel. setSelectOptions(2) above preselects the
                // third entry, the one with id 2.
                pvDuration.setPicker(durationBeanList);
                pvDuration.show();
                break;
        }
    }

    /**
     * Returns six fixed entries added in id order 0 to 5, so each entry's id equals its index in
     * the list.
     */
    private List<DurationBean> getDuration() {
        List<DurationBean> list = new ArrayList<>();
        DurationBean bean1 = new DurationBean(0,"30分钟");
        DurationBean bean2 = new DurationBean(1,"1个小时");
        DurationBean bean3 = new DurationBean(2,"1个半小时");
        DurationBean bean4 = new DurationBean(3,"2个小时");
        DurationBean bean5 = new DurationBean(4,"2个半小时");
        DurationBean bean6 = new DurationBean(5,"3个小时以上");
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result with request code 26 and result code 27 is handled. Any other result
        // leaves the grid and lists as they were.
        if (requestCode == 26 && resultCode == 27){
            // Replaces mailList with the list carried in the Intent under the key "mailList". The
            // cast is unchecked.
            mailList = (ArrayList<SelectContactsReturnBean>) data.getSerializableExtra("mailList");
            Logger.e(TAG+"mailList-->"+mailList);
            // For each returned contact, adds its account to toAccs and a MeetBean with its id and
            // type to meetBeans, keeping both lists in contact order.
            for (int i=0; i<mailList.size();i++){
                SelectContactsReturnBean selectContactsReturnBean = mailList.get(i);
                String account = selectContactsReturnBean.getAccount();
                toAccs.add(account);
                int friendType = selectContactsReturnBean.getFriendType();
                long friendId = selectContactsReturnBean.getFriendId();
                MeetBean meetBean = new MeetBean();
                meetBean.setUserId(friendId);
                meetBean.setUserType(friendType);
                meetBeans.add(meetBean);
            }

            // Built after the loop, so the current user appears in the grid but not in toAccs or
            // meetBeans.
            SelectContactsReturnBean contactsReturnBean = new SelectContactsReturnBean();
            contactsReturnBean.setAccount(userAccount);
            contactsReturnBean.setFriendId(userId);
            contactsReturnBean.setFriendType(userType);
            contactsReturnBean.setNickName(nickName);
            contactsReturnBean.setTopPic(perUserTopic);
            // Inserting at 0 shifts every returned contact one place to the right.
            mailList.add(0,contactsReturnBean);

            // The old adapter was built with the previous list object, so a new one is made for
            // the replaced mailList. The blank-touch listener is then set again against it.
            appointGridViewAdapter = new AppointGridViewAdapter(this,mailList);
            gridView1.setAdapter(appointGridViewAdapter);
            gridView1.setOnTouchBlankListener(new UnscrollableGridView.OnTouchBlankListener() {
                @Override
                public void onTouchBlank() {
                    appointGridViewAdapter.setIsShowDelete(false);
                }
            });
        }
    }


}
