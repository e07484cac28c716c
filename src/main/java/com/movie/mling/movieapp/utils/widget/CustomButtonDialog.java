package com.movie.mling.movieapp.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.movie.mling.movieapp.R;

/**
 * A message with two buttons side by side. It shows itself as soon as it is created; the
 * setters fill it while it is open, and the listener decides when it closes (cancel()).
 */
public class CustomButtonDialog extends Dialog {
    private TextView tv_text;
    private TextView tv_left;
    private TextView tv_right;
    private OnButtonListener mListener;

    public interface OnButtonListener {
        void onLeftButtonClick(CustomButtonDialog dialog);

        void onRightButtonClick(CustomButtonDialog dialog);
    }

    public CustomButtonDialog(Context context) {
        super(context, R.style.dialog_center);
        setContentView(R.layout.dialog_custom_button);
        tv_text = (TextView) findViewById(R.id.tv_dialog_text);
        tv_left = (TextView) findViewById(R.id.tv_dialog_left);
        tv_right = (TextView) findViewById(R.id.tv_dialog_right);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftButtonClick(CustomButtonDialog.this);
                }
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightButtonClick(CustomButtonDialog.this);
                }
            }
        });
        show();
    }

    public void setText(String text) {
        tv_text.setText(text);
    }

    public void setLeftButtonText(String text) {
        tv_left.setText(text);
    }

    /**
     * @param colorRes a colour resource id such as R.color.colorAccent
     */
    public void setLeftButtonTextColor(int colorRes) {
        tv_left.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightButtonText(String text) {
        tv_right.setText(text);
    }

    /**
     * @param colorRes a colour resource id such as R.color.colorAccent
     */
    public void setRightButtonTextColor(int colorRes) {
        tv_right.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setButtonListener(OnButtonListener listener) {
        mListener = listener;
    }
}
