/*
 * Lets the logged-in user change the login password for the current server account. The submit
 * click hides the keyboard, checks the three fields and the account id in turn, and shows a modal
 * progress. It then encrypts the account, old and new password to hex through CryptUtil and hands
 * them to changePasswordAction. That method calls AppContext on a pool thread, updates the stored
 * password when the account remembers it, and posts one message to mHandler, which reports the
 * result on the main thread and always closes the progress.
 */
package com.cynonex.zhanggui.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.EvInputMethodManager;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.dao.ServerDao;
import com.cynonex.zhanggui.utils.CryptUtil;

/**
 * 修改登录密码
 */
public class ChangePasswordActivity extends BaseNavigationActivity {
	private static final String TAG = ChangePasswordActivity.class
			.getSimpleName();

	private View submitView;
	private EditText edtOldPsw;
	private EditText edtNewPsw;
	private EditText edtSurePsw;

	/**
	 * The current server's user code, read in findViews; used in the title and as the account sent
	 * for the change.
	 */
	private String stafferID = null;

	private static final int MSG_CHANGEPSW_SUCCESS = 1;
	private static final int MSG_CHANGEPSW_FAIL = 2;
	private static final int MSG_CHANGEPSW_EXCEPTION = 3;

	@Override
	protected void findViews() {
		super.findViews();
		// Called after super.findViews, which sets the frame that holds this layout.
		setContentLayout(R.layout.activity_change_password);

		// 获取userCode>
		stafferID = mAppConfig.getCurrentServer().getUserCode();

		// title>
		setNavgationTitle("账户[" + stafferID + "]-修改密码");

		// 左按钮-返回>
		setBtnLeftVisible(true);
		Drawable drawable = getResources().getDrawable(
				R.drawable.common_btn_back);
		setbtn_leftIcon_alignLeft(drawable);

		// findview>
		submitView = findViewById(R.id.submit);
		edtOldPsw = (EditText) findViewById(R.id.chgpsw_edt_oldpsw);
		edtNewPsw = (EditText) findViewById(R.id.chgpsw_edt_newpsw);
		edtSurePsw = (EditText) findViewById(R.id.chgpsw_edt_surepsw);

	}

	@Override
	protected void init() {
		super.init();
	}

	@Override
	protected void setListeners() {
		super.setListeners();

		getbtn_left().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		submitView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 隐藏键盘
				EvInputMethodManager.hideInputMethod(ChangePasswordActivity.this);
				// 原密码>
				String oldPsw = edtOldPsw.getText().toString();
				// Each check toasts and returns, so only the first missing field is reported.
				if (StringUtil.isEmpty(oldPsw)) {
					ToastUtils.showShort(ChangePasswordActivity.this,
							R.string.chgpsw_empty_oldpsw);
					return;
				}
				// 新密码>
				String newPsw = edtNewPsw.getText().toString();
				if (StringUtil.isEmpty(newPsw)) {
					ToastUtils.showShort(ChangePasswordActivity.this,
							R.string.chgpsw_empty_newpsw);
					return;
				}
				// 确认新密码>
				String surePsw = edtSurePsw.getText().toString();
				if (StringUtil.isEmpty(surePsw)) {
					ToastUtils.showShort(ChangePasswordActivity.this,
							R.string.chgpsw_empty_surepsw);
					return;
				}

				// 新密码，确认新密码，一定要一致>
				if (!newPsw.equals(surePsw)) {
					ToastUtils.showShort(ChangePasswordActivity.this,
							R.string.chgpsw_diff_newpsw);
					return;
				}

				// 账户不能为空>
				if (StringUtil.isEmpty(stafferID)) {
					ToastUtils.showShort(ChangePasswordActivity.this,
							R.string.chgpsw_empty_username);
					return;
				}

				// 显示进度框>
				startModalProgressbar("密码修改中···");

				// 加密账户和密码
				CryptUtil cryptUtil = new CryptUtil();
				// If encryption throws, the values encrypted so far are kept and the rest stay
				// empty strings; the request is still sent.
				String cryptStafferID = "";
				String cryptOldPsw = "";
				String cryptNewPsw = "";
				try {
					byte[] cryptStafferIDBuff = cryptUtil.encrypt(stafferID);
					cryptStafferID = CryptUtil.bytesToHex(cryptStafferIDBuff);
					byte[] cryptOldPswBuff = cryptUtil.encrypt(oldPsw);
					cryptOldPsw = CryptUtil.bytesToHex(cryptOldPswBuff);
					byte[] cryptNewPswBuff = cryptUtil.encrypt(newPsw);
					cryptNewPsw = CryptUtil.bytesToHex(cryptNewPswBuff);
				} catch (Exception e) {
					e.printStackTrace();
				}

				changePasswordAction(cryptStafferID, cryptOldPsw, cryptNewPsw);
			}
		});

	}

	/**
	 * 修改密码
	 */
	private void changePasswordAction(final String userID,
			final String oldpsw, final String newPsw) {
		ThreadPoolUtil.execute(new Runnable() {
			public void run() {
				// Obtained up front so every branch, including the exception path, fills and sends
				// the same message.
				Message msg = mHandler.obtainMessage();
				try {
					Results<String> results = mAppContext.changeLoginPassword(
							userID, oldpsw, newPsw);

					int errCode = results.getErrCode();
					// An error code of 0 means success; any other code shows the server's message.
					if (errCode == 0) {
						// 成功
						msg.what = MSG_CHANGEPSW_SUCCESS;
						msg.obj = results.getErrMsg();

						Server currentServer = mAppConfig.getCurrentServer();
						boolean isRememberPsw = currentServer.isRememberPsw();

						// 修改密码数据库
						if (isRememberPsw) {
							// Only when the password is remembered, the stored one is replaced,
							// keyed by P_ServerIP, P_ServerPort and the staff id stored at login.
							// The new password is written as encrypted hex, as login stores it.
							ServerDao aDao = new ServerDao(mAppContext);
							aDao.updateUserPsw(mAppContext.P_ServerIP,
									mAppContext.P_ServerPort, currentServer.getUserID(), newPsw);
							aDao.close();
						}

					} else {
						// 失败
						msg.what = MSG_CHANGEPSW_FAIL;
						msg.obj = results.getErrMsg();
					}
				} catch (AppException e) {
					// 异常
					msg.what = MSG_CHANGEPSW_EXCEPTION;
					msg.obj = e;
				}
				// Sent once per run; the handler's stopModalProgressbar relies on it to close the
				// progress opened in the click handler.
				mHandler.sendMessage(msg);
			}
		});
	}

	/**
	 * Created as a field while the activity is built on the main thread, so handleMessage runs
	 * there and can show toasts and finish.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CHANGEPSW_SUCCESS:
				ToastUtils.showShort(ChangePasswordActivity.this, "密码修改成功");
				ChangePasswordActivity.this.finish();
				break;
			case MSG_CHANGEPSW_FAIL:
				ToastUtils.showShort(ChangePasswordActivity.this,
						(String) msg.obj);
				break;
			case MSG_CHANGEPSW_EXCEPTION:
				((AppException) msg.obj).makeToast(ChangePasswordActivity.this);
				break;
			default:
				break;
			}

			// Runs for every message, including unknown codes, so the modal progress is not left
			// open after a reply.
			stopModalProgressbar();
			super.handleMessage(msg);
		}
	};

}
