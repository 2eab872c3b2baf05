package com.syneno.snapcial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.syneno.ConstAppDataKt;
import com.syneno.contentserver.ContentServer;

/**
 * Opens the app the way a user does under Robolectric: the manifest's launcher intent (VApp is already
 * created by the runner), the main looper and clock advanced so that each screen goes on, and every
 * activity that the app starts launched in turn. Each screen's class and visible texts are printed and a
 * PNG of it is saved under target/screens/. The host's part: the content server stand-in is started and
 * the app settings point at it, and the device reports a validated network to whoever listens for one.
 */
public final class AppRunner {
    public static final class Screen {
        public final Activity activity;
        public final List<String> texts;

        Screen(Activity activity, List<String> texts) {
            this.activity = activity;
            this.texts = texts;
        }
    }

    private AppRunner() {}

    /** What a user taps, by view id name, on screens that wait for a tap to go on. */
    private static final java.util.Map<String, String> TAPS = java.util.Map.of(
            "LanguageActivity", "actionDone",
            "OnBoardingActivity", "tvButtonText");

    /** Makes a rewarded-ad placement live (what the sync writes from the server's ads settings). */
    public static void rewardedAdsLive(String placementName) {
        com.syneno.db.rooms.LiveAdsChild child = new com.syneno.db.rooms.LiveAdsChild();
        child.setId("c1"); child.setAdsName("Google_Reward_Video"); child.setAdsId("unit-1"); child.setEnable(1);
        com.syneno.db.rooms.LiveAdsMaster placement = new com.syneno.db.rooms.LiveAdsMaster();
        placement.setPlacementName(placementName); placement.setEnable(1);
        placement.setLiveAdsChild(new ArrayList<>(List.of(child)));
        com.syneno.db.rooms.dao.RoomDatabaseGst.Companion.getLiveAdsDao().insert(placement);
    }

    /** A new process for the next test: VApp initialises WorkManager, the database opens and AppCompat
     * keeps its activities and night mode, once per process; remote config is fetched anew. */
    public static void reset() throws Exception {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        java.lang.reflect.Field db = com.syneno.db.rooms.dao.RoomDatabaseGst.class.getDeclaredField("database");
        db.setAccessible(true);
        db.set(null, null);
        java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        java.lang.reflect.Field night = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        night.setAccessible(true);
        night.setInt(null, androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        com.syneno.collagelib.Utility.proVersion = com.syneno.proversion.SnapcialPro.SNAPCIAL_FREE;
        java.lang.reflect.Field config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
    }

    /** Starts the content server stand-in and points the app's settings (1, 2, 5, 28, 55, 56) and remote config at it. */
    public static void useContentServer() {
        ContentServer.start(0);
        ConstAppDataKt.saveAppSetting(1, ContentServer.SECRET);
        ConstAppDataKt.saveAppSetting(5, ContentServer.assetBase());
        ConstAppDataKt.saveAppSetting(55, ContentServer.restBase());
        ConstAppDataKt.saveAppSetting(56, ContentServer.eventBase());
        ConstAppDataKt.saveAppSetting(2, ContentServer.customAdsBase());
        ConstAppDataKt.saveAppSetting(28, ContentServer.orderBase());
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.URL_PROPERTY, ContentServer.remoteConfigUrl());
    }

    /** The device's network comes up: every registered callback hears of a validated internet network. */
    public static void networkUp(Application app) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(1);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    /** Launches the launcher activity and follows started activities until none is started or maxScreens. */
    public static List<Screen> start(int maxScreens, long millisPerScreen) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Screen> screens = new ArrayList<>();
        // As on a phone, a network callback registered in onCreate hears of the validated network at once.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPostCreated(Activity a, android.os.Bundle b) { networkUp(app); }
            @Override public void onActivityCreated(Activity a, android.os.Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
        while (intent != null && screens.size() < maxScreens) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            networkUp(app);
            Intent next = advance(app, 3_000);
            for (int tap = 0; next == null && tap < 8; tap++) {
                View target = findVisible(activity.getWindow().getDecorView(), TAPS.get(cls.getSimpleName()));
                if (target == null) {
                    next = advance(app, millisPerScreen);
                    break;
                }
                tap(target);
                next = advance(app, 2_000);
            }
            Screen screen = new Screen(activity, visibleTexts(activity));
            screens.add(screen);
            System.out.println("screen " + screens.size() + ": " + cls.getName() + " texts=" + screen.texts);
            save(activity, new File("target/screens/" + screens.size() + "-" + cls.getSimpleName() + ".png"));
            intent = next;
        }
        return screens;
    }

    /** Runs the main looper for the given time in 100 ms steps, letting background work finish. */
    public static Intent advance(Application app, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            Intent started = shadowOf(app).peekNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(app).getNextStartedActivity();
            }
        }
        return null;
    }

    /** As advance, then waits (up to 30 s of real time, the clock held) for the app's background threads to start an activity. */
    public static Intent awaitStarted(Application app, long millis) throws InterruptedException {
        Intent started = advance(app, millis);
        for (long end = System.currentTimeMillis() + 30_000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    /** Runs the main looper (its clock moved stepMillis a time) until done holds, for up to 30 s of real time: the
     * app's background threads (coroutines, executors, the content server, file writes) may be slow on a loaded machine. */
    public static boolean waitFor(long stepMillis, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
        }
    }

    /** Waits (up to 30 s of real time, the main looper run) until no thread of the app's background pools is at work, so
     * that a test's leftover work (the start-up sync, downloads) does not write into the next test's app. */
    public static void awaitIdle() throws InterruptedException {
        String[] pools = {"DefaultDispatcher", "arch_disk_io", "job-queue-worker", "OkHttp", "glide", "remote-config", "pool-", "AsyncTask"};
        for (long quiet = 0, end = System.currentTimeMillis() + 30_000; quiet < 5 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                for (String pool : pools) {
                    busy |= t.getName().startsWith(pool) && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED);
                }
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    /** Taps a view as a user can: fails unless it and its parents are VISIBLE, it is enabled, it has a width and a
     * height, it lies at least partly inside its window, and it shows something (a text, an image or background
     * drawable, or a child that does); then clicks it and runs the main looper's due work. */
    public static View tap(View view) {
        assertTappable(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The checks of tap without the click: for a drag or a touch that a test dispatches itself. */
    public static View assertTappable(View view) {
        String name = idName(view);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) throw new AssertionError(name + " is hidden (" + idName(v) + " is not VISIBLE)");
        }
        if (!view.isEnabled()) throw new AssertionError(name + " is disabled");
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        if (!view.isAttachedToWindow() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError(name + " lies outside its window");
        }
        if (!showsSomething(view)) throw new AssertionError(name + " shows nothing (no text, image, background or such child)");
        return view;
    }

    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0 || v.getAlpha() == 0f) return false;
        if (shows(v.getBackground())) return true;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText() != null && t.getText().toString().trim().length() > 0 && android.graphics.Color.alpha(t.getCurrentTextColor()) > 0) return true;
            for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) if (shows(d)) return true;
        }
        if (v instanceof android.widget.ImageView && shows(((android.widget.ImageView) v).getDrawable())) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (showsSomething(g.getChildAt(i))) return true;
        } else if (v.getClass() != View.class && !(v instanceof TextView) && !(v instanceof android.widget.ImageView)) {
            return true; // a custom view draws itself (a canvas, a picture view)
        }
        return false;
    }

    private static boolean shows(android.graphics.drawable.Drawable d) {
        if (d == null) return false;
        if (d instanceof android.graphics.drawable.ColorDrawable) return ((android.graphics.drawable.ColorDrawable) d).getAlpha() > 0;
        return d.getAlpha() > 0;
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName() + "#" + v.getId();
        }
    }

    /** The first visible view with the given id name, or null. */
    static View findVisible(View root, String idName) {
        if (idName == null || root.getVisibility() != View.VISIBLE) return null;
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findVisible(g.getChildAt(i), idName);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    public static void save(Activity activity, File png) throws Exception {
        savePng(activity.getWindow().getDecorView().getRootView(), png.getPath());
    }

    /** A PNG of one view as drawn (a dialog's content, say); nothing when it is not laid out. */
    public static void savePng(View root, String path) throws Exception {
        File png = new File(path);
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        png.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
