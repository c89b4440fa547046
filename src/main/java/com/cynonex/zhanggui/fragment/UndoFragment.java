/*
 * Shows the user's stored messages in a pull-to-refresh grid, with a drop-down popup that filters
 * them by category, and in edit mode lets the user agree to or refuse the checked messages. Each
 * load and update runs on a pool thread through MessageDao and posts one Message to mHandler. The
 * handler then changes undoDetailList and popList on the handler's thread and re-sets the adapter
 * so the grid redraws. The server IP, port and user ID are read once in initViewData and passed to
 * every load. messageTypeId holds the category chosen in the popup, and every later reload uses
 * it.
 */
package com.cynonex.zhanggui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.adapter.MessagePopAdapter;
import com.cynonex.zhanggui.adapter.UndoDetailAdapter;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.dao.MessageDao;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 【帐管项目】之 消息界面
 */
public class UndoFragment extends BaseFragment {

    // 加载消息类别成功
    private static final int MSG_TYPE_SUCCESS = 1;

    // 加载消息类别失败
    private static final int MSG_TYPE_FAIL = 2;

    // 加载消息摘要成功
    private static final int MSG_SUMMARY_SUCCESS = 6;

    // 加载消息摘要失败
    private static final int MSG_SUMMARY_FAIL = 7;

    // 设置已读成功
    private static final int MSG_READ_SUCCESS = 8;

    // 设置已读失败
    private static final int MSG_READ_FAIL = 9;

    private static final int MSG_DB_FAIL = 17;

    /**
     * Status codes that setReadMsgList writes through setMessageReaded: REFUSE and AGREE come from
     * the two menu buttons, and CANCEL is written instead when the server's extra result is "2".
     * AGREE also picks the feedback value "0" sent to the server; any other code sends "1".
     */
    private static String REFUSE = "2";

    private static String AGREE = "3";

    private static String CANCEL = "5";

    private ImageView ivArrow;

    private TextView refuseTextView;

    private TextView agreeTextView;

    private String mUserID;

    private String mServerIP;

    private String mServerPort;

    private ListView popListView;

    /**
     * The grid itself gets the adapter. After each data or mode change it is given the same
     * adapter again so that it rebuilds its rows.
     */
    private PullToRefreshGridView undoDetailListview;

    /* 未读已读布局 */

    private PopupWindow popupWindow;

    private View popLayout;

    private TextView undoType;

    private View undoSpinner;

    View noDataView;

    private View layoutMenuView;

    /**
     * Built over undoDetailList itself, so removing or adding entries in that list changes what
     * the adapter shows once the grid is given the adapter again.
     */
    private UndoDetailAdapter undoDetailAdapter;

    /**
     * Rebuilt each time the popup opens, over popList and the current messageTypeId;
     * MSG_TYPE_SUCCESS notifies it when popList is refilled.
     */
    private MessagePopAdapter undoPopAdapter;

    /* 消息数据源 */

    private List<NewShortMessage> undoDetailList;

    /* 类别数据源 */

    private ArrayList<Map<String, String>> popList = new ArrayList<Map<String, String>>();

    /* 类别Id */

    private String messageTypeId = "-1";

    /*
     * 标记消息已读
     */
    private String messageSign = "0";

    /**
     * Set to true by the first pull refresh and not set back in this class, so every later
     * loadMessageList, including category changes, skips the modal progress bar.
     */
    private Boolean isPullRefresh = false;

    /**
     * Set from outside through setOnListItemNullListener; MSG_READ_SUCCESS calls it without a null
     * check.
     */
    private  OnListItemNullListener onListItemNullListener;

    /**
     * Finds every view the other methods use. initViewData and setListener read these fields, so
     * they rely on this having run first.
     */
    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent; the result is stored in the inherited layoutView field.
        layoutView = inflater.inflate(R.layout.fragmet_undo, null);
        undoSpinner = layoutView.findViewById(R.id.undo_spinner);
        undoType = (TextView) layoutView.findViewById(R.id.undo_type);
        ivArrow = (ImageView) layoutView.findViewById(R.id.undo_arrow);
        undoDetailListview = (PullToRefreshGridView) layoutView.findViewById(R.id.undo_detail_listview);
        noDataView = layoutView.findViewById(R.id.no_message);
        layoutMenuView = layoutView.findViewById(R.id.undo_llyt_menu);
        refuseTextView = (TextView) layoutView.findViewById(R.id.undo_iv_refuse);
        agreeTextView = (TextView) layoutView.findViewById(R.id.undo_iv_agree);
    }

    /**
     * Reads the current server once. From here on the IP, port and user ID fields are the only
     * source for every DAO call and server feedback in this class.
     */
    @Override
    protected void initViewData() {
        // 获取当前服务器信息
        Server currentServer = mAppConfig.getCurrentServer();
        mServerIP = currentServer.getServerIP();
        mServerPort = currentServer.getServerPort();
        mUserID = currentServer.getUserID();
        // The adapter and this fragment share this one list; the handler fills and trims it in
        // place rather than replacing it.
        undoDetailList = new ArrayList<NewShortMessage>();
        undoDetailAdapter = new UndoDetailAdapter(mAppContext, undoDetailList);
        undoDetailListview.setAdapter(undoDetailAdapter);
        undoDetailListview.getLoadingLayoutProxy().setTextTypeface(Typeface.DEFAULT);
        // 进入页面初始化列表

        loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);
    }

    /**
     * Wires the spinner, adapter callback, menu buttons and pull refresh. undoDetailAdapter must
     * already exist, so this relies on initViewData having run.
     */
    @Override
    protected void setListener() {
        undoSpinner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startArrow();
                showPopupWindows(undoSpinner, ivArrow);
            }
        });

        // When the adapter reports a change, both the category counts and the list for the current
        // category are reloaded. These are two independent pool tasks, and their results can reach
        // the handler in either order.
        undoDetailAdapter
                .setOnListItemChangeListener(new UndoDetailAdapter.OnListItemChangeListener() {
                    @Override
                    public void refreshSpinner() {
                        loadMessageTypes(mServerIP, mServerPort, mUserID);
                        loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);

                    }
                });

        refuseTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setReadMsgList(mUserID, mServerIP, mServerPort, REFUSE);

            }
        });
        agreeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReadMsgList(mUserID, mServerIP, mServerPort, AGREE);
            }
        });

        // A pull refresh only stamps the current time as the last-updated label and starts
        // GetDataTask; the actual reload happens in its onPostExecute.
        undoDetailListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                // 显示刷新的时间
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                undoDetailListview.getLoadingLayoutProxy().setLastUpdatedLabel(
                        label);

                // 数据加载中
                new GetDataTask().execute();
            }
        });
    }

    /**
     * 设置处理状态
     *
     * @param userID
     * @param ip
     * @param port
     * @param isRead
     */
    private void setReadMsgList(final String userID, final String ip, final String port,
                                final String isRead) {
        // The toast is shown only when the list has entries and none is checked. An empty list
        // goes on to the batch, which then has nothing to send and ends with an empty success
        // message.
        ArrayList<Integer> arrSelected = undoDetailAdapter.getCheckedList();
        if (!(undoDetailList.isEmpty() || undoDetailList.size() <= 0)
                && arrSelected.size() == 0) {
            ToastUtils.showShort(getActivity(), "请选择需要处理的消息");
        } else {
            // The modal progress bar is stopped by the handler on both MSG_READ_SUCCESS and
            // MSG_READ_FAIL.
            startModalProgressbar("处理中");

            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    Message msg = mHandler.obtainMessage();
                    ArrayList<Integer> arrSelected = new ArrayList<Integer>();
                    arrSelected = undoDetailAdapter.getCheckedList();
                    MessageDao mMessageDao = null;
                    NewShortMessage aShortMessage;
                    ArrayList<String> cancleInfoList = new ArrayList<String>();
                    ArrayList<NewShortMessage> doneList = new ArrayList<NewShortMessage>();
                    String failInfo = null;
                    try {
                        if (mMessageDao == null) {
                            mMessageDao = new MessageDao(mAppContext);
                        }
                        // Walks the checked positions from last to first. The list changes only
                        // in the handler, on the UI thread, so each position keeps its entry.
                        for (int i = arrSelected.size() - 1; i >= 0; i--) {
                            int selectedItem = arrSelected.get(i);
                            if (selectedItem >= undoDetailList.size()) {
                                continue;
                            }
                            // Positions index undoDetailList directly, so the checked list must
                            // refer to the current contents; positions past the end are skipped
                            // rather than failing.
                            aShortMessage = undoDetailList.get(selectedItem);
                            String pushMessageId = aShortMessage.getPushMessageID();
                            String pushMessageTitle = aShortMessage.getPushMessageTitle();
                            // One server round trip per checked item. Example: REFUSE ("2") sends
                            // "1", AGREE ("3") sends "0".
                            Results<String> results = mAppContext.messageFeedBack(
                                    pushMessageId, (isRead.equals(AGREE)) ? "0" : "1");// 通知服务器
                            // A server error marks the batch as failed but the loop goes on. The
                            // failure is told after the loop.
                            if (results.getErrCode() != 0) {
                                failInfo = "消息设置失败!";
                                continue;
                            }
                            // The extra result chooses what is stored: "2" stores CANCEL with a
                            // "被取消了" note, "-1" stores nothing but still counts the item as done
                            // with a "未处理" note, and any other value stores the button's code. A
                            // null value here throws, which ends the loop through the catch.
                            String signAuthoruze = results.getExtraResult1();
                            mMessageDao = new MessageDao(mAppContext);
                            boolean isSuccess;
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                    Locale.CHINESE);
                            // The time is taken per item, so items in one batch can get different
                            // timestamps.
                            Date curDate = new Date(System.currentTimeMillis());
                            String currentTime = formatter.format(curDate);
                            if (signAuthoruze.equals("2")) {
                                isSuccess = mMessageDao.setMessageReaded(pushMessageId, ip, port,
                                        userID, CANCEL, currentTime);
                                cancleInfoList.add(pushMessageTitle + "被取消了");
                            } else if (signAuthoruze.equals("-1")) {
                                isSuccess = true;
                                cancleInfoList.add(aShortMessage.getPushMessageTitle() + "未处理");
                            } else {
                                isSuccess = mMessageDao.setMessageReaded(pushMessageId, ip, port,
                                        userID, isRead, currentTime);
                            }
                            if (isSuccess) {
                                // The handler takes the item out of the list, on the UI thread.
                                doneList.add(aShortMessage);
                            } else {
                                failInfo = "消息设置失败!";
                            }
                        }
                    } catch (Exception e) {
                        // An exception stops the loop at that item but keeps doneList. If some
                        // items already went through, the failure text is added to the notes and
                        // the batch is still reported as a success.
                        e.printStackTrace();
                        failInfo = "已读设置失败";
                    } finally {
                        if (mMessageDao != null) {
                            mMessageDao.close();
                        }
                    }
                    // Exactly one message is sent per batch, after the loop and after the DAO is
                    // closed. A failure is told alone when no item went through. Otherwise the
                    // handler removes the items that did and shows the notes, the failure among
                    // them; a batch with nothing to handle ends the same way, without notes.
                    if (doneList.isEmpty() && failInfo != null) {
                        msg.what = MSG_READ_FAIL;
                        msg.obj = failInfo;
                    } else {
                        if (failInfo != null) {
                            cancleInfoList.add(failInfo);
                        }
                        msg.what = MSG_READ_SUCCESS;
                        msg.obj = Pair.create(doneList, cancleInfoList);
                    }
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Edit mode shows the bottom agree/refuse menu and tells the adapter to show its selection
     * state. The grid is given the adapter again so that every row redraws in the new mode.
     */
    public void changeState(Boolean isEditModel) {

        if (isEditModel) {
            showMenu(true);
        } else {
            hideMenu(true);
        }
        undoDetailAdapter.setEdit(isEditModel);
        undoDetailListview.setAdapter(undoDetailAdapter);
    }

    /**
     * The null check allows the host to call this before initViewData has built the adapter; the
     * grid is then given the adapter again to redraw.
     */
    public void clearDetail() {
        if (undoDetailAdapter != null) {
            undoDetailAdapter.setUnDetail();
            undoDetailListview.setAdapter(undoDetailAdapter);
        }

    }

    /**
     * Same guard and redraw as clearDetail; the selection itself is kept inside the adapter, where
     * getCheckedList reads it.
     */
    public void setAllSelected() {
        if (undoDetailAdapter != null) {
            undoDetailAdapter.setAllSelected();
            undoDetailListview.setAdapter(undoDetailAdapter);
        }
    }

    // 显示和隐藏菜单
    private void showMenu(Boolean isEditModel) {
        // GONE in hideMenu removes the menu from layout, while VISIBLE here gives its space back.
        layoutMenuView.setVisibility(View.VISIBLE);
    }

    private void hideMenu(Boolean isEditModel) {
        layoutMenuView.setVisibility(View.GONE);
    }

    /**
     * 展开类别选择列表
     *
     * @param spinnerView
     */
    protected void showPopupWindows(View spinnerView, final View ivArrow) {
        // The spinner and its text are switched to the open look here; the dismiss listener
        // restores them however the popup closes.
        undoSpinner.setBackgroundResource(R.drawable.common_bg_drop_up);
        undoType.setTextColor(getResources().getColor(R.color.blue_text));
        // The popup, its list and the first category load are created only on the first open.
        // Later opens reuse them, and popList is then kept current by later loadMessageTypes
        // calls.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            popLayout = inflater.inflate(R.layout.undo_poppwindow, null);
            popListView = (ListView) popLayout.findViewById(R.id.undo_pop_list);
            /* 加载类别 */
            loadMessageTypes(mServerIP, mServerPort, mUserID);

            // The width is the spinner's width at first open and is not updated when the popup is
            // reused.
            int width = undoSpinner.getWidth(), height = ViewGroup.LayoutParams.WRAP_CONTENT;

            popupWindow = new PopupWindow(popLayout, width, height);


        }
        // A new adapter on each open carries the current messageTypeId, so the chosen category is
        // passed to the list as it is shown.
        undoPopAdapter = new MessagePopAdapter(getActivity(), popList, messageTypeId);

        popListView.setAdapter(undoPopAdapter);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set because some platform versions need one before outside
        // touches or Back will dismiss a PopupWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

        popupWindow.setAnimationStyle(R.style.popupWindow);
        popupWindow.showAsDropDown(spinnerView, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                undoSpinner.setBackgroundResource(R.drawable.undo_bg_droplist);
                undoType.setTextColor(getResources().getColor(R.color.black3));
                /* stop arrow */
                stopArrow();
            }
        });
        // Choosing a row shows its NAME, closes the popup (the dismiss listener also turns the
        // arrow back) and reloads the list. Row 0 is the "全部消息" entry with ID "-1", which
        // loadMessageList treats as no category filter.
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                undoType.setText(popList.get(position).get("NAME"));
                if (popupWindow != null) {
                    undoSpinner.setBackgroundResource(R.drawable.undo_bg_droplist);
                    popupWindow.dismiss();
                }
                messageTypeId = popList.get(position).get("ID");

                loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);
            }
        });
    }

    /**
     * 启动动画
     */
    public void startArrow() {
        // Turns the arrow from 0 to -180 degrees about its centre over 200 ms. Because fill-after
        // is enabled, the arrow stays flipped when the animation ends.
        if (null != ivArrow) {
            RotateAnimation rotateAnimation = new RotateAnimation(0, -180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    /**
     * 停止动画
     */
    public void stopArrow() {
        if (null != ivArrow) {
            // The reverse of startArrow, from -180 back to 0 degrees, so a closed popup leaves the
            // arrow in its first position.
            RotateAnimation rotateAnimation = new RotateAnimation(-180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    /**
     * 加载消息类别
     *
     * @param ip
     * @param port
     * @param userID
     */
    private void loadMessageTypes(final String ip, final String port, final String userID) {
        // Sends MSG_TYPE_SUCCESS with the DAO's categories plus an "all" entry, or MSG_TYPE_FAIL
        // with a toast text. A null result from the DAO still yields a list holding only that
        // entry.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                ArrayList<Map<String, String>> arrResult = new ArrayList<Map<String, String>>();
                MessageDao mMessageDao = null;
                try {
                    if (mMessageDao == null) {
                        mMessageDao = new MessageDao(mAppContext);
                    }
                    List<Map<String, String>> arrTypes = mMessageDao.selectMessageTypes(userID, ip,
                            port, messageSign, 0);
                    if (arrTypes != null) {
                        arrResult.addAll(arrTypes);
                    }
                    Map<String, String> allMap = new HashMap<String, String>();
                    allMap.put("ID", "-1");
                    allMap.put("NAME", "全部消息");
                    // The "all" entry is put at position 0 with ID "-1", the same value as the
                    // default messageTypeId, so the popup's first row selects every category.
                    arrResult.add(0, allMap);
                    msg.what = MSG_TYPE_SUCCESS;
                    msg.obj = arrResult;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = MSG_TYPE_FAIL;
                    msg.obj = "加载消息类别失败!";
                } finally {
                    if (mMessageDao != null) {
                        mMessageDao.close();
                    }
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 根据消息类别加载消息列表
     *
     * @param typeId
     */
    private void loadMessageList(final String mServerIP, final String mServerPort,
                                 final String mUserID, final String typeId) {
        // The bar is skipped only for loads made after a pull refresh has run; the handler calls
        // stopModalProgressbar either way.
        if (!isPullRefresh) {
            this.startModalProgressbar(getResources().getString(R.string.progress_loading_text));
        }
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                MessageDao mMessageDao = null;
                try {
                    if (mMessageDao == null) {
                        mMessageDao = new MessageDao(mAppContext);
                    }
                    List<NewShortMessage> arrMessages;
                    // StringUtil.toInt turns the ID into a number; -1 passes null as the type, and
                    // any other ID is passed on as the filter string.
                    if (StringUtil.toInt(typeId) == -1) {
                        arrMessages = mMessageDao.selectMessages(messageSign, mUserID, mServerIP,
                                mServerPort, null, 0);
                    } else {
                        arrMessages = mMessageDao.selectMessages(messageSign, mUserID, mServerIP,
                                mServerPort, typeId, 0);
                    }
                    msg.what = MSG_SUMMARY_SUCCESS;
                    msg.obj = arrMessages;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = MSG_SUMMARY_FAIL;
                    msg.obj = "加载消息列表失败!";
                } finally {
                    if (mMessageDao != null) {
                        mMessageDao.close();
                    }
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment. Every pool task reports here, and all list and view changes happen in
     * this method.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            ArrayList<Map<String, String>> arrTemp;
            ArrayList<NewShortMessage> Temp;
            ArrayList<String> canclList;
            Pair<ArrayList<NewShortMessage>, ArrayList<String>> done;
            String cancleInfos = "";
            switch (msg.what) {
                case MSG_SUMMARY_SUCCESS:
                    Temp = (ArrayList<NewShortMessage>) msg.obj;
                    // Only a null result shows the no-data view. A non-null empty list hides it
                    // and leaves the grid empty.
                    if (Temp != null) {
                        noDataView.setVisibility(View.GONE);
                        undoDetailList.clear();
                        undoDetailList.addAll(Temp);
                        undoDetailListview.setAdapter(undoDetailAdapter);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    stopModalProgressbar();
                    break;
                case MSG_TYPE_FAIL:
                case MSG_SUMMARY_FAIL:
                case MSG_READ_FAIL:
                    // All three failures carry their toast text as msg.obj; MSG_TYPE_FAIL also
                    // stops a progress bar, though loadMessageTypes never starts one.
                    ToastUtils.showLong(getActivity(), msg.obj.toString());
                    stopModalProgressbar();
                    break;
                // Removes the items that went through, clears the checks and reloads the
                // categories. When the list is now empty, it also leaves edit mode and notifies the
                // listener, so setOnListItemNullListener must be called before any batch can empty
                // the list.
                case MSG_READ_SUCCESS:
                    done = (Pair<ArrayList<NewShortMessage>, ArrayList<String>>) msg.obj;
                    // removeAll matches by equals on NewShortMessage, so the removed entries are
                    // the objects picked from this same list on the pool thread.
                    undoDetailList.removeAll(done.first);
                    undoDetailAdapter.clearSelected();
                    undoDetailListview.setAdapter(undoDetailAdapter);
                    loadMessageTypes(mServerIP, mServerPort, mUserID);
                    if (undoDetailList.isEmpty()){
                        changeState(false);
                        onListItemNullListener.changeModer();
                    }
                    stopModalProgressbar();
                    canclList = done.second;
                    if (!canclList.isEmpty()) {
                        for (String cancelInfo : canclList) {
                            // Notes are joined with no separator. Example: two cancelled titles A
                            // and B give "A被取消了B被取消了" in a single long toast.
                            cancleInfos += cancelInfo;
                        }
                        ToastUtils.showLong(mAppContext, cancleInfos);
                    }
                    break;
                case MSG_TYPE_SUCCESS:
                    arrTemp = (ArrayList<Map<String, String>>) msg.obj;
                    // The list is replaced only when msg.obj is non-null. The open popup's adapter
                    // reads popList directly, so notifying it is enough.
                    if (arrTemp != null) {
                        popList.clear();
                        popList.addAll(arrTemp);
                    }
                    if (undoPopAdapter != null) {
                        undoPopAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * doInBackground does nothing, so onPostExecute runs shortly after the pull on the main thread
     * and starts the real reload through the pool.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Simulates a background job.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The flag is set before the load so that this reload and all later ones run without
            // the modal progress bar.
            isPullRefresh = true;
            // 刷新列表 刷新已读
            loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);
            // The pull indicator is closed as soon as the load is queued, before the list data
            // reaches the handler.
            undoDetailListview.onRefreshComplete();
        }
    }

    /**
     * The listener should be set before any agree or refuse batch can empty the list, because the
     * handler calls it unguarded.
     */
    public void setOnListItemNullListener(OnListItemNullListener onListItemNullListener){
        this.onListItemNullListener = onListItemNullListener;
    }

    /**
     * The host implements this to learn that the list became empty after a batch; the fragment has
     * already left edit mode when it calls changeModer.
     */
    public interface OnListItemNullListener{
        public void changeModer();
    }
}
