/*
 * An immutable holder for two strings; the constructor does no checks, so either may be null.
 */
package pelroro;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
