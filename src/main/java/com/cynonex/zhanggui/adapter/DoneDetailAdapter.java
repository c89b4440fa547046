/*
 * Shows a list of NewShortMessage items as expandable rows, each with an approval-result icon and,
 * in edit mode, a check box. getView inflates or reuses a row view and fills it in initViewData
 * and changeIcon. It then sets the expand toggle and lets changeStatus apply the edit-mode
 * visibility last. Two SparseBooleanArray maps keep state across redraws: isDetail for expanded
 * rows and mapSelected for checked rows. Both are keyed by list index, not by message, so after
 * the list changes they still point at the old indexes until setUnDetail or clearSelected refills
 * them.
 */
package com.cynonex.zhanggui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.utils.DateFriendly;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @类描述：列表适配器
 */

public class DoneDetailAdapter extends EvBaseAdapter<NewShortMessage> {
	/**
	 * The same list handed to the base class; initViewData reads each row's message from it by
	 * position.
	 */
	private List<NewShortMessage> undoList;
	/**
	 * Values of getIsRead that pick the approval icon in changeIcon. Any other value clears the
	 * background.
	 */
	private static int REFUSE = 2;
	private static int AGREE = 3;
	/** 撤销 */
	private static int CANCEL = 5;

	/**
	 * The maps must exist before setUnSelected and setUnDetail run, because both methods call
	 * clear on them and then fill one false entry per current item.
	 */
	public DoneDetailAdapter(Context c, List<NewShortMessage> list) {
		super(c, list);
		undoList = list;
		context = c;
		mapSelected = new SparseBooleanArray();
		isDetail = new SparseBooleanArray();
		setUnSelected();
		setUnDetail();
	}

	/**
	 * List中的数据改变时，在获取UI View实例时优先判断使用本地缓存的ViewHolder类及ArrayList实现
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.undo_detail_list_item, null);
			viewHolder.undoSummaryLL = convertView
					.findViewById(R.id.undo_ll_summary);
			viewHolder.messageTypeIcon = (ImageView) convertView
					.findViewById(R.id.undo_message_type);
			viewHolder.undoSummaryInfo = (TextView) convertView
					.findViewById(R.id.undo_summary_info);
			viewHolder.undoSummaryTime = (TextView) convertView
					.findViewById(R.id.undo_summary_time);
			viewHolder.detailView = convertView
					.findViewById(R.id.undo_tt_detail);
			viewHolder.ivDisclosure = (ImageView) convertView
					.findViewById(R.id.undo_summary_arrow);
			viewHolder.icApporve = (ImageView) convertView
					.findViewById(R.id.undo_approval_ic);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.undo_summary_check);
			viewHolder.doneDetailInfo = (TextView) convertView
					.findViewById(R.id.undo_give_detail_info);
			viewHolder.tvTime = (TextView) convertView
					.findViewById(R.id.undo_approval_time);
			viewHolder.under_tab = convertView.findViewById(R.id.under_tab);
			// The holder is cached on the view, so a reused row skips every findViewById lookup.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// changeStatus runs last, so its visibility and listener choices win over anything the
		// earlier steps set on the same views.
		initViewData(viewHolder, position);
		setListener(position, viewHolder);

		changeStatus(position, viewHolder, convertView);
		return convertView;
	}

	private void initViewData(ViewHolder viewHolder, int position) {
		NewShortMessage mNewShortMessage = undoList.get(position);
		viewHolder.undoSummaryInfo.setText(mNewShortMessage
				.getPushMessageTitle().toString());
		changeIcon(position, viewHolder, mNewShortMessage);
		viewHolder.doneDetailInfo.setText(mNewShortMessage.getPushMessageInfo());
		viewHolder.undoSummaryTime.setText(DateFriendly.getFriendlyDate(mNewShortMessage.getPushMessageDateTime()));
		// A reused view may still show another row's expanded state, so visibility and arrow are
		// restored from isDetail each time; a missing key reads as false, meaning collapsed.
		viewHolder.detailView.setVisibility(isDetail.get(position) ? View.VISIBLE : View.GONE);
		viewHolder.ivDisclosure.setImageResource(isDetail.get(position)
				? R.drawable.common_ic_arrow_up : R.drawable.common_ic_arrow_down);
	}

	private void setListener(int position, final ViewHolder viewHolder) {
		detaiListener(position, viewHolder);
	}

	/**
	 * Position and holder are captured per bind; getView sets the listener again on every reuse,
	 * so it always matches the row now shown.
	 */
	private void detaiListener(final int position, final ViewHolder viewHolder) {
		viewHolder.undoSummaryLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the stored flag, for example false to true, which shows the detail and the
				// up arrow. The view is changed directly, so no notifyDataSetChanged is needed,
				// and isDetail keeps the state for later redraws.
				boolean isShow = isDetail.get(position) ? false : true;
				isDetail.put(position, isShow);
				if (isShow) {
					viewHolder.detailView.setVisibility(View.VISIBLE);
					viewHolder.ivDisclosure
							.setImageResource(R.drawable.common_ic_arrow_up);
				} else {
					viewHolder.detailView.setVisibility(View.GONE);
					viewHolder.ivDisclosure
							.setImageResource(R.drawable.common_ic_arrow_down);
				}

			}
		});
	}

	private void changeStatus(int position, final ViewHolder viewHolder,
			View convertView) {
		// Outside and inside edit mode alike, the approval icon is shown and under_tab is hidden.
		viewHolder.icApporve.setVisibility(View.VISIBLE);
		viewHolder.under_tab.setVisibility(View.GONE);
		if (isEdit) {
			viewHolder.messageTypeIcon.setVisibility(View.VISIBLE);
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			// Selection comes from mapSelected; an index with no entry reads as unchecked.
			viewHolder.checkBox.setChecked(mapSelected.get(position));
			viewHolder.checkBox.setOnClickListener(new CheckBoxListener(
					position));
			viewHolder.undoSummaryLL.setOnClickListener(new CheckBoxListener(
					position));
			// This replaces the CheckBoxListener just set on undoSummaryLL, so a tap on the
			// summary still expands the row and only the check box itself toggles selection.
			detaiListener(position, viewHolder);
		} else {
			viewHolder.messageTypeIcon.setVisibility(View.GONE);
			viewHolder.checkBox.setVisibility(View.GONE);
		}

	}

	/**
	 * 标记图标
	 * 
	 * @param position
	 * @param viewHolder
	 * @param approvalInfo
	 */
	private void changeIcon(int position, ViewHolder viewHolder,
			NewShortMessage approvalInfo) {
		// For example, getIsRead 3 shows the agree icon, while 4 falls through to resource 0,
		// which clears a stale icon left on a reused view.
		int readTag = (approvalInfo).getIsRead();
		if (readTag == AGREE) {
			viewHolder.icApporve.setBackgroundResource(R.drawable.undo_ic_agree);
		} else if (readTag == REFUSE) {
			viewHolder.icApporve
					.setBackgroundResource(R.drawable.undo_ic_disagree);
		} else if (readTag == CANCEL) {
			viewHolder.icApporve
					.setBackgroundResource(R.drawable.undo_ic_cancel);
		} else {
			viewHolder.icApporve.setBackgroundResource(0);
		}

		// When getIsReadTime is null, the label is shown with nothing after it.
		viewHolder.tvTime.setText("审批时间："
				+ (approvalInfo.getIsReadTime() == null ? "" : DateFriendly
						.getFriendlyDate(approvalInfo.getIsReadTime())));
	}

	private boolean isEdit = false;
	private SparseBooleanArray mapSelected = null;

	public boolean isEdit() {
		return isEdit;
	}

	/**
	 * Changes only the mode and redraws; the current selections in mapSelected are kept.
	 */
	public void setEdit(boolean b) {
		isEdit = b;
		notifyDataSetChanged();
	}

	class CheckBoxListener implements View.OnClickListener {
		private int mPosition = 0;

		public CheckBoxListener(int position) {
			mPosition = position;
		}

		@Override
		public void onClick(View v) {
			toggle(mPosition);
		}
	}

	/**
	 * Marks every index from 0 to getCount()-1 as checked and redraws even outside edit mode.
	 */
	public void setAllSelected() {
		mapSelected.clear();
		for (int i = 0; i < getCount(); i++) {
			mapSelected.put(i, true);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the checked indexes in ascending order; an empty list when none are checked.
	 */
	public ArrayList<Integer> getCheckedList() {
		ArrayList<Integer> arrIndexs = new ArrayList<Integer>();
		if (mapSelected != null) {
			for (int i = 0; i < getCount(); i++) {
				boolean isCheck = mapSelected.get(i);
				if (isCheck) {
					arrIndexs.add(i);
				}
			}
			return arrIndexs;
		} else {
			return arrIndexs;
		}

	}

	/**
	 * Unchecks every row but redraws only in edit mode, where the check boxes are visible.
	 */
	public void clearSelected() {
		setUnSelected();
		if (isEdit) {
			notifyDataSetChanged();
		}
	}

	private void setUnSelected() {
		mapSelected.clear();
		for (int i = 0; i < getCount(); i++) {
			mapSelected.put(i, false);
		}
	}

	public void setChecked(int position, boolean isCheck) {
		if (mapSelected != null) {
			mapSelected.put(position, isCheck);
		}
		if (isEdit) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Reads the current flag (false if absent) and stores its opposite through setChecked; for
	 * example, index 2 checked becomes unchecked.
	 */
	public void toggle(int position) {
		if (mapSelected != null) {
			boolean isCheck = mapSelected.get(position);
			setChecked(position, !isCheck);
			if (isEdit) {
				notifyDataSetChanged();
			}
		}

	}

	static class ViewHolder {
		TextView undoSummaryInfo;
		View undoSummaryLL;
		ImageView ivDisclosure;
		ImageView messageTypeIcon;
		TextView undoSummaryTime;
		View detailView;
		ImageView icApporve;
		CheckBox checkBox;
		TextView doneDetailInfo;
		TextView tvTime;
		View under_tab;

	}

	private SparseBooleanArray isDetail = null;

	/**
	 * Collapses every row without redrawing, so the caller must call notifyDataSetChanged to see
	 * the change.
	 */
	public void setUnDetail() {
		isDetail.clear();
		for (int i = 0; i < getCount(); i++) {
			isDetail.put(i, false);
		}
	}

}
