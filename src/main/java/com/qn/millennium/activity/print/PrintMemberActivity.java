/*
 * Shows the members passed in under signListDel in a swipeable list, lets the user delete them,
 * and returns the remaining list when leaving. initData reads the list, wires SwipeRecyclerView
 * with a right-side delete menu and its click listener, and binds PrintMemberAdapter. Choosing
 * delete closes the menu and opens a bottom confirmation dialog. Confirming removes that member
 * and binds a new adapter over the shortened list. The back buttons send the list under
 * signListRemove with result code 109 and close the screen.
 */
package com.qn.millennium.activity.print;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.print.PrintMemberAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.DisplayUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

/**
 * 已选择成员
 */
public class PrintMemberActivity extends BaseActivity {
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;
    @BindView(R.id.rlback)  //返回
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)  //返回
    ImageView imgBtnBack;
    @BindView(R.id.imgTask)
    ImageView imgTask;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.tvTitle)   //标题
    TextView tvTitle;
    @BindView(R.id.rlAddRight)   //添加
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.groupRecyView)
    SwipeRecyclerView groupRecyView;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    private Dialog deleteDialog;

    /**
     * The working list that deletions shrink and that is returned on back.
     */
    private ArrayList<SelectContactsReturnBean> signListDel = new ArrayList<>();

    private Bundle mBundle;
    private long userId1;

    private String tag = "PrintMemberActivity";
    private PrintMemberAdapter printMemberAdapter;


    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        //6.0以上，设置状态栏字体为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_task_member;
    }

    @Override
    protected void initValues() {
        // Hides the layout's invite and print views, which this screen does not use.
        tvInvite.setVisibility(View.GONE);
        rlPrint.setVisibility(View.GONE);
        userId1 = preferencesUtils.getLongValue(Api.USERID, 0L);
        Logger.i(tag + "userId1-->" + userId1);
        tvTitle.setText("已选择成员");
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Replaces the empty default with the caller's list.
            signListDel = (ArrayList<SelectContactsReturnBean>) mBundle.getSerializable("signListDel");
        }

        groupRecyView.setLayoutManager(new LinearLayoutManager(this));
        groupRecyView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The creator builds each row's menu and the listener handles taps on it; both are fields
        // defined below.
        groupRecyView.setSwipeMenuCreator(mSwipeMenuCreator);
        groupRecyView.setOnItemMenuClickListener(mItemMenuClickListener);

        printMemberAdapter = new PrintMemberAdapter(signListDel, this);
        groupRecyView.setAdapter(printMemberAdapter);
        printMemberAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd, 2131365178})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // Back returns whatever remains of signListDel after deletions made here, under
                // result code 109.
                Intent intent = new Intent();
                intent.putExtra("signListRemove", signListDel);
                setResult(109, intent);
                finish();
                break;
        }
    }

    /**
     * RecyclerView创建菜单的接口，Item中有多少个菜单，每个菜单什么样，都在此设置。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Sizes are converted from dp, so the delete button is 52dp wide and 42dp tall at any
            // screen density.
            int height = DisplayUtils.dp2px(mActivity, 42.0F);
            int width = DisplayUtils.dp2px(mActivity, 52.0F);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)  //删除
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColorResource(R.color.white)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();  //任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            int direction = menuBridge.getDirection(); // -1为右侧菜单
            if (direction == -1) {  //删除成员
                showBottomDialog(position);
            }
        }
    };

    /**
     * Builds a new dialog on every call; position is the row index passed in when the menu item
     * was tapped.
     */
    private void showBottomDialog(int position) {
        deleteDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_sign_out, null);
        deleteDialog.setContentView(view);

        Window window = deleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width and content height, pinned to the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();

        TextView tvPrompt = view.findViewById(R.id.tvPrompt);  //信息
        tvPrompt.setText("您确定要删除成员吗？");
        TextView tvSignOut = view.findViewById(R.id.tvSignOut);  //确定
        tvSignOut.setText(getResources().getString(R.string.delete));
        TextView tvSignCancel = view.findViewById(R.id.tvSignCancel); //取消

        tvSignOut.setOnClickListener(new View.OnClickListener() {  //确定删除
            @Override
            public void onClick(View v) {

                deleteDialog.dismiss();
                // Removal goes by the bean taken at position, so the first element equal to it is
                // removed.
                SelectContactsReturnBean returnBean = signListDel.get(position);  //获取点击的成员
                signListDel.remove(returnBean);

                // The shortened list is shown again by binding a new adapter over it.
                printMemberAdapter = new PrintMemberAdapter(signListDel, PrintMemberActivity.this);
                groupRecyView.setAdapter(printMemberAdapter);
                printMemberAdapter.notifyDataSetChanged();
            }
        });
        tvSignCancel.setOnClickListener(new View.OnClickListener() {  //取消
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the list stays unchanged.
                deleteDialog.dismiss();
            }
        });
    }


}
