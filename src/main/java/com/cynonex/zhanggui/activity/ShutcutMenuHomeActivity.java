/*
 * Lets the user choose which shortcut entries appear on the home screen for the current server,
 * using two grids: a draggable one of chosen entries and one of the rest. init reads the server IP
 * and port and starts loadShutcut. loadShutcut splits all menu entries into chosen and unchosen
 * lists on a pool thread and hands the result to mHandler, which builds the two adapters. Taps
 * move an entry from one adapter to the other, and onPause writes the chosen list back through the
 * DAO.
 */
package com.cynonex.zhanggui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.adapter.newDrag.DragAdapter;
import com.cynonex.zhanggui.adapter.newDrag.OtherAdapter;
import com.cynonex.zhanggui.bean.UserShutcut;
import com.cynonex.zhanggui.dao.ShutcutDao;
import com.cynonex.zhanggui.widget.drag.DragGridView;
import com.cynonex.zhanggui.widget.drag.OtherGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页快捷操作新增\删除菜单
 * 分3个地方管理快捷操作的数据
 * 1.所有数据
 * 2.我选择过的快捷操作
 * 3.我没有选择过的快捷操作
 * 当我列表内的数据被点击,想添加的话,将其数据从3中删掉,放到2中,再刷新UI
 */
public class ShutcutMenuHomeActivity extends BaseNavigationActivity implements AdapterView.OnItemClickListener {

    private DragGridView userGridView;
    private OtherGridView otherGridView;
    private ShutcutDao mShutcutDao = null;
    private String mServerIP = "";
    private String mServerPort = "";
    private static final int MSG_SHUTCUT_SUCCESS = 1;
    private static final int MSG_SHUTCUT_FAIL = 2;

    /**
     * Both lists are replaced by loadShutcut. userSelected is the list passed to DragAdapter and
     * later saved by saveChannel, and userUnSelected feeds OtherAdapter.
     */
    List<UserShutcut> userSelected = new ArrayList<UserShutcut>();
    List<UserShutcut> userUnSelected = new ArrayList<UserShutcut>();
    List<UserShutcut> shutcutMenus = null;

    DragAdapter userAdapter;
    OtherAdapter otherAdapter;

    boolean isMove = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the app config's shortcut refresh flag on every resume. The DAO is re-created here
        // because onPause closes it and sets it to null.
        mAppConfig.setRefreshShutCuts(true);
        if (mShutcutDao == null) {
            mShutcutDao = new ShutcutDao(mAppContext);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The save runs before the DAO is closed below, because saveChannel writes through
        // mShutcutDao.
        saveChannel();
        if (mShutcutDao != null) {
            mShutcutDao.close();
            mShutcutDao = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShutcutDao != null) {
            mShutcutDao.close();
            mShutcutDao = null;
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        setNavgationTitle("添加我的关注");
        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
        setBtnRightVisible(false);
        setContentLayout(R.layout.activity_shutcuthome_new);
        userGridView = (DragGridView) findViewById(R.id.shutcut_selected_grid_view);
        otherGridView = (OtherGridView) findViewById(R.id.shutcut_grid_view);
    }

    @Override
    protected void init() {
        super.init();
        mServerIP = mAppContext.P_ServerIP;
        mServerPort = mAppContext.P_ServerPort;
        loadShutcut(mServerIP, mServerPort);

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        userGridView.setOnItemClickListener(this);
        otherGridView.setOnItemClickListener(this);
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This Handler gets no Looper argument, so it handles messages on the thread that created the
     * activity. Results from the pool thread therefore reach the grids on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHUTCUT_SUCCESS://获取快捷分类列表本地成功。
                    EvLog.d("userUnSelected ====" + userUnSelected.size());
                    EvLog.d("userSelected ====" + userSelected.size());
                    // Runs after loadShutcut has replaced userSelected and userUnSelected, so the
                    // adapters wrap the newly loaded lists.
                    userAdapter = new DragAdapter(mAppContext, userSelected);
                    otherAdapter = new OtherAdapter(mAppContext, userUnSelected);
                    otherGridView.setAdapter(otherAdapter);
                    userGridView.setAdapter(userAdapter);
                    break;
                case MSG_SHUTCUT_FAIL:
                    // On failure no adapters are set, so userAdapter stays null and saveChannel
                    // writes nothing.
                    ToastUtils.showLong(getApplicationContext(), "数据查询失败");
                    break;
            }
        }
    };


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.shutcut_selected_grid_view:
                // The entry is read before anything is removed, so position still points at it. It
                // is added to the other grid first, then removed from this one.
                UserShutcut channel = ((DragAdapter) parent.getAdapter()).getItem(position);
                otherAdapter.addItem(channel);
                userAdapter.setRemove(position);
                userAdapter.remove();
                break;
            case R.id.shutcut_grid_view:
                UserShutcut other = ((OtherAdapter) parent.getAdapter()).getItem(position);
                // An entry moving into the chosen list is stamped with the current server's IP and
                // port, the same pair saveChannel deletes and rewrites by.
                other.setIp(mServerIP);
                other.setPort(mServerPort);
                userAdapter.addItem(other);
                otherAdapter.setRemove(position);
                otherAdapter.remove();
                break;
        }
        // Both grids are refreshed whichever one was tapped, because every tap changes both lists.
        otherAdapter.notifyDataSetChanged();
        userAdapter.notifyDataSetChanged();
    }

    private void loadShutcut(final String ip, final String port) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                // A DAO of its own: the main thread's onPause and saveChannel use the field.
                ShutcutDao shutcutDao = new ShutcutDao(mAppContext);
                try {
                    // Example: menus A, B and C with A and C chosen gives userUnSelected = [B].
                    // Membership is tested with contains, so the split follows UserShutcut's
                    // equality.
                    shutcutMenus = shutcutDao.selectShutcutMenus(2);
                    userSelected = shutcutDao.selectUserSelectedShutcut(ip, port, 2);
                    userUnSelected = new ArrayList<UserShutcut>();
                    if (!userSelected.isEmpty()) {
                        for (UserShutcut shutcut : shutcutMenus) {
                            if (!userSelected.contains(shutcut)) {
                                userUnSelected.add(shutcut);
                            }
                        }
                    } else {
                        // With nothing chosen, every menu entry is offered.
                        userUnSelected.addAll(shutcutMenus);
                    }
                    msg.what = MSG_SHUTCUT_SUCCESS;
                } catch (Exception e) {
                    // Any exception during the queries or the split, including a null list from a
                    // query, is reported as MSG_SHUTCUT_FAIL.
                    msg.what = MSG_SHUTCUT_FAIL;
                    e.printStackTrace();
                } finally {
                    // The DAO is closed after every load, success or not.
                    shutcutDao.close();
                }
                // Sent after the finally block, so the handler only gets the result once this DAO
                // is closed.
                mHandler.sendMessage(msg);
            }
        });
    }


    /**
     * Rewrites this server's stored selection: the old rows are deleted first, then the current
     * userSelected list is added. Nothing is written until the load has filled the grids.
     */
    private void saveChannel() {
        if (userAdapter == null) {
            return;
        }
        if (mShutcutDao == null) {
            mShutcutDao = new ShutcutDao(mAppContext);
        }
        mShutcutDao.deleteSelectedShutcut(mServerIP, mServerPort, null);
        mShutcutDao.addListShutcut(userSelected);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
