/*
 * Filters a room grid as the user types. The room list and the column count come from the intent
 * extras. resultRooms starts with all rooms and is the list handed to the grid's adapter. On each
 * edit, beforeTextChanged clears resultRooms and onTextChanged refills it with matching rooms, or
 * with every room when the text is empty, before the grid is redrawn.
 */
package com.cynonex.zhanggui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.adapter.RoomsAdapter;
import com.cynonex.zhanggui.bean.Room;

import java.util.ArrayList;

/**
 * 包厢信息检索界面
 */
public class RoomSearchActivity extends BaseNavigationActivity {

    // 搜索框内容
    private TextView inputInfoTextView;

    // 搜索结果列表
    private GridView roomInfoListView;

    // 包厢信息列表
    private ArrayList<Room> rooms;

    // 搜索结果列表
    private ArrayList<Room> resultRooms;

    // 包厢列表展示Adapter
    private RoomsAdapter roomsAdapter;

    // 每一行包含的包厢数量
    private int roomsOfRow;

    @Override
    protected void findViews() {
        super.findViews();

        setContentLayout(R.layout.activity_room_search);

        setNavgationTitle("包厢检索");

        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
        setBtnLeftVisible(true);

        inputInfoTextView = (TextView) findViewById(R.id.search);
        roomInfoListView = (GridView) findViewById(R.id.search_result);
    }

    @Override
    protected void init() {
        super.init();

        Bundle bundle = getIntent().getExtras();

        // A missing list is replaced by an empty one below so the watcher's isEmpty checks have a
        // list to read.
        rooms = (ArrayList<Room>) bundle.getSerializable("rooms");
        // Bundle.getInt gives 0 when the extra is absent; this value sets both the grid's columns
        // and the adapter's row size.
        roomsOfRow = bundle.getInt("roomsOfRow");

        resultRooms = new ArrayList<Room>();
        if (rooms != null) {
            resultRooms.addAll(rooms);
        } else {
            rooms = new ArrayList<Room>();
        }

        roomInfoListView.setNumColumns(roomsOfRow);
        roomsAdapter = new RoomsAdapter(this, resultRooms);
        roomsAdapter.setNumberOfRow(roomsOfRow);
        roomInfoListView.setAdapter(roomsAdapter);

    }

    @Override
    protected void setListeners() {
        super.setListeners();

        getbtn_left().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inputInfoTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Uppercased and trimmed once, then matched as a substring of each uppercased
                // query string. Typing " a1 " looks for A1, which a query string such as VIP-A12
                // contains.
                String str = s.toString().toUpperCase().trim();

                if (StringUtil.isNotEmpty(str) && !rooms.isEmpty()) {

                    for (int i = 0; i < rooms.size(); i++) {

                        String querString = rooms.get(i).getQueryStr().toUpperCase();
                        if (querString.contains(str)) {
                            resultRooms.add(rooms.get(i));
                        }
                    }
                } else if (StringUtil.isEmpty(str) && !rooms.isEmpty()) {
                    resultRooms.addAll(rooms);
                }
                roomsAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing here, before onTextChanged refills the list, keeps each edit from
                // appending to the previous result.
                resultRooms.clear();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
