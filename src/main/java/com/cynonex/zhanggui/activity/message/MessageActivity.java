/*
 * Shows the current user's messages for the current server in a pull-to-refresh grid, with a
 * drop-down that filters them by type and an edit mode that deletes or marks read the checked
 * rows. Each load or update runs on ThreadPoolUtil against a fresh MessageDao, fills one Handler
 * Message, and posts it to mHandler. mHandler then changes the shared lists, adapters and views on
 * the main thread. The server and user fields set in init are passed to every later DAO call. init
 * relies on the views that findViews assigns, and onResume relies on the adapter that init
 * creates.
 */
package com.cynonex.zhanggui.activity.message;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ScreenUtils;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.BaseNavigationActivity;
import com.cynonex.zhanggui.adapter.MessagePopAdapter;
import com.cynonex.zhanggui.adapter.MessageSummaryAdapter;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.dao.MessageDao;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息界面
 */
public class MessageActivity extends BaseNavigationActivity
{

    private static final String TAG = MessageActivity.class.getSimpleName();

    /**
     * Codes the background jobs put in Message.what for mHandler. The fail codes carry a toast
     * string in obj. The success codes carry the loaded or deleted list, except MSG_READ_SUCCESS,
     * whose string the handler does not use.
     */
    private final static int MSG_TYPE_SUCCESS = 1;
    private final static int MSG_TYPE_FAIL = 2;
    private final static int MSG_SUMMARY_SUCCESS = 3;
    private final static int MSG_SUMMARY_FAIL = 4;
    private final static int MSG_READ_SUCCESS = 5;
    private final static int MSG_DELETE_SUCCESS = 6;
    private final static int MSG_DB_FAIL = 7;

    /**
     * Passed as the first filter to both MessageDao.selectMessageTypes and
     * MessageDao.selectMessages, so the type list and the message list are filtered the same way.
     */
    private String messageSign = "1";
    /**
     * Set just before a delete or mark-read job starts, so further taps on either menu button are
     * ignored. The handler clears it on read success, delete success and every fail code.
     */
    private boolean isProgress = false;
    /**
     * True while the delete/read menu is shown. In that mode the left button cancels edit instead
     * of finishing, and the right button selects all instead of entering edit.
     */
    private boolean isEditModel = false;

    private PopupWindow popupWindow;
    private ListView popListView;
    private LinearLayout llytMenu; // 显示删除和已读的菜单布局

    private TextView ivDelete; // 删除
    private TextView ivTagRead; // 标记为已读

    private View popLayout;
    private View messageTypeSpinner; // 消息类型下拉布局
    private TextView messageType;
    private ImageView ivArrow;

    /**
     * Each row holds the keys "ID" and "NAME". The handler refills this list in place, so the
     * popup adapter built on it sees the new rows once notified.
     */
    private ArrayList<Map<String, String>> popList = new ArrayList<>();
    private MessagePopAdapter messagePopAdapter;

    private MessageSummaryAdapter mMessageAdapter = null;
    /**
     * The same list object is handed to mMessageAdapter in init. The handler clears and refills it
     * rather than replacing it, so the adapter always keeps the live reference. The delete and
     * read jobs index into it with the adapter's checked positions.
     */
    private ArrayList<NewShortMessage> messages = null;

    /**
     * "-1" means all types: loadMessageList then passes a null type to the DAO. The value is
     * replaced by the "ID" of the row picked in the popup.
     */
    private String messageTypeId = "-1";

    /** 菜单动画 */
    private Animation animShowMenu;
    private Animation animHideMenu;
    /** 服务器访问数据要用的信息 */
    private String mUserID;
    /**
     * Set from the current server in init. They stay null when no server is configured, and the
     * queries then run with nulls.
     */
    private String mServerIP;
    private String mServerPort;

    /**
     * The right navigation button reads "编辑" outside edit mode and "全选" inside it. It is hidden
     * whenever the message list is empty.
     */
    Button rightButton;
    private View noDataView;

    PullToRefreshGridView messageListView = null;

    /**
     * Created as a field with the activity, so its handleMessage runs on the main thread. That is
     * why the worker jobs only post results here and never touch views themselves.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case MSG_TYPE_SUCCESS:
            {
                // The rows are replaced only when the job produced a list. The adapter is still
                // notified and the progress bar stopped even when the list is null.
                ArrayList<Map<String, String>> arrTemp = (ArrayList<Map<String, String>>) msg.obj;
                if (arrTemp != null)
                {
                    popList.clear();
                    popList.addAll(arrTemp);
                }
                if (messagePopAdapter != null)
                {
                    messagePopAdapter.notifyDataSetChanged();
                }
                stopProgressbar();
            }
                break;
            // Shared failure path: it clears the busy guard so the menu buttons work again, then
            // toasts the string the job put in obj.
            case MSG_TYPE_FAIL:
            case MSG_SUMMARY_FAIL:
            case MSG_DB_FAIL:
            {
                isProgress = false;
                stopProgressbar();
                ToastUtils.showShort(MessageActivity.this, (String) msg.obj);
            }
                break;

            // A null result shows the empty view and hides the edit button. A non-null but empty
            // list goes through the success branch and just shows no rows.
            case MSG_SUMMARY_SUCCESS:
            {
                ArrayList<NewShortMessage> temp = (ArrayList<NewShortMessage>) msg.obj;
                if (temp != null)
                {
                    noDataView.setVisibility(View.GONE);
                    messages.clear();
                    messages.addAll(temp);
                    mMessageAdapter.notifyDataSetChanged();
                    rightButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    noDataView.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.INVISIBLE);
                }

            }
                break;

            // The checked entries were already flagged read by the background loop, so this branch
            // only clears the checks and redraws.
            case MSG_READ_SUCCESS:
            {
                isProgress = false;
                mMessageAdapter.clearSelected();
                mMessageAdapter.notifyDataSetChanged();
                stopProgressbar();
            }
                break;
            // obj holds only the entries the job actually deleted, so the list drops exactly
            // those. The type list is then reloaded from the DAO.
            case MSG_DELETE_SUCCESS:
            {

                isProgress = false;
                messages.removeAll((ArrayList<NewShortMessage>) msg.obj);
                loadMessageTypes(mServerIP, mServerPort, mUserID);
                mMessageAdapter.clearSelected();
                // The delete menu is reachable only in edit mode. Clicking the left button here
                // therefore runs its cancel branch, which leaves edit mode and hides the menu
                // before the empty view appears.
                if (messages.size() == 0)
                {
                    getbtn_left().performClick();
                    noDataView.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.INVISIBLE);
                }
                stopProgressbar();
            }
                break;
            default:
                break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void findViews()
    {
        super.findViews();
        // The content layout is set before any findViewById call, so the ids below resolve inside
        // it.
        setContentLayout(R.layout.activity_message);
        setNavgationTitle("消息");

        rightButton = getbtn_right();
        rightButton.setText("编辑");
        rightButton.setTextColor(getResources().getColor(R.color.blue_text));

        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));

        messageTypeSpinner = findViewById(R.id.message_spinner);
        messageType = (TextView)findViewById(R.id.message_type);
        ivArrow = (ImageView)findViewById(R.id.message_arrow);
        messageListView = (PullToRefreshGridView)findViewById(R.id.msgsummary_listview);
        llytMenu = (LinearLayout)findViewById(R.id.msgsummary_llyt_menu);
        ivDelete = (TextView)findViewById(R.id.msgsummary_iv_delete);
        ivTagRead = (TextView)findViewById(R.id.msgsummary_iv_tagread);
        noDataView = findViewById(R.id.no_message);

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Throws if init has not yet created the adapter. Redrawing here picks up read flags
        // changed while another screen, such as the detail view, was in front.
        if (!mMessageAdapter.isEmpty())
        {
            mMessageAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void init()
    {
        super.init();

        // The show animation moves the menu from one own-height below its place (Y from 1 to 0) up
        // into view over 300 ms. The hide animation moves it from 0 down to 1.
        animShowMenu = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animShowMenu.setInterpolator(new AccelerateDecelerateInterpolator());
        animShowMenu.setDuration(300);

        animHideMenu = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animHideMenu.setDuration(300);

        // With no current server the three fields stay null, and every query below receives nulls.
        Server currentServer = mAppConfig.getCurrentServer();
        if (currentServer != null)
        {
            mUserID = currentServer.getUserID();
            mServerIP = currentServer.getServerIP();
            mServerPort = currentServer.getServerPort();
        }
        popList = new ArrayList<Map<String, String>>();
        messages = new ArrayList<NewShortMessage>();
        // The load starts before the adapter exists. This works because the result reaches
        // mHandler only after init returns on the main thread, by which time mMessageAdapter and
        // messages are both set.
        loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);// 在弹出对话框之外 将所有消息加载出来
        mMessageAdapter = new MessageSummaryAdapter(MessageActivity.this, messages);

        messageListView.setAdapter(mMessageAdapter);

        messageListView.getLoadingLayoutProxy().setTextTypeface(Typeface.DEFAULT);

    }

    @Override
    protected void setListeners()
    {
        super.setListeners();

        getbtn_left().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // In edit mode this button acts as cancel: it restores the back icon, clears the
                // text, hides the menu with animation and tells the adapter to leave edit mode.
                if (isEditModel)
                {
                    isEditModel = false; // 设置退出编辑模式
                    setbtn_leftIcon(getResources().getDrawable(R.drawable.common_btn_back));
                    getbtn_left().setText(null);
                    getbtn_right().setText("编辑");
                    hideMenu(true);
                    mMessageAdapter.setEdit(isEditModel);
                }
                else
                {
                    finish();
                }
            }
        });

        getbtn_right().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The first tap enters edit mode and shows the menu. Later taps check every row
                // through the adapter and redraw.
                if (!isEditModel)
                {
                    isEditModel = true;
                    setbtn_rightTittle("全选");
                    // Removes the back arrow so only the text "取消" shows while editing.
                    getbtn_left().setCompoundDrawables(null, null, null, null);
                    getbtn_left().setText("取消");
                    showMenu(true); // 显示删除、已读按钮
                    mMessageAdapter.setEdit(isEditModel);
                }
                else
                {
                    mMessageAdapter.selectAll();
                    mMessageAdapter.notifyDataSetChanged();
                }

            }
        });

        messageTypeSpinner.setOnClickListener(new android.view.View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                startArrow();// 箭头动画
                showPopupWindows(messageTypeSpinner, ivArrow);
            }
        });

        // In edit mode a tap toggles the row's check. Otherwise it opens the detail screen, flags
        // the object read locally, and saves the read flag with a DAO call made right here on the
        // main thread.
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (mMessageAdapter.isEdit())
                {
                    mMessageAdapter.toggle(position);
                }
                else
                {

                    NewShortMessage message = messages.get(position);

                    UIHelper.showDetailMessage(MessageActivity.this, messages.get(position), mServerIP, mServerPort,
                            mUserID);
                    // The local flag is set whether or not the DAO call succeeds. The row
                    // therefore appears read at the next redraw, such as the one in onResume, even
                    // if nothing was saved.
                    message.setIsRead(1);

                    MessageDao mMessageDao = new MessageDao(mAppContext);
                    final Boolean isSuccess = mMessageDao.setMessageReaded(message.getPushMessageID(), mServerIP,
                            mServerPort, mUserID, "1", null);

                    if (isSuccess)
                    {
                        // 适配器通知刷新成已读
                        mMessageAdapter.notifyDataSetChanged();
                    }

                    if (mMessageDao != null)
                    {
                        mMessageDao.close();
                    }

                }

            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A tap is ignored while a job runs. With nothing checked it only toasts.
                // deleteCheckedMsgList starts the progress bar itself, whereas the read button
                // below starts it before calling setReadMsgList.
                if (!isProgress)
                {
                    ArrayList<Integer> arrSelected = mMessageAdapter.getCheckedList();
                    if (arrSelected.size() == 0)
                    {
                        ToastUtils.showShort(MessageActivity.this, "请选择需要处理的消息");
                    }
                    else
                    {
                        isProgress = true;
                        deleteCheckedMsgList(mUserID, mServerIP, mServerPort);
                    }

                }
            }
        });

        ivTagRead.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (!isProgress)
                {
                    ArrayList<Integer> arrSelected = mMessageAdapter.getCheckedList();
                    if (arrSelected.size() == 0)
                    {
                        ToastUtils.showShort(MessageActivity.this, "请选择需要标记为已读的消息");
                    }
                    else
                    {
                        isProgress = true;
                        startProgressbar();
                        setReadMsgList(mUserID, mServerIP, mServerPort);
                    }

                }
            }
        });

        // Sets the "last updated" label to the current date and time, in short form, then reloads
        // the list through GetDataTask.
        messageListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>()
        {

            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView)
            {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                messageListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Do work to refresh the list here.
                new GetDataTask().execute();

            }
        });
    }

    /**
     * Runs on the thread pool. It takes the DAO's type rows for this user and server, passing the
     * limit 9999, and puts a fixed "全部消息" row first. A thrown exception posts MSG_TYPE_FAIL with a
     * toast text instead.
     */
    private void loadMessageTypes(final String ip, final String port, final String userID)
    {
        ThreadPoolUtil.execute(new Runnable()
        {

            @Override
            public void run()
            {
                final Message msg = mHandler.obtainMessage();
                MessageDao mMessageDao = null;
                ArrayList<Map<String, String>> arrResult = new ArrayList<Map<String, String>>();
                try
                {
                    mMessageDao = new MessageDao(mAppContext);
                    // 请求当前分类所有消息
                    List<Map<String, String>> arrTypes = mMessageDao.selectMessageTypes(userID, ip, port, messageSign,
                            9999);
                    if (arrTypes != null)
                    {
                        arrResult.addAll(arrTypes);
                    }
                    // 添加固定项：全部
                    Map<String, String> allMap = new HashMap<String, String>();
                    allMap.put("ID", "-1");
                    allMap.put("NAME", "全部消息");
                    // Inserted at index 0 after the DAO rows are added, so the all-types row is
                    // always first. Its ID "-1" matches the default value of messageTypeId.
                    arrResult.add(0, allMap);

                    msg.what = MSG_TYPE_SUCCESS;
                    msg.obj = arrResult;

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    msg.what = MSG_TYPE_FAIL;
                    msg.obj = "加载消息类别失败!";
                }
                finally
                {
                    if (mMessageDao != null)
                    {
                        mMessageDao.close();
                    }
                }

                // Sent after the finally block, so the DAO is closed before the handler sees the
                // result.
                mHandler.sendMessage(msg);

            }
        });
    }

    /**
     * doInBackground does nothing. onPostExecute, on the main thread, starts the pooled reload and
     * ends the pull animation at once, without waiting for the new rows, which arrive later
     * through mHandler.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String>
    {

        @Override
        protected String doInBackground(Void... params)
        {
            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {

            loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);
            messageListView.onRefreshComplete();
        }
    }

    /**
     * The parameters shadow the fields of the same names. The all-types test reads the field
     * messageTypeId, while the filtered query uses typeId. Every caller passes the field, so the
     * two agree.
     */
    private void loadMessageList(final String mServerIP, final String mServerPort, final String mUserID,
            final String typeId)
    {
        ThreadPoolUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                final Message msg = mHandler.obtainMessage();
                MessageDao mMessageDao = null;

                try
                {
                    mMessageDao = new MessageDao(mAppContext);
                    final List<NewShortMessage> arrMessages;
                    // A type of -1 queries with a null type, meaning all types; any other value
                    // filters by typeId. The last argument 4 is passed the same way in both calls.
                    if (StringUtil.toInt(messageTypeId) == -1)
                    {
                        arrMessages = mMessageDao.selectMessages(messageSign, mUserID, mServerIP, mServerPort, null, 4);
                    }
                    else
                    {

                        arrMessages = mMessageDao
                                .selectMessages(messageSign, mUserID, mServerIP, mServerPort, typeId, 4);
                    }

                    msg.what = MSG_SUMMARY_SUCCESS;
                    msg.obj = arrMessages;

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    msg.what = MSG_SUMMARY_FAIL;
                    msg.obj = "加载消息列表失败!";
                }
                finally
                {
                    if (mMessageDao != null)
                    {
                        mMessageDao.close();
                    }
                }
                mHandler.sendMessage(msg);

            }
        });

    }

    /**
     * 显示菜单布局
     */
    private void showMenu(boolean isAnim)
    {
        // The menu is made visible before the slide starts, so the animation plays on a shown
        // view.
        llytMenu.setVisibility(View.VISIBLE);
        if (isAnim)
        {
            llytMenu.startAnimation(animShowMenu);
        }
    }

    /**
     * 影藏菜单布局
     */
    private void hideMenu(boolean isAnim)
    {
        // The menu is set to GONE first, then the slide-out animation is started on it.
        llytMenu.setVisibility(View.GONE);
        if (isAnim)
        {
            llytMenu.startAnimation(animHideMenu);
        }
    }

    /**
     * 删除选中的消息
     * 
     * @param aUserID 用户ID
     */
    private void deleteCheckedMsgList(final String aUserID, final String aServerIP, final String aServerPort)
    {
        // Started here on the main thread, before the job is queued. The handler stops it on
        // either result.
        startProgressbar();
        ThreadPoolUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                MessageDao mMessageDao = null;
                final Message msg = mHandler.obtainMessage();
                // The checked positions are read from the adapter on the worker thread. Each
                // position indexes into messages, which are not changed until the handler runs.
                final ArrayList<Integer> arrSelected = mMessageAdapter.getCheckedList();
                final ArrayList<NewShortMessage> arrDeleted = new ArrayList<NewShortMessage>();
                try
                {
                    mMessageDao = new MessageDao(mAppContext);
                    // Walks the selected positions from last to first. The entries leave the list
                    // in the handler, on the UI thread, so every position keeps its entry here.
                    for (int i = arrSelected.size() - 1; i >= 0; i--)
                    {
                        int messageIndex = arrSelected.get(i);
                        // A selected position at or past the end of the list is skipped rather
                        // than thrown on. If a DAO call throws part way, the list keeps every
                        // entry until the next load and the handler gets MSG_DB_FAIL.
                        if (messageIndex < messages.size())
                        {
                            NewShortMessage aShortMessage = messages.get(messageIndex);
                            mMessageDao.deleteMessage(aShortMessage.getPushMessageID(), aServerIP, aServerPort, aUserID);
                            arrDeleted.add(aShortMessage);
                        }
                    }

                    // The list holds only the entries that passed the bounds check and were
                    // deleted. The handler uses it for removeAll.
                    msg.what = MSG_DELETE_SUCCESS;
                    msg.obj = arrDeleted;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    msg.what = MSG_DB_FAIL;
                    msg.obj = "删除失败";
                }
                finally
                {
                    if (mMessageDao != null)
                    {
                        mMessageDao.close();
                    }
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 将选中项标记为已读
     * 
     * @param aUserID 用户ID
     */
    private void setReadMsgList(final String aUserID, final String aServerIP, final String aServerPort)
    {
        ThreadPoolUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                MessageDao mMessageDao = null;
                final Message msg = mHandler.obtainMessage();
                final ArrayList<Integer> arrSelected = mMessageAdapter.getCheckedList();
                try
                {
                    mMessageDao = new MessageDao(mAppContext);

                    // Goes front to back, because nothing is removed here. Each read flag is saved
                    // in the DAO, then also set on the shared entry so the handler's redraw shows
                    // it.
                    for (int i = 0; i < arrSelected.size(); i++)
                    {
                        int messageIndex = arrSelected.get(i);

                        if (messageIndex < messages.size())
                        {
                            NewShortMessage aShortMessage = messages.get(messageIndex);
                            mMessageDao.setMessageReaded(aShortMessage.getPushMessageID(), aServerIP, aServerPort,
                                    aUserID, "1", "");
                            messages.get(messageIndex).setIsRead(1);
                        }

                    }

                    // The handler's read-success branch does not show this text.
                    msg.what = MSG_READ_SUCCESS;
                    msg.obj = "已读设置成功";
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    msg.what = MSG_DB_FAIL;
                    msg.obj = "已读设置失败";
                }
                finally
                {
                    if (mMessageDao != null)
                    {
                        mMessageDao.close();
                    }
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 弹出PopupWindow 以显示各种消息类型
     * 
     * @param v 消息类型条目的布局控件
     * @param arrow 箭头控件
     */
    protected void showPopupWindows(View v, View arrow)
    {
        // The popup is built once and reused on later opens. Each open recreates the adapter with
        // the current messageTypeId and asks the DAO for fresh type rows. Until those rows arrive,
        // popList shows whatever it already holds.
        messageTypeSpinner.setBackgroundResource(R.drawable.common_bg_drop_up);
        messageType.setTextColor(getResources().getColor(R.color.blue_text));

        if (popupWindow == null)
        { // 如果不存在 则创建
            LayoutInflater inflater = (LayoutInflater)MessageActivity.this
                    .getSystemService(MessageActivity.this.LAYOUT_INFLATER_SERVICE);
            popLayout = inflater.inflate(R.layout.undo_poppwindow, null);
            popListView = (ListView)popLayout.findViewById(R.id.undo_pop_list);
            // The popup is exactly as wide as the spinner view and as tall as its content.
            int width = v.getWidth();
            ScreenUtils.getScreenHeight(this);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            EvLog.e("宽度-高度:" + width + "-" + height);
            popupWindow = new PopupWindow(popLayout, width, height);

        }
        messagePopAdapter = new MessagePopAdapter(this, popList, messageTypeId);
        popListView.setAdapter(messagePopAdapter);
        loadMessageTypes(mServerIP, mServerPort, mUserID);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Giving a background drawable along with focusable and outside-touchable lets a tap
        // outside, or the back key, dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setAnimationStyle(R.style.popupWindow);
        // 调整到适当的位置
        int xPos = (ScreenUtils.getScreenWidth(MessageActivity.this) - popupWindow.getWidth() - arrow.getWidth()) / 2;
        popupWindow.showAsDropDown(v, xPos, 0);

        // Replaced on every open. On dismiss it restores the spinner background and text colour
        // and rotates the arrow back down.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {

            @Override
            public void onDismiss()
            {
                messageTypeSpinner.setBackgroundResource(R.drawable.undo_bg_droplist);
                messageType.setTextColor(getResources().getColor(R.color.black3));
                stopArrow();
            }
        });

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes popList, which is the list the popup adapter shows, so the
                // label and ID come from the tapped row.
                messageType.setText(popList.get(position).get("NAME"));

                if (popupWindow != null)
                {
                    messageTypeSpinner.setBackgroundResource(R.drawable.undo_bg_droplist);
                    popupWindow.dismiss();
                }
                // Picking the first row sets "-1", so the reload below runs without a type filter.
                messageTypeId = popList.get(position).get("ID");
                loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);
            }
        });
    }

    /**
     * 箭头向上
     */
    public void startArrow()
    {
        // Rotates the arrow from 0 to −180 degrees about its centre in 200 ms. Fill-after keeps it
        // pointing up until stopArrow turns it back.
        if (ivArrow != null)
        {
            RotateAnimation rotateAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    /**
     * 箭头向下
     */
    public void stopArrow()
    {
        if (ivArrow != null)
        {
            // The reverse of startArrow: it turns the arrow from −180 back to 0 degrees and holds
            // it there.
            RotateAnimation rotateAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);
            ivArrow.startAnimation(rotateAnimation);
        }
    }

}
