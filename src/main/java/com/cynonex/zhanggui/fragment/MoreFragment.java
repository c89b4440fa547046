/*
 * More tab: rows that open the password change, feedback, log, about and network test screens, one
 * row that only shows a toast, and a logout row. A single shared click listener tells the rows
 * apart by view identity. Logout queues the server logout on a pool thread and restores the real
 * server when in test mode. It then finishes the current activity and opens the login screen.
 */
package com.cynonex.zhanggui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.common.AppManager;
import com.cynonex.zhanggui.common.UIHelper;

public class MoreFragment extends BaseFragment {
    View managePasswordView, feedbackView, logView, orderView, aboutView, loginOutView, netTestView;
    TextView titleTextView;

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        layoutView = inflater.inflate(R.layout.tab_more, container, false);
        titleTextView = (TextView) layoutView.findViewById(R.id.head_text_view);
        titleTextView.setText("更多");

        managePasswordView = layoutView.findViewById(R.id.manage_password);
        feedbackView = layoutView.findViewById(R.id.system_tv_feedback);
        logView = layoutView.findViewById(R.id.system_tv_log);
        orderView = layoutView.findViewById(R.id.system_tv_ktvorder);
        netTestView = layoutView.findViewById(R.id.system_tv_netTest);
        aboutView = layoutView.findViewById(R.id.system_tv_about);
        loginOutView = layoutView.findViewById(R.id.system_tv_logout);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void setListener() {
        managePasswordView.setOnClickListener(listener);
        logView.setOnClickListener(listener);
        aboutView.setOnClickListener(listener);
        orderView.setOnClickListener(listener);
        netTestView.setOnClickListener(listener);
        feedbackView.setOnClickListener(listener);
        loginOutView.setOnClickListener(listener);
    }

    /**
     * One listener serves all seven rows. Each check compares the clicked view by reference, so
     * only the clicked row's branch runs even though the checks are not chained with else.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == managePasswordView) {
                UIHelper.changeLoginPassWord(getActivity());
            }
            if (v == feedbackView) {
                UIHelper.showFeedBack(getActivity());
            }
            if (v == logView) {
                UIHelper.showSeeLog(getActivity());
            }
            if (v == aboutView) {
                UIHelper.showAbout(getActivity());
            }
            if (v == netTestView) {
                UIHelper.showNetTest(getActivity());
            }
            if (v == orderView) {
                // This row opens no screen; it only shows a prompt to download another app.
                ToastUtils.showLong(getActivity(),"请下载通娱移动点单");
            }
            if (v == loginOutView) {
                // The logout request is only queued. The code below does not wait for it, so the
                // login screen can open before the server call finishes.
                loginOutAction();
                // In test mode the real server config is restored first, and its IP and port are
                // copied into the app context fields. The test flag is cleared last, before the
                // login screen opens.
                if (mAppContext.isTestModel()) {
                    // 恢复真实服务器信息
                    mAppConfig.clearCurrentServer();
                    mAppConfig.restoreRealServer();
                    mAppContext.P_ServerIP = mAppConfig.getCurrentServerIP();
                    mAppContext.P_ServerPort = mAppConfig.getCurrentServerPort();
                    mAppContext.setTestModel(false);
                }
                AppManager.getAppManager().currentActivity().finish();
                UIHelper.showLogin(getActivity(), false);
            }
        }
    };

    // 登出
    private void loginOutAction() {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Failures are only logged; nothing reports them to the user.
                    mAppContext.logOut();
                } catch (AppException e) {
                    EvLog.e(e.getErrMsg());
                }
            }
        });
    }
}
