/*
 * Drives a screen for editing or deleting one work-experience entry received through the launching
 * Intent's extras. initValues copies the extras into the fields and views, and initData and
 * initValues build the two choice lists and hook focus listeners. Tapping save runs addWorkExp,
 * which copies every view's text back into the fields and validates it; only then is request type
 * 69 sent, and getApiServiceMethod builds the modify call from those fields. Delete sends type 70
 * with workId alone. putNetSuccessMethod closes the screen with result 19 when the server message
 * equals the matching success text.
 */
package com.qn.millennium.activity.center.personal;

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

public class EditWorkExperienceActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etDepartment)
    EditText etDepartment;
    @BindView(R.id.etPositions)
    EditText etPositions;
    @BindView(R.id.tvCompanyScale)
    TextView tvCompanyScale;
    @BindView(R.id.tvCompanyNature)
    TextView tvCompanyNature;
    @BindView(R.id.etWorkDescri)
    EditText etWorkDescri;
    @BindView(R.id.tvDeleteWork)
    TextView tvDeleteWork;
    @BindView(R.id.imgCompanyScale)
    ImageView imgCompanyScale;
    @BindView(R.id.viewCompanyName)
    View viewCompanyName;
    @BindView(R.id.viewDepartment)
    View viewDepartment;
    @BindView(R.id.viewPositions)
    View viewPositions;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.rlComType)
    RelativeLayout rlComType;
    @BindView(R.id.llCompanyScale)
    LinearLayout llCompanyScale;
    @BindView(R.id.llCompanyNature)
    LinearLayout llCompanyNature;
    private Bundle mBundle;
    private String tag = "EditWorkExperience";
    /**
     * Id of the edited entry; it defaults to 0 when the extra is absent, and the delete call sends
     * nothing else from this screen.
     */
    private long workId;
    /**
     * Picked start and end as epoch milliseconds; 0 means not picked yet on this screen, and both
     * picker callbacks test for that.
     */
    private long startTime;
    private long endTime;
    private String workStartDates;
    private String workEndDates;
    private String companyName;
    private String departmentName;
    private String jobName;
    private String companyScale;
    private String companyType;
    /**
     * Sent as-is with every modify call; no shown code assigns it after this.
     */
    private String speciality = "";
    private String jobDescription;
    /**
     * Kept as fields so the custom layout's confirm and cancel handlers can call returnData and
     * dismiss on the picker being built.
     */
    private TimePickerView pvDate;
    private TimePickerView endDate;
    /**
     * End dates equal to date1 or date2 are shown as soFar, and saving soFar sends "2100-12-31",
     * so an entry first loaded as date1 is saved back as date2.
     */
    private String date1 = "2100-01-01";
    private String date2 = "2100-12-31";
    private String soFar = "至今";
    private String token;
    private long personalUserId;
    /**
     * fastjson writes a null response body as this literal text, so the success handler checks for
     * it before parsing.
     */
    private String nullValue = "null";
    private String modifySuccess = "修改成功";
    private String deleteSuccess = "删除成功";
    /**
     * judge69 and judge70 are the request type codes passed to getRequest and matched again in
     * getApiServiceMethod and both result handlers; judge50 and judge1000 are the length limits in
     * addWorkExp.
     */
    private int judge50 = 50;
    private int judge69 = 69;
    private int judge70 = 70;
    private int judge1000 = 1000;


    @Override
    protected int getLayoutId() {
        // Runs before the layout id is returned; on API 23 and later the content is laid out under
        // the status bar and the status bar gets dark icons to suit the white colour.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_edit_work_experience;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.edit_workexperience));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        // The token and user id read here are sent with the modify call; the user id is 0 when
        // none is stored.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Every text extra goes both into its field and onto its view, so a later save
            // re-reads the views and sends whatever the user left there.
            workId = mBundle.getLong("workId", 0);

            workStartDates = mBundle.getString("workStartDate");
            tvStartTime.setText(workStartDates);
            workEndDates = mBundle.getString("workEndDate");
            // The extra is dereferenced without a check, so the caller must always supply
            // workEndDate.
            if (workEndDates.equals(date1) || workEndDates.equals(date2)) {
                workEndDates = soFar;
            }
            tvEndTime.setText(workEndDates);

            companyName = mBundle.getString("companyName");
            etCompanyName.setText(companyName);
            departmentName = mBundle.getString("departmentName");
            etDepartment.setText(departmentName);
            jobName = mBundle.getString("jobName");
            etPositions.setText(jobName);

            companyScale = mBundle.getString("companyScale");
            tvCompanyScale.setText(companyScale);

            companyType = mBundle.getString("companyType");
            tvCompanyNature.setText(companyType);

            jobDescription = mBundle.getString("jobDescription");
            etWorkDescri.setText(jobDescription);
        }

        //公司规模
        comScaleList = new ArrayList<>();
        // Entries are shown in this order, and the spinner's click position indexes straight into
        // this list.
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
        //公司性质
        comTypeList = new ArrayList<>();
        // Same rule as the scale list: the popup's position is used as an index into this list.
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

        // Each of these three attaches a focus listener that calls editable on focus gain and
        // nonEditable on loss, passing the field and its paired view.
        comName();
        depart();
        positions();

    }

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

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlStartTime, R.id.tvAdd, R.id.rlEndTime, R.id.rlAddRight
            , R.id.llCompanyScale, R.id.llCompanyNature, R.id.tvDeleteWork})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlStartTime:
                // 开始时间
                staTime();
                break;
            case R.id.tvAdd:
            case R.id.rlAddRight:
                //保存
                if (addWorkExp()) {
                    // addWorkExp must run first: it refreshes every field from the views and swaps
                    // soFar for the 2100 date, and the modify call reads those fields.
                    getRequest(judge69, Api.URL_BASE);

                }
                break;
            case R.id.rlEndTime:
                //结束时间
                enTime();
                break;
            case R.id.llCompanyScale:
                //公司规模弹框
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(this,
                        comScaleList, itemClickListener);
                // A new popup is built on each tap with the current list; the field holds it so
                // the item listener can dismiss it, and its width is matched to the row it drops
                // from.
                mSpinerProfePopWindow.setTextView("请选择公司规模");
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llCompanyScale.getWidth());
                mSpinerProfePopWindow.showAsDropDown(llCompanyScale);
                break;
            case R.id.llCompanyNature:
                //公司性质弹框
                mSpinerWorkPopWindow = new SpinerWorkPopWindow<>(this,
                        comTypeList, itemClickListener2);
                mSpinerWorkPopWindow.setTextView("请选择公司性质");
                mSpinerWorkPopWindow.setOnDismissListener(dismissListener);
                mSpinerWorkPopWindow.setWidth(rlComType.getWidth());
                mSpinerWorkPopWindow.showAsDropDown(rlComType);
                break;
            case R.id.tvDeleteWork:
                //删除工作经历
                getRequest(judge70, Api.URL_BASE);
                break;
            default:
                break;
        }

    }

    /**
     * Filled on each spinner tap; the item listeners dereference them, so they are only valid
     * while a popup built here is showing.
     */
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    private SpinerWorkPopWindow<String> mSpinerWorkPopWindow;
    private List<String> comScaleList;
    private List<String> comTypeList;

    /**
     * Closes the scale popup and writes the chosen entry into the scale text view, which
     * addWorkExp later reads as companyScale.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //公司规模
            mSpinerProfePopWindow.dismiss();
            tvCompanyScale.setText(comScaleList.get(position));
        }
    };

    /**
     * Same as the scale listener but for the company-type list and popup.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //公司性质
            mSpinerWorkPopWindow.dismiss();
            tvCompanyNature.setText(comTypeList.get(position));
        }
    };

    /**
     * Given to both popups; its body is empty, so dismissing a popup changes nothing.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };

    //开始时间
    private void staTime() {
        // getDateStr moves the date back by the given number of days: 36135 days back is the
        // earliest bound, 3650 days back the initially shown date, and now the latest bound.
        String curDate = Utils.getCurDate();
        Date startDate = getDateStr(curDate, 36135);
        Date endDate = new Date(System.currentTimeMillis());
        Date selectedDate = getDateStr(curDate, 3650);
        Calendar selectedDates = Calendar.getInstance();
        selectedDates.setTime(selectedDate);
        Calendar startDates = Calendar.getInstance();
        startDates.setTime(startDate);
        Calendar endDates = Calendar.getInstance();
        endDates.setTime(endDate);

        // The chain sets the initial date and range twice; the range given last runs from
        // startDates to endDates, and only year, month and day wheels are shown.
        pvDate = new TimePickerBuilder(EditWorkExperienceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Logger.e("TAGpvDate" + date);
                Logger.e("TAGstartTime-->dd" + date.getTime());
                // The picked start is stored and shown before the check below, so a rejected start
                // stays in startTime even though its text is cleared.
                startTime = date.getTime();
                tvStartTime.setText("" + getTime(date, 1));

                // If no end was picked in this screen, endTime is still 0, so the end date shown in
                // the text view is parsed and used instead; "至今" does not parse and is skipped.
                if (endTime == 0) {
                    Date shownEnd = getDateStr(tvEndTime.getText().toString(), 0);
                    if (shownEnd != null) {
                        endTime = shownEnd.getTime();
                    }
                }
                // With no usable end (empty text or soFar), any start is accepted.
                if (endTime != 0) {
                    // Whole days from start to end; integer division truncates toward zero, so a
                    // gap under one day in either direction gives 0 and passes. Example: end two
                    // days before start gives -172800000 / 86400000 = -2, so the start text is
                    // cleared and a toast shown.
                    long tet = (endTime - startTime) / (1000 * 60 * 60 * 24);
                    Logger.e("TAGtet-->" + tet);
                    if (tet < 0) {
                        tvStartTime.setText("");
                        tvStartTime.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        })
                .setDate(selectedDates)
                .setRangDate(null, endDates)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView cancelName = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView submitName = (TextView) v.findViewById(R.id.tvTimeSure);
                        submitName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker deliver the wheel value to
                                // onTimeSelect; dismissing alone, as cancel does, leaves every
                                // field unchanged.
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        cancelName.setOnClickListener(new View.OnClickListener() {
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
                .setDate(selectedDates)
                .setRangDate(startDates, endDates)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();

    }

    //结束时间
    private void enTime() {
        String curDate = Utils.getCurDate();
        // Same backward offsets as staTime: 36135 days back for the lower bound and 3650 days back
        // for the first shown date.
        Date startDate = getDateStr(curDate, 36135);

        Date selectedDate = getDateStr(curDate, 3650);
        Calendar selectedDates = Calendar.getInstance();
        selectedDates.setTime(selectedDate);
        Calendar startDates = Calendar.getInstance();
        startDates.setTime(startDate);
        // The upper bound is January 1 of the year after the current one (Calendar month 0 is
        // January), read from the device clock. For current year Y, farYear is Y + 1.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String date = formatter.format(new Date(System.currentTimeMillis()));
        int farYear = Integer.parseInt(date) + 1;
        Logger.i(tag + "farYear-->" + farYear);
        Calendar endDates = Calendar.getInstance();
        endDates.set(farYear, 0, 1);

        // Built afresh on each tap, with the same custom layout and wheels as the start picker but
        // a later upper bound.
        endDate = new TimePickerBuilder(EditWorkExperienceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Logger.e("TAGpvDate" + date);
                Logger.e("TAGstartTime-->" + startTime);
                Logger.e("TAGendTime-->" + date.getTime());
                // endTime is set before the check and reset to 0 below if the end is rejected, so
                // a refused end is never kept.
                endTime = date.getTime();
                // If no start was picked in this screen, startTime is still 0, so the start date
                // shown in the text view is parsed and used for the gap instead.
                if (startTime == 0) {
                    Date shownStart = getDateStr(tvStartTime.getText().toString(), 0);
                    if (shownStart != null) {
                        startTime = shownStart.getTime();
                    }
                }
                // Same whole-day gap as in staTime. If startTime is still 0 because the start text
                // did not parse, the gap is measured from the epoch, so it is positive and the end
                // is accepted.
                long tet = (endTime - startTime) / (1000 * 60 * 60 * 24);
                Logger.e("TAGtet-->" + tet);
                if (tet < 0) {
                    tvEndTime.setText("");
                    tvEndTime.setHint("结束时间");
                    // Clearing endTime lets the next start pick fall back to the shown end text
                    // instead of the refused value.
                    endTime = 0;
                    showToast("开始时间不能大于结束时间");
                } else {
                    // Only an accepted end is written to the view; the extra true argument is
                    // passed to getTime here but not in staTime.
                    tvEndTime.setText("" + getTime(date, 1, true));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView cancelName = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView submitName = (TextView) v.findViewById(R.id.tvTimeSure);
                        submitName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endDate.returnData();
                                endDate.dismiss();
                            }
                        });
                        cancelName.setOnClickListener(new View.OnClickListener() {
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
                .setDate(selectedDates)
                .setRangDate(startDates, endDates)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }

    /**
     * 时间推移
     *
     * @param curDate 初始时间
     * @param day     推算天数
     */
    public Date getDateStr(String curDate, int day) {
        // Parses only yyyy-MM-dd. Text such as soFar or an empty string throws ParseException,
        // which leaves date null, so callers get null and must check for it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(curDate);
            long newT = date.getTime();
            // The long factors keep the product from overflowing int: 36135 days becomes 36135 *
            // 86400000 ms, far beyond int range.
            newT = newT - day * 24L * 60L * 60L * 1000L;
            date = new Date(newT);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A negative day moves the date forward; 0 just parses the text.
        return date;
    }

    /**
     * Reads every view into the fields sent by the modify call, then validates in screen order and
     * stops at the first failure with a toast. Returns true only when all checks pass.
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
        // Empty is judged by StringUtils.isEmpty; text that is only spaces is not checked here.
        if (StringUtils.isEmpty(workStartDates)) {
            showToast("请选择起始时间");
            return false;
        }
        if (StringUtils.isEmpty(workEndDates)) {
            showToast("请选择结束时间");
            return false;
        }
        //结束日期为至今处理
        if (workEndDates.equals(soFar)) {
            // A soFar end is saved as this fixed date; initValues turns it back into soFar when
            // the entry is opened again.
            workEndDates = "2100-12-31";
        }
        if (StringUtils.isEmpty(companyName)) {
            showToast("请输入50字以内的公司名称");
            return false;
        }
        // length counts UTF-16 units, so text of up to 50 units passes and 51 is rejected. The
        // empty and too-long checks share one toast.
        if (companyName.length() > judge50) {
            showToast("请输入50字以内的公司名称");
            return false;
        }
        if (StringUtils.isEmpty(departmentName)) {
            showToast("请输入50字以内的部门名称");
            return false;
        }
        if (departmentName.length() > judge50) {
            showToast("请输入50字以内的部门名称");
            return false;
        }

        if (StringUtils.isEmpty(jobName)) {
            showToast("请输入50字以内的职位名称");
            return false;
        }
        if (jobName.length() > judge50) {
            showToast("请输入50字以内的职位名称");
            return false;
        }

        if (StringUtils.isEmpty(jobDescription)) {
            showToast("请输入1000字以内的工作描述");
            return false;
        }
        // The description may hold up to 1000 units. Company scale and type are never checked and
        // may be sent empty.
        if (jobDescription.length() > judge1000) {
            showToast("请输入1000字以内的工作描述");
            return false;
        }
        return true;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int type) {
        // The modify call sends the fields in this order, using the values addWorkExp just set; a
        // wrong order would put values in the wrong request parameters.
        if (type == judge69) {
            return myService.workExpModify(token, workId, workStartDates, workEndDates,
                    companyName, departmentName, jobName, companyScale, companyType, speciality, jobDescription, personalUserId);
        } else if (type == judge70) {
            // Only the token and workId are needed to delete; no field from addWorkExp is read.
            return myService.workExpDelete(token, workId);
        } else {
            // Any other type is left to BaseActivity.
            return super.getApiServiceMethod(myService, type);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int type) {
        // The base handler runs first for every type; the branches below only add the screen's own
        // reaction.
        super.putNetSuccessMethod(call, response, type);
        if (type == judge69) {
            // The untyped body is turned back into JSON text so fastjson can map it onto
            // ModifyNickBean; an empty or "null" text gets no toast and the screen stays open.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json69==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                // Success is detected only by exact text equality with the success message, so any
                // other message, even on a saved entry, is shown as a toast and the screen stays.
                if (msg.equals(modifySuccess)) {
                    showToast(msg);
                    // Result code 19 is set on success for both modify and delete, so the caller
                    // cannot tell which of the two happened from the code alone.
                    setResult(19);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }

        }
        // Mirrors the modify branch, but compares against the delete success text.
        if (type == judge70) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json70==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                if (msg.equals(deleteSuccess)) {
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
    public void putNetFailureMethod(Call<Object> call, Throwable t, int type) {
        // After the base handler, failures of both request types are only logged; the screen stays
        // open and nothing is retried.
        super.putNetFailureMethod(call, t, type);
        if (type == judge69) {
            String s1 = "" + t;
            Logger.i(tag + s1);
        }
        if (type == judge70) {
            String s1 = "" + t;
            Logger.i(tag + s1);
        }
    }


}
