/*
 * Two-step pattern setup. The first valid drawing is held in firstPattern, and a second identical
 * drawing is written to the preferences file and key that LockActivity reads, then the screen
 * closes. A mismatch or the redraw button resets to step one, and the cancel button closes without
 * saving.
 */
package com.cynonex.zhanggui.activity.gustureLock;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.BaseActivity;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.widget.LockPatternView;

import java.util.List;

/**
 * @ClassName: LockSetupActivity
 * @Description: 设置手势密码: 绘制两次相同的图案后保存
 */
public class LockSetupActivity extends BaseActivity {

    /** 图案至少连接的点数 */
    private static final int MIN_CELLS = 4;

    private LockPatternView lockPatternView;
    private Button btnLeft;
    private Button btnRight;

    /** 第一次绘制的图案, 未绘制时为 null */
    private String firstPattern;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_lock_setup);
        lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
        btnLeft = (Button) findViewById(R.id.left_btn);
        btnRight = (Button) findViewById(R.id.right_btn);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setListeners() {
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<Integer> pattern) {
                // The pattern is cleared first, so every outcome, including a too-short one,
                // leaves an empty grid for the next try.
                lockPatternView.clearPattern();
                // Patterns joining fewer than 4 cells are rejected before being stored or
                // compared, and they do not reset a first pattern that was already recorded.
                if (pattern.size() < MIN_CELLS) {
                    ToastUtils.showShort(LockSetupActivity.this, R.string.lockpattern_recording_incorrect_too_short);
                    return;
                }
                String drawn = LockPatternView.patternToString(pattern);
                if (firstPattern == null) {
                    firstPattern = drawn;
                    ToastUtils.showShort(LockSetupActivity.this, "请再次绘制图案确认");
                } else if (firstPattern.equals(drawn)) {
                    // commit writes synchronously, so the pattern is stored before the activity
                    // finishes.
                    getSharedPreferences(LoginActivity.LOCK, Context.MODE_PRIVATE).edit()
                            .putString(LoginActivity.LOCK_KEY, drawn).commit();
                    ToastUtils.showShort(LockSetupActivity.this, "手势密码已设置");
                    finish();
                } else {
                    // 两次不一致, 重新开始
                    firstPattern = null;
                    ToastUtils.showShort(LockSetupActivity.this, "两次图案不一致，请重新绘制");
                }
            }
        });

        // 取消
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 重绘
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets only the in-memory first drawing; a pattern saved earlier is not touched.
                firstPattern = null;
                lockPatternView.clearPattern();
            }
        });
    }
}
