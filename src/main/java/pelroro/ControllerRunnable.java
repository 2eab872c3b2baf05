/*
 * Runnable that defers one of two static calls on a stored controller, picked by kind when it
 * runs.
 */
package pelroro;

public final class ControllerRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.c2 controller;

    public ControllerRunnable(com.applovin.impl.c2 controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.c2.c(this.controller);
                return;
            // Every kind other than 0, negative values included, runs c2.b.
            default:
                com.applovin.impl.c2.b(this.controller);
                return;
        }
    }
}
