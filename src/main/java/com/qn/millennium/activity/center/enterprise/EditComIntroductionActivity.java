/*
 * Activity that edits a company profile: founding date, scale, ownership type, business fields and
 * a free-text introduction. initValues pre-fills the form from Intent extras, and initData builds
 * the fixed option lists that back the popup pickers. The save button first runs addIntro, which
 * validates the form and copies it into member fields. It then sends request code 101 (add, when
 * comId is 0) or 102 (modify). getApiServiceMethod turns those fields into the matching Retrofit
 * call, and putNetSuccessMethod finishes with the same code as the result once the server message
 * matches the expected success text.
 */
package com.qn.millennium.activity.center.enterprise;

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
import com.qn.millennium.widget.SpinerPopWindow;
import com.qn.millennium.widget.SpinerProfePopWindow;
import com.qn.millennium.widget.SpinerWorkPopWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @des 修改公司简介页面
 */
public class EditComIntroductionActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvEstabTime)
    TextView tvEstabTime;
    @BindView(R.id.llEstablishedTime)
    LinearLayout llEstablishedTime;
    @BindView(R.id.tvCompanyScale)
    TextView tvCompanyScale;
    @BindView(R.id.llCompanyScale)
    LinearLayout llCompanyScale;
    @BindView(R.id.tvCompanyNature)
    TextView tvCompanyNature;
    @BindView(R.id.llCompanyNature)
    LinearLayout llCompanyNature;
    @BindView(R.id.tvComField)
    EditText tvComField;
    @BindView(R.id.llComField)
    LinearLayout llComField;
    @BindView(R.id.etComIntro)
    EditText etComIntro;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAddComScale)
    RelativeLayout rlAddComScale;
    @BindView(R.id.rlField)
    RelativeLayout rlField;
    @BindView(R.id.rlComType)
    RelativeLayout rlComType;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;

    //添加放入可选择List中
    private List<String> selectList = new ArrayList<>();
    //map
    private List<Map<String, String>> mapList = new ArrayList<>();

    /**
     * Each popup field is replaced by a new instance every time its row is tapped, so the item
     * listeners below always dismiss the most recently shown popup.
     */
    private SpinerPopWindow<String> mSpinerPopWindow;
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    private SpinerWorkPopWindow<String> mSpinerWorkPopWindow;
    /**
     * Holds the string 选定 plus a list index for every field currently checked; field() resets it
     * on each opening of the picker.
     */
    private HashSet hashSet = new HashSet<>();

    /**
     * Built anew on each tap of the founding-date row; the custom layout's buttons reach it
     * through this field.
     */
    private TimePickerView pvDate;

    //一些筛选条件
    private List<String> fieldList;  //经营领域
    private List<String> comScaleList;  //公司规模
    private List<String> comTypeList;  //公司性质
    private Bundle mBundle;
    /**
     * Stays 0 when the extras are absent or lack "comId", because Bundle.getLong defaults to 0;
     * onClick then takes the add path instead of modify.
     */
    private long comId;  //修改时ID
    /**
     * These five profile values are overwritten from the form by addIntro just before a request,
     * so getApiServiceMethod always sends what is on screen, not the original extras.
     */
    private String createDates;  //成立时间
    private String companyScale;  //公司规模
    private String companyType;  //公司类型
    private String companyProfile;  //公司简介
    private String token;
    private long enterpriseUserId;  //企业用户id,
    private String tag = "AddComIntroduction";
    private String speciality = "";  //擅长领域
    /**
     * Maximum character count for the business-field text, checked both in addIntro and when the
     * picker is confirmed.
     */
    private int judge50 = 50;
    /**
     * Request codes: 101 adds a profile and 102 modifies one; each is also used as the Activity
     * result code on success.
     */
    private int judge102 = 102;
    private int judge101 = 101;
    private String ye = "Yes";
    /**
     * fastjson serializes a null response body as the text "null", so putNetSuccessMethod compares
     * against this to skip empty replies.
     */
    private String nullValue = "null";
    private String addSuccess = "添加成功";
    private String modifySuccess = "修改成功";
    private String selected = "选定";
    private String no = "No";
    private String isChecked = "isChecked";

    @Override
    protected int getLayoutId() {
        // Uses a white status bar; on API 23 and above the layout extends under it and the
        // light-status-bar flag switches its icons to a dark colour so they stay visible on white.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        return R.layout.activity_add_com_means;
    }

    @Override
    protected void initValues() {
        // Repurposes the shared header: shows the edit title and turns the right-hand add area
        // into a save button.
        tvTitle.setText(getResources().getString(R.string.edit_com_introduction));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // The user id falls back to 0 when none is stored; it is sent unchanged with both add and
        // modify requests.
        enterpriseUserId = preferencesUtils.getLongValue(Api.USERID, 0L);

        mBundle = getIntent().getExtras();
        // Without extras the form stays blank and comId stays 0, so saving creates a new profile.
        if (mBundle != null) {
            comId = mBundle.getLong("comId");
            Logger.i(tag + "comId-->" + comId);
            createDates = mBundle.getString("createDate");
            tvEstabTime.setText(createDates);
            companyScale = mBundle.getString("companyScale");
            tvCompanyScale.setText(companyScale);
            companyType = mBundle.getString("companyType");
            tvCompanyNature.setText(companyType);
            speciality = mBundle.getString("speciality");
            tvComField.setText(speciality);
            companyProfile = mBundle.getString("companyProfile");
            etComIntro.setText(companyProfile);
        }
    }

    @Override
    protected void initData() {
        //经营领域List集合
        fieldList = new ArrayList<>();
        // Business-field options; the list index of each entry is the position used by mapList,
        // hashSet and the picker's item clicks, so their order must stay aligned.
        fieldList.add("市政");
        fieldList.add("公路");
        fieldList.add("规划");
        fieldList.add("景观");
        fieldList.add("建筑");
        fieldList.add("结构");
        fieldList.add("桥梁");
        fieldList.add("暖通");
        fieldList.add("水利");
        fieldList.add("管廊");
        fieldList.add("电气");
        fieldList.add("勘察");
        fieldList.add("岩土");
        fieldList.add("测量");
        fieldList.add("给排水");
        fieldList.add("BIM技术");
        fieldList.add("概预算");
        fieldList.add("机械");
        fieldList.add("交通");
        fieldList.add("造价");
        fieldList.add("燃气");
        fieldList.add("通信");
        fieldList.add("统计");
        fieldList.add("物探");
        fieldList.add("园林");
        fieldList.add("咨询");
        fieldList.add("安防");
        fieldList.add("装饰");
        fieldList.add("隧道");
        fieldList.add("照明");

        //公司规模List集合
        comScaleList = new ArrayList<>();
        // Scale and ownership options are shown as single-choice popups, and the chosen text is
        // written straight into the matching TextView.
        comScaleList.add("少于50人");
        comScaleList.add("50-149人");
        comScaleList.add("150-499人");
        comScaleList.add("500-999人");
        comScaleList.add("1000-4999人");
        comScaleList.add("5000-9999人");
        comScaleList.add("10000人以上");

        //公司性质List集合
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
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.llEstablishedTime, R.id.llCompanyScale, R.id.llCompanyNature, R.id.rlField, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        // Both back controls close the keyboard before finishing so it does not linger over the
        // previous screen.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack://返回键
                closeKeyBoard();
                finish();
                break;
            case R.id.llEstablishedTime://成立时间
                staTime();
                break;
            case R.id.llCompanyScale://公司规模
                // The popup is sized to the row's current width and anchored below the value text,
                // so it lines up with the row it edits.
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(EditComIntroductionActivity.this, comScaleList, itemClickListener2);
                mSpinerProfePopWindow.setTextView("请选择公司规模");//设置弹出框的TextView
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llCompanyScale.getWidth());  //设置弹出框的宽度
                mSpinerProfePopWindow.showAsDropDown(tvCompanyScale);
                break;
            case R.id.llCompanyNature://公司性质
                mSpinerWorkPopWindow = new SpinerWorkPopWindow<>(EditComIntroductionActivity.this, comTypeList, itemClickListener3);
                mSpinerWorkPopWindow.setTextView("请选择公司性质");
                mSpinerWorkPopWindow.setOnDismissListener(dismissListener);
                mSpinerWorkPopWindow.setWidth(llCompanyNature.getWidth());
                mSpinerWorkPopWindow.showAsDropDown(tvCompanyNature);
                break;
            case R.id.rlField://经营领域
                field();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // Nothing is sent unless validation passes; addIntro must run first because it
                // loads the member fields the request reads.
                if (addIntro()) {
                    if (comId == 0) {  //添加公司详情
                        getRequest(judge101, Api.URL_BASE);
                    } else {  //修改公司详情
                        getRequest(judge102, Api.URL_BASE);
                    }
                }
                break;

        }
    }

    /**
     * 时间选择器
     */
    private void staTime() {
        // The current time becomes the picker's upper bound below, so no future founding date can
        // be chosen; the lower bound is left open.
        Date dates = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dates);

        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the text view is updated; createDates is read back from this text by
                // addIntro at save time.
                tvEstabTime.setText(getTime(date, 1) + "");
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeCancel);
                final TextView ivCancel = (TextView) v.findViewById(R.id.tvTimeSure);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view with id tvTimeSure commits the picked date through returnData,
                        // which fires onTimeSelect; tvTimeCancel only dismisses.
                        pvDate.returnData();
                        pvDate.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvDate.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setRangDate(null, calendar)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();  //修改时间
    }

    /**
     * 添加公司信息
     *
     * @return
     */
    private boolean addIntro() {
        //成立时间
        createDates = tvEstabTime.getText().toString();
        //公司规模
        companyScale = tvCompanyScale.getText().toString();
        //公司性质
        companyType = tvCompanyNature.getText().toString();
        //公司简介
        companyProfile = etComIntro.getText().toString();
        //擅长领域
        speciality = tvComField.getText().toString();

        // Checks run in order and stop at the first failure: date present, business field present
        // and at most 50 characters, introduction present. Scale and ownership type are not
        // checked, so empty text can be sent for them.
        if (StringUtils.isEmpty(createDates)) {
            showToast("请选择时间");
            return false;
        } else {
            // The field text is an EditText, so typed input can bypass the picker's limit; this
            // check covers both routes. Example: 51 characters fails and shows the toast.
            if (StringUtils.isEmpty(speciality) || speciality.length() > judge50) {
                showToast("请选择50字以内擅长领域");
                return false;
            } else {
                if (StringUtils.isEmpty(companyProfile)) {
                    showToast("请输入1000字以内公司简介");
                    return false;
                }
                return true;
            }

        }
    }

    /**
     * 将选中的经营领域拼接为以空格分隔的字符串
     *
     * @param list
     * @return
     */
    public String strToList(List list) {
        // Each item is trimmed and followed by a space, and the final space is cut off: ["市政",
        // "公路"] becomes "市政 公路 " and then "市政 公路". The list must be non-empty, since an empty
        // buffer would give substring(0, -1); onSure only calls it with a non-empty list.
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i).toString().trim() + " ");
        }
        String x = str.substring(0, str.length() - 1).toString();
        return x;
    }

    /**
     * 经营领域
     */
    private void field() {
        // Every opening starts with nothing checked; the text already in tvComField is not
        // pre-selected, so confirming replaces it entirely.
        hashSet = new HashSet<>();
        mapList = new ArrayList<>();
        //添加放入可选择List中
        selectList = new ArrayList<>();
        for (int i = 0; i < fieldList.size(); i++) {
            // One map per option, all starting at "No"; the popup adapter reads these maps to draw
            // the checked state, so mapList must have exactly fieldList.size() entries.
            Map<String, String> map = new HashMap<>(6);
            map.put(isChecked, no);
            mapList.add(map);
        }

        mSpinerPopWindow = new SpinerPopWindow<>(EditComIntroductionActivity.this, fieldList, itemClickListener, mapList);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        mSpinerPopWindow.setWidth(llEstablishedTime.getWidth());  //设置弹出框的宽度
        mSpinerPopWindow.showAsDropDown(tvComField);

        // Redraws the list after showing so the freshly reset "No" flags are displayed.
        mSpinerPopWindow.notifyData();
        //关闭
        mSpinerPopWindow.setOnCancelClick(new SpinerPopWindow.OnCancelClick() {
            @Override
            public void onCancel() {
                mSpinerPopWindow.dismiss();
            }
        });
        //确定选定的经营领域
        mSpinerPopWindow.setOnSureClick(new SpinerPopWindow.OnSureClick() {
            @Override
            public void onSure() {
                // An empty selection just closes the popup with a toast and leaves the existing
                // text alone.
                if (selectList != null && selectList.size() > 0) {
                    if (mSpinerPopWindow != null) {
                        mSpinerPopWindow.dismiss();
                    }
                    String str = strToList(selectList);
                    Logger.i(tag + "str--->" + str);
                    // Length counts characters of the joined string including spaces. Example:
                    // picking 市政 and 公路 gives "市政 公路", length 5, which is within the 50 limit and
                    // is shown. Over 50 keeps the old text, but the popup is already dismissed.
                    if (str.length() <= judge50) {
                        tvComField.setText(str);
                    } else {
                        showToast("请选择50字以内擅长领域");
                    }
                } else {
                    if (mSpinerPopWindow != null) {
                        mSpinerPopWindow.dismiss();
                    }
                    showToast("请选择50字以内擅长领域");
                }
            }
        });
    }

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {

        }
    };

    //经营领域的item监听
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping toggles the flag for that position between "No" and "Yes" and keeps hashSet
            // in step; the literal "No" here equals the no field.
            Map<String, String> map = mapList.get(position);
            String addShow = map.get(isChecked);
            if ("No".equals(addShow)) {//未选状态
                //添加选定标记
                map.put(isChecked, ye);
                hashSet.add(selected + position);
            } else {//选择状态
                //取消选定标记
                map.put(isChecked, no);
                if (hashSet.contains(selected + position)) {
                    hashSet.remove(selected + position);
                }
            }

            // selectList keeps the order in which items were checked, so the joined text follows
            // tap order rather than list order. Example: tap 公路 then 市政 gives "公路 市政"; tapping 公路
            // again removes it, leaving "市政".
            String xx = map.get(isChecked);
            if (xx.equals(ye)) {
                Logger.i(tag + "进来了");
                String s = fieldList.get(position);
                selectList.add(s);
            } else {
                String s = fieldList.get(position);
                selectList.remove(s);
            }
            // Refreshes the popup so the toggled item's checked state is redrawn immediately.
            mSpinerPopWindow.notifyData();
            Logger.i(tag + "sty-->" + selectList);
        }
    };

    //公司规模的item监听
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The chosen position indexes comScaleList directly, so the popup must have been built
            // from that same list.
            mSpinerProfePopWindow.dismiss();
            tvCompanyScale.setText(comScaleList.get(position));
        }
    };

    //公司性质的item监听
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            mSpinerWorkPopWindow.dismiss();
            tvCompanyNature.setText(comTypeList.get(position));
        }
    };

    /**
     * 请求网络
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        // Both calls read the member fields last filled by addIntro; modify also sends comId. Any
        // other code falls through to the base class.
        if (requestCode == judge101) {
            return apiService.companyIntrAdd(token, createDates, companyScale, companyType,
                    speciality, companyProfile, enterpriseUserId);
        } else if (requestCode == judge102) {
            return apiService.companyIntrModify(token, comId, createDates, companyScale, companyType,
                    speciality, companyProfile, enterpriseUserId);
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    /**
     * 数据接口接受成功
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == judge101) {
            //添加公司简介
            String d = JSON.toJSONString(response.body());
            Logger.i(tag + "json101==>" + d);
            if (!StringUtils.isEmpty(d) && !d.equals(nullValue)) {
                ModifyNickBean bean = JSON.parseObject(d, ModifyNickBean.class);
                String msg = bean.getMsg();
                // Success is recognised only by an exact match of the server message text; any
                // other message, including an error, is shown as a toast and the screen stays open
                // for correction.
                if (msg.equals(addSuccess)) {//添加成功后,回到展位页面
                    closeKeyBoard();
                    // Result code 101 tells the calling screen a profile was added; 102 below
                    // signals a modification.
                    setResult(101);
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }

        if (requestCode == judge102) {
            //修改公司简介
            String d = JSON.toJSONString(response.body());
            Logger.i(tag + "json102==>" + d);
            if (!StringUtils.isEmpty(d) && !d.equals(nullValue)) {
                ModifyNickBean bean = JSON.parseObject(d, ModifyNickBean.class);
                String msg = bean.getMsg();
                if (msg.equals(modifySuccess)) {//修改成功后,回到展位页面
                    closeKeyBoard();
                    setResult(102);
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }
    }

    /**
     * 数据接口接受失败
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == judge101) {
            // Failures are only logged with their request code; any user-facing handling is left
            // to the base class call above.
            String fail = t + "";
            Logger.i(tag + "101" + fail);
        }
        if (requestCode == judge102) {
            String fail = t + "";
            Logger.i(tag + "102" + fail);
        }
    }

}
