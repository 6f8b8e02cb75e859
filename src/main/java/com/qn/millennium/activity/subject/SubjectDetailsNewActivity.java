/*
 * Shows one project's details and lets the user add it to their collection or go on to bid.
 * initData parses the intent's "data" extra into a SubjectReturnBean, keeps the project id and
 * state, and fills the views at once from the demand info it carries. onStart then issues numbered
 * requests, which getApiServiceMethod maps to service calls: 159 details, 160 collected check, 161
 * tendered check and 162 add to collection. Replies are handled in putNetSuccessMethod and
 * doNetSuccess, which redraw the details and set the text and enabled state of the collect and bid
 * buttons.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.activity.util.BaseBindingPaymentActivity;
import com.qn.millennium.adapter.SubjectListNewAdapter;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.SubjectDetailsBean;
import com.qn.millennium.bean.SubjectDetailsNewBean;
import com.qn.millennium.bean.SubjectReturnBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

/**
 * 项目详情
 */

public class SubjectDetailsNewActivity extends BaseBindingPaymentActivity {


    @BindView(R.id.tvSubjectNum)
    TextView tvSubjectNum;
    @BindView(R.id.tvSubjName)
    TextView tvSubjName;
    @BindView(R.id.tvHonestyScore)
    TextView tvHonestyScore;
    @BindView(R.id.tvReqCategories)
    TextView tvReqCategories;
    @BindView(R.id.tvReqProf)
    TextView tvReqProf;
    @BindView(R.id.tvDesignCost)
    TextView tvDesignCost;
    @BindView(R.id.tvProjectLocation)
    TextView tvProjectLocation;
    @BindView(R.id.tvDeadlineBidding)
    TextView tvDeadlineBidding;
    @BindView(R.id.tvPublishDate)
    TextView tvPublishDate;
    @BindView(R.id.tvSubjectDes)
    TextView tvSubjectDes;
    @BindView(R.id.subjectGridView)
    GridView subjectGridView;
    @BindView(R.id.tvTendererNum)
    TextView tvTendererNum;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.rlCollect)
    View rlCollect;
    @BindView(R.id.tvBidNow)
    TextView tvBidNow;
    @BindView(R.id.rlBidNow)
    View rlBidNow;
    /**
     * Parsed from the launching intent; doCertificationClick reads the publisher type and id from
     * it, so it must be set before a bid click is handled.
     */
    private SubjectReturnBean subjectReturnBean;

    private Bundle mBundle;
    /**
     * Project id from the intent's demand info; every request from 159 to 162 sends it, and it is
     * also shown as the project number.
     */
    private long subjectId;
    //项目状态
    private String states = "";

    @Override
    public void initView() {
        super.initView();
        initTitle("项目详情");
        findViewById(R.id.imgBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // With no extras, nothing below runs: subjectId stays 0 and states stays empty, so
        // onStart's requests go out with id 0.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // The extra must hold SubjectReturnBean JSON with non-null demand info, or the next
            // line throws NullPointerException.
            subjectReturnBean = JSON.parseObject(mBundle.getString("data"), SubjectReturnBean.class);
            subjectId = subjectReturnBean.getDemandInfo().getId();
            states = subjectReturnBean.getStates();
            // Draws at once with an empty details bean, so only the demand-info fields carry data
            // until the reply to 159 redraws the screen.
            setSubjectDetail(new SubjectDetailsBean(), subjectReturnBean.getDemandInfo());
        }


    }

    @Override
    protected void onStart() {
        // Runs on every return to the screen, so collected and tendered states are asked again
        // after the user comes back from bidding.
        super.onStart();

        // A closed state from the intent disables the bid views without asking the server; only an
        // open project triggers the tendered check 161.
        if ("已截止".equals(states)) {
            tvBidNow.setText("已截止");
            rlBidNow.setEnabled(false);
            tvBidNow.setEnabled(false);
        } else {
            //是否已投标
            getRequestProject(161);
        }


        //项目详细信息
        getRequestProject(159);
        //是否已收藏
        getRequestProject(160);
    }

    /**
     * Both the text and its enclosing layout are bound for collect and for bid, so a tap on either
     * reaches the same case below; rlback and imgBtnBack have no case in onClick and are left to
     * super.onClick.
     */
    @OnClick({R.id.rlback, R.id.tvCollect, R.id.rlCollect
            , R.id.tvBidNow, R.id.rlBidNow, R.id.imgBtnBack})
    public void onClickSubject(View view) {
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int resourceId) {
        super.onClick(resourceId);
        switch (resourceId) {
            case R.id.rlCollect://收藏
            case R.id.tvCollect:
                // Request 162; its success in doNetSuccess marks the project as collected.
                getRequestProjectSingle(162);//添加收藏
                break;
            case R.id.rlBidNow:
            case R.id.tvBidNow://立即投标
                // The clicked id is passed on; doCertificationClick acts only on the two bid ids.
                checkCertification(resourceId);
                break;

        }

    }

    @Override
    public void doCertificationClick(int resourceId) {
        if (resourceId == R.id.rlBidNow || resourceId == R.id.tvBidNow) {
            // Bidding is refused only when both publisher type and publisher id equal the user's;
            // the same id with a different type passes.
            if (userType == subjectReturnBean.getDemandInfo().getProjectPublisherType() && userId == subjectReturnBean.getDemandInfo().getProjectPublisherId()) {
                toast("你不能投标自己发布的项目!");
                return;
            }
            // When the base class reports the payment binding as not ready, the bid stops here.
            if (!checkBindingPaymentState()) {
                return;
            }
            // The bid screen receives only the project id, under the key "subjectId".
            Bundle bundle = new Bundle();
            bundle.putLong("subjectId", subjectId);
            openActivity(BidMessageNewActivity.class, bundle, false);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int what) {
        // Each branch returns a Retrofit call built from token and subjectId; 160 to 162 also send
        // userType and userId, and any other number falls through to the base class.
        if (what == 159) {//项目详情
            return service.selDemandByNumNew(token, subjectId);
        } else if (what == 160) {//是否收藏项目
            loge(token + " " + subjectId + " " + userType + " " + userId);
            return service.isCollectionNew(token, subjectId, userType, userId);
        } else if (what == 161) {//是否投标项目
            return service.isTenderNew(token, subjectId, userType, userId);
        } else if (what == 162) {//添加收藏
            return service.addCollectionNew(token, subjectId, userType, userId);
        }
        return super.getApiServiceMethod(service, what);
    }

    @Override
    public void putNetSuccessMethod(String data, int what) {
        super.putNetSuccessMethod(data, what);
        // Every reply is parsed as a CommonBean first, so its code can be checked whatever the
        // request was.
        CommonBean commonBean = JSON.parseObject(data, CommonBean.class);
        if (what == 160) {
            // For 160, code 20300 means not yet collected and enables the button; 20301 means
            // collected and disables it; any other code leaves the button as it was.
            if (commonBean.code == 20300) {
                tvCollect.setText("收藏");
                tvCollect.setEnabled(true);
            } else if (commonBean.code == 20301) {
                tvCollect.setText("已收藏");
                tvCollect.setEnabled(false);
            }
        } else if (what == 161) {
            // For 161, code 20310 shows the bid text as active, while 20309 means already bid and
            // disables both bid views.
            if (commonBean.code == 20310) {
                tvBidNow.setText("立即投标");
                tvBidNow.setEnabled(true);
            } else if (commonBean.code == 20309) {
                tvBidNow.setText("已投标");//不可投标
                rlBidNow.setEnabled(false);
                tvBidNow.setEnabled(false);
            }
        }

        // Code 20002 on any request shows the server's message as a toast.
        if (commonBean.code == 20002) {
            toast(commonBean.message);
        }
    }

    @Override
    public void doNetSuccess(String data, int what, CommonBean commonBean) {
        super.doNetSuccess(data, what, commonBean);
        // 159 redraws through getSubjectDetailSuc; 162 marks the item collected and disables both
        // collect views, so it can't be added twice from this screen.
        if (what == 159) {//获取项目详情
            getSubjectDetailSuc(data, what);
        } else if (what == 162) {//添加收藏
            toast("收藏成功");
            tvCollect.setText("已收藏");
            rlCollect.setEnabled(false);
            tvCollect.setEnabled(false);
        }

    }

    /**
     * Parses the reply as SubjectDetailsNewBean, takes its data and that data's project info, and
     * redraws every field from the server copy.
     */
    public void getSubjectDetailSuc(String data, int what) {
        if (what == 159) {//获取项目详情
            SubjectDetailsNewBean returnBean = JSON.parseObject(data, SubjectDetailsNewBean.class);
            final SubjectDetailsBean subjectDetailsBean = returnBean.data;
            final DemandInfoBean demandInfo = subjectDetailsBean.getProjectInfo();
            setSubjectDetail(subjectDetailsBean, demandInfo);
            // Overwrites the state from the intent, so the next onStart uses the server's state.
            states = subjectDetailsBean.getStates();
            if ("已截止".equals(states)) {
                tvBidNow.setText("已截止");
                rlBidNow.setEnabled(false);
                tvBidNow.setEnabled(false);
            } else {
                //是否已投标
                getRequestProject(161);
            }

        }
    }

    /**
     * Both beans must be non-null; data supplies most fields, while subjectDetailsBean supplies
     * the honesty score, the address and the material list.
     */
    public void setSubjectDetail(final SubjectDetailsBean subjectDetailsBean, final DemandInfoBean data) {
        tvSubjectNum.setText(subjectId + "");
        tvSubjName.setText(data.getProjectName());
        tvHonestyScore.setText(subjectDetailsBean.getDemandHonesty() + "");
        tvReqCategories.setText(data.getProjectClassify() + "");
        tvReqProf.setText(data.getProjectMajor() + "");
        // The charge is shown after a yuan sign, e.g. 5000 becomes "¥5000".
        tvDesignCost.setText("¥" + data.getDesginCharge());
        tvDeadlineBidding.setText(data.getProjectDeadlin() + "");
        tvPublishDate.setText(data.getProjectPublishTime() + "");
        tvSubjectDes.setText(data.getProjectDescribe() + "");
        int tenderNum = data.getTendererNum();//投标人数
        // A count of 3 becomes "已有3个服务方投标".
        tvTendererNum.setText("已有" + tenderNum + "个服务方投标");
        // The details bean's address is used when it is not empty; otherwise
        // CommonUtils.matchPlace builds a place from the demand info.
        setTVText(areEmpty(subjectDetailsBean.getAddress()) ? CommonUtils.matchPlace(mActivity, data) : subjectDetailsBean.getAddress(), tvProjectLocation);

        // The grid gets an adapter only when materials exist, so a null or empty list leaves any
        // earlier adapter and listener in place.
        if (subjectDetailsBean.getMaterialList() != null && subjectDetailsBean.getMaterialList().size() > 0) {
            SubjectListNewAdapter adapter = new SubjectListNewAdapter(subjectDetailsBean.getMaterialList(), this);
            subjectGridView.setAdapter(adapter);
            subjectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The click looks up the file at the tapped position in the bean captured
                        // by this call; any failure to open it is printed and not shown to the
                        // user.
                        CommonUtils.openFile(mActivity, subjectDetailsBean.getMaterialList().get(position).getFilePath(), subjectDetailsBean.getMaterialList().get(position).getFileName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // The listener is replaced on every call, so a tap opens the description from the latest
        // redraw, with request code 252.
        findViewById(R.id.ll_publishdemand_projectdescribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(SubjectDescribeActivity.DESCRIBE,data.getProjectDescribe());
                    bundle.putString(SubjectDescribeActivity.STATE,"state");
                    openActivityForResult(SubjectDescribeActivity.class, 252,bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_details_new;
    }
}
