/*
 * Shows the user's done messages in a pull-to-refresh grid, with a popup that filters them by type
 * and an edit menu that deletes the checked ones. Each database step (loading types, loading
 * messages, deleting) runs on ThreadPoolUtil with its own MessageDao, which is closed in finally.
 * Each step reports back through mHandler with a what code and either a result or an error text.
 * The handler runs on the UI thread and is the only place that changes doneDetailList and popList
 * after they are created, so the workers only read them. The server and user are read once in
 * initViewData and used by every query, and messageTypeId holds the filter picked in the popup.
 */
package com.cynonex.zhanggui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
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

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ScreenUtils;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.UndoActivity;
import com.cynonex.zhanggui.adapter.DoneDetailAdapter;
import com.cynonex.zhanggui.adapter.MessagePopAdapter;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.dao.MessageDao;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoneFragment extends BaseFragment {
    /**
     * These what codes go in pairs, one success and one failure for each worker: message list,
     * delete and type list. Each failure carries a String for a toast, and each success carries
     * that worker's result list.
     */
    private static final int MSG_SUMMARY_SUCCESS = 1;
    private static final int MSG_SUMMARY_FAIL = 2;
    private static final int MSG_DELETE_SUCCESS = 3;
    private static final int MSG_DELETE_FAIL = 4;
    private static final int MSG_TYPE_SUCCESS = 5;
    private static final int MSG_TYPE_FAIL = 6;

    private View doneSpinner;
    private TextView doneType;
    private ImageView ivArrow;
    private DoneDetailAdapter doneDetailAdapter;
    private TextView agreeTextView, refuseTextView;
    private View layoutMenuView;
    private OnListItemNullListener onListItemNullListener;
    private List<NewShortMessage> doneDetailList;
    /**
     * "-1" means no type filter. It matches the ID of the "全部消息" entry that loadMessageTypes
     * always puts first in popList.
     */
    private String messageTypeId = "-1";
    /**
     * This is passed as the sign argument of both DAO queries and is never changed in this class.
     */
    private String messageSign = "0";

    private String mServerIP, mServerPort, mUserID;

    private PullToRefreshGridView doneDetailListview;
    private View popLayout;//popWindow布局
    private ListView popListView;
    private PopupWindow popupWindow;//弹出的popWindow
    private MessagePopAdapter donePopAdapter;//popWindow的adapter

    private ArrayList<Map<String, String>> popList = new ArrayList<Map<String, String>>();

    private View noDataView;
    /**
     * Handler() with no argument binds to the Looper of the thread that builds the fragment, so
     * every case below runs there and may touch views and the shared lists.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // This runs for every result, including type loads, which never start a progress bar
            // themselves.
            stopModalProgressbar();
            switch (msg.what) {
                case MSG_SUMMARY_SUCCESS:
                    ArrayList<NewShortMessage> Temp = (ArrayList<NewShortMessage>) msg.obj;
                    // The host activity must be an UndoActivity, or this cast fails.
                    final UndoActivity undoActivity = (UndoActivity) getActivity();
                    // A non-null list, even an empty one, hides the no-data view and enables
                    // editing. Only null shows the view, and in that case the old rows stay in
                    // doneDetailList.
                    if (Temp != null) {
                        noDataView.setVisibility(View.GONE);
                        doneDetailList.clear();
                        doneDetailList.addAll(Temp);
                        doneDetailAdapter.clearSelected();
                        doneDetailAdapter.notifyDataSetChanged();
                        undoActivity.isEdit(true);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        undoActivity.isEdit(false);
                    }
                    break;
                case MSG_SUMMARY_FAIL:
                case MSG_DELETE_FAIL:
                case MSG_TYPE_FAIL:
                    ToastUtils.showLong(getActivity(),
                            (String) msg.obj);
                    break;
                // The deleted rows leave doneDetailList here, on the UI thread. Resetting the
                // adapter makes the grid redraw without them.
                case MSG_DELETE_SUCCESS:
                    // removeAll matches rows by NewShortMessage.equals, so only the rows the
                    // worker actually deleted leave the list.
                    doneDetailList.removeAll((ArrayList<NewShortMessage>) msg.obj);
                    doneDetailAdapter.setUnDetail();
                    doneDetailAdapter.clearSelected();
                    ((UndoActivity) getActivity()).setUnselect();
                    doneDetailListview.setAdapter(doneDetailAdapter);
                    // If the delete emptied the grid, the fragment leaves edit mode and tells the
                    // listener. A listener must be set before any delete that can empty the list.
                    if (doneDetailList.size() == 0) {
                        changeState(false);
                        onListItemNullListener.changeModer();
                    }
                    loadMessageTypes(mServerIP, mServerPort, mUserID);
                    break;
                case MSG_TYPE_SUCCESS:
                    ArrayList<Map<String, String>> arrTemp = (ArrayList<Map<String, String>>) msg.obj;
                    // A null result keeps the previous popup entries.
                    if (arrTemp != null) {
                        popList.clear();
                        popList.addAll(arrTemp);
                    }
                    if (donePopAdapter != null) {
                        donePopAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        // This reuses the undo layout. The agree button is hidden and the refuse button is
        // relabelled as delete, so its click handler in setListener deletes.
        layoutView = inflater.inflate(R.layout.fragmet_undo, null);
        doneSpinner = layoutView.findViewById(R.id.undo_spinner);//下拉菜单
        doneType = (TextView) layoutView.findViewById(R.id.undo_type);//消息类型
        ivArrow = (ImageView) layoutView.findViewById(R.id.undo_arrow);
        doneDetailListview = (PullToRefreshGridView) layoutView.findViewById(R.id.undo_detail_listview);

        layoutMenuView = layoutView.findViewById(R.id.undo_llyt_menu);
        refuseTextView = (TextView) layoutView.findViewById(R.id.undo_iv_refuse);
        agreeTextView = (TextView) layoutView.findViewById(R.id.undo_iv_agree);
        agreeTextView.setVisibility(View.GONE);
        refuseTextView.setText("删除");
        noDataView = layoutView.findViewById(R.id.no_message);
    }

    @Override
    protected void initViewData() {
        // These three values are fixed for the fragment's life. A server switch only takes effect
        // when this method runs again.
        Server currentServer = mAppConfig.getCurrentServer();
        mServerIP = currentServer.getServerIP();
        mServerPort = currentServer.getServerPort();
        mUserID = currentServer.getUserID();
        doneDetailList = new ArrayList<>();
        // The handler later refills this same list object in place and then notifies the adapter,
        // so this reference must never be replaced.
        doneDetailAdapter = new DoneDetailAdapter(getActivity(), doneDetailList);
        doneDetailListview.setAdapter(doneDetailAdapter);

        loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);

    }

    @Override
    protected void setListener() {
        doneSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startArrow();//动画
                showPopupWindows(doneSpinner, ivArrow);
            }
        });
        refuseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCheckedMsgList(mUserID, mServerIP, mServerPort);
            }
        });
        doneDetailListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                // The label is set before the reload, so it shows when the refresh was started,
                // not when it finished.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                doneDetailListview.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                new GetDataTask().execute();
            }
        });
    }

    /**
     * 加载消息类型列表
     */
    private void loadMessageTypes(final String ip, final String port,
                                  final String userID) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The message comes from mHandler, and it is sent even on failure, so the UI
                // always gets exactly one reply.
                Message msg = mHandler.obtainMessage();
                ArrayList<Map<String, String>> arrResult = new ArrayList<>();
                MessageDao mMessageDao = null;
                try {
                    if (mMessageDao == null) {
                        mMessageDao = new MessageDao(mAppContext);
                    }
                    List<Map<String, String>> arrTypes = mMessageDao
                            .selectMessageTypes(userID, ip, port, messageSign, 235);

                    if (arrTypes != null) {
                        arrResult.addAll(arrTypes);
                    }

                    Map<String, String> allMap = new HashMap<>();
                    allMap.put("ID", "-1");
                    allMap.put("NAME", "全部消息");
                    // The "all" entry is always inserted at index 0. For example, if the DAO
                    // returns types A and B, popList becomes [all, A, B], and tapping position 0
                    // sets messageTypeId back to "-1".
                    arrResult.add(0, allMap);
                    EvLog.d("arrResult" + arrResult);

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
     * 加载消息列表
     */
    private void loadMessageList(
            final String mServerIP, final String mServerPort, final String mUserID, String typeId) {
        // The modal progress bar shown here is closed by the handler when the worker's reply
        // arrives.
        startModalProgressbar(getResources().getString(R.string.progress_loading_text));
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                MessageDao mMessageDao = null;
                try {
                    if (mMessageDao == null) {
                        mMessageDao = new MessageDao(mAppContext);
                    }

                    List<NewShortMessage> arrMessages = null;
                    // The test reads the field messageTypeId, but the filter passed to the DAO is
                    // the typeId argument. Every caller passes messageTypeId, so the two agree.
                    // When it is "-1", null is passed and no type filter is applied.
                    if (StringUtil.toInt(messageTypeId) == -1) {
                        arrMessages = mMessageDao.selectMessages(
                                messageSign, mUserID, mServerIP, mServerPort, null, 235);
                    } else {
                        arrMessages = mMessageDao.selectMessages(
                                messageSign, mUserID, mServerIP, mServerPort, typeId, 235);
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
     * 删除选中的短信
     */

    private void deleteCheckedMsgList(final String aUserID, final String ip,
                                      final String port) {
        // The selection holds positions in doneDetailList.
        final ArrayList<Integer> arrSelected = doneDetailAdapter.getCheckedList();
        // This guard only applies when the list has rows. With an empty list the worker still
        // runs, deletes nothing and posts success with an empty result, and the handler then
        // leaves edit mode.
        if (!doneDetailList.isEmpty() && doneDetailList.size() > 0 && arrSelected.size() == 0) {
            ToastUtils.showShort(getActivity(), "请选择需要删除的消息");
            return;
        }
        startModalProgressbar("处理中");
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                // The checked list is read again on the worker thread, after the progress bar has
                // been shown.
                final ArrayList<Integer> arrSelected = doneDetailAdapter.getCheckedList();
                final ArrayList<NewShortMessage> arrDeleted = new ArrayList<NewShortMessage>();
                MessageDao mMessageDao = null;
                try {
                    if (mMessageDao == null) {
                        mMessageDao = new MessageDao(mAppContext);
                    }
                    // Goes from the last checked index backwards. The rows leave the list in the
                    // handler, on the UI thread, so every index keeps its row here.
                    for (int i = arrSelected.size() - 1; i >= 0; i--) {
                        int index = arrSelected.get(i);

                        // A stale position that is past the end of the list is skipped instead of
                        // throwing.
                        if (index < doneDetailList.size()) {
                            final NewShortMessage aShortMessage = doneDetailList
                                    .get(index);
                            // 移除数据库中的该短信
                            mMessageDao.deleteMessage(
                                    aShortMessage.getPushMessageID(), ip, port, aUserID);
                            // Rows deleted before an exception stay deleted in the database but
                            // stay listed until the next load, and the failure message follows.
                            arrDeleted.add(aShortMessage);
                        }
                    }
                    // arrDeleted holds the rows in reverse order of the selection, which does not
                    // matter to removeAll.
                    msg.what = MSG_DELETE_SUCCESS;
                    msg.obj = arrDeleted;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = MSG_DELETE_FAIL;
                    msg.obj = "已办删除失败";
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
     * 由编辑切换到非编辑状态 doneIsEdit  true为编辑，false为非编辑状态
     */
    public void changeState(Boolean doneIsEdit) {
        // Any open detail state is closed before the mode changes.
        clearDetail();
        if (doneIsEdit) {
            showMenu(true);//显示编辑菜单
        } else {
            // Leaving edit mode also drops the selection, so nothing stays checked when editing
            // starts again.
            doneDetailAdapter.clearSelected();
            hideMenu(true);
        }
        doneDetailAdapter.setEdit(doneIsEdit);
        // The adapter is set again instead of notified, which makes the grid rebuild every cell in
        // the new mode. setAllSelected, clearSelected and clearDetail redraw the same way.
        doneDetailListview.setAdapter(doneDetailAdapter);

    }

    public void setAllSelected() {
        doneDetailAdapter.setAllSelected();
        doneDetailListview.setAdapter(doneDetailAdapter);
    }

    public void clearSelected() {
        doneDetailAdapter.clearSelected();
        doneDetailListview.setAdapter(doneDetailAdapter);
    }

    public void clearDetail() {
        // This can be called before initViewData has created the adapter, for example by the host,
        // so it checks for null first.
        if (doneDetailAdapter != null) {
            doneDetailAdapter.setUnDetail();
            doneDetailListview.setAdapter(doneDetailAdapter);
        }
    }

    /**
     * 显示编辑菜单
     */

    private void showMenu(Boolean isEditModel) {
        layoutMenuView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏编辑菜单
     */
    private void hideMenu(Boolean isEditModel) {
        layoutMenuView.setVisibility(View.GONE);
    }

    /*刷新消息类型和消息列表*/
    public void getDoneDetailAdapterRefresh() {
        // Types are only reloaded after the popup has been opened once, because the popup adapter
        // does not exist until then. The message list reloads once initViewData has run.
        if (donePopAdapter != null) {
            loadMessageTypes(mServerIP, mServerPort, mUserID);
        }
        if (doneDetailAdapter != null) {
            loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);
        }
    }

    /**
     * 显示箭头图标向下
     */
    public void startArrow() {
        if (ivArrow != null) {
            // This turns the arrow from 0 to -180 degrees around its own centre over 200 ms.
            // Fill-after keeps it flipped once the animation ends, and stopArrow reverses the
            // turn.
            RotateAnimation rotateAnimation = new RotateAnimation(0f,
                    -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    /**
     * 显示箭头图标向上
     */
    public void stopArrow() {
        if (ivArrow != null) {
            RotateAnimation rotateAnimation = new RotateAnimation(-180f,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    protected void showPopupWindows(View spinnerView, View ivArrow) {
        doneSpinner.setBackgroundResource(R.drawable.common_bg_drop_up);
        // The window is built only on the first open, and that open also starts the first type
        // load. Later opens show whatever popList holds at that moment.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            popLayout = inflater.inflate(R.layout.undo_poppwindow, null);
            popListView = (ListView) popLayout.findViewById(R.id.undo_pop_list);
            loadMessageTypes(mServerIP, mServerPort, mUserID);

            // The popup is as wide as the spinner was when the window was first built, and its
            // height wraps its content.
            int width = spinnerView.getWidth();
            int height = ScreenUtils.getScreenHeight(getActivity());
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            EvLog.e("宽度-高度:" + width + "-" + height);
            popupWindow = new PopupWindow(popLayout, width, height);
        }

        // A new adapter is made on each open so that it gets the current messageTypeId.
        donePopAdapter = new MessagePopAdapter(getActivity(), popList, messageTypeId);
        popListView.setAdapter(donePopAdapter);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background is set together with outside-touchable, which lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setAnimationStyle(R.style.popupWindow);

        // 计算坐标使popWindow显示在下拉框下面
        int windowWidth = ScreenUtils.getScreenWidth(getActivity());
        int viewWidth = popupWindow.getWidth();
        // For example, with a 1080 px screen, a 600 px popup and a 40 px arrow, the offset is
        // (1080 - 600 - 40) / 2 = 220 px from the spinner's left edge.
        int xOffset = (windowWidth - viewWidth - ivArrow.getWidth()) / 2;
        popupWindow.showAsDropDown(spinnerView, xOffset, 0);

        // The dismiss listener restores the spinner background and turns the arrow back, whether
        // the popup closes by a tap outside or by a selection.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                doneSpinner.setBackgroundResource(R.drawable.undo_bg_droplist);
                stopArrow();
            }
        });

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent, View view, int position, long id) {
                // position indexes popList directly, because the popup adapter is built on that
                // list.
                doneType.setText(popList.get(position).get("NAME"));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    doneSpinner.setBackgroundResource(R.drawable.undo_bg_droplist);
                }
                // The chosen ID becomes the filter for every later load, including pull-to-refresh
                // and reloads after a delete.
                messageTypeId = popList.get(position).get("ID");
                loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);
            }
        });


    }

    public void setOnListItemNullListener(OnListItemNullListener onListItemNullListener) {
        this.onListItemNullListener = onListItemNullListener;
    }

    /**
     * This is called when a delete leaves the done list empty.
     */
    public interface OnListItemNullListener {
        void changeModer();
    }

    private class GetDataTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // There is no background work, so onPostExecute follows almost at once.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // onRefreshComplete is called right after the load is started, so the pull header
            // closes before the data arrives. The modal progress bar covers the actual load.
            loadMessageList(mServerIP, mServerPort, mUserID, messageTypeId);
            doneDetailListview.onRefreshComplete();
        }
    }

}
