/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript): a block of
 * pixels that scripts read and write.
 */
package android.support.v8.renderscript;

import android.graphics.Bitmap;

/**
 * ARGB pixels of one bitmap's size.
 */
public class Allocation {
    final Type type;
    final int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.pixels = new int[type.width * type.height];
    }

    /**
     * An allocation holding a copy of the bitmap's pixels.
     */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(new Type(bitmap.getWidth(), bitmap.getHeight()));
        bitmap.getPixels(allocation.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return allocation;
    }

    /**
     * An empty (transparent) allocation of the given shape.
     */
    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    /**
     * Writes the pixels into the bitmap, which must have this allocation's size.
     */
    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, type.width, 0, 0, type.width, type.height);
    }
}
