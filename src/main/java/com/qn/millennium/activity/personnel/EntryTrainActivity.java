/*
 * Edits the single training record of an entry. initView fills the yes/no text and the time text
 * from an existing record and switches to edit mode. Clicks open a yes/no selector or a time
 * picker that write into those two TextViews. checkParam reads the texts into isTrain and
 * trainTime, and getApiServiceMethod sends those values, together with the inherited token,
 * module, operation type and id, when it is asked for saveFlag. checkParam must run before the
 * save call is built, because it is the only place in this class that sets the two values that are
 * sent.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

// 培训信息: 是否培训, 培训时间
public class EntryTrainActivity extends BaseEntryEditActivity {

    /**
     * This row is handed to the yes/no selector together with tvEntrytrainIstrain, which holds the
     * chosen label.
     */
    @BindView(R.id.ll_entrytrain_istrain)
    LinearLayout llEntrytrainIstrain;
    @BindView(R.id.tv_entrytrain_istrain)
    TextView tvEntrytrainIstrain;
    @BindView(R.id.tv_entrytrain_traintime)
    TextView tvEntrytrainTraintime;

    /**
     * Holds 1 when the shown text is exactly 是 and 0 otherwise, including when the text is empty.
     * initView maps the stored value back to text: 1 shows 是 and any other value shows 否.
     */
    private long isTrain;
    /**
     * The raw text of the time field at validation time. It can be empty when isTrain is 0,
     * because checkParam skips the time check in that case.
     */
    private String trainTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrytrain;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("培训信息", "保存");
        // 培训信息只有一条, 已有时为编辑
        if (selectEntryInfoBean != null && selectEntryInfoBean.getData() != null && selectEntryInfoBean.getData().getEntryTrain() != null) {
            // An existing record switches the screen to edit mode. The right-hand title button is
            // hidden, ll_entry_confirm_content is shown, operationType becomes 2, and id takes the
            // record's id, so the save call carries that id. Without a record, these inherited
            // values stay as the base set them.
            setGone(tv_base_right);
            setVisible(R.id.ll_entry_confirm_content);
            operationType = 2;
            id = selectEntryInfoBean.getData().getEntryTrain().getId();
            setTVText(selectEntryInfoBean.getData().getEntryTrain().getIsTrain() == 1 ? "是" : "否", tvEntrytrainIstrain);
            setTVText(selectEntryInfoBean.getData().getEntryTrain().getTrainTime(), tvEntrytrainTraintime);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // getApiServiceMethod reads both values: a request flag equal to saveFlag selects
        // entryInfoOperationTrain, and operationModule is sent as one of its arguments.
        operationModule = 11;
        saveFlag = 313;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        // Any other flag falls through to the base, so the inherited requests still resolve on
        // this screen.
        if (flag == saveFlag) {
            return service.entryInfoOperationTrain(token, operationModule, operationType, id, isTrain, trainTime);
        }
        return super.getApiServiceMethod(service, flag);
    }

    /**
     * Listens on the two train TextViews and forwards the clicked view to the inherited
     * onClick(View).
     */
    @OnClick({R.id.tv_entrytrain_istrain, R.id.tv_entrytrain_traintime})
    public void onClickTrain(View view) {
        onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        // The base handles its own ids first. The switch then acts only on the two train ids and
        // ignores every other id.
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_entrytrain_istrain:
                // A fresh two-item list is built on every click, in the order 是 then 否. checkParam
                // compares the shown text with the literal 是, so this label and that literal must
                // stay identical.
                List<FieldBean> yesNo = new ArrayList<>();
                yesNo.add(CommonConfig.getCategoryBean("是"));
                yesNo.add(CommonConfig.getCategoryBean("否"));
                CommonUtils.selectCommonText(mActivity, llEntrytrainIstrain, tvEntrytrainIstrain, yesNo);
                break;
            case R.id.tv_entrytrain_traintime:
                // The field's current text is passed in; it is empty before the first pick. The
                // last argument is null.
                CommonUtils.showSelectTime(mActivity, tvEntrytrainTraintime, getTvText(tvEntrytrainTraintime), null);
                break;
        }
    }

    /**
     * Copies the two texts into the fields sent by the save call, then validates them and returns
     * false after the inherited isNotEmpty reports a message. Example: texts 否 and "" give isTrain
     * 0 and pass, so the record is saved with an empty time. Texts 是 and "" give isTrain 1 and
     * fail with the time message. An empty yes/no text gives isTrain 0 but still fails the first
     * check.
     */
    @Override
    public boolean checkParam() {
        trainTime = getTvText(tvEntrytrainTraintime);
        isTrain = "是".equals(getTvText(tvEntrytrainIstrain)) ? 1 : 0;
        // The && short-circuits. When the yes/no text is empty, only the first message is shown,
        // and when isTrain is 0, the time is never checked.
        return isNotEmpty(getTvText(tvEntrytrainIstrain), "请先选择是否培训!")
                && (isTrain == 0 || isNotEmpty(trainTime, "请先选择培训时间!"));
    }
}
