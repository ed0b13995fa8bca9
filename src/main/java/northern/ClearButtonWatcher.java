/*
 * Keeps a clear button's visibility in step with an EditText and reports clear, text and focus
 * events to an optional Handler. attach() builds the watcher from the EditText's parent view, and
 * the constructor's bindViews looks up both views there and installs the focus and click
 * listeners. attach() then registers the watcher for text changes. The button is shown only while
 * the field has focus and its trimmed text is non-empty.
 */
package northern;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class ClearButtonWatcher implements TextWatcher{
	public EditText editText = null;
	/**
	 * Stays null when the id is not found under the root view; each visibility update checks for
	 * null first.
	 */
	public ImageView clearButton = null; //一键清除
	
	public Handler handler;
	
	/**
	 * 发送给外部Handler的事件
	 * 1. 点击一键清除按钮
	 * 2. 编辑框文本变化时
	 * 3. 获得/失去焦点
	 */
	public static final int NORTHERN_EVENT_CLEARBTN 		= 100301;  // 一键清除
	public static final int NORTHERN_EVENT_KEYWORD_CHANGE   = 100302;	// 关键字变化
	public static final int NORTHERN_EVENT_SETFOCUS   		= 100303;	// 获得焦点
	public static final int NORTHERN_EVENT_DESETFOCUS  		= 100304;	// 失去焦点
	
	public View rootView;
	
	/**
	 * Registers no text listener itself; only attach() adds the watcher to the EditText.
	 */
	public ClearButtonWatcher(View view, int editTextId, int clearViewId, Handler h){
		this.handler = h;
		this.rootView = view;
		bindViews(editTextId, clearViewId);
	}
	
	/**
	 * Returns null when the EditText or its parent is missing; both views are searched under the
	 * parent, so the clear button must sit within that subtree.
	 */
	public static ClearButtonWatcher attach(EditText editText, int clearViewId, 
			Handler handler) {
		if (editText == null || editText.getParent() == null)
			return null;
		
		ClearButtonWatcher watcher = new ClearButtonWatcher((View)editText
				.getParent(), editText.getId(), clearViewId, handler);
		// editText is null when editTextId is not found under the parent, and the watcher is then
		// returned unregistered.
		if (watcher.editText != null)
			watcher.editText.addTextChangedListener(watcher);
		
		return watcher;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming means text of only spaces, such as "   ", counts as empty and keeps the button
		// hidden.
		if (clearButton != null ){
			if (editText.hasFocus() && editText.getText().toString().trim().length() > 0){
				clearButton.setVisibility(View.VISIBLE);
			} else {
				clearButton.setVisibility(View.GONE);
			}
		}
		
		// Fires on every edit, including the setText("") from the clear button, so a clear click
		// on an attached watcher sends KEYWORD_CHANGE before CLEARBTN.
		if (handler != null) {
			handler.sendEmptyMessage(NORTHERN_EVENT_KEYWORD_CHANGE);
		}
	}
	
	/**
	 * The focus listener is installed before clearButton is looked up; it reads the field when it
	 * runs, so it sees the button assigned later in this method.
	 */
	public final void bindViews(int editTextId, int clearViewId){
		if (rootView == null){
			return;
		}
		
		editText = (EditText)rootView.findViewById(editTextId);
		
		if (editText == null) {
			return ;
		}
		
		if (!(editText instanceof EditText)) {
			return ;
		}
		
		// 第一层 获得和失去焦点
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v == editText){
					if (clearButton != null ){
						if (hasFocus && editText.getText().toString().trim().length() > 0){
							clearButton.setVisibility(View.VISIBLE);
						} else {
							clearButton.setVisibility(View.GONE);
						}
					}
					// SETFOCUS is the default and is replaced by DESETFOCUS on focus loss; with no
					// handler, visibility is still updated but no event is sent.
					int event = NORTHERN_EVENT_SETFOCUS;
					if (handler != null){
						if (!hasFocus) {
							event =	NORTHERN_EVENT_DESETFOCUS;
						} 
						handler.sendEmptyMessage(event);
					}
				}
			}
		});
		
		clearButton = (ImageView)rootView.findViewById(clearViewId);
		if (clearButton != null ){
			// Hidden at bind time whatever the field already contains, until the next text or
			// focus change.
			clearButton.setVisibility(View.GONE);
			
			// 第二层 单击响应
			clearButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clearButton == v){
						editText.setText("");
						if (handler != null){
							handler.sendEmptyMessage(NORTHERN_EVENT_CLEARBTN);
						}
					}
				}
			});
		}
	}
}
