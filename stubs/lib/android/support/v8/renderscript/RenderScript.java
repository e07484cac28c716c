/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which needs
 * renderscript support mode in an Android build: the context that allocations and scripts are
 * made in. The stand-in does its work in plain Java.
 */
package android.support.v8.renderscript;

import android.content.Context;

/**
 * A RenderScript context; it holds nothing here.
 */
public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
