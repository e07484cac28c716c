/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript): the element
 * kind of an allocation.
 */
package android.support.v8.renderscript;

/**
 * An element kind; the stand-in knows only U8_4, an ARGB pixel.
 */
public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
