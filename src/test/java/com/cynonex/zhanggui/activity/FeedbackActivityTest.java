/*
 * Drives the feedback screen through its own send button. A blank reply is refused with a toast
 * and adds nothing to the list, and a real reply clears the input. A second activity built from
 * the same intent then shows that reply, which proves the reply is kept on the device rather than
 * held by the first instance.
 */
package com.cynonex.zhanggui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.common.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import com.cynonex.zhanggui.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sentReplyIsListedAndKeptAndAnEmptyOneIsRefused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showFeedBack(host);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText content = (EditText) feedback.findViewById(R.id.umeng_fb_reply_content);
        View send = feedback.findViewById(R.id.umeng_fb_send);

        // Whitespace-only input must count as empty, so the send is refused just as it would be
        // for no text at all.
        content.setText("  ");
        send.performClick();
        assertEquals("请输入反馈内容", AppDriver.lastToast());
        assertEquals(0, ((ListView) feedback.findViewById(R.id.umeng_fb_reply_list)).getAdapter().getCount());

        content.setText("房态刷新太慢");
        send.performClick();
        // An emptied input field is the sign that the reply was accepted and sent.
        assertEquals("", content.getText().toString());

        // 回复保存在本机: 重新打开仍能看到
        FeedbackActivity reopened = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ListView list = (ListView) reopened.findViewById(R.id.umeng_fb_reply_list);
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convert view inflates a fresh row, so the check reads what the
        // adapter would render at position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("房态刷新太慢", ((TextView) row.findViewById(R.id.umeng_fb_reply_content)).getText().toString());
    }
}
