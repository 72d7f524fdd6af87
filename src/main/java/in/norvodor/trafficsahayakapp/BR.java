/*
 * Holds the integer ids that the data-binding code uses to name each layout variable. _all, 0,
 * stands for every variable at once when a change is signalled.
 */
package in.norvodor.trafficsahayakapp;

/** The data-binding variable ids, as the binding classes number them. */
public class BR {
    public static final int _all = 0;
    public static final int coupon = 1;
    public static final int creditHistory = 2;
    public static final int item = 3;
    public static final int violationType = 4;
    public static final int poll = 5;
    public static final int prizes = 6;
    public static final int video = 7;
    public static final int violation = 9;
    public static final int viewModel = 10;
    public static final int entity = 11;
    public static final int winner = 12;
}
