/*
 * Collects one work-experience entry from a form and submits it to the server, closing with a
 * result code when the server reports success. Two date pickers store the chosen start and end as
 * epoch milliseconds in shared fields, and each picker checks its choice against the other so the
 * start never falls a full day or more after the end. Two dropdown popups write a company type and
 * a company scale into text views. Saving copies every view into fields through addWorkExp, then
 * issues request flag 68, the same flag getApiServiceMethod uses to build the workExpAdd call from
 * those fields and the result handlers use to pick their branch.
 */
package com.qn.millennium.activity.center.personal;

import android.os.Build;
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
import com.qn.millennium.utils.Utils;
import com.qn.millennium.widget.SpinerProfePopWindow;
import com.qn.millennium.widget.SpinerWorkPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Inherits getRequest, preferencesUtils, showToast, closeKeyBoard and the request hooks overridden
 * below from BaseActivity.
 */
public class AddWorkExperienceActivity extends BaseActivity {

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
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.viewCompanyName)
    View viewCompanyName;
    @BindView(R.id.etDepartment)
    EditText etDepartment;
    @BindView(R.id.viewDepartment)
    View viewDepartment;
    @BindView(R.id.etPositions)
    EditText etPositions;
    @BindView(R.id.viewPositions)
    View viewPositions;
    @BindView(R.id.tvCompanyNature)
    TextView tvCompanyNature;
    @BindView(R.id.llCompanyNature)
    LinearLayout llCompanyNature;
    @BindView(R.id.rlComType)
    RelativeLayout rlComType;
    @BindView(R.id.tvCompanyScale)
    TextView tvCompanyScale;
    @BindView(R.id.llCompanyScale)
    LinearLayout llCompanyScale;
    @BindView(R.id.rlAddComScale)
    RelativeLayout rlAddComScale;
    @BindView(R.id.etWorkDescri)
    EditText etWorkDescri;
    /**
     * The picker's own confirm and cancel buttons reach it through this field, which is assigned
     * by build() before show() makes those buttons clickable.
     */
    private TimePickerView pvDate;
    private String tag = "EditWorkExperience";
    /**
     * Not assigned anywhere else in this class, so workExpAdd always receives an empty string for
     * it.
     */
    private String speciality = "";
    /**
     * Epoch milliseconds of the last accepted pick; 0 means nothing has been picked yet, and both
     * pickers read both fields.
     */
    private long startTime;
    private long endTime;
    /**
     * End-date text that addWorkExp replaces with a fixed far-future date string before sending.
     */
    private String soFar = "至今";
    /**
     * Text that fastjson produces when it serializes a null response body, so a missing body is
     * skipped.
     */
    private String nullValue = "null";
    private String workStartDates;
    private String workEndDates;
    private String companyName;
    private String departmentName;
    private String jobName;
    private String companyScale;
    private String companyType;
    private String jobDescription;
    /**
     * Only a server message equal to this text counts as a successful save.
     */
    private String addSuccess = "添加成功";
    private long personalUserId;
    /**
     * Request flag shared by getRequest, getApiServiceMethod and both result handlers.
     */
    private int judge68 = 68;
    /**
     * Inclusive length limits, counted in Java chars, for the name fields and the description.
     */
    private int judge50 = 50;
    private int judge1000 = 1000;
    /**
     * Each popup is rebuilt on every open, and its item listener dismisses it through this field.
     */
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    private SpinerWorkPopWindow<String> mSpinerWorkPopWindow;
    private TimePickerView endDate;

    /**
     * The click position in each popup indexes these lists directly, so the list order defines the
     * choices.
     */
    private List<String> comTypeList;
    private List<String> comScaleList;
    private String token;

    @Override
    protected int getLayoutId() {
        // On API 23 and above, LAYOUT_FULLSCREEN lets content draw under the status bar and
        // LIGHT_STATUS_BAR switches the status icons to dark so they stay visible on white.
        setTranslucentStatus(R.color.white);//白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏变黑
        }
        return R.layout.activity_add_work_experience;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.add_workexperience));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

        // A missing user id falls back to 0, and that value is sent unchanged with the save
        // request.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, (long) 0);

        comScaleList = new ArrayList<>();
        comScaleList.add("少于50人");
        comScaleList.add("50-149人");
        comScaleList.add("150-499人");
        comScaleList.add("500-999人");
        comScaleList.add("1000-4999人");
        comScaleList.add("5000-9999人");
        comScaleList.add("10000人以上");
    }

    @Override
    protected void initData() {
        // Ten company types; itemClickListener2 copies the clicked entry into tvCompanyNature.
        comTypeList = new ArrayList<>();
        comTypeList.add("外资");
        comTypeList.add("合资");
        comTypeList.add("国企");
        comTypeList.add("民营公司");
        comTypeList.add("上市公司");
        comTypeList.add("创业公司");
        comTypeList.add("外企代表处");
        comTypeList.add("政府机关");
        comTypeList.add("事业单位");
        comTypeList.add("非营利组织");

        // Registers focus handling for the three single-line text fields.
        comName();
        depart();
        positions();
    }

    /**
     * Gaining focus passes the field and its underline view to editable and losing focus passes
     * them to nonEditable; depart and positions do the same for their own pairs.
     */
    private void comName() {
        etCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etCompanyName, viewCompanyName);
                } else {
                    nonEditable(etCompanyName, viewCompanyName);
                }
            }
        });
    }

    private void depart() {
        etDepartment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etDepartment, viewDepartment);
                } else {
                    nonEditable(etDepartment, viewDepartment);
                }
            }
        });
    }

    private void positions() {
        etPositions.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etPositions, viewPositions);
                } else {
                    nonEditable(etPositions, viewPositions);
                }
            }
        });
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.tvAdd, R.id.rlAddRight, R.id.rlStartTime, R.id.rlEndTime, R.id.llCompanyNature, R.id.llCompanyScale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlStartTime:
                staTime();
                break;
            case R.id.rlEndTime:
                enTime();
                break;
            case R.id.llCompanyNature:
                // The company-type popup is anchored on rlComType rather than on the clicked row,
                // and takes that anchor's width so the list lines up under it.
                mSpinerWorkPopWindow = new SpinerWorkPopWindow<>(this, comTypeList, itemClickListener2);
                mSpinerWorkPopWindow.setTextView("请选择公司性质");
                mSpinerWorkPopWindow.setOnDismissListener(dismissListener);
                mSpinerWorkPopWindow.setWidth(rlComType.getWidth());
                mSpinerWorkPopWindow.showAsDropDown(rlComType);
                break;
            case R.id.llCompanyScale:
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(this, comScaleList, itemClickListener);
                mSpinerProfePopWindow.setTextView("请选择公司规模");
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llCompanyScale.getWidth());
                mSpinerProfePopWindow.showAsDropDown(llCompanyScale);
                break;
            case R.id.tvAdd:
            case R.id.rlAddRight:
                // addWorkExp must run first because it fills the fields that getApiServiceMethod
                // reads when the request with flag 68 is built.
                if (addWorkExp()) {
                    getRequest(judge68, Api.URL_BASE);
                }
                break;
        }
    }

    private void staTime() {
        String dateNow = Utils.getCurDate();
        // Offsets are counts of 365-day years, so leap days leave the results a few days after the
        // same calendar date 99 and 10 years ago.
        Date minDate = getDateStr(dateNow, 99 * 365);
        Date currentDate = new Date(System.currentTimeMillis());
        Date maxDate = getDateStr(dateNow, 10 * 365);


        // calendarMin ends up holding the 10-year-back date used as the wheel's starting position,
        // and calendarMax the 99-year-back date used as the lower bound. The later setDate and
        // setRangDate calls in the chain set the range to run from there up to the current moment.
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTime(maxDate);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTime(minDate);

        Calendar calendarCurrent = Calendar.getInstance();
        calendarCurrent.setTime(currentDate);

        //时间选择器
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Logger.e("TAGpvDate" + date);
                Logger.e("TAGstartTime-->dd" + date.getTime());
                // The value is stored before the check below runs, so a rejected start still
                // leaves its milliseconds in startTime.
                startTime = date.getTime();
                tvStartTime.setText("" + getTime(date,1));

                // Integer division truncates toward zero. An end one hour before the start gives
                // -3,600,000 / 86,400,000 = 0 and is accepted, while a full day earlier gives -1
                // and the start text is cleared.
                if (endTime != 0) {
                    long tet = (endTime - startTime) / (60 * 60 * 24 * 1000);
                    Logger.e("TAGtet-->" + tet);
                    if (tet < 0) {
                        tvStartTime.setText("");
                        tvStartTime.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        }).setDate(calendarMin)
                .setRangDate(null, calendarCurrent)

                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tvTimeCancel);
                        TextView tvSubmit = v.findViewById(R.id.tvTimeSure);

                        //确定
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the wheel's current date to onTimeSelect
                                // above; cancel skips it, so the earlier pick is kept.
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        //返回
                        tvCancel.setOnClickListener(new View.OnClickListener() {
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
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .setDate(calendarMin)
                .setRangDate(calendarMax, calendarCurrent) //起始终止年月日设定
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();


        pvDate.show();
    }

    /**
     * Builds the end-date picker on each open. It has the same 99-year lower bound and 10-year
     * starting position as the start picker, but its upper bound is January 1 of next year, so
     * dates after today can be chosen.
     */
    private void enTime() {
        String dateNow = Utils.getCurDate();
        //表示开始时间
        Date minDate = getDateStr(dateNow, 99 * 365);
        //表示结束时间
        Date maxDate = getDateStr(dateNow, 10 * 365);


        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTime(maxDate);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTime(minDate);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String year = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        int farYear = Integer.parseInt(year) + 1;

        Logger.i(tag + "farYear-->" + farYear);
        // Calendar months count from 0, so set(farYear, 0, 1) means January 1; the hour, minute
        // and second keep the current time of day.
        Calendar farDate = Calendar.getInstance();
        // 下一年的1月1日
        farDate.set(farYear, 0, 1);
        //时间选择器
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //开始时间与结束时间计算
                Logger.e("TAGpvDate" + date);
                Logger.e("TAGstartTime-->" + startTime);
                Logger.e("TAGendTime-->" + date.getTime());
                endTime = date.getTime();
                // If no start has been picked, startTime is 0, the difference is a large positive
                // number, and any end is accepted.
                long tet = (endTime - startTime) / (60 * 60 * 24 * 1000);
                Logger.e("TAGtet-->" + tet);
                // A rejected end date is cleared together with endTime, so a later start
                // selection is not compared against it.
                if (tet < 0) {
                    tvEndTime.setText("");
                    tvEndTime.setHint("结束时间");
                    endTime = 0;
                    showToast("开始时间不能大于结束时间");
                } else {
                    // Accepted ends use the three-argument getTime overload, while the start uses
                    // the two-argument one.
                    tvEndTime.setText("" + getTime(date, 1, true));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = v.findViewById(R.id.tvTimeCancel);
                TextView tvSubmit = v.findViewById(R.id.tvTimeSure);
                //确定
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm delivers the selected date to onTimeSelect before closing;
                        // cancel leaves endTime and the text unchanged.
                        endDate.returnData();
                        endDate.dismiss();
                    }
                });
                //返回
                tvCancel.setOnClickListener(new View.OnClickListener() {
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
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .setDate(calendarMin)
                .setRangDate(calendarMax, farDate) //起始终止年月日设定
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();

        endDate.show();
    }

    /**
     * Parses a yyyy-MM-dd string and moves it back by the given number of whole 24-hour days.
     */
    public Date getDateStr(String dateStr, int days) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
            long timeMillis = date.getTime();
            // The offset is a long, so days * offs is computed in long arithmetic. For 99 * 365 =
            // 36,135 days that is 3,122,064,000,000 ms, far beyond the int limit.
            long offs = (long) 24 * 60 * 60 * 1000;
            long newDate = timeMillis - days * offs;
            date = new Date(newDate);
        } catch (ParseException e) {
            // When parsing fails, date is still null, so null is returned.
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Copies the form into the fields the request reads and checks them in a fixed order. Only the
     * first failing rule shows its toast, and the method returns false without sending anything.
     */
    private boolean addWorkExp() {
        workStartDates = tvStartTime.getText().toString();
        workEndDates = tvEndTime.getText().toString();
        companyName = etCompanyName.getText().toString();
        departmentName = etDepartment.getText().toString();
        jobName = etPositions.getText().toString();
        companyScale = tvCompanyScale.getText().toString();
        companyType = tvCompanyNature.getText().toString();
        jobDescription = etWorkDescri.getText().toString();

        if (StringUtils.isEmpty(workStartDates)) {
            showToast("请选择起始时间");
            return false;
        } else if (StringUtils.isEmpty(workEndDates)) {
            showToast("请选择结束时间");
            return false;
        } else if (workEndDates.equals(soFar)) {
            workEndDates = "2100-12-31";
        }

        // Each name must be non-empty and at most 50 chars, and the description at most 1000.
        // Company scale and type are sent exactly as shown, with no check.
        if (StringUtils.isEmpty(companyName) || companyName.length() > judge50) {
            showToast("请输入50字以内的公司名称");
            return false;
        } else if (StringUtils.isEmpty(departmentName) || departmentName.length() > judge50) {
            showToast("请输入50字以内的部门名称");
            return false;
        } else if (StringUtils.isEmpty(jobName) || jobName.length() > judge50) {
            showToast("请输入50字以内的职位名称");
            return false;
        } else if (StringUtils.isEmpty(jobDescription) || jobDescription.length() > judge1000) {
            showToast("请输入1000字以内的工作描述");
            return false;
        }
        return true;
    }


    //给ListView添加监听   公司性质
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //回传选中的值
            mSpinerWorkPopWindow.dismiss();
            tvCompanyNature.setText(comTypeList.get(position));

        }
    };
    //给ListView添加监听   公司规模
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //回传选中的值
            mSpinerProfePopWindow.dismiss();
            tvCompanyScale.setText(comScaleList.get(position));

        }
    };
    //给PopupWindow添加来自于消失触发事件的监听器
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        // Any other flag falls through to the base class.
        if (flag == judge68) {
            // Sends the values captured by the last successful addWorkExp, with the token and user
            // id read in initValues.
            return myService.workExpAdd(token, workStartDates, workEndDates, companyName, departmentName, jobName, companyScale, companyType, speciality, jobDescription, personalUserId);
        }
        return super.getApiServiceMethod(myService, flag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        super.putNetSuccessMethod(call, response, flag);
        if (flag == judge68) {
            // The body is re-serialized to JSON text so it can be logged and parsed into
            // ModifyNickBean.
            String json68 = JSON.toJSONString(response.body());
            Logger.i(tag + "json68==>" + json68);
            if (!StringUtils.isEmpty(json68) && !json68.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json68, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                // The message is shown in either case; only an exact match with addSuccess closes
                // the screen.
                if (msg.equals(addSuccess)) {
                    showToast(msg);
                    closeKeyBoard();
                    // Result code 21 tells the calling screen that an entry was added.
                    setResult(21);
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        super.putNetFailureMethod(call, t, flag);
        if (flag == judge68) {
            // For this request a failure only writes the throwable's text to the log, and the form
            // stays open with its values.
            String fai68 = t + "";
            Logger.i(tag + fai68);
        }
    }
}
