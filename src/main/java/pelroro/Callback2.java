/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package pelroro;

public interface Callback2 {
    void onEvent();
}
