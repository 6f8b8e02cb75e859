/*
 * Collects one education record (start and end dates, school, major, degree level, description)
 * and submits it to the server as request type 75. The date rows open TimePickerView dialogs whose
 * selection callbacks store millisecond values in startTime and endTime and check each against the
 * other. The degree row opens a SpinerProfePopWindow over educaBackgroundList, and the save button
 * runs addEducaExp. addEducaExp copies the screen's values into fields that getApiServiceMethod
 * then passes to service.eduExpAdd, so it must run before the request is built.
 * putNetSuccessMethod reads the reply's message and, when it is the success text, sets result code
 * 21 and closes the screen.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Describe: 添加教育经历
 */
public class AddEducationalExperiencesActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etShcool)
    EditText etShcool;
    @BindView(R.id.viewSchool)
    View viewSchool;
    @BindView(R.id.etSpecializedSubject)
    EditText etSpecializedSubject;
    @BindView(R.id.viewSpecialized)
    View viewSpecialized;
    @BindView(R.id.tvEducationalBackground)
    TextView tvEducationalBackground;
    @BindView(R.id.imgEducationalBackground)
    ImageView imgEducationalBackground;
    @BindView(R.id.etProfessionalDescription)
    EditText etProfessionalDescription;
    @BindView(R.id.llDucatBackground)
    LinearLayout llDucatBackground;
    /**
     * Both pickers are rebuilt on every row tap; the fields are kept so the custom confirm and
     * cancel buttons inside the picker layout can reach the current instance.
     */
    private TimePickerView pvDate;
    private TimePickerView endDate;
    /**
     * Millisecond timestamps of the chosen dates, where 0 means none chosen; each picker's
     * callback compares its own pick against the other value.
     */
    private long startTime;
    private long endTime;
    private String tag = "EducationalExp";
    /**
     * Snapshot of the form taken by addEducaExp and read by getApiServiceMethod when the request
     * is built.
     */
    private String eduStartDates;
    private String eduEndDates;
    private String schoolName;
    private String majorName;
    private String educationBackground;
    private String majorSpecification;
    /**
     * Login data read from preferences in initValues; personalUserId falls back to 0 when none is
     * stored.
     */
    private String token;
    private long personalUserId;
    /**
     * Reply message that marks a successful save in putNetSuccessMethod; any other message is only
     * shown.
     */
    private String addSuccess = "添加成功";


    @Override
    protected int getLayoutId() {
        // The status bar is made white, and on API 23 and above the layout extends under it with
        // dark status icons so they stay visible on white.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_add_educational_experiences;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.add_educational_experiences));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0);
    }

    @Override
    protected void initData() {
        // Degree levels offered by the popup; itemClickListener indexes this same list by
        // position, so the order here is the order shown.
        educaBackgroundList = new ArrayList<>();
        educaBackgroundList.add("大专以下");
        educaBackgroundList.add("大专");
        educaBackgroundList.add("本科");
        educaBackgroundList.add("硕士");
        educaBackgroundList.add("博士");
        school();
        specialized();
    }

    /**
     * 学校名称
     */
    private void school() {
        // Focus on the school field switches it and its underline view between editable and
        // nonEditable; the major field below does the same with its own underline.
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

    /**
     * 专业名称
     */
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

    //点击控件处理事件
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlStartTime, R.id.rlEndTime, R.id.rlAddRight, R.id.tvAdd,
            R.id.llDucatBackground})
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
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // The request is sent only when every validation passes; type 75 is the key that
                // getApiServiceMethod and the putNet callbacks match on.
                if (addEducaExp()) {
                    getRequest(judge75, Api.URL_BASE);
                }
                break;
            case R.id.llDucatBackground:
                // A new popup is built on each tap over the same list; its width is matched to the
                // row so the drop-down lines up under it.
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(this, educaBackgroundList, itemClickListener);
                mSpinerProfePopWindow.setTextView("请选择学历");
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llDucatBackground.getWidth());
                mSpinerProfePopWindow.showAsDropDown(llDucatBackground);
                break;
            default:
                break;
        }
    }

    /**
     * 开始时间
     */
    private void staTime() {
        // Selectable dates run from 36135 days before today up to now, and the wheels open on the
        // date 3650 days back.
        Date s = getDateStr(Utils.getCurDate(), 36135);
        Date n = new Date(System.currentTimeMillis());
        Date d = getDateStr(Utils.getCurDate(), 3650);
        Calendar defaultStartDate = Calendar.getInstance();
        defaultStartDate.setTime(d);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(s);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(n);
        /**
         * 时间选择器
         */
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start is stored and shown before it is checked against a chosen end; days <
                // 0 means the start lies at least a full day after the end, e.g. end 1 March and
                // start 3 March give -2, so the label is cleared.
                startTime = date.getTime();
                tvStartTime.setText("" + getTime(date, 1));
                if (endTime != 0) {
                    long days = (endTime - startTime) / 86400000;
                    Logger.e("TAGtet-->" + days);
                    if (days < 0) {
                        tvStartTime.setText("");
                        tvStartTime.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        }).setDate(defaultStartDate)
                .setRangDate(null, endDate).
                        setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                //自定义布局中的控件初始化及事件处理
                                TextView cancelTextView = (TextView) v.findViewById(R.id.tvTimeCancel);
                                TextView confirmTextView = (TextView) v.findViewById(R.id.tvTimeSure);
                                confirmTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvDate.returnData();
                                        pvDate.dismiss();
                                    }
                                });
                                cancelTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvDate.dismiss();
                                    }
                                });
                            }
                        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2F)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(defaultStartDate)
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        /**
         * dialog弹出
         */
        pvDate.show();
    }

    /**
     * 结束时间
     */
    private void enTime() {
        Date s = getDateStr(Utils.getCurDate(), 36135);
        Date n = new Date(System.currentTimeMillis());
        Date d = getDateStr(Utils.getCurDate(), 3650);
        Calendar defaultStartDate = Calendar.getInstance();
        defaultStartDate.setTime(d);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(s);
        Calendar rangeEndDate = Calendar.getInstance();
        rangeEndDate.setTime(n);
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = date.getTime();
                // With no start chosen, startTime is 0, so days comes out large and positive and
                // any end is accepted.
                long days = (endTime - startTime) / 86400000;
                Logger.e("TAGtet-->" + days);
                // A rejected end date is cleared together with endTime, so a later start pick is
                // not checked against it.
                if (days < 0) {
                    tvEndTime.setText("");
                    tvEndTime.setHint("结束时间");
                    endTime = 0;
                    showToast("开始时间不能大于结束时间");
                } else {
                    tvEndTime.setText("" + getTime(date, 1, true));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView cancelTextView = (TextView) v.findViewById(R.id.tvTimeCancel);
                TextView confirmTextView = (TextView) v.findViewById(R.id.tvTimeSure);
                confirmTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same split as the start picker: confirm delivers the date to
                        // onTimeSelect, cancel leaves endTime untouched.
                        endDate.returnData();
                        endDate.dismiss();
                    }
                });
                cancelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endDate.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2F)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(defaultStartDate)
                .setRangDate(startDate, rangeEndDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        /**
         * dialog弹出
         */
        endDate.show();
    }

    /**
     * Parses a yyyy-MM-dd string and moves it back by the given number of days; returns null if
     * the string does not parse.
     */
    public Date getDateStr(String sqlDate, int days) {
        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formats.parse(sqlDate);
            // 24L makes the product a long before it grows: 36135 days is 36135 × 86,400,000 =
            // 3,122,064,000,000 ms, far beyond the int limit of about 2.1 billion.
            long Time = date.getTime() - days * 24L * 60L * 60L * 1000L;
            date.setTime(Time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 检查输入的教育经历
     */
    private boolean addEducaExp() {
        // Checks run in order and stop at the first failure with its own toast. School and major
        // must each be 1 to 50 characters, so a 51-character school name fails. The description is
        // never checked and may be empty.
        eduStartDates = tvStartTime.getText().toString();
        eduEndDates = tvEndTime.getText().toString();
        schoolName = etShcool.getText().toString();
        majorName = etSpecializedSubject.getText().toString();
        educationBackground = tvEducationalBackground.getText().toString();
        majorSpecification = etProfessionalDescription.getText().toString();
        if (StringUtils.isEmpty(eduStartDates)) {
            showToast("请选择起始时间");
            return false;
        }
        if (StringUtils.isEmpty(eduEndDates)) {
            showToast("请选择结束时间");
            return false;
        }
        if (StringUtils.isEmpty(schoolName) || schoolName.length() > judge50) {
            showToast("请输入50个字以内学校名称");
            return false;
        }
        if (StringUtils.isEmpty(majorName) || majorName.length() > judge50) {
            showToast("请输入50个字以内专业名称");
            return false;
        }
        if (StringUtils.isEmpty(educationBackground)) {
            showToast("请选择学历");
            return false;
        }
        return true;
    }

    /**
     * Request type shared by getRequest, getApiServiceMethod and both putNet callbacks, and the
     * 50-character limit for school and major names.
     */
    private int judge75 = 75;
    private int judge50 = 50;
    /**
     * fastjson renders a null body as the text null, so comparing against this catches a reply
     * with no content.
     */
    private String nullValue = "null";


    @Override
    public Call<Object> getApiServiceMethod(MyService service, int type) {
        // Only type 75 is built here; other types go to the base class.
        if (type == judge75) {
            return service.eduExpAdd(token, eduStartDates, eduEndDates, schoolName, majorName,
                    educationBackground, majorSpecification, personalUserId);
        }
        return super.getApiServiceMethod(service, type);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int type) {
        super.putNetSuccessMethod(call, response, type);
        if (type == judge75) {
            String json75 = JSON.toJSONString(response.body());
            Logger.i(tag + "json75==>" + json75);
            // An empty or null body ends handling without any toast.
            if (StringUtils.isEmpty(json75) || json75.equals(nullValue)) {
                return;
            }
            ModifyNickBean modifyNickBean = JSON.parseObject(json75, ModifyNickBean.class);
            String msg = modifyNickBean.getMsg();
            // Result code 21 reports an added record to the screen that opened this one; any other
            // message is shown and the form stays open for another try.
            if (msg.equals(addSuccess)) {
                showToast(msg);
                closeKeyBoard();
                setResult(21);
                finish();
            } else {
                showToast(msg);
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int type) {
        // The base call runs first for every type; for type 75 the failure is then only logged.
        super.putNetFailureMethod(call, t, type);
        String json75;
        if (type == judge75) {
            json75 = "" + t;
            Logger.i(tag + "75" + json75);
        }
    }

    private List<String> educaBackgroundList;
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;

    /**
     * Closes the popup and writes the chosen level into the degree label, which addEducaExp later
     * reads and requires to be non-empty.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerProfePopWindow.dismiss();
            tvEducationalBackground.setText(educaBackgroundList.get(position));
        }
    };

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };
}
