// Stand-in for the Umeng feedback SDK's com.umeng.fb.model.Reply: one reply of a conversation.
package com.umeng.fb.model;

public class Reply {
    public final String content;
    /** 创建时间, 毫秒 */
    public final long created_at;

    public Reply(String content, long created_at) {
        this.content = content;
        this.created_at = created_at;
    }
}
