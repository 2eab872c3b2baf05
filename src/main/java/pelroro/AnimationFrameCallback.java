/*
 * Advances every registered animation by one Choreographer frame. It walks the handler's callback
 * list, skips callbacks whose delayed start has not yet passed, and steps each DynamicAnimation by
 * the time since its previous frame. Animations that report they have ended are unregistered from
 * the current thread's handler. Ended slots are nulled during the walk and compacted afterwards
 * through the listDirty flag. If any callbacks remain, the callback posts itself again, so frames
 * are requested only while animations are registered.
 */
package pelroro;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;
import androidx.dynamicanimation.animation.DynamicAnimation;

import java.util.ArrayList;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final FrameCallbackProvider frameHandler;

    public AnimationFrameCallback(FrameCallbackProvider frameHandler) {
        this.frameHandler = frameHandler;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        AnimationCallbackDispatcher host = (AnimationCallbackDispatcher) frameHandler.dispatcher;
        long frameTime = SystemClock.uptimeMillis();
        AnimationFrameHandler handler = (AnimationFrameHandler) host.handler;
        // A second clock reading is taken only to compare with delayed start times; frameTime is
        // what the animations are stepped with.
        long currentTime = SystemClock.uptimeMillis();
        int j = 0;
        ArrayList arrayList;
        while (true) {
            arrayList = handler.callbacks;
            // The list and its size are re-read on every pass, so callbacks appended during the
            // walk still run in this frame.
            if (j >= arrayList.size()) {
                break;
            }
            AnimationFrameListener callback = (AnimationFrameListener) arrayList.get(j);

            // Null slots are animations already ended and awaiting compaction.
            if (callback != null) {
                SimpleArrayMap startTimes = handler.delayedStartTimes;
                Long startTime = (Long) startTimes.get(callback);
                if (startTime != null) {
                    // A delayed callback runs only once its start time is strictly earlier than
                    // now, and its entry is then dropped so later frames skip the check. For
                    // example, a start of 1000 ms is skipped when now is 1000 and runs when now is
                    // 1001.
                    if (startTime < currentTime) {
                        startTimes.remove(callback);
                    } else {
                        j++;
                        continue;
                    }
                }
                DynamicAnimation dynamicAnimation = (DynamicAnimation) callback;
                long lastCallTime = dynamicAnimation.i;
                // A zero i marks the first frame: the time is only recorded and a is called with
                // the current b, with no step taken.
                if (lastCallTime == 0L) {
                    dynamicAnimation.i = frameTime;
                    dynamicAnimation.a(dynamicAnimation.b);
                } else {
                    dynamicAnimation.i = frameTime;
                    // The elapsed milliseconds since the previous frame go to b, whose boolean
                    // result decides whether the animation ends.
                    boolean animationEnded = dynamicAnimation.b(frameTime - lastCallTime);
                    // b is capped at g and then floored at h before it reaches a; with g = 1 and h
                    // = 0, a value of 1.4 becomes 1.
                    dynamicAnimation.b = Math.min(dynamicAnimation.b, dynamicAnimation.g);
                    dynamicAnimation.b = Math.max(dynamicAnimation.b, dynamicAnimation.h);
                    dynamicAnimation.a(dynamicAnimation.b);
                    if (animationEnded) {
                        dynamicAnimation.f = false;
                        // Unregister the finished animation from this thread's handler
                        ThreadLocal threadHandler = AnimationFrameHandler.threadHandler;
                        if (threadHandler.get() == null) {
                            threadHandler.set(new AnimationFrameHandler());
                        }
                        AnimationFrameHandler currentHandler = (AnimationFrameHandler) threadHandler.get();
                        currentHandler.delayedStartTimes.remove(dynamicAnimation);
                        ArrayList currentCallbacks = currentHandler.callbacks;
                        // The slot is set to null rather than removed so that indices in the
                        // enclosing loop stay valid; listDirty requests the compaction below.
                        int index = currentCallbacks.indexOf(dynamicAnimation);
                        if (index >= 0) {
                            currentCallbacks.set(index, null);
                            currentHandler.listDirty = true;
                        }
                        // Resetting i to 0 sends a restarted animation down the first-frame path
                        // again.
                        dynamicAnimation.i = 0L;
                        dynamicAnimation.c = false;
                        // End listeners are called in order with the final b, skipping null slots;
                        // the nulls are then pruned from the back so removals do not shift indices
                        // not yet visited.
                        for (int listIndex = 0; listIndex < dynamicAnimation.k.size(); listIndex++) {
                            if (dynamicAnimation.k.get(listIndex) != null) {
                                ((DynamicAnimation.OnAnimationEndListener) dynamicAnimation.k.get(listIndex)).a(dynamicAnimation.b);
                            }
                        }
                        for (int i = dynamicAnimation.k.size() - 1; i >= 0; i--) {
                            if (dynamicAnimation.k.get(i) == null) {
                                dynamicAnimation.k.remove(i);
                            }
                        }
                    }
                }
            }
            j++;
        }
        if (handler.listDirty) {
            // Removing from the end keeps the positions of unvisited elements stable.
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                if (arrayList.get(i) == null) {
                    arrayList.remove(i);
                }
            }
            handler.listDirty = false;
        }

        if (arrayList.size() > 0) {
            // The provider is created lazily, the first time another frame has to be requested.
            if (handler.provider == null) {
                handler.provider = new FrameCallbackProvider(handler.dispatcher);
            }
            FrameCallbackProvider requester = handler.provider;
            AnimationFrameCallback frameCallback = (AnimationFrameCallback) requester.frameCallback;
            Choreographer requesterInstance = (Choreographer) requester.choreographer;
            requesterInstance.postFrameCallback(frameCallback);
        }
    }
}
