package com.ironsource.environment;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ANRError extends Error {
    private static final long serialVersionUID = 1L;
    public static final int DEFAULT_CODE = 0;

    /**
     * The snapshot is the cause, so its replayed stack trace is the one reports show.
     */
    public ANRError(final StackSnapshot.SnapshotThrowable stackSnapshot) {
        super("Application Not Responding", stackSnapshot);
    }

    /**
     * Example: a runnable thread named main gives "main (state = RUNNABLE)".
     */
    public static String describeThread(final Thread thread) {
        return thread.getName() + " (state = " + thread.getState() + ")";
    }

    // Keeps an empty stack trace; the recorded one is carried by the cause.
    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[] {});
        return this;
    }

    /**
     * Container for a message and a stack trace that are replayed by
     * {@link SnapshotThrowable}.
     */
    public static class StackSnapshot implements Serializable {
        public final String message;
        public final StackTraceElement[] stackTrace;

        public StackSnapshot(final String message, final StackTraceElement[] stackTrace, DefaultConstructorMarker marker) {
            this.message = message;
            this.stackTrace = stackTrace;
        }

        /**
         * Non-static, so the message and stack trace come from the enclosing StackSnapshot.
         */
        public class SnapshotThrowable extends Throwable {
            public SnapshotThrowable(SnapshotThrowable cause, DefaultConstructorMarker marker) {
                super(message, cause);
            }

            // Uses the stored stack trace instead of the current one.
            @Override
            public Throwable fillInStackTrace() {
                // This runs inside the Throwable constructor. A null stackTrace or a null element
                // makes construction throw NullPointerException.
                setStackTrace(stackTrace);
                return this;
            }
        }
    }
}
