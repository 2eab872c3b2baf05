/*
 * Encodes a SessionEvent through Firebase encoders as three named fields: eventType, sessionData
 * and applicationInfo. Encoding happens in the single shared INSTANCE, and the field descriptors
 * are created once as static fields. encode casts both of its arguments, so anything other than a
 * SessionEvent and an ObjectEncoderContext throws ClassCastException.
 */
package pelroro;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.SessionEvent;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    /**
     * Has no instance state, so one instance can serve every call.
     */
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor EVENT_TYPE_DESCRIPTOR = FieldDescriptor.a("eventType");
    public static final FieldDescriptor SESSION_DATA_DESCRIPTOR = FieldDescriptor.a("sessionData");
    public static final FieldDescriptor APPLICATION_INFO_DESCRIPTOR = FieldDescriptor.a("applicationInfo");

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object encoderContext) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        EventType eventType = sessionEvent.a;
        // Each value is added under its own descriptor, so the output holds exactly these three
        // fields.
        objectEncoderContext.add(EVENT_TYPE_DESCRIPTOR, eventType);
        objectEncoderContext.add(SESSION_DATA_DESCRIPTOR, sessionEvent.b);
        objectEncoderContext.add(APPLICATION_INFO_DESCRIPTOR, sessionEvent.c);
    }
}
