/*
 * A checked IOException subtype built from a message string alone.
 */
package pelroro;

import java.io.IOException;

public final class InvalidDataException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public InvalidDataException(String message) {
        super(message);
    }
}
