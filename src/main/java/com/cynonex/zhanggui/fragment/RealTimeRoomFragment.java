/*
 * Shows a live grid of rooms that can be narrowed by four drop-down filters: area, status, type
 * and theme. Startup first fetches the filter options on a pool thread, then builds the grid and
 * fetches the room list the same way; each worker posts its outcome to mRoomHandler, which updates
 * the shared lists on the UI thread. roomsResults holds the unfiltered response, and refreshRoomUI
 * copies the matching rooms into lstRooms, the list the grid adapter shows. A filter choice is
 * stored as text in a per-filter ID view, and those views are read back as the current selection.
 * A floating button swaps between one and three columns, and a pull gesture reloads the rooms.
 */
package com.cynonex.zhanggui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cynonex.EvFramework.EvUIKit.view.EvButton;
import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ScreenUtils;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.adapter.RoomPopAdapter;
import com.cynonex.zhanggui.adapter.RoomsAdapter;
import com.cynonex.zhanggui.bean.Area;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.ResultsList;
import com.cynonex.zhanggui.bean.Room;
import com.cynonex.zhanggui.bean.RoomType;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.bean.Status;
import com.cynonex.zhanggui.bean.Theme;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.common.UIHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own scroll listener for the grid so the column-switch button can be hidden while the
 * grid moves.
 */
public class RealTimeRoomFragment extends BaseNavigationFragment implements OnScrollListener {

    EvButton btnRight;
    /**
     * Each filter has four views: the clickable spinner, a text view holding the selected ID, one
     * showing the selected name, and an arrow that rotates while the popup is open.
     */
    View areaSpinner;
    TextView areaIdTextView;
    TextView areaTextView;
    View areaArrow;
    View roomStatusSpinner;
    TextView statusIdTextView;
    TextView statusTextView;
    View statusArrow;
    View roomTypeSpinner;
    TextView typeIdTextView;
    TextView typeTextView;
    View typeArrow;
    View roomThemeSpinner;
    TextView themeIdTextView;
    TextView themeTextView;
    View themeArrow;

    /**
     * User ID of the current server, read in initViewData and sent with both the filter request
     * and the room request.
     */
    String userIdString;

    SimpleAdapter areaSpinnerAdapter;
    SimpleAdapter statuSpinnerAdapter;
    SimpleAdapter typeSpinnerAdapter;
    SimpleAdapter themeSpinnerAdapter;
    /**
     * Rebuilt on every popup opening so the highlighted entry matches the filter's current ID.
     */
    private RoomPopAdapter roomPopAdapter;
    /**
     * Replaced with a new window each time a popup opens, while popLayout and popListView are
     * inflated once and reused.
     */
    private PopupWindow popupWindow;
    private View popLayout;
    private View hintBgView;
    private ListView popListView;
    private ArrayList<Map<String, String>> popList = new ArrayList<>();
    /**
     * Backing list of the grid adapter; holds only the rooms that pass the current filters, and is
     * cleared and refilled in place so the adapter keeps the same list instance.
     */
    private ArrayList<Room> lstRooms = new ArrayList<>();
    private ImageView floatbtn = null;
    /**
     * Grid column count, toggled between 1 and 3; initViewData sets 3 before the grid is built,
     * matching the room_btn_change1 icon set in findViews.
     */
    private int roomsOfRow = 1;

    PullToRefreshGridView pullToRefreshGridView;
    RoomsAdapter roomsAdapter;

    /**
     * Last full room response, written on the pool thread in loadRoom; its data is the unfiltered
     * source for refreshRoomUI and for the search screen.
     */
    Results<Room> roomsResults;
    /**
     * Option lists for the popups, each entry a map with "ID" and "NAME" keys built from the
     * filter response.
     */
    ArrayList<Map<String, String>> areaList = new ArrayList<>();
    ArrayList<Map<String, String>> statuList = new ArrayList<>();
    ArrayList<Map<String, String>> typeList = new ArrayList<>();
    ArrayList<Map<String, String>> themeList = new ArrayList<>();


    /**
     * Message codes for mRoomHandler.
     */
    private final static int MSG_ROOM_SPINNER_FAIL = 1;
    private final static int MSG_ROOM_SPINNER_SUCCESS = 2;
    private final static int MSG_ROOM_FAIL = 3;
    private final static int MSG_ROOM_SUCCESS = 4;

    /**
     * Tags telling showPopupWindows which filter's ID and name views to read and write.
     */
    private final static int AREA = 0;
    private final static int TYPE = 1;
    private final static int STATUS = 2;
    private final static int THEME = 3;

    @SuppressLint("HandlerLeak")
    private Handler mRoomHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_ROOM_SPINNER_FAIL: {
                    // Stops the progress bar started in initViewData; on this path the grid setup
                    // in initRooms is not reached.
                    stopModalProgressbar();
                    ToastUtils.showLong(mAppContext, msg.obj.toString());
                }
                break;
                case MSG_ROOM_SPINNER_SUCCESS: {
                    ResultsList resultsList = (ResultsList) msg.obj;
                    ArrayList<Area> tempAreas = (ArrayList<Area>) resultsList.getAreaList();
                    ArrayList<Status> tempStatus = (ArrayList<Status>) resultsList.getStatusList();
                    ArrayList<RoomType> tempTypes = (ArrayList<RoomType>) resultsList.getTypeList();
                    ArrayList<Theme> themes = (ArrayList<Theme>) resultsList.getThemeList();
                    // Each list is replaced only when the response carries it; a null list leaves
                    // the earlier entries in place.
                    if (tempAreas != null) {
                        areaList.clear();
                        for (Area area : tempAreas) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ID", area.getAreaID());
                            map.put("NAME", area.getAreaName());
                            areaList.add(map);
                        }
                    }
                    if (tempStatus != null) {
                        statuList.clear();
                        for (Status status : tempStatus) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ID", status.getStatusID());
                            map.put("NAME", status.getStatusName());
                            statuList.add(map);
                        }
                    }

                    if (tempTypes != null) {
                        typeList.clear();
                        for (RoomType roomType : tempTypes) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ID", roomType.getTypeId());
                            map.put("NAME", roomType.getTypeName());
                            typeList.add(map);
                        }
                    }
                    if (themes != null) {
                        themeList.clear();
                        for (Theme theme : themes) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ID", theme.getThemeID());
                            map.put("NAME", theme.getThemeName());
                            themeList.add(map);
                        }
                    }

                    // Only after the option lists exist does the grid get built and the room load
                    // start.
                    initRoomSpinner();
                }
                break;

                case MSG_ROOM_FAIL:
                    stopModalProgressbar();
                    ToastUtils.showLong(mAppContext, msg.obj.toString());
                    break;
                case MSG_ROOM_SUCCESS: {
                    ArrayList<Room> arrTempRooms = (ArrayList<Room>) msg.obj;
                    // lstRooms is filled with the whole response here, but refreshRoomUI then
                    // clears it and applies the filters from roomsResults.
                    lstRooms.clear();
                    if (arrTempRooms != null) {
                        lstRooms.addAll(arrTempRooms);
                    }
                    refreshRoomUI();
                    // This is the call that ends the progress bar for both the initial load and a
                    // pull refresh.
                    stopModalProgressbar();
                }
                break;

                default:
                    break;
            }
        }
    };
    LinearLayout floatLayout = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returns the view inflated in findViews.
        return layoutView;
    }

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        layoutView = inflater.inflate(R.layout.tab_realy_time_room, container, false);
        btnRight = (EvButton) layoutView.findViewById(R.id.head_btn_right);
        btnRight.setIcon(getResources().getDrawable(R.drawable.room_ic_search));
        ((TextView) layoutView.findViewById(R.id.head_text_view)).setText("实时包厢");

        areaSpinner = layoutView.findViewById(R.id.spinner_area);
        areaIdTextView = (TextView) layoutView.findViewById(R.id.roomAreaId);
        areaTextView = (TextView) layoutView.findViewById(R.id.roomArea);
        areaArrow = layoutView.findViewById(R.id.roomAreaArrow);

        roomStatusSpinner = layoutView.findViewById(R.id.spinner_roomStatus);
        statusIdTextView = (TextView) layoutView.findViewById(R.id.roomStatusId);
        statusTextView = (TextView) layoutView.findViewById(R.id.roomStatus);
        statusArrow = layoutView.findViewById(R.id.roomStatusArrow);

        roomTypeSpinner = layoutView.findViewById(R.id.spinner_roomType);
        typeIdTextView = (TextView) layoutView.findViewById(R.id.roomTypeId);
        typeTextView = (TextView) layoutView.findViewById(R.id.roomType);
        typeArrow = layoutView.findViewById(R.id.roomTypeArrow);

        roomThemeSpinner = layoutView.findViewById(R.id.spinner_theme);
        themeTextView = (TextView) layoutView.findViewById(R.id.roomTheme);
        themeIdTextView = (TextView) layoutView.findViewById(R.id.roomThemeId);
        themeArrow = layoutView.findViewById(R.id.roomThemeArrow);

        floatbtn = (ImageView) layoutView.findViewById(R.id.room_iv_changeroomshow);
        floatbtn.setBackgroundResource(R.drawable.room_btn_change1);
        hintBgView = layoutView.findViewById(R.id.hint_bg);
    }

    @Override
    protected void initViewData() {
        Server server = mAppConfig.getCurrentServer();
        userIdString = server.getUserID();
        // Three columns is the starting layout; the floating button flips it later.
        roomsOfRow = 3;
        // Stays shown through both requests and is stopped by either failure message or by
        // MSG_ROOM_SUCCESS.
        startModalProgressbar(getResources().getString(R.string.progress_loading_text));
        loadRoomSpinner();

    }

    @Override
    protected void setListener() {
        btnRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The search screen gets the unfiltered room list from the last response (none
                // before a response) together with the current column count.
                UIHelper.showRoomSearch(getActivity(), roomsOfRow, getRoomsResults() == null ? null
                        : (ArrayList<Room>) getRoomsResults().getData());
            }
        });
        floatbtn.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Any count other than 1 switches to 1. Example: 3 becomes 1 with the
                // room_btn_change3 icon, and 1 becomes 3 with room_btn_change1.
                switch (roomsOfRow) {
                    case 1:
                        roomsOfRow = 3;
                        floatbtn.setBackgroundResource(R.drawable.room_btn_change1);
                        break;
                    default:
                        roomsOfRow = 1;
                        floatbtn.setBackgroundResource(R.drawable.room_btn_change3);
                        break;
                }
                pullToRefreshGridView.buildLayer();
                roomsAdapter.setNumberOfRow(roomsOfRow);
                // Detaching and reattaching the adapter makes the grid rebuild its item views for
                // the new column count instead of reusing ones laid out for the old one.
                pullToRefreshGridView.setAdapter(null);
                pullToRefreshGridView.setAdapter(roomsAdapter);
                GridView actualGridView = pullToRefreshGridView.getRefreshableView();
                // The inner GridView carries the column count; the adapter received the same value
                // through setNumberOfRow above.
                actualGridView.setNumColumns(roomsOfRow);
            }
        });
        SpinnerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs the filter request on a pool thread and hands the outcome to mRoomHandler.
     */
    private void loadRoomSpinner() {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = mRoomHandler.obtainMessage();
                try {
                    ResultsList resultsList = mAppContext.roomStatus("-1", userIdString);

                    // An error code of 0 means success; any other code passes the server's message
                    // on to the handler.
                    if (resultsList.getErrCode() == 0) {
                        msg.what = MSG_ROOM_SPINNER_SUCCESS;
                        msg.obj = resultsList;
                    } else {
                        msg.what = MSG_ROOM_SPINNER_FAIL;
                        msg.obj = resultsList.getErrMsg();
                    }
                } catch (AppException e) {
                    msg.what = MSG_ROOM_SPINNER_FAIL;
                    msg.obj = e.getErrMsg();
                    e.printStackTrace();

                }
                // The message is sent on every path, carrying either the option lists or an error
                // text.
                mRoomHandler.sendMessage(msg);
            }
        });
    }

    private void initRoomSpinner() {
        initRooms();
    }

    /**
     * Each spinner opens its own list with its own tag, and its arrow starts turning before the
     * popup shows.
     */
    public void SpinnerListener() {
        areaSpinner.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startArrow(areaArrow);
                showPopupWindows(areaSpinner, areaArrow, areaList, AREA);
            }
        });

        roomStatusSpinner.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startArrow(statusArrow);
                showPopupWindows(roomStatusSpinner, statusArrow, statuList, STATUS);
            }
        });

        roomTypeSpinner.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startArrow(typeArrow);
                showPopupWindows(roomTypeSpinner, typeArrow, typeList, TYPE);
            }
        });

        roomThemeSpinner.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startArrow(themeArrow);
                showPopupWindows(roomThemeSpinner, themeArrow, themeList, THEME);
            }
        });
    }

    private void initRooms() {
        // Reached once per successful filter load; sets up the grid with its refresh and scroll
        // listeners, then requests the rooms.
        pullToRefreshGridView = (PullToRefreshGridView) layoutView.findViewById(R.id.pull_refresh_room_grid);
        pullToRefreshGridView.setScrollingWhileRefreshingEnabled(false);
        pullToRefreshGridView.setShowIndicator(false);
        pullToRefreshGridView.getLoadingLayoutProxy().setTextTypeface(Typeface.DEFAULT);
        GridView actualGridView = pullToRefreshGridView.getRefreshableView();
        actualGridView.setNumColumns(roomsOfRow);
        // The adapter shares lstRooms, so refreshRoomUI only has to change that list and notify.
        roomsAdapter = new RoomsAdapter(getActivity(), lstRooms);
        pullToRefreshGridView.setAdapter(roomsAdapter);
        roomsAdapter.setNumberOfRow(roomsOfRow);
        pullToRefreshGridView.setOnRefreshListener(new OnRefreshListener<GridView>() {

            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                // Stamps the pull header with the current date and time as the last update.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                pullToRefreshGridView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                new GetDataTask().execute();
            }
        });
        pullToRefreshGridView.setOnScrollListener(this);
        loadRoom();
    }

    public void loadRoom() {
        startModalProgressbar(getResources().getString(R.string.progress_loading_text));
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                Message msg = mRoomHandler.obtainMessage();
                try {
                    // roomsResults is kept even when the error code is non-zero, and refreshRoomUI
                    // reads it back later.
                    roomsResults = mAppContext.rooms("-1", userIdString);
                    if (roomsResults.getErrCode() == 0) {
                        msg.what = MSG_ROOM_SUCCESS;
                        msg.obj = roomsResults.getData();

                    } else {
                        msg.what = MSG_ROOM_FAIL;
                        msg.obj = roomsResults.getErrMsg();
                    }
                } catch (AppException e) {
                    msg.what = MSG_ROOM_FAIL;
                    // An exception gives a fixed failure text rather than the exception's own
                    // message.
                    msg.obj = "房间信息加载失败";
                    e.printStackTrace();
                }
                mRoomHandler.sendMessage(msg);
            }
        });
    }

    public void refreshRoomUI() {

        // The filter state lives in the ID text views that the popup click handler writes; an ID
        // of "-1" leaves that criterion out.
        String areString = areaIdTextView.getText().toString();
        String sortString = typeIdTextView.getText().toString();
        String statuString = statusIdTextView.getText().toString();
        String themeString = themeIdTextView.getText().toString();
        if (roomsResults != null) {
            ArrayList<Room> arrTempRooms = (ArrayList<Room>) roomsResults.getData();
            lstRooms.clear();
            if (arrTempRooms != null) {
                for (Room room : arrTempRooms) {
                    // Both strings start as null, and Java string concatenation turns a null left
                    // side into "null", so each side carries the same "null" prefix. For example,
                    // with only the area filter set to "2", the strings become "null2," and "null"
                    // plus the room's area ID and ",". The commas keep 1 and 12 apart from 11 and 2.
                    String spinnerString = null;
                    String roomString = null;

                    // 拼接已选的筛选条件与房间对应字段，全部相同的房间才显示
                    if (!areString.equals("-1")) {
                        spinnerString += areString + ",";
                        roomString += room.getAreaID() + ",";
                    }
                    if (!sortString.equals("-1")) {
                        spinnerString += sortString + ",";
                        roomString += room.getRoomSortID() + ",";
                    }
                    if (!statuString.equals("-1")) {
                        spinnerString += statuString + ",";
                        roomString += room.getRoomStatuID() + ",";
                    }
                    if (!themeString.equals("-1")) {
                        spinnerString += themeString + ",";
                        roomString += room.getRoomTheme() + ",";
                    }

                    // A null spinnerString means no filter is set, so every room is kept. Example:
                    // with area "2" chosen and a room in area "3", "null2," differs from "null3,"
                    // and the room is skipped.
                    if (spinnerString != null && !spinnerString.equals(roomString)) {
                        continue;
                    }
                    lstRooms.add(room);
                }
            }
            // The adapter is notified only when a response exists; with none, lstRooms is left as
            // it was.
            roomsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the last full response, or null before the first room load finishes.
     */
    public Results<Room> getRoomsResults() {
        return roomsResults;
    }

    public void setRoomsResults(Results<Room> roomsResults) {
        this.roomsResults = roomsResults;
    }

    // 下拉菜单箭头动画开始启动
    public void startArrow(View ivArrow) {
        // The hint background shows while a popup is open, and stopArrow hides it again.
        hintBgView.setVisibility(View.VISIBLE);
        if (ivArrow != null) {
            // Turns the arrow half a turn about its center over 200 ms; fill-after keeps it
            // flipped until stopArrow turns it back.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, -180f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);// 保持动画结束状态
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    // 下拉菜单箭头动画结束启动
    public void stopArrow(View ivArrow) {
        hintBgView.setVisibility(View.GONE);
        if (ivArrow != null) {
            RotateAnimation rotateAnimation = new RotateAnimation(-180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setFillAfter(true);// 保持动画结束状态
            ivArrow.startAnimation(rotateAnimation);
        }
    }

    // 下拉列表切换
    protected void showPopupWindows(final View spinnerView, final View ivArrow,
                                    final ArrayList<Map<String, String>> popList, final int spinnerTag) {

        // Mode 0 marks this spinner's label blue while its popup is open; onDismiss restores it.
        changeSpinnerTextColor(spinnerView, 0);

        // popLayout and popListView are inflated on the first opening and reused afterwards.
        if (popupWindow == null) {
            popLayout = ((LayoutInflater) getActivity().getSystemService(
                    Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.room_spinner, null);
            popListView = (ListView) popLayout.findViewById(R.id.spinner_list);
        }

        // The currently selected ID is handed to the adapter so it can mark that entry.
        String currentTag = "-1";
        switch (spinnerTag) {
            case AREA:
                currentTag = areaIdTextView.getText().toString();
                break;
            case TYPE:
                currentTag = typeIdTextView.getText().toString();
                break;
            case STATUS:
                currentTag = statusIdTextView.getText().toString();
                break;
            case THEME:
                currentTag = themeIdTextView.getText().toString();
                break;
            default:
                break;
        }

        roomPopAdapter = new RoomPopAdapter(getActivity(), popList, currentTag);
        popListView.setAdapter(roomPopAdapter);

        int width = spinnerView.getWidth();
        int height = ScreenUtils.getScreenHeight(getActivity());
        // Lists of more than five entries are capped at a third of the screen height, for example
        // 640 pixels on a 1920-pixel-tall screen; shorter lists wrap their content.
        if (popList.size() > 5) {
            height = height / 3;
        } else {
            height = LayoutParams.WRAP_CONTENT;
        }

        popupWindow = new PopupWindow(popLayout, width, height);
        // A focusable window with outside touch enabled closes when the user taps elsewhere, which
        // fires onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(this.getResources()));
        popupWindow.setAnimationStyle(R.style.popupWindow);
        popupWindow.showAsDropDown(spinnerView, 0, 0);
        // Every way the popup closes, including an item pick, restores the label color and the
        // arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                changeSpinnerTextColor(spinnerView, 1);
                stopArrow(ivArrow);
            }
        });
        // The listener is set again on each opening so it captures this filter's tag and list.
        popListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (spinnerTag) {
                    case AREA:
                        // Stores the chosen ID and name in the filter's views; refreshRoomUI reads
                        // the ID back from there.
                        areaIdTextView.setText(popList.get(position).get("ID"));
                        areaTextView.setText(popList.get(position).get("NAME"));
                        break;
                    case TYPE:
                        typeIdTextView.setText(popList.get(position).get("ID"));
                        typeTextView.setText(popList.get(position).get("NAME"));
                        break;
                    case STATUS:
                        statusIdTextView.setText(popList.get(position).get("ID"));
                        statusTextView.setText(popList.get(position).get("NAME"));
                        break;
                    case THEME:
                        themeIdTextView.setText(popList.get(position).get("ID"));
                        themeTextView.setText(popList.get(position).get("NAME"));
                        break;
                    default:
                        break;
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Filtering runs locally against the last response; no new request is made.
                refreshRoomUI();
            }
        });

    }

    /**
     * Matches the spinner by reference; mode 0 sets blue, any other value sets black3, and a view
     * that is none of the four changes nothing.
     */
    private void changeSpinnerTextColor(View spinnerView, int colorMode) {
        switch (colorMode) {
            case 0:// 设置为蓝色
                if (spinnerView == areaSpinner) {
                    areaTextView.setTextColor(getResources().getColor(R.color.blue_text));
                } else if (spinnerView == roomStatusSpinner) {
                    statusTextView.setTextColor(getResources().getColor(R.color.blue_text));
                } else if (spinnerView == roomTypeSpinner) {
                    typeTextView.setTextColor(getResources().getColor(R.color.blue_text));
                } else if (spinnerView == roomThemeSpinner) {
                    themeTextView.setTextColor(getResources().getColor(R.color.blue_text));
                }
                break;

            default:
                if (spinnerView == areaSpinner) {
                    areaTextView.setTextColor(getResources().getColor(R.color.black3));
                } else if (spinnerView == roomStatusSpinner) {
                    statusTextView.setTextColor(getResources().getColor(R.color.black3));
                } else if (spinnerView == roomTypeSpinner) {
                    typeTextView.setTextColor(getResources().getColor(R.color.black3));
                } else if (spinnerView == roomThemeSpinner) {
                    themeTextView.setTextColor(getResources().getColor(R.color.black3));
                }
                break;
        }
    }

    /**
     * Does no background work; it only moves to the UI thread, where it starts a fresh loadRoom.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            loadRoom();

            // The pull header closes as soon as the reload starts; the modal progress bar covers
            // the request until MSG_ROOM_SUCCESS or MSG_ROOM_FAIL arrives.
            pullToRefreshGridView.onRefreshComplete();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The floating column button hides during touch scrolls and flings and comes back when the
        // grid settles.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                EvLog.e("SCROLL_STATE_IDLE");
                floatbtn.setVisibility(View.VISIBLE);
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                EvLog.e("SCROLL_STATE_TOUCH_SCROLL");
                floatbtn.setVisibility(View.GONE);
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                EvLog.e("SCROLL_STATE_FLING");
                floatbtn.setVisibility(View.GONE);
                break;
        }
    }
}
