/*
 * Binds a list of Room objects to rows whose look depends on numberOfRow. With 1, each row uses
 * room_list_item1 and shows the status as an icon; with any other value it uses room_list_item and
 * the status becomes the whole row's background. getView inflates or reuses a row and caches its
 * child views in a CacheView tag. roomViewChange then fills in texts and colours and calls
 * setIconOrBg to pick the drawable for the numeric status. Two flags from the room's level-two
 * state show or hide the call and unchecked badges, and a tap opens room detail only for some
 * statuses.
 */
package com.cynonex.zhanggui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.KeyValue;
import com.cynonex.zhanggui.bean.Room;
import com.cynonex.zhanggui.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间状态list adapter
 */
public class RoomsAdapter extends EvBaseAdapter<Room> {
	
	/**
	 * Numeric room status codes, compared with the parsed getRoomStatuID(); they choose the
	 * drawable in setIconOrBg and whether a tap opens detail.
	 */
	private static final int ROOM_STATU_EMPTY = 1; // 空
	private static final int ROOM_STATU_CHECK = 2; // 结
	private static final int ROOM_STATU_BOOK = 3; // 订
	private static final int ROOM_STATU_LOCK = 4; // 锁
	private static final int ROOM_STATU_USE = 5; // 用
	private static final int ROOM_STATU_TIME = 6; // 计
	private static final int ROOM_STATU_LOOK = 7; // 看
	private static final int ROOM_STATU_BUG = 8; // 修
	private static final int ROOM_STATU_WASH = 9; // 洗
	private static final int ROOM_STATU_TEST = 10; // 试
	
	/**
	 * Read both when a row is inflated and each time it is bound, so a recycled row keeps the
	 * layout it was first inflated with.
	 */
	private int numberOfRow; // 每行显示房间数
	/**
	 * Same list handed to the base class; getCount and getView read from it.
	 */
	public List<Room> rooms;

	public RoomsAdapter(Context context, List<Room> roomData) {
		super(context, roomData);
		rooms = roomData;
		numberOfRow = 1;
	}
	
	@Override
	public int getCount() {
		return rooms.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CacheView cacheView;
		if (convertView == null) {
			cacheView = new CacheView();

			// roomStatueIcon is looked up only here, for the single-column layout, and setIconOrBg
			// touches it only under the same numberOfRow == 1 test, so it stays null in tile rows.
			if (numberOfRow == 1) {
				convertView = layoutInflater.inflate(R.layout.room_list_item1, null);
				cacheView.roomStatueIcon = (ImageView) convertView.findViewById(R.id.room_statue_ic);
			} else {
				convertView = layoutInflater.inflate(R.layout.room_list_item, null);
			}
			
			cacheView.roomNo = (TextView) convertView.findViewById(R.id.room_no);
			cacheView.roomName = (TextView) convertView.findViewById(R.id.room_name);

			cacheView.roomIcs = (LinearLayout) convertView.findViewById(R.id.room_ic);
			
			cacheView.call = (ImageView)convertView.findViewById(R.id.room_btn_call);//提醒
			cacheView.uncheckWater = (ImageView)convertView.findViewById(R.id.room_btn_uncheck_water);//未结账就收
		
			convertView.setTag(cacheView);
		} else {
			cacheView = (CacheView) convertView.getTag();
		}
		
		final Room room = rooms.get(position);
		// A null entry skips binding, so the row keeps whatever texts and drawables a recycled
		// view last showed.
		if (room != null) {
			roomViewChange(room,cacheView,convertView);
		}

		// The listener is replaced on every bind so it captures this position's room; the status
		// is parsed again at tap time, and only lock (4), in-use (5) and timed (6) open the detail
		// screen.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				int statu = Integer.parseInt(room.getRoomStatuID());
				if (statu == ROOM_STATU_LOCK || statu == ROOM_STATU_USE || statu == ROOM_STATU_TIME) {
					UIHelper.showRoomDetail(context, room);
				} else {
					ToastUtils.showShort(context, "当前房态无法查看明细");
				}
				
			}
		});
		
		return convertView;
	}
	
	/**
	 * 房间视图改变
	 *
	 * @param room
	 */
	private void roomViewChange(Room room,CacheView cacheView,View convertView) {
		// The status ID must be a numeric string, or parseInt throws NumberFormatException.
		int statue = Integer.parseInt(room.getRoomStatuID().toString());

		cacheView.roomName.setText(room.getRoomName().toString());
		cacheView.roomNo.setText(room.getRoomStatuName());

		// Single-column mode overwrites the texts just set: roomNo gets the room name and roomName
		// the caption, both in dark text. Tile mode keeps them white, e.g. a room named 101 with
		// status name 空 shows 空 in roomNo and 101 in roomName.
		if(numberOfRow == 1) {
			cacheView.roomName.setTextColor(context.getResources().getColor(R.color.black3));
			cacheView.roomNo.setTextColor(context.getResources().getColor(R.color.black3));
			cacheView.roomNo.setText(room.getRoomName().toString());
			cacheView.roomName.setText(room.getRoomCaption().toString());
		} else {
			cacheView.roomName.setTextColor(context.getResources().getColor(R.color.white));
			cacheView.roomNo.setTextColor(context.getResources().getColor(R.color.white));
		}

		setIconOrBg(convertView,statue,cacheView.roomStatueIcon);
		
		ArrayList<KeyValue> levelTwoRoomState = room.getLevelTwoRoomState();
		
		// Both badges are hidden first because rows are recycled; a null state list or absent keys
		// leave them hidden.
		cacheView.call.setVisibility(View.GONE);
		cacheView.uncheckWater.setVisibility(View.GONE);
		
		if(levelTwoRoomState!= null){
			for(KeyValue keyValue:levelTwoRoomState){
				// Key and value are compared ignoring case; if a key repeats, any entry with value
				// 1 shows the badge.
				if(keyValue.getTittle().equalsIgnoreCase("RoomCallFlag")
						&& keyValue.getValue().equalsIgnoreCase("1")){
					cacheView.call.setVisibility(View.VISIBLE);
				}
				
				if(keyValue.getTittle().equalsIgnoreCase("UnCheckFlag")
						&& keyValue.getValue().equalsIgnoreCase("1")){
					cacheView.uncheckWater.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	/**
	 * In single-column mode the drawable goes on the icon's background, otherwise on the whole
	 * row. A status outside 1–10 matches no case, so nothing is set and a recycled row keeps its
	 * old drawable.
	 */
	private void setIconOrBg(View convertView, int statue, ImageView roomStatueIcon){
		switch (statue) {
			case ROOM_STATU_EMPTY://空
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_empty);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_empty);
				}
				break;
			case ROOM_STATU_CHECK://结
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_checkout);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_check);
				}
				break;
			case ROOM_STATU_BOOK://订
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_book);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_book);
				}
				break;
			case ROOM_STATU_LOCK://锁
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_lock);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_lock);
				}
				break;
			case ROOM_STATU_USE: //用
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_use);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_use);
				}
				break;
			case ROOM_STATU_TIME: //计时
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_pay);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_time);
				}
				break;
			case ROOM_STATU_LOOK: //看房
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_look);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_look);
				}
				break;
			case ROOM_STATU_BUG:	//修
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_bug);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_bug);
				}
				break;
			case ROOM_STATU_WASH: //洗
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_wash);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_clean);
				}
				break;
			case ROOM_STATU_TEST: //试
				if(numberOfRow==1){
					roomStatueIcon.setBackgroundResource(R.drawable.bg_roomitem_statu_test);
				}
				else{
					convertView.setBackgroundResource(R.drawable.room_bg_test);
				}
				break;
		}
	}

	/**
	 * Cached in each row's tag so that findViewById runs only when a row is inflated.
	 */
	public class CacheView {
		ImageView roomStatueIcon;
		TextView roomNo;
		TextView roomName;
		LinearLayout roomIcs;
		ImageView call;
		ImageView uncheckWater;
	}

	public int getNumberOfRow() {
		return numberOfRow;
	}

	/**
	 * The new value is read when rows are next inflated or bound; this setter does not redraw.
	 */
	public void setNumberOfRow(int numberOfRow) {
		this.numberOfRow = numberOfRow;
	}
}
