/*
 * Stand-in for the RollViewPager library (lib.util.open.rollviewpage): the dot hint that shows
 * which page is up.
 */
package lib.util.open.rollviewpage.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, one per page, centred; the current page's dot in the focus colour, the others
 * in the normal colour.
 */
public class ColorPointHintView extends View {
    private final int focusColor;
    private final int normalColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows count dots, the first one current.
     */
    public void initView(int count) {
        this.count = count;
        current = 0;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (radius * 6), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = radius * 3;
        float x = getWidth() / 2f - gap * (count - 1) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(x + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
