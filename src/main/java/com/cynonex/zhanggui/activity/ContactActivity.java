/*
 * Edits the contact text kept by Umeng's feedback agent. init loads the stored value under the
 * plain key, shows when it was last updated, and opens the keyboard if it is empty. The right
 * button writes the edited text back under the same key and leaves, while the left button leaves
 * without saving. Both exits go through back, which finishes with a slide-out animation.
 */
package com.cynonex.zhanggui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ContactActivity extends BaseNavigationActivity {
	private FeedbackAgent agent;
	private EditText contactInfoEdit;
	private TextView lastUpdateAtText;

	/**
	 * 友盟的contact_info的plain格式
	 */
	private static final String KEY_UMENG_CONTACT_INFO_PLAIN_TEXT = "plain";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void findViews() {
		super.findViews();

		setContentLayout(R.layout.umeng_fb_activity_contact_customer);

		// Use Umeng's default title text.
		setNavgationTitle(getResources().getString(
				R.string.umeng_fb_contact_title));

		setBtnLeftVisible(true);
		Drawable drawable = getResources().getDrawable(
				R.drawable.common_btn_back);
		setbtn_leftIcon_alignLeft(drawable);

		setBtnRightVisible(true);
		setbtn_rightTittle("提交");

		contactInfoEdit = (EditText) findViewById(R.id.umeng_fb_contact_info);
		lastUpdateAtText = (TextView) findViewById(R.id.umeng_fb_contact_update_at);

	}

	@Override
	protected void init() {
		super.init();

		agent = new FeedbackAgent(this);
		try {
			// If the agent has no user info or contact map, this chain throws NullPointerException
			// and the catch below skips the rest of the setup, leaving the time label as the
			// layout has it.
			String contact_info = agent.getUserInfo().getContact()
					.get(KEY_UMENG_CONTACT_INFO_PLAIN_TEXT);
			contactInfoEdit.setText(contact_info);

			long time = agent.getUserInfoLastUpdateAt();
			// A time of 0 or less is taken as never updated and hides the label; otherwise it is
			// shown in the device's default date-time format.
			if (time > 0) {
				Date date = new Date(time);
				String prefix = getResources().getString(
						R.string.umeng_fb_contact_update_at);
				lastUpdateAtText.setText(prefix
						+ SimpleDateFormat.getDateTimeInstance().format(date));
				lastUpdateAtText.setVisibility(View.VISIBLE);
			} else {
				lastUpdateAtText.setVisibility(View.GONE);
			}
			if (StringUtil.isEmpty(contact_info)) {
				contactInfoEdit.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					// SHOW_FORCED opens the keyboard at once so an empty field can be typed into
					// straight away.
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}
			}
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
	}

	@Override
	protected void setListeners() {
		super.setListeners();

		// 左 - 返回>
		getbtn_left().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});

		// 右 -提交>
		getbtn_right().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Missing user info or a missing contact map is created fresh, so the first
					// save works with no earlier data.
					UserInfo info = agent.getUserInfo();
					if (info == null) {
						info = new UserInfo();
					}

					Map<String, String> contact = info.getContact();
					if (contact == null) {
						contact = new HashMap<String, String>();
					}

					String contact_info = contactInfoEdit.getEditableText()
							.toString();
					// Replaces only the plain entry; other keys in an existing map are kept.
					contact.put(KEY_UMENG_CONTACT_INFO_PLAIN_TEXT,
							contact_info);
					info.setContact(contact);

					agent.setUserInfo(info);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Called even when saving failed, so the screen always closes on submit.
				back();
			}
		});

	}

	@SuppressLint("NewApi")
	void back() {
		finish();
		// The transition is set right after finish so it applies to this activity's exit.
		if (Build.VERSION.SDK_INT > 4) {
			overridePendingTransition(R.anim.in_from_left,
					R.anim.out_to_right);
		}
	}
}
