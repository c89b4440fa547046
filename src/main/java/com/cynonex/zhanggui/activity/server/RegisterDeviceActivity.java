/*
 * Device registration screen reached after the network settings step. It shows the saved machine
 * name, limits the name field to letters, digits and CJK ideographs, and sends the name to the
 * server on a pool thread when the register button is pressed. The worker saves the returned
 * machine name to the current server configuration and the server table, then posts one message to
 * mHandler on the main thread. mHandler stops the progress bar and shows the result; on success it
 * also opens login and closes this screen.
 */
package com.cynonex.zhanggui.activity.server;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.EvInputMethodManager;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.BaseNavigationActivity;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.dao.ServerDao;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterDeviceActivity extends BaseNavigationActivity {

	EditText machineNameEditText;
	TextView registerButton;
	View imgView;

	private String serverIP;
	private String serverPort;

	private String machineName;

	/**
	 * Outcome codes the worker puts in msg.what for mHandler.
	 */
	private final static int MSG_REGIS_SUCCESS = 1;
	private final static int MSG_REGIS_FAIL = 2;
	private final static int MSG_EXCEPTION = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Copied once at creation from the values the network settings screen stored just before
		// opening this one; they become the address of the Server saved on success.
		serverIP = mAppContext.P_ServerIP;
		serverPort = mAppContext.P_ServerPort;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void findViews() {
		super.findViews();
		setContentLayout(R.layout.activity_register_device);

		setbtn_leftIcon_alignLeft(getResources().getDrawable(
				R.drawable.common_btn_back));
		setTvTittle("完成注册");

		machineNameEditText = (EditText) findViewById(R.id.machine_name);
		registerButton = (TextView) findViewById(R.id.register);
		imgView = findViewById(R.id.phone_img);

	}

	@Override
	protected void init() {
		super.init();
		// Pre-fills the name previously stored for the current server; getCurrentServer() must
		// return a server here.
		Server server = mAppConfig.getCurrentServer();
		String nameString = server.getMachineName();
		machineNameEditText.setText(nameString);

	}

	/**
	 * Created on the main thread, so messages posted from the worker are handled there, where UI
	 * calls are allowed.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Every outcome ends the modal progress bar that the register button started.
			stopModalProgressbar();
			switch (msg.what) {
			case MSG_REGIS_SUCCESS:
				ToastUtils.showShort(RegisterDeviceActivity.this,
						(String) msg.obj);
				UIHelper.showLogin(RegisterDeviceActivity.this, false);
				RegisterDeviceActivity.this.finish();
				break;
			case MSG_REGIS_FAIL:
				ToastUtils.showShort(RegisterDeviceActivity.this,
						(String) msg.obj);
				break;
			case MSG_EXCEPTION:
				ToastUtils.showShort(RegisterDeviceActivity.this,
						(String) msg.obj);
				break;
			}

		}
	};

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void setListeners() {

		super.setListeners();

		getbtn_left().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				RegisterDeviceActivity.this.finish();

			}
		});

		// Tapping the image only dismisses the keyboard, so its click sound is turned off.
		imgView.setSoundEffectsEnabled(false);
		
		imgView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				EvInputMethodManager.hideInputMethod(RegisterDeviceActivity.this);
			}
		});
		
		machineNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String machineName = s.toString();
              
              	// Accepts ASCII letters, digits, '|' and the CJK ideographs from U+4E00 to U+9FA5.
              	// An empty name also matches here and is rejected by the register button instead.
              	String regEx = "[a-z|A-Z|0-9|一-龥]*"; 
    			Pattern p = Pattern.compile(regEx);
    			Matcher m = p.matcher(machineName);
    			if(!m.matches()){
    				// Removes the last count characters of the whole text. Typing '#' after
    				// 'pos01' gives 'pos01#' with count 1, which is cut back to 'pos01'; the
    				// resulting setText fires the watcher again with matching text.
    				String afterMachineName = machineName.substring(0, machineName.length() - count);
    				machineNameEditText.setText(afterMachineName);
                    machineNameEditText.setSelection(afterMachineName.length());
    			}
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

		registerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				EvInputMethodManager.hideInputMethod(RegisterDeviceActivity.this);
				
				machineName = machineNameEditText.getText().toString();
				// An empty name is rejected before any network work, so the progress bar starts
				// only for a real request.
				if (StringUtil.isEmpty(machineName)) {
					ToastUtils.showShort(RegisterDeviceActivity.this,
							R.string.register_empty_name);
				} else {
					RegisterDeviceActivity.this.startModalProgressbar("注册中···");

					registerAction(machineName);
				}

			}
		});
		
		machineNameEditText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean enter = false;
				// On key down, Enter hides the keyboard and is consumed, so it neither adds a line
				// nor reaches other handlers; all other keys return false and pass through.
				if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN){
					EvInputMethodManager.hideInputMethod(RegisterDeviceActivity.this);
					enter = true;
				}
				return enter;
			}
		});

	}

	private void registerAction(final String machineName) {
		ThreadPoolUtil.execute(new Runnable() {

			@Override
			public void run() {
				// obtainMessage ties the message to mHandler; it is sent once at the end, after
				// the success, failure or AppException branch has filled it in.
				Message msg = mHandler.obtainMessage();
				try {
					mAppContext.setTestModel(false);
					Results<String> results = mAppContext
							.register(machineName);
					int errCode = results.getErrCode();
					String msgError = results.getErrMsg();
					String resultsMachineName =  results.getExtraResult1();
					String resultsResponseInfo =  results.getExtraResult2();
					// An error code of 0 means the server accepted the name; any other code shows
					// the server's error message.
					if (errCode == 0) {
						
						ServerDao aDao = new ServerDao(mAppContext);
						Server aServer = new Server();
				    	aServer.setServerIP(serverIP);
				    	aServer.setServerPort(serverPort);
				    	aServer.setMachineName(resultsMachineName);
				    	// The configuration switches to the new server record before the table
				    	// update, so it keeps the new values even if the table write fails.
				    	mAppConfig.setCurrentServer(aServer);	
				    	mAppConfig.setExistPlace(true);

						mAppContext.P_ServerIP = serverIP;
						mAppContext.P_ServerPort = serverPort;
						// Success is the default outcome; the table update below may replace it
						// with the exception code and a fixed message.
						msg.what = MSG_REGIS_SUCCESS;
						msg.obj = resultsResponseInfo;
						boolean dbSuccess = aDao.updateMachineName(resultsMachineName);
						if(dbSuccess){
							msg.what = MSG_REGIS_SUCCESS;
							msg.obj = resultsResponseInfo;
						}else{
							msg.what = MSG_EXCEPTION;
							msg.obj = "注册成功数据保存异常";
						}
						aDao.close();
					} else {
						msg.what = MSG_REGIS_FAIL;
						msg.obj = msgError;
					}

				} catch (AppException e) {
					// An AppException from register reports its own message through the exception
					// code.
					msg.what = MSG_EXCEPTION;
					msg.obj = e.getErrMsg();
				}
				mHandler.sendMessage(msg);
			}

		});

	}
}
