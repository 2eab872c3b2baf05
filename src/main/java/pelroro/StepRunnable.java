/*
 * Runnable that defers one of three static calls on a stored target, picked by kind when it runs:
 * 0 calls o6.f and 1 calls o6.e.
 */
package pelroro;

public final class StepRunnable implements Runnable {
    public final int kind;
    public final com.ironsource.o6 target;

    public StepRunnable(com.ironsource.o6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.ironsource.o6.f(this.target);
                return;
            case 1:
                com.ironsource.o6.e(this.target);
                return;
            // Every other kind, negative values included, runs o6.d.
            default:
                com.ironsource.o6.d(this.target);
                return;
        }
    }
}
