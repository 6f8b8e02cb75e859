/*
 * Collects a company introduction and submits it: a founding date from a date picker, a scale and
 * a type from single-choice dropdowns, specialty fields from a multi-choice popup, and a free-text
 * profile. initValues reads the token and user id from preferences, and initData fills the fixed
 * option lists that the popups display. When save is tapped, addIntro copies the view texts into
 * fields and validates them. Only if that passes does it issue request code 101, which
 * getApiServiceMethod maps to companyIntrAdd using those same fields. putNetSuccessMethod then
 * checks the returned message, and on the success message it sets result code 101 and finishes.
 */
package com.qn.millennium.activity.center.enterprise;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class AddComIntroductionActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.llEstablishedTime)
    LinearLayout llEstablishedTime;
    @BindView(R.id.tvEstabTime)
    TextView tvEstabTime;
    @BindView(R.id.tvCompanyScale)
    TextView tvCompanyScale;
    @BindView(R.id.rlAddComScale)
    RelativeLayout rlAddComScale;
    @BindView(R.id.tvCompanyNature)
    TextView tvCompanyNature;
    @BindView(R.id.rlComType)
    RelativeLayout rlComType;
    @BindView(R.id.tvComField)
    TextView tvComField;
    @BindView(R.id.rlField)
    RelativeLayout rlField;
    @BindView(R.id.etComIntro)
    EditText etComIntro;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.llCompanyNature)
    LinearLayout llCompanyNature;
    @BindView(R.id.llCompanyScale)
    LinearLayout llCompanyScale;
    @BindView(R.id.llComField)
    LinearLayout llComField;
    /**
     * Rebuilt on every tap of the date row; the confirm and cancel handlers inside its custom
     * layout reach the picker through this field.
     */
    private TimePickerView pvDate;//时间选择器

    /**
     * Each dropdown is recreated per tap, and its item listener dismisses it through these fields,
     * so they must be assigned before showAsDropDown.
     */
    private SpinerPopWindow<String> mSpinerPopWindow;
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    private SpinerWorkPopWindow<String> mSpinerWorkPopWindow;
    /**
     * Positions in this list are the shared index: mapList entry i, the hashSet key selected+i and
     * selectList entries all refer to fieldList.get(i).
     */
    private List<String> fieldList;
    /**
     * Chosen field names in click order; field() resets it each time the popup opens.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * One map per field holding isChecked set to ye or no, handed to SpinerPopWindow so it can
     * draw the check state.
     */
    private List<Map<String, String>> mapList = new ArrayList<>();
    private List<String> comScaleList;
    private List<String> comTypeList;
    /**
     * Holds selected+position keys for the currently checked entries, e.g. position 3 gives the
     * key formed by selected followed by 3.
     */
    private HashSet hashSet = new HashSet();
    private String token;
    /**
     * Filled by addIntro from the views and read by getApiServiceMethod, so addIntro must run
     * before request 101 is built.
     */
    private String createDates, companyScale, companyType, companyProfile;//创建时间,公司规模,公司性质,公司简介
    /**
     * Falls back to 0 when the preference holds no user id.
     */
    private long enterpriseUserId;
    private String tag = "AddComIntroduction";
    private String speciality = "";
    /**
     * judge50 caps the joined specialty text length; judge101 is both the request code and the
     * result code returned to the caller.
     */
    private int judge50 = 50;
    private int judge101 = 101;
    /**
     * Marker strings compared with equals; the field-toggle logic and the success check depend on
     * them matching exactly.
     */
    private String ye = "Yes";
    private String nullValue = "null";
    private String addSuccess = "添加成功";
    private String selected = "选定";
    private String no = "No";
    private String isChecked = "isChecked";

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets the status bar; on API 23 and up the content is
        // laid out under it, with dark status icons.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_add_com_means;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.add_com_introduction));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        // Read once here and passed on every companyIntrAdd call.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        enterpriseUserId = preferencesUtils.getLongValue(Api.USERID, 0);
    }

    @Override
    protected void initData() {
        // The order of these adds defines the positions that the multi-choice popup reports back.
        fieldList = new ArrayList<>();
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

        // The scale dropdown shows these strings, and itemClickListener2 copies the picked one
        // into tvCompanyScale.
        comScaleList = new ArrayList<>();
        comScaleList.add("少于50人");
        comScaleList.add("50-149人");
        comScaleList.add("150-499人");
        comScaleList.add("500-999人");
        comScaleList.add("1000-4999人");
        comScaleList.add("5000-9999人");
        comScaleList.add("10000人以上");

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

    @OnClick({R.id.imgBtnBack, R.id.tvAdd,R.id.llEstablishedTime, R.id.rlback, R.id.rlAddRight,
            R.id.rlAddComScale, R.id.rlComType, R.id.rlField})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            case R.id.tvAdd:
            case R.id.rlAddRight:
                // The request is only sent when validation passes, because addIntro is also what
                // captures the view values into the fields the request reads.
                if (addIntro()) {
                    getRequest(judge101, Api.URL_BASE);
                }
                break;
            case R.id.llEstablishedTime://选择时间
                staTime();
                break;
            case R.id.rlField://专业
                field();
                break;
            case R.id.rlAddComScale://公司规模
                // Popup width is matched to the tapped row and it opens anchored below that row.
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(this, comScaleList, itemClickListener2);
                mSpinerProfePopWindow.setTextView("请选择公司规模");
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(rlAddComScale.getWidth());
                mSpinerProfePopWindow.showAsDropDown(rlAddComScale);
                break;
            case R.id.rlComType://公司性质
                mSpinerWorkPopWindow = new SpinerWorkPopWindow<>(this, comTypeList, itemClickListener3);
                mSpinerWorkPopWindow.setTextView("请选择公司性质");
                mSpinerWorkPopWindow.setOnDismissListener(dismissListener);
                mSpinerWorkPopWindow.setWidth(rlComType.getWidth());
                mSpinerWorkPopWindow.showAsDropDown(rlComType);
                break;
        }

    }

    /**
     * The range end is set to the current moment, so dates after today cannot be chosen.
     */
    private void staTime() {
        //系统此时的时间
        Date date = new Date(System.currentTimeMillis());
        //calendar是时间设置的范围
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //时间选择器 ，自定义布局
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted by getTime with mode 1 into tvEstabTime, which
                // addIntro later reads back as createDates.
                tvEstabTime.setText("" + getTime(date,1));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tvTimeCancel);//取消
                        TextView tvSubmit = v.findViewById(R.id.tvTimeSure);//确定
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel's current value to onTimeSelect,
                                // and must run before dismiss so the choice reaches tvEstabTime.
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})//是否显示时间 年月日时分秒
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)//条目间距
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setRangDate(null, calendar)//起始终止年月日设定
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();//弹出时间选择器
    }

    /**
     * Copies every input into fields first, then checks only the date, the specialty and the
     * profile; scale and type are sent as whatever text their rows hold.
     */
    private boolean addIntro() {
        createDates = tvEstabTime.getText().toString();
        companyScale = tvCompanyScale.getText().toString();
        companyType = tvCompanyNature.getText().toString();
        companyProfile = etComIntro.getText().toString();
        speciality = tvComField.getText().toString();
        //判断公司时间
        if (StringUtils.isEmpty(createDates)) {
            showToast("请选择时间");
            return false;
        }
        //判断擅长领域
        if (StringUtils.isEmpty(speciality) || speciality.length() > judge50) {
            showToast("请选择50字以内擅长领域");
            return false;
        }
        //公司简介
        if (StringUtils.isEmpty(companyProfile)) {
            showToast("请输入1000字以内公司简介");
            return false;
        }
        return true;
    }

    /**
     * 接收数据并输出至string
     *
     * @param list 传入数据
     * @return 以空格分隔的字符串
     */
    public String strToList(List list) {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i).toString().trim() + " ");
        }
        //要不然会多出来一个空格
        String substr = str.substring(0, str.length() - 1);
        String data = substr.toString();
        return data;
    }

    /**
     * Every opening starts from a fresh state, so earlier picks are not shown as checked;
     * tvComField keeps its last confirmed text until a new selection is confirmed.
     */
    private void field() {
        hashSet = new HashSet();
        mapList = new ArrayList<>();
        selectList = new ArrayList<>();
        //mapList中存放每个条目是否选中的状态
        for (int i = 0; i < fieldList.size(); i++) {
            Map<String, String> map = new HashMap<>(6);
            map.put(isChecked, no);
            mapList.add(map);
        }

        mSpinerPopWindow = new SpinerPopWindow<>(this, fieldList, itemClickListener, mapList);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        // Width comes from llEstablishedTime and the popup is anchored below tvEstabTime, not
        // below rlField.
        mSpinerPopWindow.setWidth(llEstablishedTime.getWidth());
        mSpinerPopWindow.showAsDropDown(tvEstabTime);
        mSpinerPopWindow.notifyData();
        mSpinerPopWindow.setOnCancelClick(new SpinerPopWindow.OnCancelClick() {
            @Override
            public void onCancel() {
                mSpinerPopWindow.dismiss();
            }
        });
        // Confirm always dismisses the popup. tvComField changes only when the joined text is at
        // most judge50 characters; otherwise a toast is shown and the old text stays.
        mSpinerPopWindow.setOnSureClick(new SpinerPopWindow.OnSureClick() {
            @Override
            public void onSure() {
                // An empty selection closes the popup and shows the same hint, leaving tvComField
                // unchanged.
                if (selectList != null && selectList.size() > 0) {
                    if (mSpinerPopWindow != null) {
                        mSpinerPopWindow.dismiss();
                    }
                    /*拼接选中的领域*/
                    String str = strToList(selectList);
                    Logger.i(tag + "str--->" + str);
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


    /**
     * 条目监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Map<String, String> map = mapList.get(position);
            String com = map.get(isChecked);
            if (no.equals(com)) {
                map.put(isChecked, ye);
                String click = selected + position;
                hashSet.add(click);
            } else {
                map.put(isChecked, no);
                String click = selected + position;
                if (hashSet.contains(click)) {
                    String clicks = selected + position;
                    hashSet.remove(clicks);
                }
            }

            // Branches on the state just written: a check adds the name and an uncheck removes it.
            // Clicks on one position alternate between the two, so each name is in selectList at
            // most once.
            if (map.get(isChecked).equals(ye)) {
                Logger.i((tag + "进来了"));
                String s = fieldList.get(position);
                selectList.add(s);
            } else {
                String s = fieldList.get(position);
                selectList.remove(s);
            }
            mSpinerPopWindow.notifyData();
            Logger.i((tag + "sty-->" + String.valueOf(selectList)));
        }
    };
    //pop弹窗监听
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    /**
     * 公司规模监听 键入监听
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {

        // Dismisses first, then copies the chosen scale string, so tvCompanyScale holds display
        // text rather than an index.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerProfePopWindow.dismiss();
            tvCompanyScale.setText(comScaleList.get(position));
        }
    };
    /**
     * 公司性质监听 键入监听
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerWorkPopWindow.dismiss();
            tvCompanyNature.setText(comTypeList.get(position));
        }
    };


    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int method) {
        // Code 101 sends the values captured by the last addIntro together with the token and user
        // id; every other code goes to the base class.
        if (method == judge101) {
            return apiService.companyIntrAdd(token, createDates, companyScale, companyType, speciality, companyProfile, enterpriseUserId);
        }
        return super.getApiServiceMethod(apiService, method);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        // The base handling runs before the 101-specific branch.
        super.putNetSuccessMethod(call, response, method);
        if (method == judge101) {
            String json101 = JSON.toJSONString(response.body());
            Logger.i(tag + "json101==>" + json101);
            // A missing body serializes to the string "null" and returns silently, with no toast
            // and no finish.
            if (StringUtils.isEmpty(json101) || json101.equals(nullValue))
                return;
            ModifyNickBean addRes = JSON.parseObject(json101, ModifyNickBean.class);
            String addData = addRes.getMsg();
            // Success is decided by an exact match of msg against addSuccess; any other message is
            // toasted and the screen stays open for editing.
            if (addData.equals(addSuccess)) {
                showToast(addData);
                //返回并改变intro值
                setResult(101);
                closeKeyBoard();
                finish();
            } else {
                showToast(addData);
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        // For request 101 this override only logs the throwable's text; it shows no toast.
        super.putNetFailureMethod(call, t, method);
        if (method == judge101) {
            String json101 = t + "";
            Logger.i(tag + "101" + json101);
        }
    }
}
