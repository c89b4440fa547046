/*
 * Shows a room's details in a two-section pinned-header list: basic key/value info, then the
 * ordered goods under a header with a running total. Two requests run one after the other on a
 * thread pool. init calls loadPrice, and its success fills the base list and starts
 * loadOrderDetail. The modal progress bar shown by loadPrice stays up until the order result or
 * any failure arrives. Worker tasks only build a Message; the handler on the main thread changes
 * lstBase, lstOrders and orderTotalPrice, then tells the adapter to redraw, nesting gift
 * sub-orders under their parent row.
 */
package com.cynonex.zhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonex.EvFramework.EvUIKit.view.EvPinnedHeaderListView;
import com.cynonex.EvFramework.EvUIKit.view.SectionedBaseAdapter;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.KeyValue;
import com.cynonex.zhanggui.bean.NewOrder;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.Room;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.widget.OrderDetailView;

import java.util.ArrayList;

/**
 * 包厢详情
 */
public class RoomDetailInfoActivity extends BaseNavigationActivity {

    /**
     * Message codes 1 to 3 report the price request and 4 to 6 the order request, each as success,
     * server error and exception.
     */
    private static final int MSG_PRICE_SUCCESS = 1;

    private static final int MSG_PRICE_FAIL = 2;

    private static final int MSG_PRICE_EXCEPTION = 3;

    private static final int MSG_ORDER_SUCCESS = 4;

    private static final int MSG_ORDER_FAIL = 5;

    private static final int MSG_ORDER_EXCEPTION = 6;

    /**
     * Compared with the end of an order's present sign to decide whether the gift marker is shown.
     */
    private static final String PRESENT = "1";

    // 用户ID
    private String mUserID = "";

    // 房间信息
    private Room aRoom = null;

    // 列表
    EvPinnedHeaderListView listView = null;

    // 基本信息列表
    private ArrayList<KeyValue> lstBase = null;

    // 订单列表
    private ArrayList<NewOrder> lstOrders = null;

    // Adapter
    private RoomDetailAdapter mAdapter = null;

    // 总价格
    private float orderTotalPrice = 0.00f;

    /**
     * Section titles; their count is the adapter's section count, and index 1 is the section whose
     * header shows the total.
     */
    private String[] sections = new String[] {
            "基本信息", "商品详情"
    };

    ImageView noDataView;

    /**
     * Created on the main thread with its looper, so these cases run on the UI thread and may
     * touch the lists and the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PRICE_SUCCESS:
                    ArrayList<KeyValue> arrTempPrice = (ArrayList<KeyValue>) msg.obj;
                    // Refilled in place rather than reassigned because the adapter reads lstBase
                    // directly.
                    lstBase.clear();
                    lstBase.addAll(arrTempPrice);
                    mAdapter.notifyDataSetChanged();
                    // Chains the second request; the progress bar is left running until its result
                    // comes back.
                    loadOrderDetail(mUserID, aRoom.getRoomID(),
                            aRoom.getOpenBarCheckOutID());
                    break;
                case MSG_PRICE_FAIL:
                    stopModalProgressbar();
                    ToastUtils.showShort(RoomDetailInfoActivity.this, (String) msg.obj);
                    break;
                case MSG_PRICE_EXCEPTION:
                    stopModalProgressbar();
                    ((AppException) msg.obj).makeToast(RoomDetailInfoActivity.this);
                    break;
                case MSG_ORDER_SUCCESS:
                    ArrayList<NewOrder> arrOrders = (ArrayList<NewOrder>) msg.obj;
                    // Builds the top-level rows: status 0 orders as they are, status 1 orders with
                    // their children attached; orders with any other status visited here are left
                    // out.
                    ArrayList<NewOrder> arrResultOrders = new ArrayList<NewOrder>();
                    for (int i = 0; i < arrOrders.size(); i++) {
                        NewOrder aOrder = arrOrders.get(i);
                        int presentStatus = StringUtil.toInt(aOrder.getPresentStatus());
                        float totalPrice = StringUtil.toFloat(aOrder.getTotalPrice());
                        // Only visited orders add to the total, and children skipped by the jump
                        // below are not visited. For A (status 1, id 5, 100), B and C (parent 5,
                        // 10 each) and D (status 0, 20), the loop sees A, jumps to D, and the
                        // total is 120. The field starts at 0 and is not reset here.
                        orderTotalPrice += totalPrice;
                        if (presentStatus == 0) {
                            arrResultOrders.add(aOrder);
                        } else if (presentStatus == 1) {
                            arrResultOrders.add(aOrder);
                            // Children are matched by parent id against this order's detail id
                            // anywhere later in the list, not only right after it.
                            int mainSno = StringUtil.toInt(aOrder.getWinelistDetailID());
                            ArrayList<NewOrder> tempSubOrders = new ArrayList<NewOrder>();
                            for (int j = i + 1; j < arrOrders.size(); j++) {
                                NewOrder subOrder = arrOrders.get(j);
                                int subSno =
                                        StringUtil.toInt(subOrder.getParentWineListDetailID());
                                if (mainSno == subSno) {
                                    tempSubOrders.add(subOrder);
                                }
                            }
                            if (tempSubOrders.size() > 0) {
                                aOrder.setSubOrders(tempSubOrders);
                                // Advances by the number of children found, which steps exactly
                                // over them only when they sit directly after their parent.
                                i += tempSubOrders.size();
                            }
                        }
                    }
                    // Same in-place replacement as for the base list; the progress bar is stopped
                    // only after this second step.
                    lstOrders.clear();
                    lstOrders.addAll(arrResultOrders);
                    mAdapter.notifyDataSetChanged();
                    stopModalProgressbar();
                    break;
                case MSG_ORDER_FAIL:
                    stopModalProgressbar();
                    ToastUtils.showShort(RoomDetailInfoActivity.this, (String) msg.obj);
                    break;
                case MSG_ORDER_EXCEPTION:
                    stopModalProgressbar();
                    ((AppException) msg.obj).makeToast(RoomDetailInfoActivity.this);
                    break;
                default:
                    stopModalProgressbar();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViews() {
        super.findViews();
        // Requires a Serializable Room under the ROOM extra; init and the handler read aRoom, so
        // this has to run before them.
        aRoom = (Room) getIntent().getExtras().getSerializable("ROOM");
        mUserID = mAppConfig.getCurrentServer().getUserID();
        setContentLayout(R.layout.roomdetail);
        // The navigation title is only set when the room has a name.
        if (aRoom.getRoomName() != null) {
            setNavgationTitle(aRoom.getRoomName());
        }
        showNavgation();
        isHidebtnLeft(false);
        isHidebtnRight(true);
        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
        listView = (EvPinnedHeaderListView) findViewById(R.id.roomdetail_pinnedlistview);
    }

    @Override
    protected void init() {
        super.init();
        // The lists exist before the adapter is attached because getCountForSection reads their
        // sizes.
        lstBase = new ArrayList<KeyValue>();
        lstOrders = new ArrayList<NewOrder>();
        mAdapter = new RoomDetailAdapter();
        listView.setAdapter(mAdapter);
        // Starts the request chain that fills both sections.
        loadPrice(mUserID, aRoom.getRoomID(), aRoom.getOpenBarCheckOutID());
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        getBtnLeft().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 加载包厢基础信息
     * 
     * @param mUserID
     * @param roomID
     * @param openBarCheckOutID
     */
    private void loadPrice(final String mUserID, final String roomID, final String openBarCheckOutID) {
        // Stopped by the handler after the order result or after a failure of either request.
        startModalProgressbar(R.string.progress_loading_text);
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                // Filled on the worker thread and handed to the main thread through sendMessage.
                Message msg = mHandler.obtainMessage();
                try {
                    Results<KeyValue> results =
                            mAppContext.roomSearchPrice(mUserID, roomID, openBarCheckOutID);
                    // A zero errCode carries the data list; any other code carries the server
                    // message, which the handler shows as a toast.
                    int errCode = results.getErrCode();
                    if (errCode == 0) {
                        msg.what = MSG_PRICE_SUCCESS;
                        msg.obj = results.getData();
                    } else {
                        msg.what = MSG_PRICE_FAIL;
                        msg.obj = results.getErrMsg();
                    }
                } catch (AppException e) {
                    msg.what = MSG_PRICE_EXCEPTION;
                    msg.obj = e;
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 加载酒水信息
     * 
     * @param userId
     * @param roomId
     * @param openBarCheckOutID
     */
    private void loadOrderDetail(final String userId, final String roomId,
            final String openBarCheckOutID) {

        // Starts no progress bar of its own and relies on the one loadPrice left showing.
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    Results<NewOrder> results =
                            mAppContext.loadOrderDetail(userId, roomId, openBarCheckOutID);
                    int errCode = results.getErrCode();
                    if (errCode == 0) {
                        msg.what = MSG_ORDER_SUCCESS;
                        msg.obj = results.getData();
                    } else {
                        msg.what = MSG_ORDER_FAIL;
                        msg.obj = results.getErrMsg();
                    }
                } catch (AppException e) {
                    msg.what = MSG_ORDER_EXCEPTION;
                    msg.obj = e;
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * @ClassName: RoomDetailAdapter
     * @Description: 适配器
     */
    public class RoomDetailAdapter extends SectionedBaseAdapter {

        /**
         * Separate view types keep rows of the two sections from reusing each other's layouts, so
         * the holder casts in getItemView match.
         */
        private static final int TYPE_BASE = 0;

        private static final int TYPE_WINE = 1;

        @Override
        public int getPositionInSectionForPosition(int position) {
            return super.getPositionInSectionForPosition(position);
        }

        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int section, int position) {
            return section == 0 ? TYPE_BASE : TYPE_WINE;
        }

        @Override
        public int getItemViewTypeCount() {
            // Must equal the number of distinct values getItemViewType returns.
            return 2;
        }

        @Override
        public int getSectionHeaderViewType(int section) {
            return super.getSectionHeaderViewType(section);
        }

        @Override
        public int getSectionHeaderViewTypeCount() {
            return super.getSectionHeaderViewTypeCount();
        }

        @Override
        public int getSectionCount() {
            return sections.length;
        }

        /**
         * Section 0 counts base rows and the other section counts top-level orders; sub-orders add
         * no rows.
         */
        @Override
        public int getCountForSection(int section) {
            return section == 0 ? lstBase.size() : lstOrders.size();
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            LinearLayout layout = null;
            if (convertView == null) {
                // Inflated without a parent; the header then fills its own two text views.
                LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layout = (LinearLayout) inflator.inflate(R.layout.roomdetail_section, null);
            } else {
                layout = (LinearLayout) convertView;
            }
            TextView tvTittle = (TextView) layout.findViewById(R.id.roomdetail_section_tvleft);
            TextView tvValue = (TextView) layout.findViewById(R.id.roomdetail_section_tvRight);
            tvTittle.setText(sections[section]);
            if (section == 1) {
                // Uses the float's string form, e.g. a total of 120 shows as 合计：￥120.0.
                tvValue.setText("合计：￥" + orderTotalPrice);
            } else {
                // The pinned header view is reused for both sections, so section 0 clears the total.
                tvValue.setText("");
            }
            return layout;
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            BaseViewHolder baseHolder = null;
            OrderViewHolder orderHolder = null;
            // For a new row the section picks the layout and the matching holder is stored as the
            // tag; a reused row reads the tag back, which the separate view types keep consistent.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (section == 0) {
                    convertView = inflator.inflate(R.layout.roomdetail_listitem_base, null);
                    baseHolder = new BaseViewHolder();
                    baseHolder.name = (TextView) convertView
                            .findViewById(R.id.roomdetail_listitem_tvleft);
                    baseHolder.value = (TextView) convertView
                            .findViewById(R.id.roomdetail_listitem_tvright);
                    convertView.setTag(baseHolder);
                } else {
                    convertView = inflator.inflate(R.layout.roomdetail_listitem_detail, null);
                    orderHolder = new OrderViewHolder();
                    orderHolder.tvOrderName = (TextView) convertView
                            .findViewById(R.id.roomdetail_tv_mattername);
                    orderHolder.tvUnitAndPrice = (TextView) convertView
                            .findViewById(R.id.roomdetail_tv_unitandprice);
                    orderHolder.tvTotal = (TextView) convertView
                            .findViewById(R.id.roomdetail_tv_total);
                    orderHolder.presentSign = convertView.findViewById(R.id.present_sign);
                    orderHolder.orderDetailView = (OrderDetailView) convertView
                            .findViewById(R.id.roomdetail_suborder);
                    convertView.setTag(orderHolder);
                }
            } else {
                if (section == 0) {
                    baseHolder = (BaseViewHolder) convertView.getTag();
                } else {
                    orderHolder = (OrderViewHolder) convertView.getTag();
                }
            }
            if (section == 0) {
                // Each base-row bind resets the list view's own layout params to full width,
                // wrap-content height and no margins.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, 0);
                listView.setLayoutParams(lp);
                KeyValue aKeyValue = lstBase.get(position);
                baseHolder.name.setText(aKeyValue.getTittle());
                baseHolder.value.setText(aKeyValue.getValue());
            } else if (!lstOrders.isEmpty()) {
                NewOrder aOrder = lstOrders.get(position);
                // The marker is hidden explicitly in the other case so a recycled row does not
                // keep it from an earlier item.
                if (aOrder.getPresentSign().endsWith(PRESENT)) {
                    orderHolder.presentSign.setVisibility(View.VISIBLE);
                } else {
                    orderHolder.presentSign.setVisibility(View.GONE);
                }
                orderHolder.tvOrderName.setText(aOrder.getMaterialName());
                // Names longer than nine characters drop from size 15 to 12; a ten-character name
                // gets 12.
                if (aOrder.getMaterialName().length() > 9) {
                    orderHolder.tvOrderName.setTextSize(12);
                } else {
                    orderHolder.tvOrderName.setTextSize(15);
                }
                // Price per unit times quantity, e.g. 28/bottle x 2.
                orderHolder.tvUnitAndPrice.setText(aOrder.getSellPrice() + "/" +
                        aOrder.getMaterialUnit() + " x " +
                        aOrder.getOrderNum());
                orderHolder.tvTotal.setText("小计：" + aOrder.getTotalPrice());
                // Orders without children get an empty list so a reused row drops the sub-orders
                // of its previous item.
                if (aOrder.getSubOrders() != null) {
                    orderHolder.orderDetailView.setOrders(aOrder.getSubOrders());
                } else {
                    orderHolder.orderDetailView.setOrders(new ArrayList<NewOrder>());
                }
            }
            return convertView;
        }

        /**
         * Caches the two text views of a base-info row.
         */
        public class BaseViewHolder {

            TextView name;

            TextView value;
        }

        /**
         * Caches the views of an order row, including the nested sub-order view.
         */
        public class OrderViewHolder {

            TextView tvOrderName;

            TextView tvUnitAndPrice;

            TextView tvTotal;

            OrderDetailView orderDetailView;

            View presentSign;
        }

    }

}
