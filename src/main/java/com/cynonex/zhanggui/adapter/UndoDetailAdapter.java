/*
 * Shows pending approval messages as expandable rows with agree and refuse buttons, plus an edit
 * mode with checkboxes. Per-position state lives in two SparseBooleanArrays: isDetail for expanded
 * rows and mapSelected for checked rows. Both are rebuilt to all-false over getCount() when the
 * list or the mode changes. Tapping agree or refuse sends the answer to the server through
 * AppContext on a pool thread, records it in the local message store via MessageDao, and posts the
 * outcome to mHandler. On success the handler removes the message, resets both arrays, redraws and
 * calls the OnListItemChangeListener; a failure shows a toast.
 */
package com.cynonex.zhanggui.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.common.AppContext;
import com.cynonex.zhanggui.dao.MessageDao;
import com.cynonex.zhanggui.utils.DateFriendly;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 待办适配器
 */
public class UndoDetailAdapter extends EvBaseAdapter<NewShortMessage> {
    /**
     * 拒绝
     */
    private static String REFUSE = "2";
    /**
     * 同意
     */
    private static String AGREE = "3";
    /**
     * 取消
     */
    private static String CANCEL = "5";
    /**
     * 数据
     */
    private List<NewShortMessage> undoList;
    /**
     * 应用上下文
     */
    private AppContext context;
    /**
     * 缓存选择项
     */
    private SparseBooleanArray mapSelected = null;
    /**
     * 是否编辑
     */
    private boolean isEdit = false;// 是否处于编辑模式
    /**
     * 是否详细
     */
    private SparseBooleanArray isDetail = null;
    /**
     * 处理成功
     */
    private static final int MSG_DB_SUCCESS = 1;
    /**
     * 处理失败
     */
    private static final int MSG_DB_FAIL = 2;

    /**
     * Called by mHandler after each successful answer, so it must be set before any agree or
     * refuse can succeed.
     */
    protected OnListItemChangeListener onListItemChangeListener;

    /**
     * Both arrays are created before setUnSelected and setUnDetail fill them with one false entry
     * per item that getCount() reports.
     */
    public UndoDetailAdapter(AppContext c, List<NewShortMessage> l) {
        super(c, l);
        undoList = l;
        context = c;
        mapSelected = new SparseBooleanArray();
        isDetail = new SparseBooleanArray();
        setUnSelected();
        //初始化查看状态
        setUnDetail();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.undo_detail_list_item,
                    null);
            // 布局
            viewHolder.undoSummaryLL = convertView
                    .findViewById(R.id.undo_ll_summary);
            viewHolder.undoSummaryInfo = (TextView) convertView
                    .findViewById(R.id.undo_summary_info);
            viewHolder.undoSummaryTime = (TextView) convertView
                    .findViewById(R.id.undo_summary_time);
            viewHolder.icApporve = (ImageView) convertView
                    .findViewById(R.id.undo_approval_ic);
            viewHolder.ivDisclosure = (ImageView) convertView
                    .findViewById(R.id.undo_summary_arrow);
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.undo_summary_check);
            // 详情
            viewHolder.detailView = convertView
                    .findViewById(R.id.undo_tt_detail);

            viewHolder.tvTime = (TextView) convertView
                    .findViewById(R.id.undo_approval_time);
            // 收款
            viewHolder.undoDetailInfo = (TextView) convertView
                    .findViewById(R.id.undo_give_detail_info);
            // 右边布局的是否 不是
            viewHolder.refuseTextView = (TextView) convertView.findViewById(R.id.undo_iv_refuse);
            viewHolder.agreeTextView = (TextView) convertView.findViewById(R.id.undo_iv_agree);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each step below resets what a recycled row may still show: texts and expand state, the
        // expand toggle, edit-mode widgets, then the agree/refuse listeners.
        initViewData(viewHolder, position);
        setListener(position, viewHolder);
        changeStatus(position, viewHolder, convertView);
        setReadTag(position, viewHolder);

        return convertView;
    }

    /**
     * 初始化视图里的数据
     *
     * @param viewHolder
     * @param position
     */
    private void initViewData(ViewHolder viewHolder, int position) {
        final NewShortMessage message = undoList.get(position);
        viewHolder.undoSummaryInfo.setText(message.getPushMessageTitle()
                .toString());
        viewHolder.undoSummaryTime.setText(DateFriendly
                .getFriendlyDate(message.getPushMessageDateTime()));
        viewHolder.undoDetailInfo.setText(message.getPushMessageInfo());
        // SparseBooleanArray.get returns false for a missing key, so a position added after the
        // last reset shows collapsed.
        viewHolder.detailView.setVisibility(isDetail.get(position) ? View.VISIBLE : View.GONE);
        viewHolder.ivDisclosure.setImageResource(isDetail.get(position)
                ? R.drawable.common_ic_arrow_up : R.drawable.common_ic_arrow_down);
    }

    /**
     * Captures the bind-time position. The tap looks the item up by that index, on the UI thread.
     */
    private void setReadTag(final int position, ViewHolder viewHolder) {
        viewHolder.agreeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMessageReadTag(position, AGREE);

            }
        });

        viewHolder.refuseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMessageReadTag(position, REFUSE);
            }
        });
    }

    /**
     * 设置消息已读状态
     * @param position 消息角标
     */
    private void setMessageReadTag(final int position, final String isRead) {
        // The item is fetched now, on the UI thread, so the worker holds the message object rather
        // than an index. Every row is marked collapsed here, but rows are only redrawn when the
        // handler calls notifyDataSetChanged.
        final NewShortMessage aShortMessage = undoList.get(position);
        setUnDetail();
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Obtained up front so the finally block can always send it, whichever path ends
                // the work.
                Message msg = mHandler.obtainMessage();
                String detail = null;
                MessageDao mMessageDao = null;
                try
                {
                    String pushId = aShortMessage.getPushMessageID();
                    String ip = aShortMessage.getServerIP();
                    String port = aShortMessage.getServerPort();
                    String userID = aShortMessage.getUserID();

                    //调用接口反馈处理结果
                    Results<String> results = context.messageFeedBack(pushId, isRead.equals(AGREE) ? "0" : "1");
                    // The server gets 0 for agree and 1 for refuse. A non-zero error code returns
                    // early, and the finally block still sends MSG_DB_FAIL.
                    if (results.getErrCode() != 0) {
                        msg.what = MSG_DB_FAIL;
                        msg.obj = "消息设置失败!";
                        return;
                    }

                    // This server-side state of the request decides which local status is stored
                    // below.
                    String signAuthoruze = results.getExtraResult1();

                    //本地消息库处理
                    mMessageDao = new MessageDao(context);
                    //获取当前时间
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                    // The handling time is stored with the status, as local yyyy-MM-dd HH:mm:ss
                    // text.
                    Date curDate = new Date(System.currentTimeMillis());
                    String currentTime = formatter.format(curDate);

					//申请被取消了
                    boolean isSuccess = false;
                    // State 2 stores CANCEL (5) instead of the user's choice and tells the user
                    // the request was cancelled. State -1 writes nothing locally, yet the item
                    // counts as handled and is removed with a notice. Any other value stores AGREE
                    // (3) or REFUSE (2).
                    if (signAuthoruze.equals("2")) {
                        isSuccess = mMessageDao.setMessageReaded(pushId, ip, port, userID, CANCEL, currentTime);
                        detail = aShortMessage.getPushMessageTitle()+"被取消了";
                    } else if (signAuthoruze.equals("-1")) {
                        isSuccess = true;
                        detail = aShortMessage.getPushMessageTitle()+"未处理";
                    } else {
                        isSuccess = mMessageDao.setMessageReaded(pushId, ip, port, userID, isRead, currentTime);
                    }

                    // On success the handler takes the item out of the list. detail is still null
                    // in the plain case, so the handler shows no toast.
                    if (isSuccess) {
                        msg.what = MSG_DB_SUCCESS;
                        msg.obj = Pair.create(aShortMessage, detail);


                    } else {
                        msg.what = MSG_DB_FAIL;
                        msg.obj = "消息设置失败!";
                    }
                } catch (Exception e) {
                    // Any exception from the server call or the store ends as MSG_DB_FAIL with its
                    // own text.
                    e.printStackTrace();
                    msg.what = MSG_DB_FAIL;
                    msg.obj = "消息处理失败!";
                } finally {
                    // The DAO is created only after a successful server reply, so it can still be
                    // null here.
                    if (mMessageDao != null) {
                        mMessageDao.close();
                    }

                    // Sent once per answer from the worker thread; mHandler carries it to the
                    // thread it belongs to.
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 已处理消息发消息UI更新
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(android.os.Message msg) {
            // Runs on the thread that created the adapter. On success it removes the item (once,
            // whatever its position now), collapses and unchecks every row so the flags match the
            // shorter list, redraws, and calls the listener.
            switch (msg.what) {
                case MSG_DB_SUCCESS:
                    Pair<NewShortMessage, String> done = (Pair<NewShortMessage, String>) msg.obj;
                    // If the message is no longer in the list, remove does nothing, but the reset,
                    // redraw and listener call still run.
                    undoList.remove(done.first);
                    // Rebuilt after removal so both arrays match the new, shorter count.
                    setUnDetail();
                    setUnSelected();
                    notifyDataSetChanged();
                    onListItemChangeListener.refreshSpinner();
                    if (done.second != null) {
                        ToastUtils.showLong(context, done.second);
                    }
                    break;
                case MSG_DB_FAIL:
                    ToastUtils.showShort(context, (String) msg.obj);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 编辑模式
     * @param position
     * @param viewHolder
     * @param convertView
     */
    private void changeStatus(final int position, final ViewHolder viewHolder, final View convertView)
    {
        // The approval icon and time are hidden on every bind; nothing in this adapter shows them.
        viewHolder.icApporve.setVisibility(View.INVISIBLE);

        viewHolder.tvTime.setVisibility(View.GONE);

        if (isEdit)
        {
            viewHolder.ivDisclosure.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The box state comes from mapSelected by position; the listener toggles that entry
            // rather than reading the box.
            viewHolder.checkBox.setChecked(mapSelected.get(position));
            viewHolder.checkBox.setOnClickListener(new CheckBoxListener(
                    position));
        } else
        {
            viewHolder.ivDisclosure.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点击监听事件
     * @param position
     * @param viewHolder
     */
    private void setListener(final int position, final ViewHolder viewHolder)
    {
        //显示描述列表
        viewHolder.undoSummaryLL.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // 如果isdetail存在 设置为false
                boolean isShow;
                // Flips this position's expand flag and updates the held views directly, without
                // notifyDataSetChanged, so only this row changes.
                if (isDetail.get(position))
                {
                    isShow = false;

                } else
                {
                    isShow = true;
                }
                isDetail.put(position, isShow);
                if (isShow)
                {
                    viewHolder.detailView.setVisibility(View.VISIBLE);
                    // 列表right imageview
                    viewHolder.ivDisclosure
                            .setImageResource(R.drawable.common_ic_arrow_up);

                } else
                {
                    viewHolder.detailView.setVisibility(View.GONE);

                    viewHolder.ivDisclosure
                            .setImageResource(R.drawable.common_ic_arrow_down);
                }
            }
        });
    }

    public boolean isEdit()
    {
        return isEdit;
    }

    public void setEdit(boolean isEdit)
    {
        // Switching mode either way clears every checkbox and redraws.
        this.isEdit = isEdit;
        setUnSelected();
        notifyDataSetChanged();
    }

    /**
     * 选中项
     * @return
     */
    public ArrayList<Integer> getCheckedList()
    {
        ArrayList<Integer> arrIndexs = new ArrayList<Integer>();
        if (mapSelected == null)
        {
            return arrIndexs;
        }
        // Only indices below getCount() are scanned, so leftover entries past the end are ignored;
        // e.g. with rows 0 and 2 of 3 checked it returns [0, 2].
        for (int i = 0; i < getCount(); i++)
        {
            boolean isCheck = mapSelected.get(i);
            if (isCheck)
            {
                arrIndexs.add(i);
            }
        }
        return arrIndexs;
    }

    // 清除选中
    public void clearSelected()
    {
        setUnSelected();
        // A redraw is needed only in edit mode, because checkboxes are visible only then.
        if (isEdit == true)
            notifyDataSetChanged();
    }

    //没有选中项
    private void setUnSelected()
    {
        // Rebuilt from scratch with one false per current item, so no position past the end keeps
        // an old true.
        mapSelected.clear();
        for (int i = 0; i < getCount(); i++)
        {
            mapSelected.put(i, false);
        }
    }

    //设置全部选中
    public void setAllSelected()
    {
        // Marks every current position; unlike clearSelected it redraws even outside edit mode.
        mapSelected.clear();
        for (int i = 0; i < getCount(); i++)
        {
            mapSelected.put(i, true);
        }
        notifyDataSetChanged();
    }


    public void setUnDetail()
    {
        // Collapses every row in the state only; callers redraw when needed.
        isDetail.clear();
        for (int i = 0; i < getCount(); i++)
        {
            isDetail.put(i, false);
        }
    }

    /**
     * 选中
     * @param position
     * @param isCheck true:选中 false:不选中
     */
    public void setChecked(int position, boolean isCheck)
    {
        // Overwrites the flag for one position, which is not checked against the current count.
        if (mapSelected != null)
            mapSelected.put(position, isCheck);
        if (isEdit == true)
            notifyDataSetChanged();
    }

    //选中切换
    public void toggle(int position)
    {
        if (mapSelected != null)
        {
            // A missing entry reads as false, so the first toggle checks the row.
            boolean isCheck = mapSelected.get(position);
            setChecked(position, !isCheck);
            if (isEdit == true)
                notifyDataSetChanged();
        }
    }

    // 动态计算子itemList view高度 然后 把子itemList view高度 设置成为list view的高度
    public static void setListViewHeightBasedOnChildren(ListView listView)
    {
        // 获取ListView对应的Adapter
        GiveDetailAdapter listAdapter = (GiveDetailAdapter) listView
                .getAdapter();
        // The list's adapter is cast to GiveDetailAdapter, so this helper serves lists backed by
        // that adapter; with no adapter it changes nothing.
        if (listAdapter == null)
        {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++)
        {
            // 获取ListView的子View

            View listItem = listAdapter.getView(i, null, listView);
            // Each row is built fresh with a null convertView and measured with unspecified width
            // and height, giving its natural height.
            listItem.measure(0, 0);
            // 添加子View的高度
            totalHeight += listItem.getMeasuredHeight();

        }
        // 获取布局参数 实际上是设置ListView的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights plus one divider between each pair: three rows of 100 px with 2 px dividers
        // give 300 + 2 × 2 = 304.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Keeps the position it was bound with, so a tap toggles that index in mapSelected.
     */
    class CheckBoxListener implements View.OnClickListener
    {
        private int mPosition;

        public CheckBoxListener(int position)
        {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v)
        {
            toggle(mPosition);
        }

    }

    /**
     * 当审批状态改变的事件监听
     */
    public interface OnListItemChangeListener
    {
        /**
         * 标签状态改变
         */
        public void refreshSpinner();
    }

    /**
     * 当审批状态改变的事件监听对象
     * @param listener listener
     */
    public void setOnListItemChangeListener(
            OnListItemChangeListener listener)
    {
        onListItemChangeListener = listener;
    }

    /**
     * Child views cached in each row's tag, looked up once when the row is inflated.
     */
    static class ViewHolder
    {
        View undoSummaryLL;
        TextView undoSummaryInfo;
        TextView undoSummaryTime;
        ImageView icApporve;
        ImageView ivDisclosure;
        CheckBox checkBox;
        View detailView;
        TextView tvTime;
        TextView undoDetailInfo;
        TextView refuseTextView;
        TextView agreeTextView;
    }
}
