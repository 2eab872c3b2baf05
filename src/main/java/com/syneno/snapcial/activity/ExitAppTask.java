/*
 * Runnable that terminates the whole process with exit status 0 when run.
 */
package com.syneno.snapcial.activity;

public final class ExitAppTask implements Runnable {

    @Override
    public void run() {
        System.exit(0);
    }
}
