/*
 * A Throwable whose message and cause are plain public fields, and whose text uses the class name
 * of a separate throwable, wrapper, rather than its own. getCause maps a self reference to null.
 * toString avoids writing the class-name prefix twice.
 */
package pelroro;

public final class WrappedException extends Throwable {
    private static final long serialVersionUID = 7129050843360571879L;
    public String message;
    public Throwable wrapped;
    public final Throwable wrapper;

    public WrappedException(Throwable cause) {
        this.wrapper = cause;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        Throwable cause = this.wrapped;
        // A cause that points back at this object is reported as null, as Throwable does for an
        // unset cause.
        return cause == this ? null : cause;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        Throwable throwable = this.wrapper;
        if (throwable == null) {
            // Without a wrapper there is no class name to print, so the result is an empty string.
            return "";
        }
        String name = throwable.getClass().getName();
        String currentMessage = this.message;
        if (currentMessage != null) {
            String prefix = name.concat(": ");
            // With wrapper IOException, the message "java.io.IOException: x" is returned
            // unchanged, while the message "x" becomes "java.io.IOException: x".
            name = currentMessage.startsWith(prefix) ? currentMessage : CommonUtils2.newBuilderFrom(prefix).append(currentMessage).toString();
        }
        return name;
    }
}
