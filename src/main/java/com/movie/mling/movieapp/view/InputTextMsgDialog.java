/*
 * The constructor inflates the layout, sizes the window and routes both the send button and the
 * keyboard's send action into the one send method. That way the blank check and the dismissal
 * happen the same way on either path. The listener and hint are set after construction and may be
 * changed while the dialog lives.
 */
package com.movie.mling.movieapp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.movie.mling.movieapp.R;

/**
 * A one-line text box with a send button, for comments and replies. Send (the button or the
 * keyboard's send key) hands the typed text to the listener and closes the dialog; an empty or
 * blank box sends nothing.
 */
public class InputTextMsgDialog extends Dialog {
    private EditText et_input;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Asks for the keyboard to be shown whenever the window takes focus, so it opens
            // together with the dialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        et_input = (EditText) findViewById(R.id.et_input_message);
        findViewById(R.id.tv_input_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed; any other action returns false and keeps the
                // text view's own handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    private void send() {
        String msg = et_input.getText().toString();
        // Only the check trims: "  hi " is passed on as "  hi ", while "   " returns here and
        // leaves the dialog open.
        if (TextUtils.isEmpty(msg.trim())) {
            return;
        }
        // With no listener set, the text goes nowhere but the dialog still closes.
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        dismiss();
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public void setHint(String hint) {
        et_input.setHint(hint);
    }
}
