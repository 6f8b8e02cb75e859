/*
 * Entry screen of registration: it offers a personal and a company path and opens the matching
 * form, or closes itself from either back control.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.service.SingleClick;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    ImageButton imgBack;
    @BindView(R.id.rlRegback)
    RelativeLayout rlRegback;
    @BindView(R.id.btnPerRegister)
    Button btnPerRegister;
    @BindView(R.id.btnComRegister)
    Button btnComRegister;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.black);
        return R.layout.activity_register;
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @OnClick({R.id.btnComRegister, R.id.btnPerRegister, R.id.imgBack, R.id.rlRegback})
    public void onClick(View view) {
        // The two register buttons only open the next screen and do not call finish() here. Both
        // back views share one branch that hides the keyboard before finishing.
        switch (view.getId()) {
            case R.id.btnComRegister:
                //企业注册
                openActivity(CompanyRegisterActivity.class, false);
                break;
            case R.id.btnPerRegister:
                //个人注册
                openActivity(PersonalRegisterActivity.class, false);
                break;
            case R.id.imgBack:
            case R.id.rlRegback:
                closeKeyBoard();
                finish();
                break;
        }
    }
}
