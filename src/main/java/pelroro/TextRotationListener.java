package pelroro;

import com.syneno.collagelib.RotationGestureDetector;
import com.syneno.canvastext.CanvasTextView;

/**
 * Two-finger turn of a text (CanvasTextView): the detector reports the angle turned since the second finger
 * went down (negative = clockwise on screen); each event turns the view by the change since the
 * previous one, about the centre of its bounds.
 */
public final class TextRotationListener implements RotationGestureDetector.OnRotationGestureListener {
    public CanvasTextView view;
    private int pointerId = -1;
    private float lastRotation = 0f;

    @Override
    public void onRotation(RotationGestureDetector detector) {
        if (detector.pointerId2 != pointerId) {
            pointerId = detector.pointerId2;
            lastRotation = 0f;
        }
        float delta = detector.rotation - lastRotation;
        lastRotation = detector.rotation;
        CanvasTextView text = this.view;
        if (text == null || text.textData == null || text.textBounds == null || !text.textSelected) {
            return;
        }
        float[] centre = {text.textBounds.centerX(), text.textBounds.centerY()};
        text.textData.matrix.mapPoints(centre);
        text.textData.matrix.postRotate(-delta, centre[0], centre[1]);
        text.rotationAngle = detector.rotation;
        text.postInvalidate();
    }
}
