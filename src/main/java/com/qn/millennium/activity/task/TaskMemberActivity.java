/*
 * Shows the members of a task team and lets the user open a member's profile, invite members or
 * remove one. Each onStart fires request 171; its reply fills the header with the creator's name
 * and picture and refills the member list. Tapping the header or a row puts a one-entry JSON list
 * of user type and user id into friendList and fires request 57, whose reply opens a personal or
 * enterprise page, in a friend or stranger variant. Swiping a row shows a delete item whose
 * confirmation records that row in shared fields and fires request 180. Request numbers go out
 * through getApiServiceMethod and replies return through putNetSuccessMethod, so any field a
 * request reads must be set before getRequest is called.
 */
package com.qn.millennium.activity.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.mail.EnterprisePagesActivity;
import com.qn.millennium.activity.mail.PersonalPagesActivity;
import com.qn.millennium.activity.mail.StrangerActivity;
import com.qn.millennium.activity.mail.StrangerEnterpriseActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.MsgBean;
import com.qn.millennium.bean.MsgListBean;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.bean.Tbconten;
import com.qn.millennium.bean.task.DetailsReturnBean;
import com.qn.millennium.bean.task.TaskMemberDetailsBean;
import com.qn.millennium.bean.task.TaskTeamBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.DisplayUtils;
import com.qn.millennium.utils.GlideWithCacheUtils;
import com.qn.millennium.utils.dialog.BottomFullDialog;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 任务成员
 */

public class TaskMemberActivity extends BaseSimpleActivity {

    @BindView(R.id.groupRecyView)
    SwipeRecyclerView groupRecyView;//任务成员列表

    @BindView(R.id.imgTask)
    ImageView imgTask;

    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;

    @BindView(R.id.tvInvite)
    TextView tvInvite;

    //任务成员列表
    private List<TaskTeamBean> taskTeamBeans = new ArrayList<>();
    /**
     * Built on the first successful request 171 and reused after that, so later reloads only
     * notify it of changes.
     */
    private BaseQuickAdapter taskMemberAdapter;

    private Bundle mBundle;
    /**
     * Creator from the last successful request 171; it stays null until then and gates the header
     * tap.
     */
    private TaskTeamBean create;
    /**
     * taskId and teamId come from the launching extras and are sent with requests 171 and 180;
     * without extras both stay 0 and taskNum stays null.
     */
    private long taskId;
    private long teamId;
    private String taskNum;
    /**
     * Holds the getId() of the row chosen for removal; request 180 sends it.
     */
    private long deleteGroupPos;
    /**
     * User id of the row chosen for removal, compared with the signed-in userId once request 180
     * succeeds.
     */
    private long userId2;
    /**
     * Adapter position of the pending removal; these three fields hold one removal at a time, and
     * a new dialog overwrites them.
     */
    private  int deletePosition;
    /**
     * JSON built just before each request 57 and read when getApiServiceMethod creates that call.
     */
    private String friendList;
    @Override
    public void initView() {
        super.initView();
        initTitle("成员");
        mBundle = getIntent().getExtras();
        if (null != mBundle) {
            taskId = mBundle.getLong("taskId");
            teamId = mBundle.getLong("teamId");
            taskNum = mBundle.getString("taskNum");
        }
    }

    /**
     * onStart also runs when the user returns from AddTaskMemberActivity, so the list reloads with
     * any new members.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //获取团队详情
        getRequest(171);
    }

    /**
     * Bound to rlPrint and tvInvite by the view binding; it adds nothing to the base class
     * handling.
     */
    @Override
    @OnClick({R.id.rlPrint, R.id.tvInvite})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // This opens the creator's profile; create is set only by a successful request 171, so
            // a tap before that does nothing.
            case R.id.rlPrint:
                if (null == create) {
                    break;
                }
                List<Tbconten> tbconten = new ArrayList<>();
                // Tbconten takes the type and id as strings, so both numbers are joined with an
                // empty string.
                tbconten.add(new Tbconten(create.getUserType() + "",  create.getUserId() + ""));
                friendList = JSON.toJSONString(tbconten);
                getRequest(57,Api.URL_BASE);
                break;
            case R.id.tvInvite:
                Bundle bundle = new Bundle();
                bundle.putLong("teamId", teamId);
                // The same teamId is sent under both the teamId and projectId keys.
                bundle.putLong("projectId", teamId);
                bundle.putLong("taskId", taskId);
                bundle.putString("taskNum", taskNum);
                bundle.putString("from", "TaskMember");
                // Request code 172 also tags this screen's own result.
                openActivityForResult(AddTaskMemberActivity.class, 172, bundle);
                setResult(172); // members may be added: the task detail reloads
                break;
        }
    }

    /**
     * Maps a request number to its Retrofit call. Request 57 reads friendList and request 180
     * reads deleteGroupPos, so callers set those first. token, userId and userType come from the
     * base class, and unknown numbers fall through to it.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int method) {
        Call<Object> revertCall;
        switch (method) {
            case 57:
                revertCall = service.getUserInfo(token,userId,userType,friendList);
                break;
            case 171:
                revertCall = service.getTeamList(token, taskId, teamId);
                break;
            case 180://团队主动退出
                revertCall = service.outTeam(token, taskId, deleteGroupPos);
                break;
            default:
                revertCall = super.getApiServiceMethod(service, method);
        }
        return revertCall;
    }

    /**
     * Success replies arrive here after the base class has handled them; each request number has
     * its own parser.
     */
    @Override
    public void putNetSuccessMethod(String result, int method) {
        super.putNetSuccessMethod(result, method);
        switch (method) {
            case 171:
                loadTaskDetails(result);
                break;
            case 180:
                handleDeleteResult(result);
                break;
            case 57:
                // Request 57 navigates only when the message is "有数据"; any other message is shown
                // as a toast.
                MsgBean megBean= JSON.parseObject(result,MsgBean.class);
                String msg = megBean.getMsg();
                if ("有数据".equals(msg)) {
                    // Only the first entry is used, because the request asked about a single user.
                    MsgListBean msgListBean = megBean.getDate().get(0);
                    // A friend opens PersonalPagesActivity for type 1 or EnterprisePagesActivity
                    // for type 2, both with request code 602. Otherwise the stranger screens open
                    // with no result. Any other friend type opens nothing.
                    if ("好友关系".equals(msgListBean.getIsFriend())) {
                        if (msgListBean.getFriendType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("addPerId", msgListBean.getFriendId());
                            bundle.putString("perNickName", msgListBean.getNickName());
                            bundle.putString("perTopPic", msgListBean.getToppic());
                            bundle.putString("type", "add");
                            bundle.putString("account",msgListBean.getAccount());
                            bundle.putInt("userType",msgListBean.getFriendType());
                            openActivityForResult(PersonalPagesActivity.class, 602, bundle);
                        } else if (msgListBean.getFriendType() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("addEnterId", msgListBean.getFriendId());
                            bundle.putString("enNickName", msgListBean.getNickName());
                            bundle.putString("enTopPic", msgListBean.getToppic());
                            bundle.putString("type", "add");
                            bundle.putInt("userType",msgListBean.getFriendType());
                            bundle.putString("account",msgListBean.getAccount());
                            openActivityForResult(EnterprisePagesActivity.class, 602, bundle);
                        }
                    } else {
                        if (msgListBean.getFriendType()== 1) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("lookPerId", msgListBean.getFriendId());
                            bundle.putString("perNickName", msgListBean.getNickName());
                            bundle.putString("perTopPic", msgListBean.getToppic());
                            bundle.putInt("userType",msgListBean.getFriendType());
                            bundle.putString("toAccountother",msgListBean.getAccount());
                            openActivity(StrangerActivity.class, bundle, false);
                        } else if (msgListBean.getFriendType() == 2) {
                            Bundle bundle = new Bundle();
                            // The enterprise stranger page uses the same addEnterId key as the
                            // friend variant, while the personal pages use addPerId and lookPerId.
                            bundle.putLong("addEnterId", msgListBean.getFriendId());
                            bundle.putString("enNickName", msgListBean.getNickName());
                            bundle.putString("enTopPic", msgListBean.getToppic());
                            bundle.putInt("userType",msgListBean.getFriendType());
                            bundle.putString("toAccountother",msgListBean.getAccount());
                            openActivity(StrangerEnterpriseActivity.class, bundle, false);
                        }
                    }

                }else{
                    toast(msg);
                }
        }
    }

    /**
     * Parses request 171. On result 1 it stores the creator, fills the header and refills the
     * list. Any other result shows the server message.
     */
    private void loadTaskDetails(String result) {
        TaskMemberDetailsBean taskMemberDetailsBean = JSON.parseObject(result, TaskMemberDetailsBean.class);
        int code = taskMemberDetailsBean.getResult();
        String msg = taskMemberDetailsBean.getMsg();
        DetailsReturnBean returnBean = taskMemberDetailsBean.getData();
        if (code != 1) {
            toast(msg);
        } else {
            // returnBean is read only when the result is 1.
            create = returnBean.getCreate();
            tvTaskTitle.setText(create.getName());

            GlideWithCacheUtils.getInstance().loadPersonImageInMain(mActivity, imgTask, create.getPic());
            // The list is emptied and refilled in place because the adapter was built on this same
            // list object; assigning a new list would leave the adapter showing old rows.
            taskTeamBeans.clear();
            taskTeamBeans.addAll(returnBean.getTeam());
            initAdapter();
        }
    }

    /**
     * Parses request 180 and shows its message whether or not it succeeded.
     */
    private void handleDeleteResult(String result) {
        ResultsBean resultsBean = JSON.parseObject(result, ResultsBean.class);
        String msg = resultsBean.getMsg();
        int resultCode = resultsBean.getResult();
        if (resultCode != 1) {
            toast(msg);
        } else {
            toast(msg);
            // If the removed member is the signed-in user, the screen closes. Otherwise only that
            // row goes. Either way result 172 tells the caller to reload.
            if (userId == userId2) {
                setResult(172); // the task detail reloads on 172
                finish();
            } else {
                setResult(172);
                // Uses the position saved when the dialog opened; confirming the row at position 2
                // of 5 drops the third entry and animates its removal.
                taskTeamBeans.remove(deletePosition);
                taskMemberAdapter.notifyItemRemoved(deletePosition);
            }
        }
    }

    /**
     * The first call sets up the layout manager, swipe menu, click listeners and adapter; later
     * calls only refresh the rows.
     */
    private void initAdapter() {
        if (null == taskMemberAdapter) {
            groupRecyView.setLayoutManager(new LinearLayoutManager(this));
            groupRecyView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            groupRecyView.setSwipeMenuCreator(mSwipeMenuCreator);
            groupRecyView.setOnItemMenuClickListener(mItemMenuClickListener);
            groupRecyView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A row tap follows the same profile lookup as the header tap, using that
                    // row's member. Any exception is printed and the tap is ignored.
                    try {
                        List<Tbconten> tbconten = new ArrayList<>();
                        tbconten.add(new Tbconten(taskTeamBeans.get(position).getUserType() + "",  taskTeamBeans.get(position).getUserId()  + ""));
                        friendList = JSON.toJSONString(tbconten);
                        getRequest(57,Api.URL_BASE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Each row shows the member's name and head picture from TaskTeamBean.
            taskMemberAdapter = new BaseQuickAdapter<TaskTeamBean, BaseViewHolder>(R.layout.item_task_member, taskTeamBeans) {
                @Override
                protected void convert(BaseViewHolder helper, TaskTeamBean item) {
                    try {
                        helper.setText(R.id.tv_item_taskmember_name, item.getName());
                        ImageView ivHeadPic = helper.getView(R.id.iv_item_taskmember_headpic);
                        GlideWithCacheUtils.getInstance().loadPersonImageInMain(mActivity, ivHeadPic, item.getPic());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            groupRecyView.setAdapter(taskMemberAdapter);
        } else {
            taskMemberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives every row one red "删除" item on the right, 68dp wide and 60dp high, converted to pixels
     * for the current screen.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            try {
                int height = DisplayUtils.dp2px(mActivity, 60);
                int width = DisplayUtils.dp2px(mActivity, 68);

                //添加右侧菜单
                SwipeMenuItem zkItem = new SwipeMenuItem(mActivity)
                        .setBackground(R.color.default_F3333B)
                        .setText("删除")
                        .setTextColorResource(R.color.white)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(zkItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            try {
                // The menu is closed before the dialog opens, and only a right-side item leads to
                // removal.
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection();
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    showBottomDialog(adapterPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Saves the row's position, id and user id first, because request 180 and handleDeleteResult
     * read those fields later.
     */
    private void showBottomDialog(int position) {
        deletePosition = position;
        deleteGroupPos = taskTeamBeans.get(position).getId();   //移除成员需要的id
        userId2 = taskTeamBeans.get(position).getUserId();

        final View dialogView = View.inflate(this, R.layout.dialog_taskteam_delete, null);
        final BottomFullDialog bottomFullDialog = new BottomFullDialog(mActivity, dialogView);
        bottomFullDialog.show();
        dialogView.findViewById(R.id.tv_dialog_taskteam_delete_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the removal and closes the dialog. The list changes only after
                // the server replies with success.
                getRequest(180);
                bottomFullDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.tv_dialog_taskteam_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomFullDialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_member;
    }
}
