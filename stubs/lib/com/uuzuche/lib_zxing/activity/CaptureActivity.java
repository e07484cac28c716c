/*
 * Stand-in for the zxing-library's QR scanner (com.uuzuche.lib_zxing): the camera is a host that
 * can't be had here, so this activity stands for a scan and hands back the text given to it in
 * its intent.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started for result. The scanned text is given to it in the string extra
 * {@link #EXTRA_SCAN_TEXT} ("scan_text"), added to the intent by whoever plays the camera (a
 * test). It finishes at once: with RESULT_OK and the extras "result_type" = 1 (decoded) and
 * "result_string" = the text; with RESULT_CANCELED and no data when no text is given (the user
 * backed out).
 */
public class CaptureActivity extends Activity {
    /** String: the text the QR code holds. */
    public static final String EXTRA_SCAN_TEXT = "scan_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", text);
            Intent data = new Intent();
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
