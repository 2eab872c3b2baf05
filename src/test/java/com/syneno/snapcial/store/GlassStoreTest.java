/*
 * Walks a free user through the glass collage's store: a background sync job fills the glass
 * sticker table from the content server, then a shared PNG opens OpenGlassCollageActivity, whose
 * recorded start Intent builds GlassCollage. From the collage's sticker and shape panels, the
 * Store row at position 0 starts StoreForsted for a result, and the test builds that store from
 * the recorded Intent. The store pages are checked for their three listed rows, free downloads
 * that write a file under the external files dir and a saved-material row, the ad shape's paywall,
 * and the result Intent sent back when a saved shape is tapped again. Before each test the app is
 * reset; afterwards background work is awaited before the server stops.
 */
package com.syneno.snapcial.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.syneno.AppConstantKt;
import com.syneno.contentserver.ContentServer;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.BackgroundsJobs;
import com.syneno.snapcial.AppRunner;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;
import com.syneno.snapcial.activity.OpenGlassCollageActivity;
import com.syneno.snapcial.activity.StoreForsted;
import com.syneno.snapcial.fragment.ForstedShapeFragment;
import com.syneno.snapcial.fragment.ForstedStickerFragment;
import com.syneno.snapcial.glasseffects.GlassCollage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The glass store, opened from the glass collage's Store rows, against the content server stand-in, as a free user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlassStoreTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void newProcess() throws Exception {
        AppRunner.reset();
    }

    @After
    public void stopServer() throws Exception {
        // Background work is awaited first so requests still running do not meet a stopped server.
        AppRunner.awaitIdle();
        ContentServer.stop();
    }

    /** Runs the main looper for the given time, letting the pages' posted work and background tasks finish. */
    private static void run(long millis) throws InterruptedException {
        // For example run(3_000) makes 30 passes, each advancing the main looper's clock by 100 ms
        // and sleeping 10 ms of real time so background threads can post their results.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Opens one of the collage's lists, taps its Store row (position 0) and opens the store it starts. */
    private StoreForsted openStore(GlassCollage collage, int buttonId, int listId) throws Exception {
        // After the panel button, 500 ms lets the list lay out; before that
        // findViewHolderForAdapterPosition(0) can return null.
        AppRunner.tap(collage.findViewById(buttonId));
        AppRunner.advance(app, 500);
        RecyclerView list = collage.findViewById(listId);
        AppRunner.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rowClick));
        // Robolectric records the started Intent instead of launching it, so the store is built
        // from that Intent and receives the same extras.
        Intent started = shadowOf(collage).getNextStartedActivityForResult().intent;
        assertEquals(StoreForsted.class.getName(), started.getComponent().getClassName());
        StoreForsted store = Robolectric.buildActivity(StoreForsted.class, started).setup().get();
        run(3_000);
        AppRunner.awaitIdle();
        return store;
    }

    /** Glass stickers and shapes are listed and free ones download (file, saved row); the ad shape offers the paywall; a saved shape goes back to the collage. */
    @Test
    public void glassStoreListsDownloadsAndOffersThePaywall() throws Exception {
        // Set before the sync and the screens open, so the Reward_Premium placement is present
        // when the ad shape's dialog is shown.
        AppRunner.rewardedAdsLive("Reward_Premium");
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        VApp.Companion.getJobManager().addJobInBackground(new BackgroundsJobs("page"));
        // The sync runs in the background; screens that read the glass sticker table are opened
        // only once gss_3 is stored.
        AppRunner.waitFor(100, () -> RoomDatabaseGst.Companion.getGlassStickerDao().getById("gss_3") != null);
        shadowOf(app).grantPermissions(AppConstantKt.getStoragePermissions());
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A send Intent carrying the photo's file Uri in EXTRA_STREAM, as a sharing app would
        // deliver it.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        Activity opener = Robolectric.buildActivity(OpenGlassCollageActivity.class, share).setup().get();
        // The opener's started activity is recorded, not run, so the collage is built from that
        // Intent.
        GlassCollage collage = Robolectric.buildActivity(GlassCollage.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        AppRunner.waitFor(100, () -> collage.collageView != null);

        StoreForsted stickers = openStore(collage, R.id.buttonGlassStickerLayout, R.id.sticker_list);
        ForstedStickerFragment stickerPage = (ForstedStickerFragment) stickers.getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, stickerPage.stickerContainer.getChildCount());
        // Row views carry ids built from a base plus the row's index; row 0 uses the base itself.
        AppRunner.tap(stickerPage.stickerContainer.getChildAt(0).findViewById(stickerPage.containerIdBase));
        AppRunner.waitFor(100, () -> RoomDatabaseGst.Companion.getSaveMaterialDao().getData("gss_1") != null);
        assertTrue(new File(app.getExternalFilesDir(null), "gss_1/gss_1_3.png").length() > 0);

        AppRunner.tap(collage.findViewById(R.id.img_done)); // closes the sticker panel
        StoreForsted shapes = openStore(collage, R.id.buttonGlassShapeLayout, R.id.shape_list);
        ForstedShapeFragment page = (ForstedShapeFragment) shapes.getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, page.container.getChildCount());
        View free = page.container.getChildAt(0);
        AppRunner.tap(free.findViewById(page.layoutIdBase));
        // The saved row and the USE label can land at different times, so the wait covers both
        // before the assertions read them.
        AppRunner.waitFor(100, () -> RoomDatabaseGst.Companion.getSaveMaterialDao().getData("gsh_1") != null
                && "USE".equals(((TextView) free.findViewById(page.statusIdBase)).getText().toString()));
        assertEquals("gsh_1", RoomDatabaseGst.Companion.getSaveMaterialDao().getData("gsh_1"));
        assertTrue(new File(app.getExternalFilesDir(null), "gsh_1/gsh_1_3.png").length() > 0);
        assertTrue(ContentServer.received().stream().anyMatch(r -> r.path.equals("assets/GLASSSHAP/gsh_1_3.png")));
        assertEquals("USE", ((TextView) free.findViewById(page.statusIdBase)).getText().toString());

        View ad = page.container.getChildAt(1);
        // Row 1 is the ad shape: its icon, id iconIdBase + 1, is shown, and its clickable is
        // layoutIdBase + 1.
        assertEquals(View.VISIBLE, ad.findViewById(page.iconIdBase + 1).getVisibility());
        AppRunner.tap(ad.findViewById(page.layoutIdBase + 1));
        run(500);
        // The dialog's Pro button leads to the fragment tagged InApp; no ad is watched, so gsh_2
        // stays unsaved.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogPro));
        run(1_000);
        assertNotNull(shapes.getSupportFragmentManager().findFragmentByTag("InApp"));
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("gsh_2"));
        // Tapping the already saved free shape again sets the store's result, which tells the
        // collage the item came from the shape page.
        AppRunner.tap(free.findViewById(page.layoutIdBase));
        assertEquals("GSH", shadowOf(shapes).getResultIntent().getStringExtra("isFromPage"));
    }
}
