/*
 * Shows one education-history entry so the user can edit it or delete it. initValues fills the
 * form from the intent extras and sets startTime and endTime. The two date pickers check each new
 * pick against those times. Saving first runs addEducaExp, which copies the form into the fields,
 * and only then sends request code 76, whose parameters are those fields. Deleting sends code 77
 * with just the token and educatId. putNetSuccessMethod compares the server message with fixed
 * success texts; on a match it sets result 19 and finishes.
 */
package com.qn.millennium.activity.center.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.widget.SpinerProfePopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Overrides BaseActivity hooks: getLayoutId picks the layout, initValues and initData set up the
 * screen, and getApiServiceMethod with the two putNet callbacks builds and handles the save and
 * delete requests.
 */
public class EditEducationalExperiencesActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvDeleteEducational)
    TextView tvDeleteEducational;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.etShcool)
    EditText etShcool;
    @BindView(R.id.tvEducationalBackground)
    TextView tvEducationalBackground;
    @BindView(R.id.etSpecializedSubject)
    EditText etSpecializedSubject;
    @BindView(R.id.etProfessionalDescription)
    EditText etProfessionalDescription;
    @BindView(R.id.viewSchool)
    View viewSchool;
    @BindView(R.id.viewSpecialized)
    View viewSpecialized;
    @BindView(R.id.imgEducationalBackground)
    ImageView imgEducationalBackground;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llDucatBackground)
    LinearLayout llDucatBackground;
    //学历背景
    private List<String> educaBackgroundList;
    /**
     * A new popup is built on each tap of the education row; itemClickListener dismisses it
     * through this field, so the field always refers to the popup last shown.
     */
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    //选择开始与结束时间选择器
    private TimePickerView pvDate;
    private TimePickerView endDate;
    //从其他页面传来的值
    private Bundle mBundle;

    //起始结束时间
    private long startTime;
    /**
     * Like startTime above, this is milliseconds since the epoch, and 0 means no date is known
     * yet; the picker callbacks treat 0 as a reason to skip or pass the order check.
     */
    private long endTime;

    //必要的参数
    //----------------------时间-------------------------------
    //开始时间/yyyy-MM-dd 结束时间/yyyy-MM-dd
    private String eduStartDates;
    /**
     * These two strings are what the save request sends; addEducaExp overwrites both with the
     * current label text just before sending.
     */
    private String eduEndDates;
    //--------------------输入框----------------------------
    //学校名称，必填，50字以内
    private String schoolName;
    //专业名称，必填，50字以内
    private String majorName;
    //学历背景	大专以下,大专,本科,硕士,博士	必填
    private String educationBackground;
    //专业具体内容描述	非必填
    private String majorSpecification;
    //教育经历Id
    private long educatId;

    //日志标签，以及用来判断修改与删除返回的消息的字符串
    private String tag = "EducationalExp";
    /**
     * fastjson writes a null response body as the text null, so this string is compared against
     * the serialized body to skip parsing an empty reply.
     */
    private String nullValue = "null";
    //删除
    private String delSuccess = "删除成功";
    //修改
    private String modifySuccess = "修改成功";
    //---------------------必要的公共参数-------------------------------
    //user Token
    private String token;
    //	用户主键  必要参数
    private long personalUserId;
    //-------------------学校名称与专业名称的长度限制--------------
    private int judge50 = 50;

    //删除教育经历
    private int judge77 = 77;
    //修改教育经历
    private int judge76 = 76;

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.llDucatBackground, R.id.rlAddRight, R.id.rlStartTime
            , R.id.rlEndTime, R.id.tvDeleteEducational, R.id.tvAdd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.llDucatBackground:
                // The popup is given educaBackgroundList, the same list itemClickListener indexes
                // by position, so both must use the same list.
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(EditEducationalExperiencesActivity.this
                        , educaBackgroundList, itemClickListener);
                //设置默认标题
                mSpinerProfePopWindow.setTextView("请选择学历");
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                // Matching the popup width to the row makes the dropdown line up under it.
                mSpinerProfePopWindow.setWidth(llDucatBackground.getWidth());
                mSpinerProfePopWindow.showAsDropDown(llDucatBackground);
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                //修改教育经历
                if (addEducaExp()) {
                    // The literal 76 has to stay equal to judge76, because getApiServiceMethod and
                    // putNetSuccessMethod match the request by that field.
                    getRequest(76, Api.URL_BASE);
                }
                break;
            case R.id.rlStartTime:
                //开始日期
                staTime();
                break;
            case R.id.rlEndTime:
                //结束日期
                enTime();
                break;
            case R.id.tvDeleteEducational:
                //删除事件
                getRequest(77, Api.URL_BASE);
                break;
        }
    }

    /**
     * 开始时间
     */
    private void staTime() {
        //起始时间
        Date startDate = getDateStr(Utils.getCurDate(), 36135);
        //系统当前时间
        Date endDate = new Date(System.currentTimeMillis());
        //默认时间
        Date defaultStartDate = getDateStr(Utils.getCurDate(), 3650);
        //默认起始时间
        Calendar dates = Calendar.getInstance();
        // The wheel opens 3650 days before the current date. It can go back as far as 36135 days
        // (99 × 365) and forward only to the present moment.
        dates.setTime(defaultStartDate);
        //初始时间最小范围
        Calendar rangDateStart = Calendar.getInstance();
        rangDateStart.setTime(startDate);
        //初始最大范围
        Calendar rangDateEnd = Calendar.getInstance();
        rangDateEnd.setTime(endDate);
        //时间选择器 ，自定义布局
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startTime = date.getTime();
                tvStartTime.setText(getTime(date, 1) + "");
                // endTime is 0L until an end date is known, so the order check runs only once
                // both dates exist.
                if (endTime != 0L) {
                    long diff = endTime - startTime;
                    // Integer division truncates toward zero. A start two days after the end gives
                    // -172,800,000 ms, so days is -2 and the pick is rejected, but a start less
                    // than one day later gives days 0 and passes.
                    long days = diff / (1000 * 60 * 60 * 24);
                    Logger.e("TAGtet-->" + days);
                    if (days < 0) {
                        tvStartTime.setText("");
                        tvStartTime.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        }).setDate(dates)
                .setRangDate(null, rangDateEnd)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tvTimeSure);
                        // The view with id tvTimeSure calls returnData, which passes the wheel
                        // date to onTimeSelect above, then closes; the tvTimeCancel view only
                        // closes, so the old value and label stay.
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        //取消按钮
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(dates)
                .setRangDate(rangDateStart, rangDateEnd)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }

    /**
     * 结束时间
     */
    private void enTime() {
        //起始时间
        Date startDate = getDateStr(Utils.getCurDate(), 36135);
        //系统当前时间
        Date currentDate = new Date(System.currentTimeMillis());
        //默认时间
        Date defaultStartDate = getDateStr(Utils.getCurDate(), 3650);
        //默认起始时间
        Calendar dates = Calendar.getInstance();
        // Same range and default as the start picker: 3650 days back by default, 36135 days back
        // at most, and today at the latest.
        dates.setTime(defaultStartDate);
        //初始时间最小范围
        Calendar rangDateStart = Calendar.getInstance();
        rangDateStart.setTime(startDate);
        //初始最大范围
        Calendar rangDateEnd = Calendar.getInstance();
        rangDateEnd.setTime(currentDate);
        //时间选择器 ，自定义布局
        endDate = new TimePickerBuilder(EditEducationalExperiencesActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // endTime is stored before the check and cleared again with a rejected label, so
                // a later start pick is not compared against a rejected end.
                endTime = date.getTime();
                // If no start date is known, startTime is 0, the difference is never negative
                // and any end date passes.
                long diff = endTime - startTime;
                // For example, with the start stored as 86,400,000 ms after the end, days is -1
                // and the end label is cleared; an end equal to the start gives 0 and is accepted.
                long days = diff / (1000 * 60 * 60 * 24);
                Logger.e("TAGtet-->" + days);
                if (days < 0) {
                    tvEndTime.setText("");
                    tvEndTime.setHint("结束时间");
                    endTime = 0L;
                    showToast("开始时间不能大于结束时间");
                } else {
                    tvEndTime.setText(getTime(date, 1, true) + "");
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tvTimeSure);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel date to onTimeSelect in this picker,
                                // so endTime and the label are only updated when the user
                                // confirms.
                                endDate.returnData();
                                endDate.dismiss();
                            }
                        });
                        //取消按钮
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(dates)
                .setRangDate(rangDateStart, rangDateEnd)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }

    /**
     * 将字符串转换为日期Date，并往前推指定天数
     */
    public Date getDateStr(String dateStr, int days) {
        // If parsing fails, dates is never assigned and null is returned, which callers must
        // check. With days 0 the parsed date comes back unchanged.
        Date dates = null;
        // SimpleDateFormat parses in the default time zone, so the result is local midnight of
        // that day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            dates = sdf.parse(dateStr);
            long dTime = dates.getTime();
            // days is widened to long before multiplying: 36135 × 86,400,000 = 3,122,064,000,000,
            // far past the int maximum of 2,147,483,647.
            return new Date(dTime - ((long) days * 24 * 60 * 60 * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }


    /**
     * 获取输入框信息
     */
    private boolean addEducaExp() {
        //开始时间/yyyy-MM-dd 结束时间/yyyy-MM-dd
        eduStartDates = tvStartTime.getText().toString();
        // The dates are read from the labels, not from startTime or endTime, so a label cleared by
        // a rejected pick counts as missing. Checks run in order, and only the first failure shows
        // a toast.
        eduEndDates = tvEndTime.getText().toString();
        //--------------------输入框----------------------------
        //学校名称
        schoolName = etShcool.getText().toString();
        //专业名称
        majorName = etSpecializedSubject.getText().toString();
        //学历背景
        educationBackground = tvEducationalBackground.getText().toString();
        //专业具体内容描述
        majorSpecification = etProfessionalDescription.getText().toString();
        //判断是否为空,判断是否超长
        if (StringUtils.isEmpty(eduStartDates)) {
            showToast("请选择起始时间");
            return false;
        } else if (StringUtils.isEmpty(eduEndDates)) {
            showToast("请选择结束时间");
            return false;
        } else if (StringUtils.isEmpty(this.schoolName) || schoolName.length() > judge50) {
            showToast("请输入50个字以内学校名称");
            return false;
        } else if (StringUtils.isEmpty(this.majorName) || majorName.length() > judge50) {
            showToast("请输入50个字以内专业名称");
            return false;
        } else if (StringUtils.isEmpty(this.educationBackground)) {
            showToast("请选择学历");
            return false;
        } else {
            return true;
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The dismiss goes through the field, which holds the popup built in onClick.
            mSpinerProfePopWindow.dismiss();
            // position maps straight into educaBackgroundList. With the order set in initData,
            // position 2 writes 本科.
            tvEducationalBackground.setText(educaBackgroundList.get(position));
        }
    };

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
        }
    };

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check.
        // LAYOUT_FULLSCREEN lets the content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_edit_educational_experiences;
    }

    @Override
    protected void initValues() {
        //设置标题
        tvTitle.setText(getResources().getString(R.string.edit_educational_experiences));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        //获取userToken
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // If no user id is stored, 0 is used and then sent with the save request.
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0);
        //接值
        Intent intent = this.getIntent();
        mBundle = intent.getExtras();

        // Without extras the form stays empty and both times stay 0, so the order checks are
        // skipped until dates are picked, and educatId stays 0.
        if (mBundle != null) {
            //教育经历Id
            educatId = mBundle.getLong("educatId");
            //开始时间/yyyy-MM-dd 结束时间/yyyy-MM-dd
            eduStartDates = mBundle.getString("educationStartDate");
            // TimeUtils converts the passed value first, because getDateStr below can only parse
            // yyyy-MM-dd text.
            eduStartDates = TimeUtils.getDateString(eduStartDates);
            tvStartTime.setText(eduStartDates);

            eduEndDates = mBundle.getString("educationEndDate");
            eduEndDates = TimeUtils.getDateString(eduEndDates);
            tvEndTime.setText(eduEndDates);

            // Setting startTime and endTime from the existing record lets the pickers check a new
            // date against the saved one. On a parse failure null comes back and the time stays 0.
            Date preStart = getDateStr(eduStartDates, 0);
            if (preStart != null) {
                startTime = preStart.getTime();
            }
            Date preEnd = getDateStr(eduEndDates, 0);
            if (preEnd != null) {
                endTime = preEnd.getTime();
            }

            //学校名称
            schoolName = mBundle.getString("schoolName");
            etShcool.setText(schoolName);

            //专业名称
            majorName = mBundle.getString("majorName");
            etSpecializedSubject.setText(majorName);

            //学历背景
            educationBackground = mBundle.getString("educationBackground");
            tvEducationalBackground.setText(educationBackground);

            //专业具体内容描述
            majorSpecification = mBundle.getString("majorSpecification");
            etProfessionalDescription.setText(majorSpecification);
        }
    }

    @Override
    protected void initData() {
        // The order of this list is the order shown in the popup and the index itemClickListener
        // reads by position.
        educaBackgroundList = new ArrayList<>();
        educaBackgroundList.add("大专以下");
        educaBackgroundList.add("大专");
        educaBackgroundList.add("本科");
        educaBackgroundList.add("硕士");
        educaBackgroundList.add("博士");
        // Adds focus listeners to the two required text fields.
        school();
        specialized();
    }

    private void school() {
        // The field and its paired view are passed to editable while it has focus and to
        // nonEditable once focus leaves.
        etShcool.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etShcool, viewSchool);
                } else {
                    nonEditable(etShcool, viewSchool);
                }
            }
        });
    }

    private void specialized() {
        etSpecializedSubject.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etSpecializedSubject, viewSpecialized);
                } else {
                    nonEditable(etSpecializedSubject, viewSpecialized);
                }
            }
        });
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        // The save payload comes from fields that addEducaExp has just set, so sending code 76 any
        // other way would use values from initValues or stale ones.
        if (requestCode == judge76) {
            //修改教育经历
            return apiService.eduExpModify(token, educatId, eduStartDates, eduEndDates, schoolName, majorName
                    , educationBackground, majorSpecification, personalUserId);
        } else if (requestCode == judge77) {
            //删除教育信息
            return apiService.eduExpDelete(token, educatId);
        }
        // Any other request code goes to the base class.
        return super.getApiServiceMethod(apiService, requestCode);
    }

    /**
     * 网络请求成功回调
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // The base class handles the response first; this method then looks only at codes 76 and
        // 77.
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == judge76) {
            //修改教育经历
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json76==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                // Success is judged only by the exact message text; any other message is shown,
                // and the screen stays open for another try.
                if (msg.equals(modifySuccess)) {
                    showToast(msg);
                    // Result code 19 tells the screen that opened this one that the entry changed.
                    setResult(19);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }

        }
        if (requestCode == judge77) {
            //删除经历
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json77==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                // Delete replies use the same ModifyNickBean shape and are matched against
                // delSuccess.
                ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                if (msg.equals(delSuccess)) {
                    showToast(msg);
                    setResult(19);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }
    }


    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // Failures are only logged here after the base class handles them; codes 76 and 77 differ
        // only in the log prefix.
        if (requestCode == judge76) {
            String tel = "" + t;
            Logger.i(tag + "76" + tel);
        }
        if (requestCode == judge77) {
            String tel = "" + t;
            Logger.i(tag + tel);
        }
    }

}
