/*
 * Base class for a Number whose value is held in a base field b plus an array of cells and updated
 * by compare-and-swap through sun.misc.Unsafe. The static initializer gets Unsafe and the field
 * offsets. Any failure there becomes an Error, so the class cannot load. compareAndSetBase swaps b
 * atomically, and casCellsBusy uses c as a busy flag. Other static fields hold the processor
 * count, a Random and a ThreadLocal.
 */
package pelroro;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Random;

import sun.misc.Unsafe;

public abstract class StripedNumber extends Number {
    public static final long baseOffset;
    public static final long cellsBusyOffset;
    public static final int cpuCount;
    public static final ThreadLocal probeHolder = new ThreadLocal();
    public final static Random random;

    public static final sun.misc.Unsafe UNSAFE;

    static {
        Random random2 = new Random();
        random = random2;
        cpuCount = Runtime.getRuntime().availableProcessors();
        try {
            UNSAFE = getUnsafe();
            // Field names are looked up reflectively for the offsets
            baseOffset = UNSAFE.objectFieldOffset(StripedNumber.class.getDeclaredField("b"));
            // The offsets depend on the fields being named exactly b and c; renaming either makes
            // class loading fail.
            cellsBusyOffset = UNSAFE.objectFieldOffset(StripedNumber.class.getDeclaredField("c"));
        } catch (Exception e) {
            // Wrapping as Error makes the failure fatal to class initialization rather than a
            // recoverable exception.
            throw new Error(e);
        }
    }

    public static Unsafe obtainUnsafe() {
        return getUnsafe();
    }

    public static Unsafe getUnsafe() {
        try {
            // getUnsafe throws SecurityException when the caller is not loaded by the bootstrap
            // loader, which leads to the privileged UnsafeAction retry.
            return Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                return (Unsafe) AccessController.doPrivileged(new UnsafeAction());
            } catch (PrivilegedActionException e1) {
                // The underlying cause is unwrapped from the PrivilegedActionException before
                // being rethrown.
                throw new RuntimeException("Could not initialize intrinsics", e1.getCause());
            }
        }
    }

    public transient volatile Cell[] cells;
    public transient volatile long b;
    public transient volatile int c;

    public final boolean compareAndSetBase(long cmp, long val) {
        // Succeeds only if b still equals cmp; a false result means another thread changed it
        // first.
        return UNSAFE.compareAndSwapLong(this, baseOffset, cmp, val);
    }

    public final boolean casCellsBusy() {
        // Succeeds only while c is 0, so a second caller gets false until c is written back to 0.
        return UNSAFE.compareAndSwapInt(this, cellsBusyOffset, 0, 1);
    }
}
