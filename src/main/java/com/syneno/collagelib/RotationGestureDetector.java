/*
 * Turns a stream of touch events into a two-finger rotation angle. ACTION_DOWN records the first
 * finger's id, and ACTION_POINTER_DOWN records the second's and saves both positions as the
 * baseline. Each ACTION_MOVE measures how far the line between the two fingers has turned from
 * that baseline, stores it in rotation and calls the listener. Events must arrive in order, since
 * the later cases rely on the id set by ACTION_DOWN.
 */
package com.syneno.collagelib;

import android.view.MotionEvent;

public class RotationGestureDetector {

    public float prevX1, prevY1, prevX2, prevY2;
    /**
     * Degrees turned from the baseline, not from the previous move, kept within −180..180.
     */
    public float rotation;
    public int pointerId1, pointerId2;
    public final OnRotationGestureListener listener;
    public interface OnRotationGestureListener {
        void onRotation(RotationGestureDetector rotationDetector);
    }

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
        pointerId1 = MotionEvent.INVALID_POINTER_ID;
        pointerId2 = MotionEvent.INVALID_POINTER_ID;
    }


    public final void onTouchEvent(MotionEvent event) {
        int index1 ;
        int index2 ;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerId1 = event.getPointerId(event.getActionIndex());
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Any finger lifting while others remain clears the second id, whichever finger it
                // was, so rotation stops until another finger goes down.
                pointerId2 = MotionEvent.INVALID_POINTER_ID;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger replaces the second id and resets the baseline.
                pointerId2 = event.getPointerId(event.getActionIndex());
                index1 = event.findPointerIndex(pointerId1);
                index2 = event.findPointerIndex(pointerId2);

                int pointerCount = event.getPointerCount();
                // findPointerIndex returns −1 for an id missing from the event, so this range
                // check keeps getX from getting a bad index.
                if (index1 >= 0 && index1 < pointerCount && index2 >= 0 && index2 < pointerCount) {
                    prevX1 = event.getX(index1);
                    prevY1 = event.getY(index1);
                    prevX2 = event.getX(index2);
                    prevY2 = event.getY(index2);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (pointerId1 != MotionEvent.INVALID_POINTER_ID && pointerId2 != MotionEvent.INVALID_POINTER_ID) {
                    index1 = event.findPointerIndex(pointerId1);
                    index2 = event.findPointerIndex(pointerId2);

                    pointerCount = event.getPointerCount();
                    if (index1 >= 0 && index1 < pointerCount && index2 >= 0 && index2 < pointerCount) {

                        float newX1 = event.getX(event.findPointerIndex(pointerId1));
                        float newY1 = event.getY(event.findPointerIndex(pointerId1));
                        float newX2 = event.getX(event.findPointerIndex(pointerId2));
                        float newY2 = event.getY(event.findPointerIndex(pointerId2));

                        // Angle between the line through both pointers when the second went down and the current one
                        float angle1 = (float) Math.atan2(prevY2 - prevY1, prevX2 - prevX1);
                        float angle2 = (float) Math.atan2(newY2 - newY1, newX2 - newX1);
                        // The result is positive when the line turned counterclockwise on screen,
                        // where y grows downward. A baseline at 0° that is now at 45° gives −45.
                        float angleDiff = (float) Math.toDegrees(angle1 - angle2);
                        // Java's % keeps the sign of the dividend, so the two checks fold the
                        // value into −180..180. For example, 170° minus −170° gives 340, which
                        // becomes −20.
                        angleDiff %= 360;
                        if (angleDiff < -180.0f) {
                            angleDiff += 360.0f;
                        }
                        if (angleDiff > 180.0f) {
                            angleDiff -= 360.0f;
                        }
                        rotation = angleDiff;

                        // Notify the listener if set
                        if (listener != null) {
                            listener.onRotation(this);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                pointerId1 = MotionEvent.INVALID_POINTER_ID;
                break;

            case MotionEvent.ACTION_CANCEL:
                pointerId1 = MotionEvent.INVALID_POINTER_ID;
                pointerId2 = MotionEvent.INVALID_POINTER_ID;
                break;
        }
    }

}
