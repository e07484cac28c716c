/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript): the shape of
 * an allocation.
 */
package android.support.v8.renderscript;

/**
 * The width and height of a 2D allocation of ARGB pixels.
 */
public class Type {
    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
