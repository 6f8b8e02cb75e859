/*
 * Shows the signed-in user's task statistics as up to six ring progress bars under two tabs, and
 * gates task creation behind a real-name verification check. Statistics are drawn first from a
 * per-user local cache when the screen is set up or a tab is switched, then requested from the
 * server; a fresh response that differs from the cached JSON is written back to the cache and
 * drawn again. The taskType field is shared state: it picks the statistics request parameter, the
 * cache slot, the ring layout and labels, and the status passed to the list screen. The add button
 * routes by userType to a personal or an enterprise verification request. The verification result
 * then either opens a creation screen or shows a dialog that leads to the matching certification
 * screen.
 */
package com.qn.millennium.activity.task;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.enterprise.EnterCerResultActivity;
import com.qn.millennium.activity.center.enterprise.EnterRealNameCerActivity;
import com.qn.millennium.activity.center.personal.CertificationActivity;
import com.qn.millennium.activity.center.personal.CertificationNameActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.bean.CountTaskMapBean;
import com.qn.millennium.bean.StatisticsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;
import com.qn.millennium.widget.PopupMenu;
import com.qn.millennium.widget.RoundnessProgressBar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each network call is started with getRequest and one of joggle1, joggle2 or joggle3 as its
 * identifier; getApiServiceMethod and putNetSuccessMethod below branch on that same value to
 * choose the request and the handler.
 */
public class MyTaskActivity extends BaseActivity {
    @BindView(R.id.common)
    RelativeLayout common;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.tv_mytask_task)
    TextView tv_mytask_task;
    @BindView(R.id.iv_mytask_task)
    View iv_mytask_task;
    @BindView(R.id.tv_mytask_local)
    TextView tv_mytask_local;
    @BindView(R.id.iv_mytask_local)
    View iv_mytask_local;
    @BindView(R.id.ll_mytask_task)
    View ll_mytask_task;
    @BindView(R.id.ll_mytask_local)
    View ll_mytask_local;
    @BindView(R.id.rpb_progress_1)
    RoundnessProgressBar rpb_progress_1;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    /**
     * The six ring/number/row triples share slots across both tabs, so the field names only match
     * the meaning of the row in one layout; setNumberTasks relabels rows 3 to 5 per tab.
     */
    @BindView(R.id.ll_task_1)
    View rlInProgress;
    @BindView(R.id.rpb_progress_2)
    RoundnessProgressBar rpb_progress_2;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.ll_task_2)
    View rlActivatedProgress;//待启动进度
    @BindView(R.id.rpb_progress_3)
    RoundnessProgressBar rpb_progress_3;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.ll_task_3)
    View rlSuspended;
    @BindView(R.id.rpb_progress_4)
    RoundnessProgressBar rpb_progress_4;
    @BindView(R.id.tv_num_4)
    TextView tv_num_4;
    @BindView(R.id.ll_task_4)
    View rlAlComplete;

    @BindView(R.id.rpb_progress_5)
    RoundnessProgressBar rpb_progress_5;
    @BindView(R.id.tv_num_5)
    TextView tv_num_5;
    @BindView(R.id.ll_task_5)
    View rlFailedPerc;
    @BindView(R.id.rpb_progress_6)
    RoundnessProgressBar rpb_progress_6;
    @BindView(R.id.tv_num_6)
    TextView tv_num_6;
    @BindView(R.id.ll_task_6)
    View ll_task_6;

    @BindView(R.id.ll_task_0)
    View ll_task_0;

    @BindView(R.id.tv_desc_3)
    TextView tv_desc_3;
    @BindView(R.id.tv_desc_4)
    TextView tv_desc_4;
    @BindView(R.id.tv_desc_5)
    TextView tv_desc_5;
    @BindView(R.id.tv_desc_6)
    TextView tv_desc_6;
    @BindView(R.id.tv_num_0)
    TextView tv_num_0;

    private final String TAG = "MyTaskActivity";
    private PopupMenu mPopupMenu;
    private String token;
    private long userId;
    private int userType;
    /**
     * Chooses which creation screen opens after a successful enterprise check: "基本任务" opens
     * CreateTaskActivity, anything else opens CreateJobOrderActivity. The job-order handlers reset
     * it before each request.
     */
    private String tash = "任务单";
    /**
     * Request identifiers compared with == in getApiServiceMethod and putNetSuccessMethod, so the
     * three values must stay distinct or one branch would shadow another.
     */
    private int joggle1 = 140, joggle2 = 94, joggle3 = 100;
    private Dialog dialog, dialog2;

    /**
     * A null response body makes JSON.toJSONString return this text, so comparing against it skips
     * empty responses that pass the plain emptiness checks.
     */
    private String interfaceReturn = "null";//空响应序列化后的字符串
    private CacheDataDbManager cacheDataDbManager;
    /**
     * Last statistics JSON seen for taskType 1 and for taskType 2, loaded from the cache in
     * initValues and replaced by joggle1 when a server response differs; used both to draw
     * instantly on tab switch and to skip redundant redraws.
     */
    private String countTaskJson1;
    private String countTaskJson2;
    /**
     * The cerResult constants are the verification result codes tested in joggle2 and joggle3;
     * cerResult4 also serves as the index into the data array for the failure reason. taskType
     * starts at 2, which is why initValues draws from countTaskJson2.
     */
    private int cerResult0 = 0, cerResult1 = 1, cerResult2 = 2, cerResult3 = 3, cerResult4 = 4, cerResult5 = 5, taskType = 2;
    private String reson;
    private String failReason;

    @Override
    protected int getLayoutId() {
        // Status bar work happens here because getLayoutId is the first hook the base class asks
        // for; on API 23 and above the light-status-bar flag switches status icons to dark so they
        // stay visible on the white bar.
        setTranslucentStatus(R.color.white);// 通知栏所需颜色
        // 修改状态栏字体颜色为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return R.layout.activity_my_task;
    }

    @Override
    protected void initValues() {
        // Order matters: the cache manager and the user identity must exist before the cached
        // statistics can be looked up by userId below.
        cacheDataDbManager = new CacheDataDbManager(mActivity);
        common.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        tvTitle.setText(getResources().getString(R.string.task));
        rlAddFile.setVisibility(View.VISIBLE);
        //先获取本地缓存的数据
        countTaskJson1 = CommonUtils.getCountTask1(cacheDataDbManager, MessageUtils.formatToStr(userId));
        countTaskJson2 = CommonUtils.getCountTask2(cacheDataDbManager, MessageUtils.formatToStr(userId));
        // Only the taskType 2 cache is drawn here because that is the initial tab; from=false
        // means the cached JSON is drawn without being written back.
        if (!MessageUtils.isEmpty(countTaskJson2)) {
            joggle1(countTaskJson2, false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to the screen, so statistics for the currently selected taskType
        // are refreshed each time the activity becomes visible, not only on first launch.
        getRequest(joggle1, Api.URL_BASE);
    }

    /**
     * Fills the rings from the server's count map using the layout for the current taskType. Type
     * 1 uses five rings: in progress, pending start, suspended, completed, closed, and hides ring
     * 6 with INVISIBLE so the grid keeps its spacing. Type 2 uses all six: in progress, pending
     * start, drawing done, stage done, suspended, closed. Labels and colours of rows 3 to 5 are
     * rewritten each time because the same views serve both tabs; the click mapping in onClick
     * must stay in step with these labels.
     */
    private void setNumberTasks(CountTaskMapBean countTaskMap) {
        try {
            if (taskType == 1) {
                tv_num_0.setText("" + countTaskMap.getCountTotal());
                rpb_progress_1.setProgress(getProgress(countTaskMap.getActivePerc()));
                tv_num_1.setText("" + countTaskMap.getActive());
                rpb_progress_2.setProgress(getProgress(countTaskMap.getUndefinedPerc()));
                tv_num_2.setText("" + countTaskMap.getUndefined());
                rpb_progress_3.setProgress(getProgress(countTaskMap.getSuspendedPerc()));
                tv_num_3.setText("" + countTaskMap.getSuspended());
                rpb_progress_4.setProgress(getProgress(countTaskMap.getDonePerc()));
                tv_num_4.setText("" + countTaskMap.getDone());
                rpb_progress_5.setProgress(getProgress(countTaskMap.getFailedPerc()));
                tv_num_5.setText("" + countTaskMap.getFailed());

                ll_task_6.setVisibility(View.INVISIBLE);


                tv_desc_3.setText("暂停中");
                rpb_progress_3.setRoundProgressColor(getResources().getColor(R.color.blue_sky));
                tv_desc_3.setTextColor(getResources().getColor(R.color.blue_sky));

                tv_desc_4.setText("已完成");
                rpb_progress_4.setRoundProgressColor(getResources().getColor(R.color.text_grey));
                tv_desc_4.setTextColor(getResources().getColor(R.color.text_grey));

                tv_desc_5.setText("已关闭");
                rpb_progress_5.setRoundProgressColor(getResources().getColor(R.color.item_line));
                tv_desc_5.setTextColor(getResources().getColor(R.color.item_line));


            } else if (taskType == 2) {
                tv_num_0.setText("" + countTaskMap.getCountTotal());
                rpb_progress_1.setProgress(getProgress(countTaskMap.getActivePerc()));
                tv_num_1.setText("" + countTaskMap.getActive());
                rpb_progress_2.setProgress(getProgress(countTaskMap.getUndefinedPerc()));
                tv_num_2.setText("" + countTaskMap.getUndefined());
                rpb_progress_3.setProgress(getProgress(countTaskMap.getDoneDrawPerc()));
                tv_num_3.setText("" + countTaskMap.getDoneDraw());
                rpb_progress_4.setProgress(getProgress(countTaskMap.getDoneStagePerc()));
                tv_num_4.setText("" + countTaskMap.getDoneStage());
                rpb_progress_5.setProgress(getProgress(countTaskMap.getSuspendedPerc()));
                tv_num_5.setText("" + countTaskMap.getSuspended());
                rpb_progress_6.setProgress(getProgress(countTaskMap.getFailedPerc()));
                tv_num_6.setText("" + countTaskMap.getFailed());
                ll_task_6.setVisibility(View.VISIBLE);

                tv_desc_3.setText("出图完成");
                rpb_progress_3.setRoundProgressColor(getResources().getColor(R.color.text_grey));
                tv_desc_3.setTextColor(getResources().getColor(R.color.text_grey));

                tv_desc_4.setText("阶段完成");
                rpb_progress_4.setRoundProgressColor(getResources().getColor(R.color.text_grey));
                tv_desc_4.setTextColor(getResources().getColor(R.color.text_grey));

                tv_desc_5.setText("暂停中");
                rpb_progress_5.setRoundProgressColor(getResources().getColor(R.color.blue_sky));
                tv_desc_5.setTextColor(getResources().getColor(R.color.blue_sky));

                tv_desc_6.setText("已关闭");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the last three characters of a percentage string and parses the rest as an int; for
     * example "45.00" becomes "45" and yields 45. A null string, one shorter than three
     * characters, or a non-numeric remainder throws inside the try and the method returns 0, so a
     * bad value draws an empty ring instead of crashing.
     */
    private int getProgress(String str) {
        int progress = 0;
        try {
            String substring = str.substring(0, str.length() - 3);
            progress = Integer.parseInt(substring);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    @Override
    protected void initData() {
        // The popup menu must be built here, since the add button listener and both verification
        // handlers call mPopupMenu and would fail if it were still null.
        setmTopRightMenu();

        init();
    }

    /**
     * Sets every ring to a 0 to 100 scale with its value shown, matching the whole-number
     * percentages produced by getProgress.
     */
    public void init() {
        try {
            rpb_progress_1.setMax(100);
            rpb_progress_1.setDisplayText(true);
            rpb_progress_2.setMax(100);
            rpb_progress_2.setDisplayText(true);
            rpb_progress_3.setMax(100);
            rpb_progress_3.setDisplayText(true);
            rpb_progress_4.setMax(100);
            rpb_progress_4.setDisplayText(true);
            rpb_progress_5.setMax(100);
            rpb_progress_5.setDisplayText(true);
            rpb_progress_6.setMax(100);
            rpb_progress_6.setDisplayText(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setmTopRightMenu() {
        try {
            View contentView = getLayoutInflater().inflate(R.layout.toolbar_menu2, null);
            // Measuring with zero specs (unspecified) gives the menu its natural size before it is
            // ever shown, so menuWidth can be read below for positioning.
            contentView.measure(0, 0);
            mPopupMenu = new PopupMenu((ViewGroup) contentView);
            basicTask(contentView);
            taskOrder(contentView);

            final float menuWidth = contentView.getMeasuredWidth();

            imgAddFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // userType 1 skips the popup and goes straight to the personal
                        // verification check; userType 2 toggles the popup of creation choices;
                        // any other value makes the button do nothing.
                        if (userType == 1) {
                            getRequest(joggle2, Api.URL_BASE);
                        } else if (userType == 2) {
                            if (mPopupMenu.isShowing()) {
                                mPopupMenu.dismiss();
                            } else {
                                // Shifts the popup left so its right edge lines up with the icon's
                                // right edge; for example a 60 px icon and a 300 px menu give an
                                // offset of -240.
                                float xOffset = imgAddFile.getWidth() - 0 - menuWidth;
                                mPopupMenu.show(imgAddFile, (int) xOffset, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //设置菜单项点击监听
            mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
                @Override
                public void onMenuItemSelected(View itemView) {
                    Logger.i(TAG + "menuItem--->" + itemView.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the icon, the label and the whole row of the basic task menu item to the same handler,
     * so a tap anywhere on the row behaves the same.
     */
    private void basicTask(View contentView) {
        try {
            RelativeLayout rlBasicTask = (RelativeLayout) contentView.findViewById(R.id.rlBasicTask);//基本任务布局
            ImageView imgAddF = (ImageView) contentView.findViewById(R.id.imgAddF);//基本任务右图标
            TextView tvBasicTask = (TextView) contentView.findViewById(R.id.tvBasicTask);//基本任务
            imgAddF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskBasic();
                }
            });
            tvBasicTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskBasic();
                }
            });
            rlBasicTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskBasic();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like basicTask, but for the job order item; each listener resets tash before the enterprise
     * check so joggle3 later opens the job order screen even after a basic task choice.
     */
    private void taskOrder(View contentView) {
        try {
            RelativeLayout rlJobOrder = (RelativeLayout) contentView.findViewById(R.id.rlJobOrder);
            ImageView imgFound = (ImageView) contentView.findViewById(R.id.imgFound);//任务单右图标
            TextView tvJobOrder = (TextView) contentView.findViewById(R.id.tvJobOrder);//任务单
            imgFound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tash = "任务单";
                    getRequest(joggle3, Api.URL_BASE);
                }
            });
            tvJobOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tash = "任务单";
                    getRequest(joggle3, Api.URL_BASE);
                }
            });
            rlJobOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tash = "任务单";
                    getRequest(joggle3, Api.URL_BASE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For userType 2 the tash value must be set before the request, because joggle3 reads it when
     * the response arrives to pick the screen to open.
     */
    private void taskBasic() {
        try {
            if (userType == 1) {
                getRequest(joggle2, Api.URL_BASE);
            } else if (userType == 2) {
                tash = "基本任务";
                getRequest(joggle3, Api.URL_BASE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status strings chosen here must match the labels setNumberTasks gives rows 3 to 5 for
     * the same taskType, since the list screen receives the string together with taskType.
     */
    @OnClick({R.id.ll_task_3, R.id.imgBtnBack, R.id.ll_task_0, R.id.ll_task_1, R.id.ll_task_2, R.id.ll_task_4, R.id.ll_task_5, R.id.ll_task_6, R.id.ll_mytask_task, R.id.ll_mytask_local, R.id.tvTitle, R.id.rlback, 2131362928})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_task_0:
                    openTaskActivity("全部");
                    break;
                case R.id.ll_task_1:
                    openTaskActivity("进行中");
                    break;
                case R.id.ll_task_2:
                    openTaskActivity("待启动");
                    break;
                case R.id.ll_task_3:
                    openTaskActivity(taskType == 2 ? "出图完成" : "暂停中");
                    break;
                case R.id.ll_task_4:
                    openTaskActivity(taskType == 2 ? "阶段完成" : "已完成");
                    break;
                case R.id.ll_task_5:
                    openTaskActivity(taskType == 2 ? "暂停中" : "已关闭");
                    break;
                case R.id.ll_task_6:
                    openTaskActivity("已关闭");
                    break;
                // Tab switches go through local() and task(), which each set taskType before
                // drawing and requesting, so every later request and cache write uses the new tab.
                case R.id.ll_mytask_local:
                    local();
                    break;
                case R.id.ll_mytask_task:
                    task();
                    break;
                case R.id.imgBtnBack:
                case R.id.rlback:
                    finish();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void local() {
        try {
            tv_mytask_task.setTextColor(getResources().getColor(R.color.pet_name));
            iv_mytask_task.setVisibility(View.INVISIBLE);
            tv_mytask_local.setTextColor(getResources().getColor(R.color.light_gre));
            iv_mytask_local.setVisibility(View.VISIBLE);

            // The cached JSON is drawn first for instant display, then the server request
            // refreshes it; joggle1 skips the redraw if the response matches this cache.
            taskType = 2;
            if (!MessageUtils.isEmpty(countTaskJson2)) {
                Logger.e(countTaskJson2);
                joggle1(countTaskJson2, false);
            }
            getRequest(joggle1, Api.URL_BASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void task() {
        try {
            tv_mytask_task.setTextColor(getResources().getColor(R.color.light_gre));
            iv_mytask_task.setVisibility(View.VISIBLE);
            tv_mytask_local.setTextColor(getResources().getColor(R.color.pet_name));
            iv_mytask_local.setVisibility(View.INVISIBLE);

            // Mirrors local() for taskType 1; taskType must change before getRequest, since
            // getApiServiceMethod reads it to build the statistics query.
            taskType = 1;
            if (!MessageUtils.isEmpty(countTaskJson1)) {
                Logger.e(countTaskJson1);
                joggle1(countTaskJson1, false);
            }
            getRequest(joggle1, Api.URL_BASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the chosen status text and the current taskType to TaskTotalActivity; the screen stays
     * open underneath since the last argument is false in every call here.
     */
    private void openTaskActivity(String strType) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("status", strType);
            bundle.putInt("taskType", taskType);
            openActivity(TaskTotalActivity.class, bundle, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int identification) {
        try {
            // token, userId and taskType are read at call time, so the statistics query always
            // reflects the currently selected tab.
            if (identification == joggle1) {//统计任务数接口
                return apiService.getStatisticsInfo(token, taskType);
            } else if (identification == joggle2) {//个人实名认证结果
                return apiService.personalVerRes(token, userId);
            } else if (identification == joggle3) {//企业实名认证结果
                return apiService.entVerRes(token, userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an unknown identifier or if building the call throws, leaving the decision
        // to the base class.
        return super.getApiServiceMethod(apiService, identification);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int identification) {
        // The base class runs first, then the body is serialized back to JSON text and sent to the
        // handler only if it is non-empty and not the text of a null body.
        super.putNetSuccessMethod(call, response, identification);
        try {
            if (identification == joggle1) {//统计任务数接口
                String json = JSON.toJSONString(response.body());
                Logger.i(TAG + "json==" + joggle1 + ">" + json);
                if (!json.isEmpty() && !StringUtils.isEmpty(json) && !interfaceReturn.equals(json)) {
                    joggle1(json, true);
                }
            }
            if (identification == joggle2) {//个人实名认证结果
                String json = JSON.toJSONString(response.body());
                Logger.i(TAG + "json" + joggle2 + "==>" + json);
                if (!json.isEmpty() && !StringUtils.isEmpty(json) && !interfaceReturn.equals(json)) {
                    joggle2(json);
                }
            }
            if (identification == joggle3) {//企业实名认证结果
                String json = JSON.toJSONString(response.body());
                Logger.i(TAG + "json" + joggle3 + "==>" + json);
                if (!json.isEmpty() && !StringUtils.isEmpty(json) && !interfaceReturn.equals(json)) {
                    joggle3(json);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The from flag tells cached input (false) from a server response (true). For a server
     * response, JSON equal to the cached copy for the current taskType returns early with no cache
     * write or redraw; otherwise it is saved through updateModel, with the JSON in the first
     * content slot for type 1 or the second slot for type 2, and kept in the matching field. In
     * both cases the JSON is then parsed and only a result of 1 updates the rings.
     */
    private void joggle1(String json, boolean from) {//统计任务接口
        try {
            if (MessageUtils.isEmpty(json)) {
                return;
            }
            if (from) {
                if (taskType == 1) {
                    if (from && !MessageUtils.isEmpty(countTaskJson1) && countTaskJson1.equals(json)) {
                        Logger.e("任务数据未变, 不更新成员列表");
                        return;
                    }

                    CommonUtils.updateModel(cacheDataDbManager, Api.countTask, MessageUtils.formatToStr(userId), MessageUtils.formatToStr(userType), json, null, true);

                    countTaskJson1 = json;
                } else if (taskType == 2) {
                    if (from && !MessageUtils.isEmpty(countTaskJson2) && countTaskJson2.equals(json)) {
                        Logger.e("任务单数据未变, 不更新成员列表");
                        return;
                    }

                    CommonUtils.updateModel(cacheDataDbManager, Api.countTask, MessageUtils.formatToStr(userId), MessageUtils.formatToStr(userType), null, json, true);

                    countTaskJson2 = json;
                }
            }

            StatisticsBean statisticsBean = JSON.parseObject(json, StatisticsBean.class);
            if (statisticsBean.getResult() == 1) {
                setNumberTasks(statisticsBean.getData().getCountTaskMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the personal verification result. Result 1 opens CreateTaskActivity; 0 and 2 both
     * show the dialog in its "未认证" mode; 3 leads to the submitted-pending flow; 4 leads to the
     * rejected flow. Any other result leaves the popup open and does nothing.
     */
    private void joggle2(String json) {
        try {
            CertificationBean certificationBean = JSON.parseObject(json, CertificationBean.class);
            String[] datas = certificationBean.getData();
            if (certificationBean.getResult() == cerResult0) {//未认证
                //创建任务时：未认证/认证/已驳回 都弹框提示进行实名认证
                mPopupMenu.dismiss();
                showCenterDialog("未认证");
            } else if (certificationBean.getResult() == cerResult1) {//已认证
                mPopupMenu.dismiss();
                openActivity(CreateTaskActivity.class, false);
            } else if (certificationBean.getResult() == cerResult2) {//认证待审核
                mPopupMenu.dismiss();
                showCenterDialog("未认证");
            } else if (certificationBean.getResult() == cerResult3) {//提交待审核
                //未认证/认证/已驳回 都弹框提醒进行实名认证
                mPopupMenu.dismiss();
                showCenterDialog("提交待审核");
            } else if (certificationBean.getResult() == cerResult4) {//已驳回
                mPopupMenu.dismiss();
                showCenterDialog("审核不通过");
                // Stored after the dialog is shown, which is still in time, because reson is only
                // read when the user taps the confirm button.
                reson = datas[cerResult4];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the enterprise verification result: 1 opens a creation screen chosen by tash, 2 only
     * shows a toast, 3, 4 and 5 show the enterprise dialog, each mode leading to a different
     * certification screen. Unlike joggle2, the popup is dismissed after the screen or message is
     * shown.
     */
    private void joggle3(String json) {
        try {
            CertificationBean certificationBean = JSON.parseObject(json, CertificationBean.class);
            if (certificationBean.getResult() == cerResult1) {//已认证
                if ("基本任务".equals(tash)) {
                    openActivity(CreateTaskActivity.class, false);
                } else {
                    openActivity(CreateJobOrderActivity.class, false);
                }
                mPopupMenu.dismiss();
            } else if (certificationBean.getResult() == cerResult2) {//认证待审核
                showToast2("认证待审核");
                mPopupMenu.dismiss();
            } else if (certificationBean.getResult() == cerResult3) {//认证不完整
                showCenterDialog2("认证不完整");
                mPopupMenu.dismiss();
            } else if (certificationBean.getResult() == cerResult4) {//未提交认证
                showCenterDialog2("未提交认证");
                mPopupMenu.dismiss();
            } else if (certificationBean.getResult() == cerResult5) {//认证审核不通过
                String[] failReasons = certificationBean.getData();
                // The failure reason is read from the fifth element of data before the dialog
                // opens, so the confirm button can pass it on to the result screen.
                failReason = failReasons[cerResult4];
                showCenterDialog2("认证审核不通过");
                mPopupMenu.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹框
     */
    private void showCenterDialog(final String sta) {
        // Each call builds a new dialog and replaces the dialog field; the dialog text is the same
        // in every mode, and only the sta value decides where the confirm button leads.
        try {
            dialog = new Dialog(this, R.style.DialogTheme);
            View view = View.inflate(this, R.layout.dialog_tips, null);
            dialog.setContentView(view);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置对话框宽度
            dialog.show();
            TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
            TextView tvIsSure = (TextView) view.findViewById(R.id.tvIsSure);
            tvTips.setText("实名认证提醒");
            tvTips.setTextSize(18);
            tvIsSure.setText("您还未进行实名认证，不能创建任务！");
            tvIsSure.setTextSize(15);
            TextView btnCancelClear = (TextView) view.findViewById(R.id.btnCancelClear);
            TextView btnSureClear = (TextView) view.findViewById(R.id.btnSureClear);
            btnCancelClear.setText("暂不认证");
            btnSureClear.setText("立即认证");
            btnCancelClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btnSureClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if ("未认证".equals(sta)) {
                            Bundle bundle = new Bundle();
                            // The "未认证" mode opens CertificationActivity with createTask set to 7;
                            // the other two modes open CertificationNameActivity with a cerInfo
                            // value, and the rejected mode also passes the stored reson.
                            bundle.putInt("createTask", 7);
                            openActivity(CertificationActivity.class, bundle, false);
                        } else if ("提交待审核".equals(sta)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cerInfo", "create");
                            openActivity(CertificationNameActivity.class, bundle, false);
                        } else if ("审核不通过".equals(sta)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cerInfo", "cerfail");
                            bundle.putString("reson", reson);
                            openActivity(CertificationNameActivity.class, bundle, false);
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹框
     */
    private void showCenterDialog2(final String sta) {
        // Enterprise counterpart of showCenterDialog, using the separate dialog2 field; the
        // certificationStatus text sent to EnterCerResultActivity matches the result code that led
        // here, "3" for incomplete and "5" for rejected.
        try {
            dialog2 = new Dialog(this, R.style.DialogTheme);
            View view = View.inflate(this, R.layout.dialog_tips, null);
            dialog2.setContentView(view);

            Window window = dialog2.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置对话框宽度
            dialog2.show();
            TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
            TextView tvIsSure = (TextView) view.findViewById(R.id.tvIsSure);
            tvTips.setText("实名认证提醒");
            tvTips.setTextSize(18);
            tvIsSure.setText("您还未进行实名认证，不能创建任务！");
            tvIsSure.setTextSize(15);
            TextView btnCancelClear = (TextView) view.findViewById(R.id.btnCancelClear);
            TextView btnSureClear = (TextView) view.findViewById(R.id.btnSureClear);
            btnCancelClear.setText("暂不认证");
            btnSureClear.setText("立即认证");
            btnCancelClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog2.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btnSureClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if ("认证不完整".equals(sta)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("certificationStatus", "3");
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        } else if ("未提交认证".equals(sta)) {
                            // Not yet submitted goes to the enterprise real-name form with no
                            // extras, since there is no earlier result to show.
                            openActivity(EnterRealNameCerActivity.class, false);
                        } else if ("认证审核不通过".equals(sta)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("certificationStatus", "5");
                            bundle.putString("failReason", failReason);
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        }
                        // Dismissed after the chosen screen opens, so the dialog is gone when the
                        // user returns here; a sta value matching no branch still closes it.
                        dialog2.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class teardown.
        super.onDestroy();
    }
}
