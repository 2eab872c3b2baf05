package pelroro;

import com.syneno.snapcial.core.GLRender;

/**
 * Draws the recorded texture onto the encoder's input surface.
 */
public class EncoderRender extends GLRender {
}
