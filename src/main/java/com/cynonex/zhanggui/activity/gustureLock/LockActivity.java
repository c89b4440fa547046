/*
 * Unlock screen. Each completed pattern from LockPatternView is turned into a string and compared
 * with the value stored under LoginActivity.LOCK_KEY in the LoginActivity.LOCK preferences file,
 * the same place LockSetupActivity writes. A match finishes the activity; anything else shows an
 * error toast and clears the pattern for another try.
 */
package com.cynonex.zhanggui.activity.gustureLock;

import android.content.Context;

import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.BaseActivity;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.widget.LockPatternView;

import java.util.List;

/**
 * @ClassName: LockActivity
 * @Description: 手势解锁: 与保存的图案相同则关闭
 */
public class LockActivity extends BaseActivity {

    private LockPatternView lockPatternView;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_lock);
        lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setListeners() {
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<Integer> pattern) {
                String saved = getSharedPreferences(LoginActivity.LOCK, Context.MODE_PRIVATE)
                        .getString(LoginActivity.LOCK_KEY, null);
                // If no pattern has been saved, saved is null and String.equals(null) is false, so
                // every attempt takes the error branch.
                if (LockPatternView.patternToString(pattern).equals(saved)) {
                    finish();
                } else {
                    ToastUtils.showShort(LockActivity.this, R.string.lockpattern_error);
                    lockPatternView.clearPattern();
                }
            }
        });
    }
}
