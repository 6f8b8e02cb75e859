/*
 * Shows an editable profile form with three values (a specialty text filled from a multi-select
 * popup, a title and a years-of-work choice) and sends them to the server as either an add or a
 * modify request. Intent extras prefill the views and supply meansId: a meansId of -1 makes save
 * use request code 66 (add), and any other value uses 65 (modify). On save, modify() copies the
 * views into the string fields, and getApiServiceMethod builds the service call from those fields
 * for the given code. putNetSuccessMethod closes the screen with result 9 or 10 only when the
 * server message matches the expected success text.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>基本资料
 */
public class BasicMaterialActivity extends BaseActivity {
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
    @BindView(R.id.llField)
    LinearLayout llField;
    @BindView(R.id.rlField)
    RelativeLayout rlField;
    @BindView(R.id.etGoodAtField)
    EditText etGoodAtField;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.llProfessional)
    LinearLayout llProfessional;
    @BindView(R.id.tvProfe)
    TextView tvProfe;
    @BindView(R.id.llWorkingSeniority)
    LinearLayout llWorkingSeniority;
    @BindView(R.id.tvWorkingSeniority)
    TextView tvWorkingSeniority;
    /**
     * Specialty names ticked in the open field popup, in the order they were ticked; field()
     * resets it and onSure joins it with strToList.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * One map per fieldList position, holding isChecked as ye or no. The popup receives this list
     * and the item listener indexes it by position, so its size must equal fieldList's.
     */
    private List<Map<String, String>> mapList = new ArrayList<>();

    private String tag = "BasicMaterial";
    private String token;

    /**
     * Holds 选定 plus the position for each ticked item, for example the key 选定3 for position 3;
     * field() rebuilds it on every opening.
     */
    private HashSet hashSet = new HashSet();
    private SpinerPopWindow<String> mSpinerPopWindow;
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    private SpinerWorkPopWindow<String> mSpinerWorkPopWindow;
    // 技术领域
    private List<String> fieldList;
    private List<String> professList;
    private List<String> workList;
    /**
     * Stays -1 when no record id was passed in, which makes save take the add path instead of
     * modify.
     */
    private long meansId = -1;

    private String speciality; //擅长领域
    private String professionalQualifications; // 职称
    private String workTime; //从业年限
    private long userId;
    private Bundle mBundle;

    private String ye = "Yes";
    private String no = "No";
    private String addSuccess = "添加成功";
    private String modifySuccess = "修改成功";
    private String nullValue = "null";
    private String isChecked = "isChecked";
    private String selected = "选定";
    /**
     * Upper bound on specialty text length, checked both when the popup is confirmed and again on
     * save.
     */
    private int judge50 = 50;
    //修改
    private int judge65 = 65;
    //添加
    private int judge66 = 66;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
        return R.layout.activity_basic_material;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.basic_material));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID, 0);
        // Without extras the views stay empty and meansId keeps -1, so saving adds a new record.
        mBundle = getIntent().getExtras();
        if (mBundle != null){
            meansId = mBundle.getLong("meansId",-1); //基本信息的id
            speciality = mBundle.getString("speciality"); // 擅长领域
            professionalQualifications = mBundle.getString("professionalQualifications");
            workTime = mBundle.getString("workTime");
            etGoodAtField.setText(speciality);
            tvProfe.setText(professionalQualifications);
            tvWorkingSeniority.setText(workTime);
        }

    }

    @Override
    protected void initData() {
        // The popups display these lists by position, and selectList stores the same strings, so
        // removal by value depends on these exact entries.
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


        professList = new ArrayList<>();
        professList.add("正高");
        professList.add("高级");
        professList.add("中级");
        professList.add("初级");
        professList.add("无");

        workList = new ArrayList<>();
        workList.add("3年以下");
        workList.add("3-5年");
        workList.add("5-10年");
        workList.add("10-15年");
        workList.add("15年以上");

        // These instances are replaced on tap, because field() and onClick build a fresh popup
        // each time a row is pressed.
        mSpinerPopWindow = new SpinerPopWindow<>(this, fieldList, itemClickListener, mapList);
        mSpinerPopWindow.setOnDismissListener(dismissListener);

        mSpinerProfePopWindow = new SpinerProfePopWindow<>(this, professList, itemClickListener2);
        mSpinerProfePopWindow.setOnDismissListener(dismissListener);

        mSpinerWorkPopWindow = new SpinerWorkPopWindow<>(this, workList, itemClickListener3);
        mSpinerWorkPopWindow.setOnDismissListener(dismissListener);

    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvAdd, R.id.llField, R.id.rlAddRight, R.id.llProfessional, R.id.llWorkingSeniority})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack: // 返回
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd: // 保存
                Logger.i(tag + "meansId-->" + meansId);
                // modify() both validates and refreshes workTime, speciality and
                // professionalQualifications, so it must run before getRequest;
                // getApiServiceMethod matches the request code and reads those fields.
                if (modify()) {
                    if (meansId == -1) { //添加
                        getRequest(judge66, Api.URL_BASE);
                    } else { //修改
                        getRequest(judge65, Api.URL_BASE);
                    }
                }
                break;
            case R.id.llField: // 技术领域
                field();
                break;
            case R.id.llProfessional: // 职称
                // A new popup is built on every tap and given the row's current width before it
                // drops down under the text view.
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(this, professList, itemClickListener2);
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                mSpinerProfePopWindow.setWidth(llProfessional.getWidth());
                mSpinerProfePopWindow.showAsDropDown(tvProfe);
                break;
            case R.id.llWorkingSeniority: //从业年限
                mSpinerWorkPopWindow = new SpinerWorkPopWindow<>(this, workList, itemClickListener3);
                mSpinerWorkPopWindow.setOnDismissListener(dismissListener);
                mSpinerWorkPopWindow.setWidth(llWorkingSeniority.getWidth());
                mSpinerWorkPopWindow.showAsDropDown(tvWorkingSeniority);
                break;
            default:
                break;
        }
    }

    /**
     * 判空
     *
     * @return
     */
    private boolean modify() {
        // The checks run in order and stop at the first failure: empty specialty, specialty over
        // 50 characters, empty work time, then empty title. Both specialty failures show the same
        // toast.
        workTime = tvWorkingSeniority.getText().toString();
        speciality = etGoodAtField.getText().toString();
        professionalQualifications = tvProfe.getText().toString();
        if (StringUtils.isEmpty(speciality)) {
            showToast("请选择50字以内擅长领域");
            return false;
        }
        if (speciality.length() > judge50) {
            showToast("请选择50字以内擅长领域");
            return false;
        }
        if (StringUtils.isEmpty(workTime)) {
            showToast("请选择工作年限");
            return false;
        }
        if (StringUtils.isEmpty(professionalQualifications)) {
            showToast("请选择职称");
            return false;
        }

        return true;
    }

    /**
     * Appends each element's trimmed text plus a space, then drops the last character. For [市政,
     * 公路] the buffer is "市政 公路 " and the result is "市政 公路". It requires a non-empty list, which
     * onSure ensures by checking the size first.
     */
    public String strToList(List l) {
        StringBuffer s = new StringBuffer();

        for (int i = 0; i < l.size(); i++) {

            s.append(l.get(i).toString().trim() + " ");

        }

        return s.substring(0, s.length() - 1).toString();

    }

    private void field() {
        // Clears earlier selections so each opening starts with every item unticked. The new
        // mapList must exist before the popup is built, because the constructor receives it.
        hashSet = new HashSet();
        mapList = new ArrayList<>();
        selectList = new ArrayList<>();
        for (int i = 0; i < fieldList.size(); i++) {
            Map<String, String> map = new HashMap<>(6);
            map.put(isChecked, no);
            mapList.add(map);
        }
        mSpinerPopWindow = new SpinerPopWindow<>(BasicMaterialActivity.this, fieldList, itemClickListener, mapList);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        mSpinerPopWindow.setWidth(llField.getWidth());
        mSpinerPopWindow.showAsDropDown(etGoodAtField);
        mSpinerPopWindow.notifyData();
        //取消刷新界面的逻辑处理
        mSpinerPopWindow.setOnCancelClick(new SpinerPopWindow.OnCancelClick() {

            @Override
            public void onCancel() {
                mSpinerPopWindow.dismiss();
            }
        });
        //确定刷新界面的逻辑处理
        mSpinerPopWindow.setOnSureClick(new SpinerPopWindow.OnSureClick() {

            @Override
            public void onSure() {
                // Confirming with nothing ticked only dismisses the popup and shows the hint. With
                // picks, the joined text replaces the field only if it is at most 50 characters;
                // otherwise the old text stays and the toast explains why.
                if (selectList != null && selectList.size() > 0) {
                    if (mSpinerPopWindow != null) {
                        mSpinerPopWindow.dismiss();
                    }
                    String str = strToList(selectList);
                    Logger.i(tag + "str--->" + str);
                    if (str.length() <= judge50) {
                        etGoodAtField.setText(str);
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
     * 下拉列表关闭监听
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {

        }
    };
    /**
     * 技术领域下拉列表的点击item监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Toggles the tapped position. A no entry becomes ye and its name is appended to
            // selectList; a ye entry becomes no and its name is removed by value. notifyData then
            // redraws the popup from mapList.
            Map<String, String> map = mapList.get(position);
            String checked = map.get(isChecked);
            if (no.equals(checked)) {
                //如果是未选定状态，则改为选定
                map.put(isChecked, ye);
                hashSet.add(selected + position);
            } else {
                //如果原来是选定，则改为未选定
                map.put(isChecked, no);
                if (hashSet.contains(selected + position)) {
                    hashSet.remove(selected + position);
                }
            }
            if (map.get(isChecked).equals(ye)) {
                Logger.i(tag + "进来了");
                String sty = fieldList.get(position);
                selectList.add(sty);
            } else {
                String sty = fieldList.get(position);
                selectList.remove(sty);
            }
            mSpinerPopWindow.notifyData();
            Logger.i(tag + "sty-->" + String.valueOf(selectList));
        }
    };
    /**
     * 职称下拉列表的点击回调
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The popup is closed first, then the picked title is shown. The position indexes
            // professList because that popup was built from it.
            mSpinerProfePopWindow.dismiss();
            tvProfe.setText(professList.get(position));
        }
    };
    /**
     * 从业年限下拉列表的点击回调
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerWorkPopWindow.dismiss();
            tvWorkingSeniority.setText(workList.get(position));
        }
    };
    /**
     * 根据请求码选取要使用的接口方法
     *
     * @param service
     * @param requestCode
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Both calls use the strings last set by modify(); any other request code falls through to
        // the base implementation.
        if (requestCode == judge65) {
            return service.perInfoModify(token, meansId, workTime, professionalQualifications, speciality, userId);
        }
        if (requestCode == judge66) {
            return service.perInfoAdd(token, workTime, professionalQualifications, speciality, userId);
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    /**
     * 网络请求数据成功
     *
     * @param call
     * @param response
     * @param requestCode
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == judge65) {
            // The body is serialised and then parsed again into ModifyNickBean. An empty string or
            // the literal text "null" skips the parse, and nothing is shown.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json65==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean data = JSON.parseObject(json, ModifyNickBean.class);
                String msg = data.getMsg();
                // Success is recognised only by an exact match with 修改成功. Result code 9 marks a
                // modify, and 10 marks an add below; any other message is shown and the screen
                // stays open.
                if (msg.equals(modifySuccess)) {
                    showToast(msg);
                    this.setResult(9);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }
        if (requestCode == judge66) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json66==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean data = JSON.parseObject(json, ModifyNickBean.class);
                String msg = data.getMsg();
                if (msg.equals(addSuccess)) {
                    showToast(msg);
                    this.setResult(10);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }
    }

    /**
     * 网络请求数据失败
     *
     * @param call
     * @param t
     * @param requestCode
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // Failures are only logged here; anything shown to the user comes from the base method.
        if (requestCode == judge65) {//修改
            Logger.i(tag + t);
        }
        if (requestCode == judge66) {//添加
            Logger.i(tag + t);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any popup may still be showing when the activity is destroyed; each non-null one is
        // dismissed.
        if (mSpinerPopWindow != null) {
            mSpinerPopWindow.dismiss();
        }
        if (mSpinerWorkPopWindow != null) {
            mSpinerWorkPopWindow.dismiss();
        }
        if (mSpinerProfePopWindow != null) {
            mSpinerProfePopWindow.dismiss();
        }
    }
}
