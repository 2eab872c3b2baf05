package pelroro;

import com.syneno.collagelib.RotationGestureDetector;
import com.syneno.sticker.StickerView;

/**
 * Two-finger turn of a sticker (StickerView): the detector reports the angle turned since the second finger
 * went down (negative = clockwise on screen); each event turns the view by the change since the
 * previous one, about the centre of its bounds.
 */
public final class RotationListener implements RotationGestureDetector.OnRotationGestureListener {
    public StickerView stickerView;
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
        StickerView sticker = this.stickerView;
        if (sticker == null || sticker.getStickerData() == null || !sticker.selected || sticker.rotationLocked) {
            return;
        }
        float[] centre = sticker.getMappedCenter();
        sticker.getStickerData().transform.postRotate(-delta, centre[0], centre[1]);
        sticker.postInvalidate();
    }
}
