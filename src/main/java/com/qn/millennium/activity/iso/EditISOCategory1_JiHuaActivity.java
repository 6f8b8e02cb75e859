/*
 * Lets the user view, edit and save a plan record made of header fields and a table of eight
 * detail rows. initView pads the rows, builds the list and sends request 481. Its reply reaches
 * doNetSuccess, which fills the header views and copies the server rows into dataDTO before the
 * list is refreshed. Row edits reach the row objects through doAfterTextChanged, while header
 * fields are read from their views only in checkParams when the title's right button is pressed.
 * That button sends request 482 with dataDTO as the body, and a successful reply closes the
 * screen.
 */
package com.qn.millennium.activity.iso;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.PlanIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class EditISOCategory1_JiHuaActivity extends BaseEditISOCategoryActivity {
    @BindView(R.id.rv_editisocategory1)
    RecyclerView rvEditisocategory1;

    /**
     * State shared across the screen: the adapter shows its detail list, the row watchers write
     * into those rows, and checkParams fills its header fields before it becomes the body of
     * request 482.
     */
    public PlanIsoInfoBean.DataDTO dataDTO = new PlanIsoInfoBean.DataDTO();
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    public void initView() {
        super.initView();
        selectDate(R.id.et_editisocategory1_fillTime);
        // Padding runs before initAdapter, so the list first shows eight blank rows numbered 1 to
        // 8 while request 481 is pending.
        getData();
        initAdapter();
        // The reply to 481 arrives in doNetSuccess, which replaces these blank rows with the
        // loaded ones.
        getRequestLibrary(481);
    }

    //补足8行明细
    public void getData() {
        // Each added row gets an id equal to the list size when it is made, so ids stay equal to
        // positions. With 3 rows, addCount is 5 and rows with ids 3 to 7 are added. With 8 or more
        // rows, addCount is zero or negative and nothing is added.
        int addCount = 8 - dataDTO.getDetailList().size();
        for (int i = 0; i < addCount; i++) {
            dataDTO.getDetailList().add(new PlanIsoInfoBean.DataDTO.DetailListDTO(dataDTO.getDetailList().size()));
        }
    }

    private void initAdapter() {
        // The adapter is built once on the detail list. Later calls, such as the one from setData
        // after the list is refilled, only ask it to redraw.
        if (baseQuickAdapter == null) {
            rvEditisocategory1.setLayoutManager(new LinearLayoutManager(mActivity));
            baseQuickAdapter = new BaseQuickAdapter<PlanIsoInfoBean.DataDTO.DetailListDTO, BaseViewHolder>(
                    R.layout.item_isocategory_1_jihua, dataDTO.getDetailList()) {
                @Override
                protected void convert(BaseViewHolder helper, PlanIsoInfoBean.DataDTO.DetailListDTO item) {
                    // An exception while binding one row is printed and swallowed, so that row may
                    // show partly filled while the rest of the list still draws.
                    try {
                        doConvert(helper, item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvEditisocategory1.setAdapter(baseQuickAdapter);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void doConvert(BaseViewHolder helper, PlanIsoInfoBean.DataDTO.DetailListDTO item) {
        // The row number shown is id plus one, so ids 0 to 7 appear as 1 to 8. The same five
        // editable ids go to clearTextWatcher before the values are set, to addTextWatcher after,
        // and match the cases in doAfterTextChanged.
        clearTextWatcher(helper, R.id.et_item_isocategory1_contactNumber,R.id.et_item_isocategory1_divideWork,R.id.et_item_isocategory1_name,R.id.et_item_isocategory1_position,R.id.et_item_isocategory1_title);
        helper.setText(R.id.et_item_isocategory1_id, (item.getId()+1) + "")
                .setText(R.id.et_item_isocategory1_contactNumber, item.getContactNumber())
                .setText(R.id.et_item_isocategory1_divideWork, item.getDivideWork())
                .setText(R.id.et_item_isocategory1_name, item.getName())
                .setText(R.id.et_item_isocategory1_position, item.getPosition())
                .setText(R.id.et_item_isocategory1_title, item.getTitle());

        addTextWatcher(item,helper,R.id.et_item_isocategory1_contactNumber,R.id.et_item_isocategory1_divideWork,R.id.et_item_isocategory1_name,R.id.et_item_isocategory1_position,R.id.et_item_isocategory1_title);
    }

    @Override
    public void doAfterTextChanged(int viewId, String s, Object item) {
        // The item is cast to a detail row, so any item passed here must be one. A view id not in
        // the switch leaves the row unchanged, and text is stored as given, including an empty
        // string.
        PlanIsoInfoBean.DataDTO.DetailListDTO detailListDTO = (PlanIsoInfoBean.DataDTO.DetailListDTO) item;
        switch (viewId) {
            case R.id.et_item_isocategory1_contactNumber:
                detailListDTO.setContactNumber(s);
                break;
            case R.id.et_item_isocategory1_divideWork:
                detailListDTO.setDivideWork(s);
                break;
            case R.id.et_item_isocategory1_name:
                detailListDTO.setName(s);
                break;
            case R.id.et_item_isocategory1_position:
                detailListDTO.setPosition(s);
                break;
            case R.id.et_item_isocategory1_title:
                detailListDTO.setTitle(s);
                break;
        }
    }
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Request 481 loads the record for the iso id held in mCommonRequestBean. Request 482 logs
        // dataDTO as JSON and posts it as the body. Any other code goes to the base class.
        if (requestCode == 481) {//Plan-ISO详情
            return service.getPlanIsoInfo(token, mCommonRequestBean.isoId);
        }

        if (requestCode == 482) {//Plan-ISO保存修改-更新
            loge(JSON.toJSON(dataDTO));
            return service.updatePlanIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void doNetSuccess(String s, int requestCode, CommonBean commonBean) {
        // The base handling runs first. A reply to 481 that parses to null or has no data leaves
        // the screen as it is, and a reply to 482 closes the screen.
        super.doNetSuccess(s, requestCode, commonBean);
        if (requestCode == 481) {//Plan-ISO详情
            PlanIsoInfoBean dataBean = JSON.parseObject(s, PlanIsoInfoBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                setData(dataBean);
            }
        }else if (requestCode == 482) {//更新-ok
            finish();
        }
    }

    private void setData(PlanIsoInfoBean infoBean) {
        setTVText(infoBean.getData().getEngineeringName(), R.id.et_editisocategory1_engineeringName);
        setTVText(infoBean.getData().getEngineeringNum(), R.id.et_editisocategory1_engineeringNum);
        setTVText(infoBean.getData().getEngineeringSurvey(), R.id.et_editisocategory1_engineeringSurvey);
        // The loaded fill time is shown only if it is non-empty and has no space. Otherwise the
        // blank year-month-day placeholder is shown, which checkParams turns back into an empty
        // string. A value with a time part after a space is therefore shown as the placeholder.
        setTVText(!areEmpty(infoBean.getData().getFillTime()) && !infoBean.getData().getFillTime().contains(" ") ? infoBean.getData().getFillTime() : "年        月        日", R.id.et_editisocategory1_fillTime);
        setTVText(infoBean.getData().getPhase(), R.id.et_editisocategory1_phase);
        setTVText(infoBean.getData().getSchedule(), R.id.et_editisocategory1_schedule);

        // When the server sends no rows, the current rows are kept. Otherwise the list is cleared
        // and refilled, copying at most eight rows with ids set to their index, so server ids are
        // not kept. For example, 5 rows get ids 0 to 4 and getData then adds ids 5 to 7, while a
        // ninth row and any after it are dropped.
        if (areNotEmptyList(infoBean.getData().getDetailList())) {
            dataDTO.getDetailList().clear();
            for (int i = 0; i < infoBean.getData().getDetailList().size()&&i<8; i++) {
                PlanIsoInfoBean.DataDTO.DetailListDTO detailListDTO = new PlanIsoInfoBean.DataDTO.DetailListDTO(i);
                detailListDTO.setContactNumber(infoBean.getData().getDetailList().get(i).getContactNumber());
                detailListDTO.setDivideWork(infoBean.getData().getDetailList().get(i).getDivideWork());
                detailListDTO.setName(infoBean.getData().getDetailList().get(i).getName());
                detailListDTO.setPosition(infoBean.getData().getDetailList().get(i).getPosition());
                detailListDTO.setTitle(infoBean.getData().getDetailList().get(i).getTitle());
                dataDTO.getDetailList().add(detailListDTO);
            }
            getData();
            initAdapter();
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // Nothing is sent unless checkParams returns true, which it does after putting the current
        // header values into dataDTO. The save uses getRequestLibrarySingle, while the load in
        // initView uses getRequestLibrary.
        if (checkParams()) {
            getRequestLibrarySingle(482);
        }
    }

    /**
     * 收集提交内容
     */
    private boolean checkParams() {
        // Header fields are read from their views here, while the detail rows already hold what
        // the row watchers wrote, so dataDTO is complete after this method.
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory1_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory1_engineeringNum));
        dataDTO.setEngineeringSurvey(getTvText(R.id.et_editisocategory1_engineeringSurvey));
        // The placeholder is mapped back to an empty string, so a date that was never chosen is
        // not sent as placeholder text.
        dataDTO.setFillTime("年        月        日".equals(getTvText(R.id.et_editisocategory1_fillTime)) ? "" : getTvText(R.id.et_editisocategory1_fillTime));
        dataDTO.setPhase(getTvText(R.id.et_editisocategory1_phase));
        dataDTO.setSchedule(getTvText(R.id.et_editisocategory1_schedule));

        // position ends as the index of the last row with any non-empty field, or 0 when every row
        // is empty. With rows 0 and 3 filled, it is 3.
        int position = 0;

        for (int i = 0; i < dataDTO.getDetailList().size(); i++) {
            PlanIsoInfoBean.DataDTO.DetailListDTO detailListDTO = dataDTO.getDetailList().get(i);
            if (!TextUtils.isEmpty(detailListDTO.getContactNumber())
                    || !TextUtils.isEmpty(detailListDTO.getDivideWork())
                    || !TextUtils.isEmpty(detailListDTO.getName())
                    || !TextUtils.isEmpty(detailListDTO.getPosition())
                    || !TextUtils.isEmpty(detailListDTO.getTitle())) {
                position = i;
            }
        }

        for (int i = position + 1; i < dataDTO.getDetailList().size(); i++) {
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_1_jihua;
    }
}
