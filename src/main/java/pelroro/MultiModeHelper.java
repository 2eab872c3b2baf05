/*
 * Implements many unrelated interfaces in one class and branches every method on the mode fixed at
 * construction. The ten constants cover modes 1 to 10, while branches also test modes 4, 12, 16 to
 * 19 and 25 to 27. The map methods create, copy and update strong-key entries and segments for
 * mode 4 and weak-key ones for all other modes. The Finalizer methods find and load Guava's
 * Finalizer class in a separate class loader. The remaining methods convert Retrofit bodies,
 * construct collections, copy byte ranges, compute fade alphas and detect text direction. The only
 * field is final, so instances share no mutable state.
 */
package pelroro;

import android.app.Activity;
import android.graphics.Rect;

import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy$BoundsAdapter;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.common.base.FinalizableReferenceQueue;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Shared implementation of several small strategies; the behaviour of each method is selected by {@link #mode}.
 */
public final class MultiModeHelper implements ActivityCallback, Converter, MapEntryHelper, Lifecycle, FinalizerClassSource, ObjectConstructor, ByteRangeCopier, FocusStrategy$BoundsAdapter, FadeEvaluator {
    /**
     * Unmatched values fall through to each method's default branch.
     */
    public final int mode;

    final public static MultiModeHelper MODE_ONE = new MultiModeHelper(1);
    final public static MultiModeHelper MODE_TWO = new MultiModeHelper(2);
    final public static MultiModeHelper MODE_THREE = new MultiModeHelper(3);
    final public static MultiModeHelper MODE_FOUR = new MultiModeHelper(4);
    final public static MultiModeHelper MODE_FIVE = new MultiModeHelper(5);
    final public static MultiModeHelper MODE_SIX = new MultiModeHelper(6);
    final public static MultiModeHelper MODE_SEVEN = new MultiModeHelper(7);
    final public static MultiModeHelper MODE_EIGHT = new MultiModeHelper(8);
    final public static MultiModeHelper MODE_NINE = new MultiModeHelper(9);

    final public static MultiModeHelper MODE_TEN = new MultiModeHelper(10);

    public MultiModeHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Derives the class-path root that contains Guava's Finalizer class. It finds the .class
     * resource, checks that the URL ends with the resource path, and strips that path off. For
     * example, a URL ending in /com/google/common/base/internal/Finalizer.class becomes everything
     * before /com/.
     */
    public static URL finalizerClassUrl() {
        try {
            // Dots become slashes, turning the class name into the resource path the class loader
            // expects.
            final String resourceName =
                    String.valueOf("com.google.common.base.internal.Finalizer".replace('.', '/'))
                            .concat(".class");
            URL url = MultiModeHelper.class.getClassLoader().getResource(resourceName);
            // A missing resource becomes FileNotFoundException, which the catch rethrows
            // unwrapped.
            if (url == null) {
                throw new FileNotFoundException(resourceName);
            }
            String s = url.toString();
            // If the URL does not end with the resource path, trimming cannot yield the root, so
            // an IOException is thrown.
            if (!s.endsWith(resourceName)) {
                throw new IOException(
                        s.length() != 0
                                ? "Unsupported path style: ".concat(s)
                                : new String("Unsupported path style: "));
            }
            s = s.substring(0, s.length() - resourceName.length());
            // Resolving the prefix against the original URL keeps that URL's protocol and handler.
            return new URL(url, s);
        } catch(Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    /**
     * Rethrows any Throwable unchanged: the unchecked cast to T lets checked exceptions escape
     * methods that do not declare them, and the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        
    }

    @Override
    public EntryStrength getReferenceStrength() {
        return switch(mode) {
            case 4 -> EntryStrength.WEAK;
            default -> EntryStrength.WEAK;
        };
    }

    /**
     * Loads Finalizer only from the derived root. Any Exception is logged as a warning and yields
     * null instead of propagating.
     */
    @Override
    public Class loadFinalizerClass() {
        Class finalizerClass;
        try {
            URL url = finalizerClassUrl();
            // With a null parent, delegation reaches only the bootstrap loader, so Finalizer is
            // not resolved through this class's loader.
            URLClassLoader finalizerLoader = new URLClassLoader(new URL[]{url}, null);
            finalizerClass = finalizerLoader.loadClass("com.google.common.base.internal.Finalizer");
        } catch (Exception e) {
            FinalizableReferenceQueue.logger.log(
                    Level.WARNING,
                    "Could not load Finalizer in its own class loader. Loading Finalizer in the current class"
                            + " loader instead. As a result, you will not be able to garbage collect this class"
                            + " loader. To support reclaiming this class loader, either resolve the underlying"
                            + " issue, or move Guava to your system class path.",
                    e);
            finalizerClass = null;
        }
        return finalizerClass;
    }

    @Override
    public Object construct() {
        // Modes 16 to 19 give a TreeSet, ArrayDeque, ConcurrentSkipListMap or TreeMap; every other
        // mode, including all ten constants, gives a LinkedTreeMap.
        return switch (mode) {
            case 16 -> new TreeSet<>();
            case 17 -> new ArrayDeque<>();
            case 18 -> new ConcurrentSkipListMap<>();
            case 19 -> new TreeMap<>();
            default -> new LinkedTreeMap<>();
        };
    }

    @Override
    public Object convert(Object value) {
        // Mode 1 passes the request body through, mode 2 closes the response and returns Unit,
        // modes 6 to 8 parse the body text as Byte, Double or Integer, and all others parse it as
        // Short; parse and IO errors are rethrown unchanged.
        try {
            return switch (mode) {
                case 1 -> (RequestBody) value;
                case 2 -> {
                    ((ResponseBody) value).close();
                    yield Unit.INSTANCE;
                }
                // A body of "12" yields 12, while "300" throws NumberFormatException because a
                // byte holds only -128 to 127.
                case 6 -> Byte.valueOf(((ResponseBody) value).string());
                case 7 -> Double.valueOf(((ResponseBody) value).string());
                case 8 -> Integer.valueOf(((ResponseBody) value).string());
                default -> Short.valueOf(((ResponseBody) value).string());
            };
        } catch(Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    @Override
    public byte[] copyFrom(byte[] bytes, int offset, int length) {
        // Both branches return a new array of length bytes taken from offset. Past the end, mode
        // 12 zero-pads through copyOfRange, while arraycopy throws IndexOutOfBoundsException. For
        // example, 5 bytes with offset 3 and length 4 give bytes 3 and 4 followed by two zeros in
        // mode 12.
        return switch (mode) {
            case 12 -> {
                yield Arrays.copyOfRange(bytes, offset, offset + length);
            }
            default -> {
                byte[] copy = new byte[length];
                System.arraycopy(bytes, offset, copy, 0, length);
                yield copy;
            }
        };
    }

    @Override
    public void removeListener(LifecycleListener listener) {

    }

    @Override
    public MapEntry copyEntry(MapSegment owner, MapEntry original, MapEntry newNext) {
        MapEntry next;
        Object result = null;
        MapEntry copied = switch (mode) {
            case 4 -> {
                StrongKeySegment segment = (StrongKeySegment) owner;
                StrongKeyEntry entry = (StrongKeyEntry) original;
                StrongKeyEntry newStrong = (StrongKeyEntry) newNext;
                int constant = MapSegment.segmentConstant;
                // A cleared value means nothing is left to copy.
                if (entry.getValue() == null) {
                    yield null;
                }

                ReferenceQueue queue = segment.valueQueue;
                newStrong = new StrongKeyEntry(entry.key, entry.hash, newStrong);
                // The value reference is copied for the new entry on the segment's value queue, so
                // its collection is reported against the copy.
                WeakValueRef newValueRef = entry.valueRef.copyFor(queue, newStrong);
                newStrong.valueRef = newValueRef;
                result = newStrong;
                yield (MapEntry) result;
            }
            default -> {
                WeakKeySegment segment = (WeakKeySegment) owner;
                WeakKeyEntry entry = (WeakKeyEntry) original;
                WeakKeyEntry newWeak = (WeakKeyEntry) newNext;
                // The key is checked first, because a collected key makes the entry unusable even
                // if its value is still reachable.
                if (entry.get() == null) {
                    yield null;
                }

                int constant = MapSegment.segmentConstant;
                if (entry.valueRef.get() == null) {
                    yield null;
                }
                ReferenceQueue keyQueue = segment.keyQueue;
                ReferenceQueue valueQueue = segment.valueQueue;
                newWeak = new WeakKeyEntry(keyQueue, entry.get(), entry.hash, newWeak);
                WeakValueRef newValueRef = entry.valueRef.copyFor(valueQueue, newWeak);
                newWeak.valueRef = newValueRef;
                result = newWeak;
                yield (MapEntry) result;
            }
        };
        next = copied;
        return next;
    }

    @Override
    public void setValue(MapSegment owner, MapEntry entry, Object value) {
        WeakValueRef oldRef;
        switch(mode) {
            case 4: {
                StrongKeySegment segment = (StrongKeySegment) owner;
                StrongKeyEntry strongEntry = (StrongKeyEntry) entry;
                ReferenceQueue queue = segment.valueQueue;
                oldRef = strongEntry.valueRef;
                strongEntry.valueRef = new WeakValueHolder(queue, value, strongEntry);
                oldRef.clear();
                break;
            }
            default: {
                WeakKeySegment segment = (WeakKeySegment) owner;
                WeakKeyEntry weakEntry = (WeakKeyEntry) entry;
                ReferenceQueue queue = segment.valueQueue;
                WeakValueRef oldValueRef = weakEntry.valueRef;
                weakEntry.valueRef = new WeakValueHolder(queue, value, weakEntry);
                oldValueRef.clear();
            }
        }
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Adding a listener starts it at once; nothing is stored, which matches the empty
        // removeListener.
        listener.onStart();
    }

    @Override
    public FadeResult computeColors(float hue, float min, float max) {
        switch(this.mode) {
            case 25: {
                int alpha = TransitionMath.lerpRange(min, max, hue, 0, 255);
                return new FadeResult(255, alpha, true);
            }
            case 26: {
                int alpha = TransitionMath.lerpRange(min, max, hue, 255, 0);
                return new FadeResult(alpha, 255, false);
            }
            case 27: {
                int startAlpha = TransitionMath.lerpRange(min, max, hue, 255, 0);
                int endAlpha = TransitionMath.lerpRange(min, max, hue, 0, 255);
                return new FadeResult(startAlpha, endAlpha, false);
            }
            default: {
                float firstThreshold = FloatMath.interpolate(max, min, 0.35F, min);
                int startAlpha = TransitionMath.lerpRange(min, firstThreshold, hue, 255, 0);
                int endAlpha = TransitionMath.lerpRange(firstThreshold, max, hue, 0, 255);
                return new FadeResult(startAlpha, endAlpha, false);
            }
        }
    }

    @Override
    public EntryStrength getKeyStrength() {
        return switch (mode) {
            case 4 -> EntryStrength.STRONG;
            default -> EntryStrength.WEAK;
        };
    }

    @Override
    public MapEntry newEntry(MapSegment owner, Object key, int hash, MapEntry next) {
        MapEntry entry;

        switch (mode) {
            case 4 -> {
                StrongKeySegment segment = (StrongKeySegment) owner;
                StrongKeyEntry strongNext = (StrongKeyEntry) next;
                entry = new StrongKeyEntry(key, hash, strongNext);
            }
            default -> {
                WeakKeySegment segment = (WeakKeySegment) owner;
                WeakKeyEntry weakNext = (WeakKeyEntry) next;
                entry = new WeakKeyEntry(segment.keyQueue, key, hash, weakNext);
            }
        }
        return entry;
    }

    @Override
    public MapSegment newSegment(SegmentedMap map, int initialCapacity) {
        MapSegment segment;
        switch (mode) {
            case 4 -> segment = new StrongKeySegment(map, initialCapacity);
            default -> segment = new WeakKeySegment(map, initialCapacity);
        }
        return segment;
    }

    /**
     * node must be an AccessibilityNodeInfoCompat, or the cast throws.
     */
    @Override
    public void obtainBounds(Object node, Rect outBounds) {
        ((AccessibilityNodeInfoCompat)node).f(outBounds);
    }

    /**
     * Scans the first {@code count} characters for a strong direction:
     * 1 for left-to-right, 0 for right-to-left, 2 if none was found.
     */
    public int getTextDirection(CharSequence str, int count) {
        // 2 means no strong character has been seen yet, and the loop stops at the first character
        // that sets 0 or 1; count must not exceed str.length(), or charAt throws.
        int state = 2;
        for (int i = 0; i < count && state == 2; ++i) {
            char c = str.charAt(i);
            byte directionality = Character.getDirectionality(c);
            TextDirectionHeuristic defaultHeuristic = TextDirectionHeuristicsCompat.a;

            // In Character's constants, 0 is LEFT_TO_RIGHT and 1 and 2 are the right-to-left
            // classes. 14 and 15 are the left-to-right embedding and override, and 16 and 17 are
            // their right-to-left forms. For "12abc" with count 5, the digits leave the state at 2
            // and 'a' sets 1.
            if (directionality == 0) {
                state = 1;
            } else if (directionality == 1 || directionality == 2) {
                state = 0;
            } else {
                switch (directionality) {
                    case 14:
                    case 15:
                        state = 1;
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        break;
                }
            }
        }
        return state;
    }
}
