/*
 * Shows the password settings screen: a back button that closes it, an entry that opens the
 * login-password change flow, and a switch that decides whether the gesture-password entry and its
 * divider are shown. The switch state is saved in app config. onCreate sets the content layout,
 * looks up views, sets up the navigation bar, then attaches listeners. The switch listener is
 * attached before the saved state is applied, so restoring that state goes through the same
 * visibility update.
 */
package com.cynonex.zhanggui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.widget.UISwitchButton;

public class PassWordManageActivity extends BaseNavigationActivity {
    // 导航
    Button leftButton;
    UISwitchButton splitbutton;
    View loginPwd, gusturePwd;
    ImageView line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below come from this layout, so it is set before any findViewById
        // call.
        setContentLayout(R.layout.change_password);

        leftButton = getBtnLeft();
        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
        splitbutton = (UISwitchButton) findViewById(R.id.splitbutton);
        loginPwd = findViewById(R.id.loginPwd);
        gusturePwd = findViewById(R.id.gusturePwd);
        line = (ImageView) findViewById(R.id.line);
        refreshNavgation();
        initListenser();
    }

    /**
     * 界面UI展示
     */
    private void refreshNavgation() {
        showNavgation();
        setTvTittle("修改密码");
        isHidebtnRight(true);
    }

    /**
     * 界面监听事件
     */
    private void initListenser() {

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 修改密码
        loginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.changeLoginPassWord(PassWordManageActivity.this);
            }
        });

        // 切换
        splitbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persists the switch on every change, including a change caused by restoring the
                // stored value further down.
                mAppConfig.setSwtichButtonStatus(isChecked);
                EvLog.d("setSwtichButtonStatus" + isChecked);
                if (isChecked) {
                    line.setVisibility(View.VISIBLE);
                    gusturePwd.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the space of the hidden rows in the layout.
                    line.setVisibility(View.INVISIBLE);
                    gusturePwd.setVisibility(View.INVISIBLE);
                }

            }
        });

        Boolean isChecked = mAppConfig.getSwtichButtonStatus();
        // Applied after the listener is attached, so if this changes the switch, the listener also
        // updates visibility and writes the same value back.
        splitbutton.setChecked(isChecked);
        // 修改手势密码
        gusturePwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.showGustureLockSet(PassWordManageActivity.this);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
