/*
 * Stand-in for the RollViewPager library (lib.util.open.rollviewpage): the page tap listener.
 */
package lib.util.open.rollviewpage;

/**
 * Told of a tap on the page at position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
