/*
 * Shows a list of groups in a swipe list and lets the user add, rename and delete groups through
 * server requests. Titles and ids arrive as two parallel lists in the launching intent, and
 * initData pairs them by index into GroupManagerBean rows. Each action first stores its arguments
 * in fields and then calls getRequest with a code: 35 creates, 36 renames and 37 deletes.
 * getApiServiceMethod reads those fields to build the call, and putNetSuccessMethod applies the
 * reply to the list. The first row is the default group and cannot be renamed or deleted, and any
 * non-empty reply makes leaving the screen return result code 37.
 */
package com.qn.millennium.activity.mail;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.GroupManagerAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.AddAndModifyRemarksBean;
import com.qn.millennium.bean.GroupManagerBean;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.DisplayUtils;
import com.qn.millennium.utils.StringUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GroupManagerActivity extends BaseActivity {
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
    @BindView(R.id.tvAddGroup)
    TextView tvAddGroup;
    @BindView(R.id.groupRecyView)
    SwipeRecyclerView groupRecyView;
    private Bundle mBundle;
    private String token;
    /**
     * Group titles in list order. Their count is checked against the 300 cap before adding, and
     * the list grows on create and shrinks on delete.
     */
    private ArrayList<String> titleStrings = new ArrayList<>();
    /**
     * Server ids that match titleStrings by index; they are read only while building the rows in
     * initData.
     */
    private ArrayList<Integer> groupIds = new ArrayList<>();
    private ArrayList<GroupManagerBean> groupManagerBeans = new ArrayList<>();
    private GroupManagerAdapter groupManagerAdapter;
    private String tag = "GroupManagerActivity";
    /**
     * Row index of the group picked for deletion. It is set in showBottomDialog and used to remove
     * that row when the delete succeeds.
     */
    private int deletePosition;
    private Dialog deleteDialog;
    /**
     * Server id of the group picked for deletion; the delete request sends it.
     */
    private int deleteGroupPos;
    /**
     * Server id of the group being renamed; the rename request sends it.
     */
    private int groupPos;
    /**
     * Name typed in the rename dialog. It is sent by the rename request and copied into the row on
     * success.
     */
    private String groupName;
    private Dialog dialogCenter;
    /**
     * Title view of the last tapped row. The adapter's click callback sets it before the rename
     * dialog reads its text.
     */
    private TextView mTextView;
    /**
     * Row index of the group being renamed, used to update that bean when the reply arrives.
     */
    private int pos;
    /**
     * fastjson writes a null body as this text, so each reply handler treats it like an empty
     * body.
     */
    private String nullValue = "null";
    /**
     * Request code for creating a group; 36 renames and 37 deletes.
     */
    private int judge35 = 35;
    private int judge36 = 36;
    private int judge37 = 37;
    /**
     * Cap on the number of groups. At or above it, tapping add shows a notice dialog instead of
     * sending a request.
     */
    private int judge300 = 300;
    /**
     * Index of the default group, which can be neither deleted nor renamed.
     */
    private int judge0 = 0;
    /**
     * Result value the server returns on success.
     */
    private int judge1 = 1;
    /**
     * These flags are set after a create, rename or delete reply respectively. If any one is true,
     * leaving the screen returns result 37.
     */
    private boolean isChange1;
    private boolean isChange2;
    private boolean isChange3;

    /**
     * 侧滑菜单创建者
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The sizes are given in dp and converted to pixels for the screen density before the
            // red delete item is built.
            int width = DisplayUtils.dp2px(mActivity, 42);
            int height = DisplayUtils.dp2px(mActivity, 52);
            SwipeMenuItem newItem = new SwipeMenuItem(mActivity)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColorResource(R.color.white)
                    .setWidth(height)
                    .setHeight(width);
            rightMenu.addMenuItem(newItem); // 添加菜单到右侧。
        }
    };

    /**
     * 菜单点击事件
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first, so the row slides back whether or not a dialog follows.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // Row 0 is the default group, so its delete button only shows a toast saying it
                // cannot be deleted.
                if (position == judge0) {
                    showToast("默认分组不能删除");
                } else {
                    showBottomDialog(position);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // Sets up the status bar before the layout id is returned. On Android 6.0 and later the
        // flags also draw dark icons on the white bar and let content extend under it.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  android6.0以后可以对状态栏文字颜色和图标进行修改
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_group_manager;
    }

    @Override
    protected void initValues() {
        // The stored login token is sent with every group request.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.group_management));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.complete));
    }

    @Override
    protected void initData() {
        // Without extras the two lists stay empty and the screen shows no rows.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            titleStrings = mBundle.getStringArrayList("titleStrings");
            groupIds = mBundle.getIntegerArrayList("groupIds");
        }
        // Titles and ids are paired by index, so groupIds must hold at least as many entries as
        // titleStrings.
        for (int i = 0; i < titleStrings.size(); i++) {
            GroupManagerBean bean = new GroupManagerBean();
            bean.setTitle(titleStrings.get(i));
            bean.setGroupId(groupIds.get(i));
            groupManagerBeans.add(bean);
        }
        groupRecyView.setLayoutManager(new LinearLayoutManager(this));
        groupRecyView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        groupRecyView.setSwipeMenuCreator(mSwipeMenuCreator);
        groupRecyView.setOnItemMenuClickListener(mItemMenuClickListener);
        groupManagerAdapter = new GroupManagerAdapter(groupManagerBeans, this);
        groupRecyView.setAdapter(groupManagerAdapter);
        groupManagerAdapter.notifyDataSetChanged();
        if (groupManagerAdapter != null) {
            groupManagerAdapter.setOnItemClickListener(new GroupManagerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TextView mTextView, View view, String title, int position) {
                    // Stores the tapped row's title view so showCenterDialog can read the text it
                    // currently shows.
                    GroupManagerActivity.this.mTextView = mTextView;
                    // Row 0 ignores taps, so the default group cannot be renamed.
                    if (position != 0) {
                        showCenterDialog(title, groupManagerBeans.get(position).getGroupId(), position);
                    }
                }
            });
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd, R.id.tvAddGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // Result 37 is returned only when some reply arrived, which lets the caller tell
                // whether the groups may have changed.
                if (isChange1 || isChange2 || isChange3) {
                    setResult(37);
                }
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                if (isChange1 || isChange2 || isChange3) {
                    setResult(37);
                }
                finish();
                break;
            case R.id.tvAddGroup:
                // For example, with 299 groups a tap sends a create request, while with 300 it
                // shows the limit dialog.
                int len = titleStrings.size();
                Logger.i(tag + "len--》" + len);
                if (len < judge300) {
                    // The server creates the group under the fixed name for an unknown group. The
                    // row appears only once the reply arrives.
                    getRequest(judge35, Api.URL_BASE);
                } else {
                    showCenterDialog();
                }
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // Builds the call for the code passed to getRequest, reading fields the calling action set
        // just before. Rename uses groupPos and groupName, delete uses deleteGroupPos, and any
        // other code goes to the base class.
        if (requestCode == judge35) {
            return myService.createGroup(token, "未知分组");
        } else if (requestCode == judge36) {
            return myService.updateGroup(token, groupPos, groupName);
        } else if (requestCode == judge37) {
            return myService.deleteGroup(token, deleteGroupPos);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == judge35) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json35==>" + json);
            // A body that serializes to empty text or "null" is ignored. Otherwise the change flag
            // is set before the result code is checked.
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                isChange1 = true;
                AddAndModifyRemarksBean addAndModifyRemarksBean = JSON.parseObject(json, AddAndModifyRemarksBean.class);
                int result = addAndModifyRemarksBean.getResult();
                // On success a row is appended with the server's new id and the name the create
                // request used. titleStrings also grows by one, so the count check stays current.
                if (result == judge1) {
                    GroupManagerBean managerBean = new GroupManagerBean();
                    titleStrings.add(managerBean.getTitle());
                    int groupId = addAndModifyRemarksBean.getGroupId();
                    managerBean.setTitle("未知分组");
                    managerBean.setGroupId(groupId);
                    groupManagerBeans.add(managerBean);
                    groupManagerAdapter.notifyDataSetChanged();
                }
            }
        }
        if (requestCode == judge36) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json36==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                isChange2 = true;
                ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
                int result = resultsBean.getResult();
                if (result == judge1) {
                    // On success the sent name is copied into the row at pos. The dialog closes on
                    // either result, but it stays open when the body is empty.
                    String title = groupName;
                    groupManagerBeans.get(pos).setTitle(title);
                    groupManagerAdapter.notifyDataSetChanged();
                    dialogCenter.dismiss();
                } else {
                    dialogCenter.dismiss();
                }
            }
        }
        if (requestCode == judge37) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json37==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                isChange3 = true;
                ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
                String msg = resultsBean.getMsg();
                int result = resultsBean.getResult();
                if (result == judge1) {
                    showToast(msg);
                    // The bean and its title are removed at the same index, so both lists stay
                    // aligned. The confirm sheet closes on either result, and the server's message
                    // is shown.
                    GroupManagerBean managerBean = groupManagerBeans.get(deletePosition);
                    groupManagerBeans.remove(managerBean);
                    groupManagerAdapter.notifyItemRemoved(deletePosition);
                    groupManagerAdapter.notifyDataSetChanged();
                    titleStrings.remove(deletePosition);
                    deleteDialog.dismiss();
                } else {
                    deleteDialog.dismiss();
                    showToast(msg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        // Failures are only logged with the tag. Dialogs, the list and the change flags are all
        // left as they were.
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == judge35) {
            String info = t + "";
            Logger.i(tag + info);
        }
        if (requestCode == judge36) {
            String info = t + "";
            Logger.i(tag + info);
        }
        if (requestCode == judge37) {
            String info = t + "";
            Logger.i(tag + info);
        }
    }

    private void showBottomDialog(int position) {
        // The row and its server id are recorded before the sheet appears, because the delete
        // request reads these fields when its button is tapped.
        deletePosition = position;
        deleteGroupPos = groupManagerBeans.get(position).getGroupId();
        deleteDialog = new Dialog(this, R.style.DialogTheme);
        View bottomDialog = View.inflate(this, R.layout.dialog_sign_out, null);
        deleteDialog.setContentView(bottomDialog);
        Window window = deleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and its
        // height fits the content.
        window.setLayout(-1, -2);
        deleteDialog.show();

        // The sheet reuses the sign-out layout, so its prompt and button text are replaced with a
        // prompt and a delete label.
        TextView tvPrompt = (TextView) bottomDialog.findViewById(R.id.tvPrompt);
        tvPrompt.setText(getResources().getString(R.string.prompting));
        TextView tvSignOut = (TextView) bottomDialog.findViewById(R.id.tvSignOut);
        tvSignOut.setText("删除");
        TextView tvSignCancel = (TextView) bottomDialog.findViewById(R.id.tvSignCancel);
        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open until the reply arrives, and putNetSuccessMethod dismisses
                // it.
                getRequest(judge37, Api.URL_BASE);
            }
        });

        tvSignCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
    }

    private void showCenterDialog() {
        // Notice shown when the group cap is reached. It uses a local Dialog rather than the
        // dialogCenter field, and no buttons are wired here.
        Dialog dialogCenter = new Dialog(this, R.style.DialogTheme);
        View centerView = View.inflate(this, R.layout.group_toast, null);
        dialogCenter.setContentView(centerView);
        Window window = dialogCenter.getWindow();
        window.setGravity(Gravity.CENTER);//对话框水平居中
        window.setLayout(-1, -2);//对话框宽等于屏幕的宽度
        dialogCenter.show();
    }

    private void showCenterDialog(String title, int groupId, int itemPos) {
        // The server id and row index are stored for the rename request and its reply.
        groupPos = groupId;
        pos = itemPos;
        dialogCenter = new Dialog(this, R.style.DialogTheme);
        View centerView = View.inflate(this, R.layout.group_name, null);
        dialogCenter.setContentView(centerView);
        // Touches outside the dialog do not close it. Cancel closes it, and so does a non-empty
        // rename reply.
        dialogCenter.setCanceledOnTouchOutside(false);
        Window window = dialogCenter.getWindow();
        window.setGravity(Gravity.CENTER);//对话框水平居中
        window.setWindowAnimations(R.style.inputDialog);
        window.setLayout(-1, -2);//对话框宽等于屏幕的宽度
        dialogCenter.show();

        EditText etGroupName = (EditText) centerView.findViewById(R.id.etGroupName);
        etGroupName.requestFocus();
        // Showing the keyboard is posted, so it runs after the focused field has been laid out in
        // the new window.
        etGroupName.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etGroupName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etGroupName, 0);
            }
        });
        // Both branches leave the field showing the row's current text, and the cursor is then
        // placed at its end.
        String mTitle = mTextView.getText().toString();
        if (mTitle.equals(title)) {
            etGroupName.setText(title);
        } else {
            etGroupName.setText(mTitle);
        }
        etGroupName.setSelection(etGroupName.getText().length());

        TextView sure = (TextView) centerView.findViewById(R.id.btnGroupSure);
        TextView cancel = (TextView) centerView.findViewById(R.id.btnGroupCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the dialog is dismissed, while the field still has
                // a window token.
                etGroupName.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) etGroupName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etGroupName.getWindowToken(), 0);
                        dialogCenter.dismiss();
                    }
                });

            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is stored before the request so that getApiServiceMethod sends it. The
                // text is sent exactly as typed, even if it is empty.
                groupName = etGroupName.getText().toString();
                getRequest(judge36, Api.URL_BASE);
                InputMethodManager m = (InputMethodManager) etGroupName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(etGroupName.getWindowToken(), 0);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //处理手机键盘上返回按钮事件
        //表示按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before super handles the back key, so it is already in place when
            // the activity finishes.
            if (isChange1 || isChange2 || isChange3) {
                setResult(37);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
