/*
 * Shows NewShortMessage items as rows with a title, info text and a background chosen by read
 * state. In edit mode each row shows a check box in place of the disclosure arrow. Selection lives
 * in a HashMap from position to Boolean, which setUnSelected fills with false for every index.
 * setEdit, clearSelected and selectAll rewrite the map, and toggle flips one entry through
 * setChecked. In edit mode getView reads the map and refills it whenever its size no longer
 * matches the list, so a change in list length drops all checks.
 */
package com.cynonex.zhanggui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.NewShortMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @类描述：列表适配器
 */

public class MessageSummaryAdapter extends EvBaseAdapter<NewShortMessage> {
    /** 消息集合 */
    ArrayList<NewShortMessage> messageList;

    /** 传递过来的上下文context */
    Context mContext;

    public MessageSummaryAdapter(final Context ctx, final List<NewShortMessage> ms) {
        super(ctx, ms);
        // The caller must pass an ArrayList, since the list is cast to one here.
        messageList = (ArrayList<NewShortMessage>) ms;
        mContext = ctx;
        // The map must exist before setUnSelected clears and fills it.
        mapSelected = new HashMap<Integer, Boolean>();
        setUnSelected();
    }

    /**
     * List中的数据改变时，在获取UI View实例时优先判断使用本地缓存的ViewHolder类及ArrayList实现
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.message_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.llroot = convertView.findViewById(R.id.ll_ll);
            viewHolder.tvMessageContent = (TextView) convertView
                    .findViewById(R.id.msgsummary_tv_content);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.msgsummary_tv_time);
            viewHolder.messageTypeIcon = (ImageView) convertView.findViewById(R.id.message_typc_icon);
            viewHolder.ivDisclosure = (ImageView) convertView.findViewById(R.id.msgsummary_disclosure);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.msgsummary_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 取得表格的中相对应行的数据，用于判断消息列表的样式
        NewShortMessage message = getItem(position);
        if (message != null) {
            String pushMessageInfo = message.getPushMessageInfo();
            final int isRead = message.getIsRead();
            viewHolder.tvMessageContent.setText(message.getPushMessageTitle());
            viewHolder.tvTime.setText(pushMessageInfo);
            // An isRead of 0 gets one background and any other value gets the other.
            if (isRead == 0) {
                viewHolder.llroot
                        .setBackgroundResource(R.drawable.done_bg_detail_list_item);
            } else {
                viewHolder.llroot
                        .setBackgroundResource(R.drawable.todo_bg_list_detail_item);
            }
            if (isEdit) {
                // For example, with 5 map entries and 6 messages every check is reset to false
                // before binding, so mapSelected.get below finds an entry for this position.
                if (mapSelected.size() != messageList.size()) {
                    setUnSelected();
                }
                viewHolder.ivDisclosure.setVisibility(View.GONE);
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                // The Boolean is unboxed here, so the position needs an entry; the size check
                // above refills the map when it is short.
                viewHolder.checkBox.setChecked(mapSelected.get(position));
                // A fresh listener on each bind keeps the captured position matched to the row now
                // shown.
                viewHolder.checkBox.setOnClickListener(new CheckBoxListener(position));
            } else {
                viewHolder.ivDisclosure.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setVisibility(View.GONE);

            }
        }
        return convertView;
    }

    private boolean isEdit = false;
    private Map<Integer, Boolean> mapSelected = null;

    /**
     * 是否为编辑模式
     */
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Entering or leaving edit mode always starts with nothing checked.
     */
    public void setEdit(final boolean b) {
        isEdit = b;
        setUnSelected();
        notifyDataSetChanged();
    }

    class CheckBoxListener implements View.OnClickListener {
        private int mPosition = 0;

        public CheckBoxListener(final int position) {
            mPosition = position;
        }

        @Override
        public void onClick(final View v) {
            toggle(mPosition);
        }
    }

    /**
     * Reads an entry for every index below getCount(), so the map must hold one for each, as
     * setUnSelected and selectAll put in; results come in ascending order.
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

    /***
     * 清除选择
     */
    public void clearSelected() {
        // The map is reset every time, but the list redraws only in edit mode.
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

    /**
     * 全选和全不选
     */
    public void selectAll() {
        // Position 0 decides the result. If it is selected, all positions become unselected;
        // otherwise all become selected. For example, true,false,true becomes false,false,false.
        // With no items there is nothing to select. This does not call notifyDataSetChanged.
        boolean isSelectAll = Boolean.TRUE.equals(mapSelected.get(0));
        mapSelected.clear();
        for (int i = 0; i < getCount(); i++) {
            mapSelected.put(i, !isSelectAll);
        }
    }

    /**
     * Redraws only in edit mode, because outside it the check boxes are hidden.
     */
    public void setChecked(final int position, final boolean isCheck) {
        if (mapSelected != null) {
            mapSelected.put(position, isCheck);
        }
        if (isEdit) {
            notifyDataSetChanged();
        }
    }

    /**
     * Needs an existing entry for the position because of unboxing; for example, index 3 false
     * becomes true and the list redraws in edit mode.
     */
    public void toggle(final int position) {
        if (mapSelected != null) {
            boolean isCheck = mapSelected.get(position);
            setChecked(position, !isCheck);
            if (isEdit) {
                notifyDataSetChanged();
            }
        }
    }

    static class ViewHolder {
        TextView tvMessageContent;
        /** 左边的标记图标 */
        ImageView messageTypeIcon;
        TextView tvTime;
        ImageView ivDisclosure;
        CheckBox checkBox;
        View llroot;
    }
}
