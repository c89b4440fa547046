/*
 * Network settings screen that shows the device's current connection and lets the user enter the
 * server address and port. init pre-fills both fields from the saved configuration and labels the
 * active connection, while a text watcher keeps the address field to a fixed character set. The
 * next button checks both fields and stores them in the app context, the configuration and the
 * server table. It opens device registration only when the table update succeeds.
 */
package com.cynonex.zhanggui.activity.server;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.ui.EvInputMethodManager;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.BaseNavigationActivity;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.dao.ServerDao;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetSetActivity extends BaseNavigationActivity {

	private TextView btnNext;
	private EditText serverIp;
	private EditText serverPort;
	private TextView netinfo;
	private WifiManager mWifi;
	private ConnectivityManager connectMgr;

	@Override
	@SuppressLint("NewApi")
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void findViews() {
		super.findViews();
		setContentLayout(R.layout.activity_netset);

		netinfo = (TextView) findViewById(R.id.netinfo);
		
		serverIp = (EditText) findViewById(R.id.netset_edt_serverIp);
		serverPort = (EditText) findViewById(R.id.netset_edt_serverPort);
		btnNext = (TextView) findViewById(R.id.netset_next);
		// Keeps the soft keyboard shown when this window takes focus, so address entry can start
		// at once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); 
	}

	@Override
	protected void init() {
		super.init();

		// Saved values are filled in only when non-empty.
		if (!mAppConfig.getCurrentServerIP().isEmpty()) {
			serverIp.setText(mAppConfig.getCurrentServerIP());
		}
		if (!mAppConfig.getCurrentServerPort().isEmpty()) {
			serverPort.setText(mAppConfig.getCurrentServerPort());
		}
		
		setbtn_leftIcon_alignLeft(getResources().getDrawable(
				R.drawable.common_btn_back));
		setTvTittle("网络设置");
		connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectMgr.getActiveNetworkInfo();
		String name = null;
		// No active network gives the not-connected label, Wi-Fi shows the SSID, and every other
		// network type is labeled as mobile data.
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				mWifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);  //获取WifiManager
				WifiInfo wifiInfo = mWifi.getConnectionInfo();
				name = "已连接WIFI热点：" + wifiInfo.getSSID();
			} else {
				name = "手机移动数据连接";
			}
		} else {
			name = "未连接网络";
		}
		netinfo.setText(name);
	}

	@Override
	protected void setListeners() {

		super.setListeners();
		
		getbtn_left().setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						NetSetActivity.this.finish();

					}
				});
		
		serverIp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String serverIP = s.toString();
              
              	// Letters, digits, '.', ':' and '/' are accepted.
              	String regEx = "[a-zA-Z0-9.:/]*"; 
    			Pattern p = Pattern.compile(regEx);
    			Matcher m = p.matcher(serverIP);
    			if(!m.matches()){
    				// Drops the span just typed or pasted, wherever it is. The resulting setText
    				// fires this watcher again, and the text now matches, which ends the loop.
    				String afterServerIP = serverIP.substring(0, start) + serverIP.substring(start + count);
    				serverIp.setText(afterServerIP);
                    // The caret goes to the end of the text, not back to where the edit was made.
                    serverIp.setSelection(afterServerIP.length());
    			}
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
		
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EvInputMethodManager.hideInputMethod(NetSetActivity.this);
				String ip = serverIp.getText().toString();
				String port = serverPort.getText().toString();
				// Only the first empty field is reported; the port field has no character filter,
				// only this non-empty check.
				if (StringUtil.isEmpty(ip)){
					ToastUtils.showShort(NetSetActivity.this,R.string.addserver_empty_ip);
				}else if (StringUtil.isEmpty(port)){
					ToastUtils.showShort(NetSetActivity.this,R.string.addserver_empty_port);
				}else{
					// The registration screen reads these context fields when it is created. They
					// and the configuration are updated before the database write, so they keep
					// the new values even if that write fails.
					mAppContext.P_ServerIP = ip;
					mAppContext.P_ServerPort = port;
					mAppConfig.setCurrentServerIP(ip);
					mAppConfig.setCurrentServerPort(port);
					
					ServerDao aDao = new ServerDao(mAppContext);

					// Registration opens only when the server table accepts the new address; the
					// DAO is closed on both outcomes.
					boolean dbSuccess = aDao.updateAddress(ip,port);
					if(dbSuccess){
						UIHelper.showRegisterDevice(NetSetActivity.this);
					}else{
						ToastUtils.showLong(mAppContext,"网络设置失败，请重试");
					}
					aDao.close();
				}
			}
		});

	}
}
