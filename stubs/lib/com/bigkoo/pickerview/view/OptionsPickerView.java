/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the options picker, a
 * dialog at the bottom of the screen with one wheel per option list.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * show() opens a dialog: a bar with "取消" (tag "cancel"), the title and "确定" (tag "submit"),
 * above one NumberPicker per non-null option list, each on its setSelectOptions index. "确定"
 * hands the wheels' indices to OnOptionsSelectListener and closes; "取消" just closes. Turning a
 * wheel reports the indices to the OnOptionsSelectChangeListener.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final List<List<T>> options = new ArrayList<>();
    private final int[] selected = new int[3];
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    /**
     * The option lists of the wheels, left to right; a null list has no wheel.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        options.clear();
        options.add(options1Items);
        options.add(options2Items);
        options.add(options3Items);
    }

    /**
     * The indices are only stored: the wheels take them at the next show(), so a call after show()
     * leaves the wheels where they are, while the library's picker moves its wheels at once.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void show() {
        // This stub always uses a Dialog at the bottom of the window, built from NumberPickers.
        // The library by default draws its own wheels into the activity's root view and uses a
        // dialog only when asked.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTag("cancel");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        final Button submit = new Button(context);
        submit.setText("确定");
        submit.setTag("submit");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < options.size(); i++) {
            List<T> items = options.get(i);
            wheels[i] = null;
            if (items == null || items.isEmpty()) {
                continue;
            }
            String[] labels = new String[items.size()];
            for (int j = 0; j < labels.length; j++) {
                labels[j] = String.valueOf(items.get(j));
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDisplayedValues(labels);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(Math.min(selected[i], labels.length - 1));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (changeListener != null) {
                        int[] index = currentIndices();
                        changeListener.onOptionsSelectChanged(index[0], index[1], index[2]);
                    }
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] index = currentIndices();
                dialog.dismiss();
                if (selectListener != null) {
                    selectListener.onOptionsSelect(index[0], index[1], index[2], v);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * The wheels' indices, left to right, 0 for a missing wheel.
     */
    private int[] currentIndices() {
        int[] index = new int[3];
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                index[i] = wheels[i].getValue();
            }
        }
        return index;
    }
}
