/*
 * Home tab: shows the signed-in user's name, code and station from the current server config,
 * counters for undone and unread items, and a list of the user's chosen report shortcuts. At
 * startup a pool thread fetches summary data and stores it through ShutcutDao. A second pool task
 * then reads the user's selected shortcuts back from ShutcutDao, gives each an icon by its ID and
 * appends an add item. Both tasks report to mIndexHandler, which chains the summary result into
 * the list load and binds the list on its own thread. Tapping a row opens the report screen that
 * matches the shortcut ID.
 */
package com.cynonex.zhanggui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.adapter.DragViewAdapter;
import com.cynonex.zhanggui.bean.DataSummary;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.bean.UserShutcut;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.dao.ShutcutDao;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {

    /**
     * The first two codes end the list load; the last two end the summary load, and both of those
     * then start the list load.
     */
    private static final int MSG_SHUTCUT_SUCCESS = 1;
    private static final int MSG_SHUTCUT_FAIL = 2;
    private static final int MSG_SHUTCUT_INFO_SUCCESS = 3;
    private static final int MSG_SHUTCUT_INFO_FAIL = 4;

    private TextView undo, unRead;
    private View ll_undo, ll_unRead;

    /**
     * Rebuilt on each successful list load, always over the current arrUserShutcuts.
     */
    DragViewAdapter adapter = null; //我的常用适配器

    /**
     * Backs both the adapter and the item click lookup. It is replaced, not refilled, on each
     * successful load, and a new adapter is built over the new list so both keep using the same
     * object.
     */
    private ArrayList<UserShutcut> arrUserShutcuts = new ArrayList<UserShutcut>();

    private String staffCode = "";
    private String staffName = "";
    private String station = "";
    /**
     * Server IP and port are copied in initViewData and passed to every later list load: the
     * handler chain, onResume and refreshUserShutcutData.
     */
    private String mServerIP = "";
    private String mServerPort = "";
    TextView postNameTextView, staffNameTextView, staffCodeTextView, titleTextView;
    private ImageView ivUserPhoto;

    private ListView mListView;//我的常用

    /*数据加载Handler*/
    private Handler mIndexHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // The Handler was built without a Looper argument, so it runs on the thread that
            // created the fragment. The pool tasks below post here so views are only touched on
            // that thread.
            switch (msg.what) {
                case MSG_SHUTCUT_SUCCESS:// 快捷菜单加载成功
                    // Empties the previous list before the reference is swapped; the old adapter
                    // still points at that list until the new adapter is set below.
                    arrUserShutcuts.clear();
                    arrUserShutcuts = (ArrayList<UserShutcut>) msg.obj;

                    adapter = new DragViewAdapter(getActivity(), arrUserShutcuts);
                    mListView.setAdapter(adapter);
                    // The progress bar is stopped only by the two list-load results, not by the
                    // summary results.
                    stopModalProgressbar();
                    break;
                case MSG_SHUTCUT_FAIL:// 快捷菜单加载失败
                    ToastUtils.showShort(getActivity(), (String) msg.obj);
                    stopModalProgressbar();
                    break;
                case MSG_SHUTCUT_INFO_SUCCESS:// 汇总信息加载成功
                    // Both summary outcomes go on to load the shortcut list, so the list still
                    // appears when the summary call fails.
                    loadShutcutList(mServerIP, mServerPort);
                    break;
                case MSG_SHUTCUT_INFO_FAIL:// 汇总信息加载失败
                    // Shows either the server's error message or the fixed failure text, then
                    // continues to the list load.
                    ToastUtils.showShort(getActivity(), (String) msg.obj);
                    loadShutcutList(mServerIP, mServerPort);
                    break;
                default:
                    break;

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        layoutView = inflater.inflate(R.layout.tab_index, container, false);
        titleTextView = (TextView) layoutView.findViewById(R.id.head_text_view);
        titleTextView.setText("首页");

        mListView = (ListView) layoutView.findViewById(R.id.grid);
        // The header is inflated with no parent and added as list row 0, so every shortcut row
        // sits one position lower than its list index.
        View mIndexHead = inflater.inflate(R.layout.tab_index_head, null);
        mListView.addHeaderView(mIndexHead);


        staffNameTextView = (TextView) layoutView.findViewById(R.id.usr_name);
        staffCodeTextView = (TextView) layoutView.findViewById(R.id.user_no);
        postNameTextView = (TextView) layoutView.findViewById(R.id.user_tile);
        ivUserPhoto = (ImageView) layoutView.findViewById(R.id.home_iv_photo);

        ll_undo = layoutView.findViewById(R.id.ll_undo);
        ll_unRead = layoutView.findViewById(R.id.ll_unRead);

        undo = (TextView) layoutView.findViewById(R.id.undo);
        unRead = (TextView) layoutView.findViewById(R.id.unRead);
    }

    public void change(String undoCount, String unreadCount) {
        // undo and unRead are set only in findViews, so calls made before the views exist are
        // dropped instead of failing.
        if (undo != null) {
            undo.setText(undoCount);
        }
        if (unRead != null) {
            unRead.setText(unreadCount);
        }
    }

    @Override
    protected void initViewData() {
        // 获取当前服务器
        Server server = mAppConfig.getCurrentServer();
        // Values come from the current server; the IP and port are kept because every later list
        // reload needs them.
        staffCode = server.getUserCode();
        staffName = server.getUserName();
        station = server.getStation();
        mServerIP = server.getServerIP();
        mServerPort = server.getServerPort();

        // 显示用户信息
        staffNameTextView.setText(staffName);
        staffCodeTextView.setText(staffCode);
        postNameTextView.setText(station);
        // Starts the modal progress bar and the summary-then-list load chain (1504 takes the StaffID).
        loadShutcutInfo(server.getUserID());
        // Test mode shows a fixed sample photo; otherwise a placeholder is shown.
        if (mAppContext.isTestModel()) {
            ivUserPhoto.setBackgroundResource(R.drawable.boss);
        } else {
            ivUserPhoto.setBackgroundResource(R.drawable.index_userphoto_placeholder);
        }
    }

    @Override
    protected void setListener() {
        ll_unRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMessage(getActivity());
            }
        });
        ll_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showUndo(getActivity());
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 位置0是列表头
                if (position != 0) {
                    // Positions include the header, so tapping the first shortcut row (position 1)
                    // reads index 0. The appended add item has ID "-1" and matches no branch
                    // below, so tapping it does nothing here.
                    UserShutcut aShutcut = arrUserShutcuts.get(position - 1);
                    String aShutcutID = aShutcut.getID();
                    String aShutcutTitle = aShutcut.getCaption();
                    // IDs 100 to 103 open report screens and 200 to 205 open analysis screens,
                    // each titled with the row caption. Any other ID is ignored.
                    if (aShutcutID.equalsIgnoreCase("100")) {//营收汇总
                        UIHelper.revenueTotal(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equalsIgnoreCase("101")) {//酒水销售汇总
                        UIHelper.waterReport(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equalsIgnoreCase("102")) {//房间营收汇总
                        UIHelper.roomReport(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equalsIgnoreCase("103")) {//会员汇总
                        UIHelper.memberReport(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equalsIgnoreCase("200")) {//营收分析
                        UIHelper.revenueAnalysis(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equals("201")) {//赠送汇总
                        UIHelper.presentAnalysis(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equals("202")) {//付款方式汇总
                        UIHelper.payAnalysis(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equals("203")) {//开台汇总
                        UIHelper.openRoomAnalysis(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equals("204")) {//酒水销售汇总
                        UIHelper.wineSellAnalysis(getActivity(), aShutcutTitle);
                    } else if (aShutcutID.equals("205")) {//销售预订汇总
                        UIHelper.bookAnalysis(getActivity(), aShutcutTitle);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查是否需要刷新
        boolean tabIndexNeedRefresh = mAppConfig.isRefreshShutCuts();
        // A reload from here does not start the progress bar. It only runs when the refresh flag
        // is set.
        if (tabIndexNeedRefresh) {
            loadShutcutList(mServerIP, mServerPort);
        }
        // The flag is cleared on every resume, whether or not it was set, so one refresh request
        // causes a single reload.
        mAppConfig.setRefreshShutCuts(false);
    }

    //加载快捷菜单列表
    private void loadShutcutList(final String sServerIP, final String sServerPort) {
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                // The message comes from mIndexHandler and is sent exactly once, after the try
                // block, carrying either the list or an error text.
                Message msg = mIndexHandler.obtainMessage();
                List<UserShutcut> tempUserSelected = null;
                ShutcutDao mShutcutDao = null;
                try {
                    if (mShutcutDao == null) {
                        mShutcutDao = new ShutcutDao(mAppContext);
                    }
                    // Selections are read for this server's IP and port. A null result becomes an
                    // empty list, so the add item is still appended.
                    tempUserSelected = mShutcutDao.selectUserSelectedShutcut(sServerIP, sServerPort, 2);
                    if (null == tempUserSelected) {
                        tempUserSelected = new ArrayList<UserShutcut>();
                    } else {
                        // Assigns an icon by shortcut ID. IDs outside the ten listed are left
                        // without an icon set here.
                        for (int i = 0; i < tempUserSelected.size(); i++) {
                            UserShutcut aShutcut = tempUserSelected.get(i);
                            String aShutcutID = aShutcut.getID();
                            if (aShutcutID.equalsIgnoreCase("100")) {//营收汇总
                                aShutcut.setDrawableResource(R.drawable.common_ic_revenue_sum);
                            } else if (aShutcutID.equalsIgnoreCase("101")) {//酒水销售汇总
                                aShutcut.setDrawableResource(R.drawable.common_ic_water_report);
                            } else if (aShutcutID.equalsIgnoreCase("102")) {//房间营收汇总
                                aShutcut.setDrawableResource(R.drawable.common_ic_room_report);
                            } else if (aShutcutID.equalsIgnoreCase("103")) {//会员汇总
                                aShutcut.setDrawableResource(R.drawable.common_ic_vip_report);
                            } else if (aShutcutID.equalsIgnoreCase("200")) {//营收分析
                                aShutcut.setDrawableResource(R.drawable.common_ic_analysis_business);
                            } else if (aShutcutID.equalsIgnoreCase("201")) {//赠送汇总
                                aShutcut.setDrawableResource(R.drawable.common_ic_analysis_present);
                            } else if (aShutcutID.equalsIgnoreCase("202")) {//付款方式汇总
                                aShutcut.setDrawableResource(R.drawable.commom_ic_analysis_pay);
                            } else if (aShutcutID.equalsIgnoreCase("203")) {//开台汇总
                                aShutcut.setDrawableResource(R.drawable.commom_ic_analysis_openroom);
                            } else if (aShutcutID.equalsIgnoreCase("204")) {//酒水销售汇总
                                aShutcut.setDrawableResource(R.drawable.common_ic_analysis_winesell);
                            } else if (aShutcutID.equalsIgnoreCase("205")) {//销售预订汇总
                                aShutcut.setDrawableResource(R.drawable.common_ic_analysis_book);
                            }
                        }
                    }

                    // 末尾追加“添加”按钮项
                    UserShutcut addBtnShutcut = new UserShutcut();
                    // The add item always comes last, with ID "-1". For example, three stored
                    // selections give a four-item list, shown below the header.
                    addBtnShutcut.setID("-1");
                    tempUserSelected.add(addBtnShutcut);
                    msg.what = MSG_SHUTCUT_SUCCESS;
                    msg.obj = tempUserSelected;

                } catch (Exception e) {
                    // Any exception while reading or assigning icons sends a fixed failure text.
                    // The handler shows it as a toast and stops the progress bar.
                    msg.what = MSG_SHUTCUT_FAIL;
                    msg.obj = "快捷菜单加载失败";
                    e.printStackTrace();
                } finally {
                    // Closed on both success and failure, before the message is sent.
                    if (mShutcutDao != null) {
                        mShutcutDao.close();
                    }
                }
                mIndexHandler.sendMessage(msg);
            }
        });
    }

    // 加载汇总信息
    private void loadShutcutInfo(final String staffID) {
        // The progress bar starts on the calling thread before the task is queued. It stays up
        // through both the summary and the list loads.
        startModalProgressbar(this.getResources().getString(R.string.progress_loading_text));
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = mIndexHandler.obtainMessage();
                try {
                    // This server call runs on the pool thread. The empty second argument is
                    // passed as is.
                    Results<DataSummary> results = mAppContext.DataSummary(staffID, "");
                    int returnCode = results.getErrCode();
                    ShutcutDao mShutcutDao = new ShutcutDao(mAppContext);
                    // 先清空现有汇总数据
                    mShutcutDao.cleanInfo();
                    if (returnCode == 0) {
                        List<DataSummary> datas = results.getData();
                        DataSummary aDataSummary;
                        for (int i = 0; i < datas.size(); i++) {
                            aDataSummary = datas.get(i);
                            // Each name and value is trimmed before it is stored. A null name or
                            // value throws, which lands in the failure branch.
                            mShutcutDao.updateInfo(
                                    aDataSummary.getCountName().trim(),
                                    aDataSummary.getCountInfo().trim());
                        }
                        msg.what = MSG_SHUTCUT_INFO_SUCCESS;
                        msg.obj = "汇总数据加载成功";
                    } else {
                        msg.what = MSG_SHUTCUT_INFO_FAIL;
                        // A nonzero return code passes the server's own error message to the
                        // toast.
                        msg.obj = results.getErrMsg();
                    }
                    mShutcutDao.close();

                } catch (Exception e) {
                    msg.what = MSG_SHUTCUT_INFO_FAIL;
                    // On an exception, the fixed failure text is shown, and the handler still goes
                    // on to load the list.
                    msg.obj = "汇总数据加载失败";
                    e.printStackTrace();
                }
                mIndexHandler.sendMessage(msg);
            }

        });
    }

    /**
     * Reloads only the shortcut list from the stored server address. It skips the summary fetch
     * and does not start the progress bar.
     */
    public void refreshUserShutcutData() {
        loadShutcutList(mServerIP, mServerPort);
    }

}
