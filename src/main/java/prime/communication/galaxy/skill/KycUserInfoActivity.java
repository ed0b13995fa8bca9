/*
 * Shows the user's name, formatted card number and formatted email from queryUserInfo, and lets
 * the user submit a different email. Tapping the email swaps the info layout for an edit layout
 * with a fresh suggestion adapter, and messages from the input's handler drive the sign-in button
 * state and the suggestion list while typing. The back key and the title's left button leave edit
 * mode first and close the screen otherwise. Submitting shows a spinner on the button, closes the
 * screen on success and restores the button with the error text on failure.
 */
package prime.communication.galaxy.skill;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import attract.SuggestAdapter;

import breath.airport.must.peer.FilterEditText;

import data.RequestCallback;

import hyh.ph.bn.R;

import nearly.BaseActivity;

import park.master.ever.UserInfoResponse;

import prime.communication.tobacco.painting.AutoHeightListView;

public class KycUserInfoActivity extends BaseActivity {

	public TextView nameView;
	public TextView cardView;
	public TextView emailView;
	public View userInfoLayout;
	public FilterEditText emailInput;
	public View emailLoginLayout;
	public TextView signInButton;
	public ProgressBar signInProgress;
	public View emailEditLayout;
	public TextView emailHint;
	public AutoHeightListView listView;
	/**
	 * True while the edit layout is shown; decides whether back leaves edit mode or closes the
	 * screen.
	 */
	public boolean showingEmailEdit = false;

	/**
	 * Rebuilt by each showListView; its itemPicked flag keeps the list from reopening right after
	 * a pick.
	 */
	public SuggestAdapter<String> adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_kyc_userinfo;
	}

	@SuppressLint("HandlerLeak") @Override
	public void initViews() {
		nameView = (TextView) findViewById(R.id.name_view);
		cardView = (TextView) findViewById(R.id.card_view);
		emailView = (TextView) findViewById(R.id.email_view);
		userInfoLayout = findViewById(R.id.user_info_layout);
		emailInput = (FilterEditText) findViewById(R.id.login_email);
		emailLoginLayout = findViewById(R.id.login_email_layout);
		signInButton = (TextView) findViewById(R.id.sign_in_button);
		signInProgress = (ProgressBar) findViewById(R.id.sign_in_progress);
		emailEditLayout = findViewById(R.id.email_edit_layout);
		emailHint = (TextView) findViewById(R.id.login_email_hint);
		listView = (AutoHeightListView) findViewById(R.id.list_view);
		listView.setVisibility(View.GONE);

		emailView.setOnClickListener(this);
		signInButton.setOnClickListener(this);
		emailEditLayout.setOnClickListener(this);
		emailInput.setTextFilter();
	}

	@Override
	public void loadData() {
		api.queryUserInfo(new RequestCallback() {
			@Override
			public void onSuccess(Object object) {
				// Any parse or null error leaves the views as laid out; concatenating with an
				// empty string turns a null name or card result into the text null, and the email
				// is converted this way before formatting.
				try {
					UserInfoResponse userInfo = gson.fromJson(object.toString(), UserInfoResponse.class);
					nameView.setText(userInfo.getData().getUser().getName() + "");
					cardView.setText(send.DisplayFormat.formatCard(userInfo.getData().getUser().getIdCard().getNumber()) + "");
					emailView.setText(send.DisplayFormat.formatEmail(userInfo.getData().getUser().getEmail() + ""));
				}catch(Exception e) {}
			}

			@Override
			public void onFailure(String url, String errorMsg) {
				
			}});
	}

	@Override
	public void onClick(View v) {

		// Rapid repeat taps on any of the three views are ignored.
		if (define.ClickUtils.isFastDoubleClick()) {
			return;
		}
		int i = v.getId();
		if (i == R.id.email_view) {
			showEmailEdit();

		} else if (i == R.id.email_edit_layout) {
			hideListView();

		} else if (i == R.id.sign_in_button) {
			if (!terrorist.NetworkUtils.isNetworkAvailable()) {
				showToast(advantage.ResUtils.getString(R.string.no_network_error2));
				return;
			}

			// The hint is cleared and the button locked before the request, so taps do nothing
			// until onFailure restores it or onSuccess closes the screen.
			emailHint.setText("");
			beginSignIn();
			api.submitEmail(emailInput.getText().toString().trim(), new RequestCallback() {

				@Override
				public void onSuccess(Object object) {
					showToast(patient.StringDecoder.decode("", ""));
					finish();
				}

				@Override
				public void onFailure(String url, String errorMsg) {
					resetSignInButton();
					// Concatenation shows a null message as the text null.
					emailHint.setText(""+errorMsg);
				}});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed in both modes, matching the title's left button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (showingEmailEdit) {
				hideEmailEdit();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initListeners() {
		titleBar.setDividerView(false);
		titleBar.setAppTitle(R.string.kyc_userinfo_title);
		
		titleBar.setBtnClickListener(new struggle.TitleBarClickListener() {

			@Override
			public void onTitleButtonClick(int resId) {
				if (resId == R.id.title_left_btn) {
					if (showingEmailEdit) {
						hideEmailEdit();
					} else {
						finish();
					}
				}
				
			}});
				
		
		middle.InputHelper.bindClearButton(emailInput, R.id.login_email_clean, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 输入框回调: 100302 内容变化, 100303 获得焦点, 100304 失去焦点
				switch (msg.what) {
				case 100302:
					updateSignInButton();
					updateListVisibility();
					break;
				case 100303:
					emailLoginLayout.setSelected(true);
					updateListVisibility();
					break;
				case 100304:
					emailLoginLayout.setSelected(false);
					hideListView();
					break;
				}
			}

			
			
		});
		// Sets the button state for whatever the input holds at this point.
		updateSignInButton();
	}

	public final void updateSignInButton() {
		// Empty text locks the button with the untext background; any text, even spaces only,
		// unlocks it, while the submit sends the trimmed text.
		if (TextUtils.isEmpty(emailInput.getText().toString())) {
			signInButton.setClickable(false);
			signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
		} else {
			signInButton.setClickable(true);
			signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
		}
	}

	public final void showEmailEdit() {
		userInfoLayout.setVisibility(View.GONE);
		emailEditLayout.setVisibility(View.VISIBLE);
		titleBar.setAppTitle(R.string.kyc_userinfo_title4);
		showingEmailEdit = true;

		// Each edit session starts with an empty field.
		emailInput.setText("");

		showListView();
	}

	public final void hideEmailEdit() {

		userInfoLayout.setVisibility(View.VISIBLE);
		emailEditLayout.setVisibility(View.GONE);
		titleBar.setAppTitle(R.string.kyc_userinfo2_title);
		showingEmailEdit = false;
	}

	public void resetSignInButton() {

		if (signInButton != null) {
			signInButton.setClickable(true);
			signInProgress.setVisibility(View.INVISIBLE);
			signInButton.setText(advantage.ResUtils.getString(R.string.btn_submit));
		}
	}

	// 转圈
	public void beginSignIn() {
		signInButton.setClickable(false);
		signInProgress.setVisibility(View.VISIBLE);
		signInButton.setText("");
	}

	public final void showListView() {
		setHideKeyboardOnTouch(false);
		
		adapter = new SuggestAdapter<String>(KycUserInfoActivity.this, R.layout.list_item_email_item);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// itemPicked is set before setText, so the content-change message caused by
				// setText hides the list instead of filtering again; hideListView then clears the
				// flag for the next typing.
				if (null != adapter) {
					adapter.itemPicked = true;
					emailInput.setText(adapter.prefix + adapter.getItem(position));
					// Moves the cursor to the end of the trimmed text.
					emailInput.setSelection(emailInput.getText().toString().trim().length());
				}
			}
		});

		listView.setListViewHeightBasedOnChildren();

	}

	public final void updateListVisibility() {
		String email = emailInput.getText().toString().trim();

		// Empty text, or a change caused by picking a suggestion, hides the list and clears
		// itemPicked.
		if (TextUtils.isEmpty(email) || adapter.itemPicked) {
			hideListView();
			return;
		}

		// Without the decoded separator the whole text is the head and the tail is empty; with it,
		// the head is the text before its first occurrence and the tail starts one character after
		// that index.
		String head = email, tail = "";
		if (email.contains(patient.StringDecoder.decode("", ""))) {
			tail = email.substring(email.indexOf(patient.StringDecoder.decode("", "")) + 1);
			head = email.substring(0, email.indexOf(patient.StringDecoder.decode("", "")));
		}

		if (listView != null && adapter != null) {

			// The list shows only when the adapter reports at least one match for the head and
			// tail.
			int count = adapter.filter(head, tail);

			if (count > 0) {
				listView.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.GONE);
			}
		}

	}

	public final void hideListView() {
		// Resetting itemPicked here lets the next typed change filter the suggestions again.
		if (listView != null && adapter != null) {
			listView.setVisibility(View.GONE);
			adapter.itemPicked = false;
		}
	}
}
