/*
 * Stand-in for the BigImageViewPager library (cc.shinichi.library): its toast helper.
 */
package cc.shinichi.library.tool.utility.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Shows text in a short toast.
     */
    public void _short(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
