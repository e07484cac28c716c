package com.movie.mling.movieapp.utils.dialogutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Toasts and the progress dialog of one screen.
 */
public class MDialog {
    private final Context context;
    private ProgressDialog progressDialog;
    private static MDialog instance;

    private MDialog(Context context) {
        this.context = context;
    }

    /**
     * One instance per screen: asking with another context makes a new one.
     */
    public static MDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new MDialog(context);
        }
        return instance;
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The view only names the screen; the text shows as a toast.
     */
    public void showToast(View view, String text) {
        showToast(text);
    }

    public void showProgressDialog(boolean cancelable) {
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
