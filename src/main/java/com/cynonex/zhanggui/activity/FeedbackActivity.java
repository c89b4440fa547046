/*
 * Feedback screen backed by the feedback agent's default conversation: it lists the conversation's
 * replies and adds new user replies typed into the input box. init loads the reply list into a
 * ReplyAdapter. The send handler adds a reply, refills that same list object in place, refreshes
 * the adapter and scrolls to the end. The contact entry hands off to UIHelper.showContact.
 */
package com.cynonex.zhanggui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.adapter.EvBaseAdapter;
import com.cynonex.zhanggui.common.UIHelper;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @ClassName: FeedbackActivity
 * @Description: 意见反馈, 友盟默认会话: 发送回复, 列出已发的回复
 */
public class FeedbackActivity extends BaseActivity {

    private View btnBack;
    private View contactEntry;
    private ListView replyList;
    private EditText replyContent;
    private View btnSend;

    private Conversation conversation;
    private List<Reply> replies;
    private ReplyAdapter adapter;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_feedback);
        btnBack = findViewById(R.id.umeng_fb_back);
        contactEntry = findViewById(R.id.umeng_fb_conversation_contact_entry);
        replyList = (ListView) findViewById(R.id.umeng_fb_reply_list);
        replyContent = (EditText) findViewById(R.id.umeng_fb_reply_content);
        btnSend = findViewById(R.id.umeng_fb_send);
    }

    @Override
    protected void init() {
        // Needs findViews to have run first, since replyList is used here.
        conversation = new FeedbackAgent(this).getDefaultConversation();
        // replies is the list given to the adapter; the send handler refills it in place rather
        // than reassigning the field.
        replies = conversation.getReplyList();
        adapter = new ReplyAdapter(replies);
        replyList.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 联系方式
        contactEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showContact(FeedbackActivity.this);
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text gets a toast and nothing is sent.
                String content = replyContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtils.showShort(FeedbackActivity.this, "请输入反馈内容");
                    return;
                }
                conversation.addUserReply(content);
                replyContent.setText("");
                // Clearing and re-adding from getReplyList keeps the list object the adapter was
                // built with. notifyDataSetChanged then redraws the rows, and setSelection jumps
                // to the newest reply at index size - 1.
                replies.clear();
                replies.addAll(conversation.getReplyList());
                adapter.notifyDataSetChanged();
                replyList.setSelection(replies.size() - 1);
            }
        });
    }

    private class ReplyAdapter extends EvBaseAdapter<Reply> {

        ReplyAdapter(List<Reply> replies) {
            super(FeedbackActivity.this, replies);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a view is inflated only when no convertView is offered, and both
            // text fields are rewritten every time.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.umeng_fb_list_item, parent, false);
            }
            Reply reply = getItem(position);
            ((TextView) convertView.findViewById(R.id.umeng_fb_reply_content)).setText(reply.content);
            ((TextView) convertView.findViewById(R.id.umeng_fb_reply_date)).setText(
                    SimpleDateFormat.getDateTimeInstance().format(new Date(reply.created_at)));
            return convertView;
        }
    }
}
