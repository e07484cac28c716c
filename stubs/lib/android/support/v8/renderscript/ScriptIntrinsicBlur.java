/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript): the blur
 * script, done in plain Java.
 */
package android.support.v8.renderscript;

/**
 * Blurs its input allocation into an output allocation of the same shape: a box blur of half the
 * radius, run twice along each axis, which comes close to a Gaussian blur of the radius.
 */
public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    /**
     * The radius, above 0 and at most 25.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation out) {
        int w = input.type.width;
        int h = input.type.height;
        int r = Math.max(1, Math.round(radius / 2));
        int[] tmp = new int[w * h];
        System.arraycopy(input.pixels, 0, out.pixels, 0, w * h);
        for (int pass = 0; pass < 2; pass++) {
            blurRows(out.pixels, tmp, w, h, r);
            blurRows(tmp, out.pixels, h, w, r);
        }
    }

    /**
     * Averages each pixel of each row of in (w by h) with the r pixels on either side, the edge
     * pixel standing in for those beyond the edge, and writes row y as column y of out (h by w),
     * so a second call blurs along the other axis and turns the image back.
     */
    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0;
            int red = 0;
            int g = 0;
            int b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int add = in[row + Math.min(x + r + 1, w - 1)];
                int remove = in[row + Math.max(x - r, 0)];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }
}
