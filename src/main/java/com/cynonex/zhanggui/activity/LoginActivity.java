/*
 * Login screen: it prefills the user code, and the decrypted password when remember-password was
 * saved, from the last stored server record, then checks the input and logs in on a pool thread.
 * loginAction encrypts and hex-encodes the user code and password, calls the app context's login,
 * and on success copies the returned user into the current server and replaces every stored server
 * record with it. It then posts a message to mHandler, which dismisses the progress dialog and
 * opens the main screen or shows an error. A demo button skips the network and installs a fixed
 * test server. The two checkboxes are kept consistent, because auto-login implies
 * remember-password.
 */
package com.cynonex.zhanggui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.EvInputMethodManager;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.bean.User;
import com.cynonex.zhanggui.common.AppConfig;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.dao.ServerDao;
import com.cynonex.zhanggui.utils.CryptUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseNavigationActivity
{
    public static final String TAG = LoginActivity.class.getSimpleName();
    public static final String LOCK = "lock";
    public static final String LOCK_KEY = "lock_key";

    /**
     * Values of Message.what sent by loginAction: -1 carries an AppException, 0 an error message
     * string and 1 the logged-in User.
     */
    private static final int MSG_EXCEPTION = -1;
    private static final int MSG_LOGIN_FAIL = 0;
    private static final int MSG_LOGIN_SUCCESS = 1;


    View LLSetHint;

    private EditText edtUserID;
    private EditText edtPassword;
    private CheckBox chbRememberPsw;
    private CheckBox chbAutologin;
    Button showDemoButton;
    Button btnLogin;
    ImageView titleImage;
    ImageView setButton;

    private String userID;
    private String passWord;
    private boolean isAutoLogin;
    private boolean isRememberPsw;
    private boolean isStartAutoLogin;
    private TextView vnoTime;

    /**
     * Created when the activity is built, so handleMessage runs on the UI thread; whatever the
     * message, it first dismisses the modal progress that was started before loginAction.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            stopModalProgressbar();
            switch (msg.what)
            {
                case MSG_LOGIN_SUCCESS:
                    
                    UIHelper.showMain(LoginActivity.this);
                    finish();
                    break;

                case MSG_LOGIN_FAIL:
                    ToastUtils.showShort(LoginActivity.this, (String) msg.obj);
                    break;

                // msg.obj is always an AppException here, because loginAction wraps any other
                // exception with AppException.network before sending.
                case MSG_EXCEPTION:
                    ((AppException) msg.obj).makeToast(LoginActivity.this);
                    break;
            }
        };
    };

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 启动Push服务
        if (!mAppConfig.hasBind())
        {
            // Push work is started only while the config reports no binding; the API key is the
            // config's meta value named api_key.
            PushManager.startWork(getApplicationContext(),
                                  PushConstants.LOGIN_TYPE_API_KEY,
                                  AppConfig.getAppConfig(mAppContext).getMetaValue("api_key"));
        }

    }

    @Override
    protected void findViews()
    {
        super.findViews();
        // The layout must be set before the findViewById calls below, otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_login);
        setButton = (ImageView) findViewById(R.id.login_set);

        titleImage = (ImageView) findViewById(R.id.title);
        edtUserID = (EditText) findViewById(R.id.login_edt_userid);
        edtPassword = (EditText) findViewById(R.id.login_edt_password);
        chbRememberPsw = (CheckBox) findViewById(R.id.login_chx_rememberpsw);
        chbAutologin = (CheckBox) findViewById(R.id.login_chx_autologin);
        showDemoButton = (Button) findViewById(R.id.login_btn_demo);
        btnLogin = (Button) findViewById(R.id.login_btn_login);
        vnoTime = (TextView)findViewById(R.id.vno_time);
        LLSetHint = findViewById(R.id.ll_login_set_hint);

    }

    @Override
    protected void init()
    {
        super.init();
        boolean isFirstLaunch = mAppConfig.isFirstStart();
        // On first launch the settings hint is shown and the settings button hidden until the hint
        // is tapped; the flag is cleared at once, so this happens only on one launch.
        if (isFirstLaunch)//如果是程序第一次启动
        {
            LLSetHint.setVisibility(View.VISIBLE);

            setButton.setVisibility(View.INVISIBLE);
            mAppConfig.setFirstStart(false);
        }
        vnoTime.setText("版本号 ： "+"V1.0.0");
        ServerDao aDao = new ServerDao(mAppContext);
        // The last stored server record seeds the current server; when none exists the fields stay
        // empty and auto-login is never scheduled.
        Server server = aDao.selecLastServer();

        Server currentServer = mAppConfig.getCurrentServer();
        if (server != null)
        {
            // The AUTO extra is read only when a stored record exists, and it is cleared below
            // before the delayed login is scheduled.
            isStartAutoLogin = getIntent().getBooleanExtra("AUTO", false);
            currentServer.setServerIP(server.getServerIP());
            currentServer.setServerPort(server.getServerPort());
            currentServer.setUserID(server.getUserID());
            currentServer.setUserCode(server.getUserCode());
            currentServer.setUserPsw(server.getUserPsw());
            currentServer.setMachineName(server.getMachineName());
            currentServer.setAutoLogin(server.isAutoLogin());
            currentServer.setRememberPsw(server.isRememberPsw());

            mAppConfig.setCurrentServer(currentServer);
            // P_ServerIP and P_ServerPort on the app context mirror the current server's address;
            // this block and the demo button both keep them in step.
            mAppContext.P_ServerIP = server.getServerIP();
            mAppContext.P_ServerPort = server.getServerPort();

            // The userID field holds the record's user code, not its user ID.
            userID = currentServer.getUserCode();

            passWord = currentServer.getUserPsw();

            isAutoLogin = currentServer.isAutoLogin();
            isRememberPsw = currentServer.isRememberPsw();
            edtUserID.setText(userID);
            if (isRememberPsw)
            {
                try
                {
                    // The stored value is the hex-encoded encrypted password written by
                    // loginAction, turned back into plain text here; if that throws, the password
                    // field stays empty but the checkboxes below are still set.
                    passWord = new CryptUtil().getUnsafeString(passWord);
                    edtPassword.setText(passWord);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Checkboxes are restored only inside this branch; with remember-password off they
                // keep their layout defaults.
                chbRememberPsw.setChecked(isRememberPsw);
                chbAutologin.setChecked(isAutoLogin);
                // Auto-login needs both the saved flag and the AUTO extra; the runnable runs one
                // second later on mHandler's thread and repeats the login button's empty checks on
                // the field contents before calling loginAction.
                if (isAutoLogin && isStartAutoLogin)
                {
                    isStartAutoLogin = false;
                    mHandler.postDelayed(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            EvInputMethodManager.hideInputMethod(LoginActivity.this);
                            String usernameString = edtUserID.getText().toString();

                            if (StringUtil.isEmpty(usernameString))
                            {
                                ToastUtils.showShort(LoginActivity.this, R.string.login_empty_username);
                                return;
                            }

                            String pswString = edtPassword.getText().toString();
                            if (StringUtil.isEmpty(pswString))
                            {
                                ToastUtils.showShort(LoginActivity.this, R.string.login_empty_password);
                                return;
                            }

                            startModalProgressbar("登录中···");

                            loginAction(usernameString, pswString);
                        }
                    }, 1000);

                }
            }
        }
       
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void setListeners()
    {
        super.setListeners();
        
        LLSetHint.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Tapping the hint dismisses it and brings back the settings button hidden on
                // first launch.
                LLSetHint.setVisibility(View.GONE);
                setButton.setVisibility(View.VISIBLE);

            }
        });
       
        showDemoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // Demo mode sets the test flag and calls saveRealServer before the current server
                // is replaced with a fixed test one, then opens the main screen without calling
                // loginAction; no password is set and nothing is written through ServerDao.
                mAppContext.setTestModel(true);
                Server testServer = new Server();
                testServer.setServerIP("192.168.111.111");
                testServer.setServerPort("1111");
                testServer.setUserID("6666");
                testServer.setUserName("李总");
                testServer.setUserCode("T165");
                testServer.setStation("总经理");
                testServer.setRememberPsw(false);
                testServer.setAutoLogin(false);
                mAppConfig.saveRealServer();
                mAppConfig.setCurrentServer(testServer);
                mAppContext.P_ServerIP = "192.168.111.111";
                mAppContext.P_ServerPort = "1111";

                UIHelper.showMain(LoginActivity.this);
                finish();
            }
        });

        setButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                UIHelper.showNetSet(LoginActivity.this);

            }
        });

        edtUserID.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // After each edit the whole text is matched against letters, digits and the CJK
                // range U+4E00 to U+9FA5; on a mismatch the count characters inserted at start are
                // cut out. Example: typing "-" after "ab" gives start 2, count 1 and text "ab-",
                // which fails, so substring(0,2)+substring(3) restores "ab". setText fires this
                // watcher again, but the new text matches, so it stops there.
                String changeUserId = s.toString();
                String regEx = "[a-zA-Z0-9\u4e00-\u9fa5]*";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(changeUserId);
                if (!m.matches())
                {
                    // 去掉本次输入的字符
                    String afterUserName = changeUserId.substring(0, start) + changeUserId.substring(start + count);
                    edtUserID.setText(afterUserName);
                    // The cursor goes to the end, not back to the edit position.
                    edtUserID.setSelection(afterUserName.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        edtPassword.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                boolean hide = false;
                // Only Enter on key down is consumed to hide the keyboard; its key up and every
                // other key return false and reach the field.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    EvInputMethodManager.hideInputMethod(LoginActivity.this);
                    hide = true;
                }
                return hide;
            }
        });

        // Sound effects are off so that tapping the title to hide the keyboard gives no click.
        titleImage.setSoundEffectsEnabled(false);
        titleImage.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                EvInputMethodManager.hideInputMethod(LoginActivity.this);
            }
        });

        chbRememberPsw.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The flags are toggled by hand rather than read from the checkbox, so they stay
                // in step only if they agreed beforehand; turning remember-password off also turns
                // auto-login off.
                isRememberPsw = !isRememberPsw;
                chbRememberPsw.setChecked(isRememberPsw);

                if (!isRememberPsw)
                {
                    isAutoLogin = false;
                    chbAutologin.setChecked(isAutoLogin);
                }
            }
        });

        chbAutologin.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                isAutoLogin = !isAutoLogin;
                chbAutologin.setChecked(isAutoLogin);
                // Turning auto-login on forces remember-password on, since auto-login in init
                // fills the password only when it was remembered; turning it off leaves
                // remember-password as it is.
                if (isAutoLogin)
                {
                    isRememberPsw = true;
                    chbRememberPsw.setChecked(true);
                }

            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EvInputMethodManager.hideInputMethod(LoginActivity.this);
                String userid = edtUserID.getText().toString();
                if (StringUtil.isEmpty(userid))
                {
                    ToastUtils.showShort(LoginActivity.this, R.string.login_empty_username);
                    return;
                }

                String pswd = edtPassword.getText().toString();
                if (StringUtil.isEmpty(pswd))
                {
                    ToastUtils.showShort(LoginActivity.this, R.string.login_empty_password);
                    return;
                }
                if (mAppConfig.getCurrentServer().getServerIP().equals("192.168.111.111"))
                {
                    if (mAppConfig.getCurrentServer().getServerIP().equals("1111"))
                    {
                    }
                }

                startModalProgressbar("登录中···");

                // The test flag is cleared so a demo session started earlier does not carry over
                // into a real login.
                mAppContext.setTestModel(false);

                loginAction(userid, pswd);
            }
        });

    }

    /**
     * Runs on a pool thread and touches no views; isRememberPsw and isAutoLogin are read only when
     * the login succeeds, so toggling the checkboxes while the request is in flight changes what
     * is saved.
     */
    private void loginAction(final String userCode, final String pswd)
    {
        ThreadPoolUtil.execute(new Runnable()
        {
            public void run()
            {
                // obtainMessage binds the message to mHandler; each path fills what and obj, and
                // the message is sent once at the end.
                Message msg = mHandler.obtainMessage();
                Server currentServer = mAppConfig.getCurrentServer();
                try
                {
                    CryptUtil cryptUtil = new CryptUtil();
                    String cryptId = "", cryptPsw = "";
                    try
                    {
                        cryptId = CryptUtil.bytesToHex(cryptUtil.encrypt(userCode));
                        cryptPsw = CryptUtil.bytesToHex(cryptUtil.encrypt(pswd));
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    Results<User> results = mAppContext.login(cryptId, cryptPsw);
                    int errCode = results.getErrCode();
                    // An errCode of 0 means success, and the first entry of getData() is taken as
                    // the logged-in user.
                    if (errCode == 0)
                    {
                        User user = results.getData().get(0);
                        currentServer.setUserID(user.getUserID());
                        currentServer.setUserName(user.getUserName());
                        currentServer.setUserCode(user.getUserCode());
                        currentServer.setDepartment(user.getDepartment());
                        currentServer.setStation(user.getStation());
                        currentServer.setUserPsw(cryptPsw);
                        currentServer.setRememberPsw(isRememberPsw);
                        currentServer.setAutoLogin(isAutoLogin);
                        mAppConfig.setCurrentServer(currentServer);
                        // 保存当前用户ID

                        mAppContext.userId = user.getUserID();
                        ServerDao aDao = new ServerDao(mAppContext);
                        // Every stored record is deleted before the new one is added, so
                        // selecLastServer in init finds just this server next time.
                        aDao.deleteAllServer();
                        aDao.addServer(currentServer, 2);
                        aDao.close();

                        msg.what = MSG_LOGIN_SUCCESS;
                        msg.obj = user;
                    } else
                    {
                        msg.what = MSG_LOGIN_FAIL;
                        msg.obj = results.getErrMsg();
                    }
                } catch (Exception e)
                {
                    msg.what = MSG_EXCEPTION;
                    // Any exception in this block, from login, from an empty data list or from the
                    // DAO, ends on the MSG_EXCEPTION path, with exceptions other than AppException
                    // wrapped as network errors.
                    msg.obj = e instanceof AppException ? e : AppException.network(e);
                }
                mHandler.sendMessage(msg);
            }
        });
    }
}
