/*
 * Shows a clear button beside a text field only while the field has focus and non-blank text. It
 * also switches the field between its empty and filled text size and bold style, and reports
 * clear, text-change and focus events to an optional Handler as empty messages. attach takes the
 * field's parent and builds the watcher. The watcher looks up both views in that parent and
 * installs focus and click listeners, and attach then registers it as the field's text listener.
 */
package middle;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import breath.airport.must.peer.StyledEditText;

public class ClearableTextWatcher implements TextWatcher {

    // Messages sent to the handler
    private static final int MSG_CLEARED = 100301;
    private static final int MSG_TEXT_CHANGED = 100302;
    private static final int MSG_FOCUS_GAINED = 100303;
    private static final int MSG_FOCUS_LOST = 100304;

    public View clearButton = null;
    public StyledEditText input = null;
    public View parentView = null;
    public Handler handler = null;

    /**
     * static method to attach a ClearableTextWatcher to an EditText
     * Returns the watcher or null if it could not attach.
     *
     * The clear button is looked up in the EditText's parent view.
     *
     * @param editText the field to watch
     * @param buttonId id of the clear button
     * @param handler receives state messages, may be null
     */
    public static ClearableTextWatcher attach(EditText editText, int buttonId, Handler handler) {
        if ( editText  == null) return null;
        if ( editText.getParent() == null) return null;
        // A parent that is not a View throws ClassCastException at this cast.
        ClearableTextWatcher clearTextWatcher = new ClearableTextWatcher((View) editText.getParent(), editText.getId(), buttonId, handler);
        // When the field id is not found, input stays null, no text listener is added, and the
        // watcher is still returned.
        if ( clearTextWatcher.input != null)
            clearTextWatcher.input.addTextChangedListener(clearTextWatcher);

        return clearTextWatcher;
    }

    public static ClearableTextWatcher attach(EditText editText, int buttonId) {
        return attach(editText,buttonId,null);
    }

    /**
     * constructor for the watcher
     *
     * @param parentView view containing both the field and the button
     * @param editTextId id of the field
     * @param buttonId id of the clear button
     */
    public ClearableTextWatcher(View parentView, int editTextId, int buttonId, Handler h)  {
        handler = h;
        this.parentView = parentView;
        if ( parentView == null)
            return;
        // With a null parent the views stay unbound and no listeners are installed.
        bindViews(editTextId,buttonId);
    }

    public final void bindViews(final int editTextId,int buttonId) {
        if ( this.parentView == null) return;
        input = parentView.findViewById(editTextId);
        if ( input == null) return;
        if ( ! (input instanceof EditText)) return;

        // Installed before the button lookup, so focus messages are still sent when the button id
        // matches nothing.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if ( v != input)
                    return;
                // The button shows only with focus and text that is not all whitespace; for
                // example, "  " hides it.
                if ( clearButton != null && hasFocus && (input.getText().toString().trim().length() > 0))  {
                    clearButton.setVisibility(View.VISIBLE);
                } else if ( clearButton != null) {
                    clearButton.setVisibility(View.GONE);
                }
                if ( handler != null)
                    handler.sendEmptyMessage(hasFocus ? MSG_FOCUS_GAINED : MSG_FOCUS_LOST);
            }
        });
        clearButton = parentView.findViewById(buttonId);
        if ( clearButton == null ) return;
        // Starts hidden until a focus or text change shows it.
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( clearButton != v) return;
                // When the watcher is registered, this runs afterTextChanged at once, which hides
                // the button and sends MSG_TEXT_CHANGED before MSG_CLEARED.
                input.setText("");
                if ( handler != null)
                    handler.sendEmptyMessage(MSG_CLEARED);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Same visibility rule as the focus listener, applied after each edit.
        if ( clearButton != null && input.hasFocus() && (input.getText().toString().trim().length() > 0) )  {
            clearButton.setVisibility(View.VISIBLE);
        } else if ( clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
        // Size follows whether the trimmed text is empty; bold is toggled only when the field's
        // boldWhenFilled is set.
        if ( input.getText().toString().trim().length() > 0) {
            input.setTextSize(input.filledTextSize);
            if (input.boldWhenFilled) {
                input.getPaint().setFakeBoldText(true);
            }
        } else {
            input.setTextSize(input.emptyTextSize);
            if (input.boldWhenFilled) {
                input.getPaint().setFakeBoldText(false);
            }
        }

        if( handler != null)
            handler.sendEmptyMessage(MSG_TEXT_CHANGED);
    }
}
