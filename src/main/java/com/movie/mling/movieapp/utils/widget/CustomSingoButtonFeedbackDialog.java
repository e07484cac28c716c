package com.movie.mling.movieapp.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.movie.mling.movieapp.R;

/**
 * A feedback box with one submit button. It shows itself as soon as it is created; the submit
 * button hands the typed text (trimmed) to the listener, which decides when it closes (cancel()).
 */
public class CustomSingoButtonFeedbackDialog extends Dialog {
    private EditText et_feedback;
    private OnButtonListener mListener;

    public interface OnButtonListener {
        void onLeftButtonClick(CustomSingoButtonFeedbackDialog dialog, String edit);
    }

    public CustomSingoButtonFeedbackDialog(Context context) {
        super(context, R.style.dialog_center);
        setContentView(R.layout.dialog_feedback);
        et_feedback = (EditText) findViewById(R.id.et_dialog_feedback);
        findViewById(R.id.tv_dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftButtonClick(CustomSingoButtonFeedbackDialog.this, et_feedback.getText().toString().trim());
                }
            }
        });
        show();
    }

    public void setButtonListener(OnButtonListener listener) {
        mListener = listener;
    }
}
