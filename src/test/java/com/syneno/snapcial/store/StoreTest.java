package com.syneno.snapcial.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.syneno.ConstAppDataKt;
import com.syneno.contentserver.ContentServer;
import com.syneno.db.rooms.Backgrounds;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.BackgroundsJobs;
import com.syneno.snapcial.AppRunner;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;
import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.databinding.FragmentBackgroundBinding;
import com.syneno.snapcial.databinding.RowListTestBinding;
import com.syneno.snapcial.fragment.ViewAllMaterialFragment;
import com.syneno.snapcial.store.activity.NewStoreActivity;
import com.syneno.snapcial.store.adapter.BackgroundAdapter;
import com.syneno.snapcial.store.fragment.BackgroundFragment;
import com.syneno.snapcial.template.fragment.WatchRewardsFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The store's background page against the content server stand-in, as a free user. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class StoreTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void newProcess() throws Exception {
        AppRunner.reset();
    }

    @After
    public void stopServer() throws Exception {
        AppRunner.awaitIdle();
        ContentServer.stop();
    }

    /** Syncs the store's catalogue from the server stand-in, then opens the store. */
    private NewStoreActivity openStore() throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        VApp.Companion.getJobManager().addJobInBackground(new BackgroundsJobs("page"));
        AppRunner.waitFor(100, () -> RoomDatabaseGst.Companion.getBackgroundsDao().getById("bg_3") != null);
        NewStoreActivity store = Robolectric.buildActivity(NewStoreActivity.class).setup().get();
        AppRunner.advance(app, 3_000);
        AppRunner.awaitIdle();
        return store;
    }

    private static FragmentBackgroundBinding backgrounds(NewStoreActivity store) {
        return ((BackgroundFragment) store.getViewPagerAdapter().getFragments().get(0)).getBinding();
    }

    private static BackgroundAdapter.BackgroundViewHolder row(FragmentBackgroundBinding binding, int position) throws Exception {
        binding.recyclerView.scrollToPosition(position);
        AppRunner.advance(ApplicationProvider.getApplicationContext(), 200);
        return (BackgroundAdapter.BackgroundViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Lock state per item: a free user sees Free / ADS / PRO, a pro user a plain download on every item. */
    @Test
    public void lockStateFollowsTheUsersProState() throws Exception {
        FragmentBackgroundBinding binding = backgrounds(openStore());
        for (int i = 0; i < 3; i++) assertEquals(new String[]{"Free", "ADS", "PRO"}[i], row(binding, i).getBinding().buttonText.getText().toString());
        ConstAppDataKt.saveAppSetting(133, "true");
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        for (int i = 0; i < 3; i++) {
            BackgroundAdapter.BackgroundViewHolder holder = row(binding, i);
            assertEquals("Free", holder.getBinding().buttonText.getText().toString());
            assertEquals(View.GONE, holder.getBinding().proRow.getVisibility());
        }
    }

    /** Synced backgrounds are listed; the free one downloads and is saved, the pro one offers the paywall. */
    @Test
    public void freeBackgroundDownloadsAndProBackgroundOffersThePaywall() throws Exception {
        NewStoreActivity store = openStore();
        FragmentBackgroundBinding binding = backgrounds(store);
        assertEquals(3, binding.recyclerView.getAdapter().getItemCount());

        BackgroundAdapter.BackgroundViewHolder free = row(binding, 0);
        assertEquals("Free", free.getBinding().buttonText.getText().toString());
        AppRunner.tap(free.getBinding().downloadCard);
        waitForSaved("bg_1");
        assertEquals("bg_1", RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_1"));
        assertTrue(new File(app.getExternalFilesDir(null), "bg_1/bg_1_3.png").length() > 0);
        assertTrue(ContentServer.received().stream().anyMatch(r -> r.path.equals("assets/BACKGROUND/bg_1_3.png")));

        binding.recyclerView.scrollToPosition(2);
        AppRunner.advance(app, 200);
        AppRunner.tap(binding.recyclerView.findViewHolderForAdapterPosition(2).itemView);
        AppRunner.advance(app, 1_000);
        assertEquals(View.GONE, binding.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, binding.lockView.getVisibility());
        AppRunner.tap(binding.lockView);
        AppRunner.advance(app, 1_000);
        assertNotNull(store.getSupportFragmentManager().findFragmentByTag("InApp"));
    }

    /** The ad background: its button opens the watch dialog; after the rewarded ad (stand-in) it downloads. */
    @Test
    public void adBackgroundDownloadsAfterTheRewardedAd() throws Exception {
        AppRunner.rewardedAdsLive("Reward_Premium");
        NewStoreActivity store = openStore();
        FragmentBackgroundBinding binding = backgrounds(store);
        BackgroundAdapter.BackgroundViewHolder ad = row(binding, 1);
        assertEquals("ADS", ad.getBinding().buttonText.getText().toString());
        AppRunner.tap(ad.getBinding().downloadCard);
        AppRunner.advance(app, 1_000);
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_2"));
        WatchRewardsFragment dialog =
                (WatchRewardsFragment) store.getSupportFragmentManager().findFragmentByTag("WatchRewardsFragment");
        AppRunner.tap(dialog.getView().findViewById(com.syneno.snapcial.R.id.layoutWatch));
        waitForSaved("bg_2");
        assertEquals("bg_2", RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_2"));
        assertTrue(new File(app.getExternalFilesDir(null), "bg_2/bg_2_1.png").length() > 0);
    }

    /** The old store, opened as the sticker gallery opens it (background page): its own sync job fills the list, Retry lists it. */
    private StoreActivtiy openOldStore() throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        Intent intent = new Intent(app, StoreActivtiy.class).putExtra("isFromPage", "Backgrounds").putExtra("isFrom", "inActivity");
        StoreActivtiy store = Robolectric.buildActivity(StoreActivtiy.class, intent).setup().get();
        AppRunner.waitFor(100, () -> RoomDatabaseGst.Companion.getBackgroundsDao().getById("bg_3") != null);
        AppRunner.tap(store.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.txt_retry));
        return store;
    }

    private void waitForSaved(String id) throws Exception {
        AppRunner.waitFor(100, () -> RoomDatabaseGst.Companion.getSaveMaterialDao().getData(id) != null);
    }

    /** Old store: the backgrounds are listed, the free one downloads and shows USE, the locked one offers Pro and the video. */
    @Test
    public void oldStoreListsAndDownloadsTheSameWay() throws Exception {
        AppRunner.rewardedAdsLive("Reward_Premium");
        StoreActivtiy store = openOldStore();
        View page = store.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(3, ((android.view.ViewGroup) page.findViewById(R.id.layoutInflate)).getChildCount());
        assertEquals(View.GONE, page.findViewById(111).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(112).getVisibility());

        AppRunner.tap(page.findViewById(222));
        waitForSaved("bg_1");
        assertEquals("bg_1", RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_1"));
        assertTrue(new File(app.getExternalFilesDir(null), "bg_1/bg_1_3.png").length() > 0);
        assertEquals("USE", ((TextView) page.findViewById(333)).getText().toString());

        AppRunner.tap(page.findViewById(223));
        AppRunner.advance(app, 500);
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogPro));
        AppRunner.advance(app, 1_000);
        assertNotNull(store.getSupportFragmentManager().findFragmentByTag("InApp"));
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_2"));
    }

    /** Old store, as the new one: a pack whose file the server refuses is not saved and its row goes back to FREE. */
    @Test
    public void oldStoreRefusedDownloadSavesNothing() throws Exception {
        Backgrounds broken = new Backgrounds();
        broken.setId("bg_gone"); broken.setTitle("Gone"); broken.setThumbnail("gone.png"); broken.setPosition(9); broken.setEnable(1);
        broken.setImagesList("[{\"image_url\":\"gone.png\"}]");
        RoomDatabaseGst.Companion.getBackgroundsDao().insert(broken);
        View page = openOldStore().getSupportFragmentManager().getFragments().get(0).getView();
        View row = page.findViewById(225);
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true); // scrolled to, as a finger would
        AppRunner.advance(app, 200);
        AppRunner.tap(row);
        AppRunner.advance(app, 2_000);
        AppRunner.awaitIdle();
        AppRunner.waitFor(100, () -> page.findViewById(225).getVisibility() == View.VISIBLE && "FREE".equals(((TextView) page.findViewById(336)).getText().toString()));
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_gone"));
        assertEquals("FREE", ((TextView) page.findViewById(336)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(225).getVisibility());
    }

    /** Old store, offline after listing: the unreachable host fails the download, nothing is saved and the row goes back to FREE. */
    @Test
    public void oldStoreOfflineDownloadSavesNothing() throws Exception {
        View page = openOldStore().getSupportFragmentManager().getFragments().get(0).getView();
        ContentServer.stop();
        AppRunner.tap(page.findViewById(222));
        assertTrue(AppRunner.waitFor(100, () -> page.findViewById(222).getVisibility() == View.VISIBLE));
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_1"));
        assertEquals("FREE", ((TextView) page.findViewById(333)).getText().toString());
    }

    /** The material list (ViewAllMaterialFragment; no screen hosts it, so the test adds it to the old store) caches
     *  the frames, locks the ad pack (downloaded after the rewarded ad), downloads the free one; the old store's frames page then lists them. */
    @Test
    public void materialListFillsTheOldStoresFramesPage() throws Exception {
        AppRunner.rewardedAdsLive("Reward_Premium");
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        Intent intent = new Intent(app, StoreActivtiy.class).putExtra("isFromPage", "frames").putExtra("isFrom", "inActivity");
        StoreActivtiy store = Robolectric.buildActivity(StoreActivtiy.class, intent).setup().get();
        ViewAllMaterialFragment list = new ViewAllMaterialFragment();
        Bundle args = new Bundle();
        args.putString("type", "Frames");
        list.setArguments(args);
        store.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        AppRunner.waitFor(100, () -> list.binding.layoutContainer.getChildCount() >= 3);
        assertEquals(3, RoomDatabaseGst.Companion.getFramesDao().getAll().size());
        RowListTestBinding free = RowListTestBinding.bind(list.binding.layoutContainer.getChildAt(0));
        assertEquals("3 Frame", free.countText.getText().toString());
        assertEquals(View.GONE, free.lockIcon.getVisibility());
        assertEquals(View.VISIBLE, RowListTestBinding.bind(list.binding.layoutContainer.getChildAt(1)).lockIcon.getVisibility());
        AppRunner.tap(free.itemLayout);
        waitForSaved("frame_1");
        assertTrue(new File(app.getExternalFilesDir(null), "frame_1/frame_1_3.png").length() > 0);
        assertEquals("USE", free.actionText.getText().toString());
        AppRunner.tap(RowListTestBinding.bind(list.binding.layoutContainer.getChildAt(1)).itemLayout);
        AppRunner.advance(app, 1_000);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).isEnabled());
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch));
        waitForSaved("frame_2");
        assertTrue(new File(app.getExternalFilesDir(null), "frame_2/frame_2_1.png").length() > 0);

        View page = store.getSupportFragmentManager().getFragments().get(0).getView();
        AppRunner.tap(page.findViewById(R.id.txt_retry));
        assertEquals(3, ((android.view.ViewGroup) page.findViewById(R.id.layoutInflate)).getChildCount());
        assertEquals("USE", ((TextView) page.findViewById(333)).getText().toString());
    }

    /** The store as a user opens it: launcher, home (the start-up sync fills the catalogue from the server stand-in), home's Store tile. */
    private NewStoreActivity openStoreFromHome() throws Exception {
        File photo = new File(app.getCacheDir(), "photos/Camera/a.png");
        photo.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap photoPixels = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            photoPixels.eraseColor(android.graphics.Color.BLUE);
            photoPixels.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        com.syneno.snapcial.PhotoStore.install(photo.getParentFile());
        AppRunner.useContentServer();
        ConstAppDataKt.saveAppSetting(130, "true");
        home = (com.syneno.snapcial.HomeActivity) AppRunner.start(2, 15_000).get(1).activity;
        // The start-up sync's tables that the tabs list, and its rewarded placement.
        AppRunner.waitFor(100, () -> java.util.stream.Stream.of("Sticker", "FramesLatest", "Font", "Filter", "CollageModel").allMatch(t -> rows(t) > 0)
                && RoomDatabaseGst.Companion.getLiveAdsDao().getData("Reward_Premium") != null);
        AppRunner.awaitIdle(); // the rest of the start-up sync
        AppRunner.tap(home.getBinding().actionStore);
        storeRequest = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        NewStoreActivity store = Robolectric.buildActivity(NewStoreActivity.class, storeRequest).setup().get();
        AppRunner.advance(app, 3_000);
        return store;
    }

    private com.syneno.snapcial.HomeActivity home;
    private Intent storeRequest;

    private static int rows(String table) {
        try (android.database.Cursor c = RoomDatabaseGst.Companion.getDatabase().query("SELECT COUNT(*) FROM " + table, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** The store's answer reaches home as the app hands it on (home's store launcher). */
    private void answerHome(NewStoreActivity store) throws Exception {
        AppRunner.waitFor(100, store::isFinishing);
        assertTrue(store.isFinishing());
        org.robolectric.Shadows.shadowOf(home).receiveResult(storeRequest,
                org.robolectric.Shadows.shadowOf(store).getResultCode(), org.robolectric.Shadows.shadowOf(store).getResultIntent());
        AppRunner.advance(app, 500);
    }

    /** Home's photo selection, opened with the store's item: a photo, Next; the collage editor is started with the
     *  item under the names it reads (isStickerUse, isFrom, cat_id, font_id, filter_id). */
    private Intent nextOpensTheCollageWith(String type) throws Exception {
        com.syneno.snapcial.fragment.HomePhotoSelectionFragment selection = (com.syneno.snapcial.fragment.HomePhotoSelectionFragment) home.getCurrentFragment();
        java.util.function.Supplier<com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment> page = () -> selection.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment)
                .map(f -> (com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment) f).findFirst().orElse(null);
        java.util.function.IntSupplier photo = () -> page.get() == null || page.get().getGalleryPickAdapter() == null ? -1
                : java.util.stream.IntStream.range(0, page.get().getGalleryPickAdapter().getItems().size())
                    .filter(i -> page.get().getGalleryPickAdapter().getItems().get(i).getUri().startsWith("content://media")).findFirst().orElse(-1);
        AppRunner.waitFor(50, () -> photo.getAsInt() >= 0 && page.get().getBinding().rcvGallery.findViewHolderForAdapterPosition(photo.getAsInt()) != null);
        View tile = ((com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder) page.get().getBinding().rcvGallery
                .findViewHolderForAdapterPosition(photo.getAsInt())).getBinding().rowImageView;
        AppRunner.assertTappable(tile);
        long now = android.os.SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        tile.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0));
        AppRunner.waitFor(50, () -> selection.getSelectedImages().size() == 1);
        AppRunner.tap(home.getBinding().actionNext);
        AppRunner.waitFor(50, () -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent collage = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(com.syneno.collagelib.CollageActivity.class.getName(), collage.getComponent().getClassName());
        assertTrue(collage.getBooleanExtra("isStickerUse", false));
        assertEquals(type, collage.getStringExtra("isFrom"));
        return collage;
    }

    /** The collage editor built from the started intent, as the app starts it, once its layouts and panels are loaded. */
    private com.syneno.collagelib.CollageActivity editor(Intent started, String png) throws Exception {
        com.syneno.collagelib.CollageActivity editor = Robolectric.buildActivity(com.syneno.collagelib.CollageActivity.class, started).setup().get();
        AppRunner.waitFor(50, () -> !editor.getShapeLayouts().isEmpty());
        AppRunner.advance(app, 7_500);
        AppRunner.awaitIdle();
        AppRunner.advance(app, 1_000);
        AppRunner.save(editor, new File("target/screens/" + png));
        return editor;
    }

    /** Background tab from home: the list fills the page; a row's preview swaps it for the detail (pager, Download),
     *  back swaps them again; the free background downloads, reads Use, and Use -> a photo -> Next opens the collage with it:
     *  a tap on one of its pictures in the editor's background panel makes it the saved collage's background. */
    @Test
    public void backgroundTabListDetailAndUseReachTheCollage() throws Exception {
        NewStoreActivity store = openStoreFromHome();
        FragmentBackgroundBinding binding = backgrounds(store);
        AppRunner.waitFor(100, () -> binding.recyclerView.getChildCount() == 3);
        assertTrue(binding.listLayout.isShown() && binding.recyclerView.getHeight() > binding.recyclerView.getChildAt(2).getBottom());
        AppRunner.tap(row(binding, 0).itemView);
        AppRunner.advance(app, 500);
        assertTrue(binding.detailLayout.isShown() && !binding.listLayout.isShown() && binding.viewPager.getHeight() > 0);
        assertEquals("Download", binding.downloadButton.getText().toString());
        AppRunner.awaitIdle(); // the pack's pictures
        AppRunner.save(store, new File("target/screens/store-background-detail.png"));
        AppRunner.tap(binding.nextButton);
        assertEquals(1, binding.viewPager.getCurrentItem());
        store.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(!store.isFinishing() && binding.listLayout.isShown() && !binding.detailLayout.isShown());
        AppRunner.save(store, new File("target/screens/store-background-list.png"));
        AppRunner.tap(row(binding, 0).getBinding().downloadCard);
        waitForSaved("bg_1");
        binding.recyclerView.getAdapter().notifyItemChanged(0);
        AppRunner.waitFor(100, () -> "Use".contentEquals(((BackgroundAdapter.BackgroundViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(0)).getBinding().buttonText.getText()));
        AppRunner.tap(row(binding, 0).getBinding().downloadCard);
        answerHome(store);
        Intent started = nextOpensTheCollageWith("BG");
        assertEquals("bg_1", started.getStringExtra("cat_id"));
        // The editor opens its background panel on bg_1's pictures; the one tapped is the saved collage's background
        // (it shows around the photo's rounded corners).
        com.syneno.collagelib.CollageActivity editor = editor(started, "collage-store-background.png");
        androidx.recyclerview.widget.RecyclerView pictures = editor.getBinding().recyclerView2;
        AppRunner.waitFor(50, () -> pictures.findViewHolderForAdapterPosition(0) != null);
        AppRunner.tap(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view_collage_icon));
        AppRunner.advance(app, 1_000);
        AppRunner.save(editor, new File("target/screens/collage-store-background-picked.png"));
        AppRunner.tap(editor.getBinding().btnBackgroundDone); // back to the entries, the picture kept
        AppRunner.tap(editor.getBinding().btnBackgroundDone); // the panel closes
        android.graphics.Bitmap saved = com.syneno.collagelib.CollageTest.save(editor);
        android.graphics.Bitmap art = android.graphics.BitmapFactory.decodeFile(new File(app.getExternalFilesDir(null), "bg_1/bg_1_1.png").getPath());
        int colour = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
        assertTrue(nearColour(saved.getPixel(0, 0), colour) && nearColour(saved.getPixel(saved.getWidth() - 1, 0), colour));
    }

    /** Background detail: after the last background was shown, the first one shows its next button again. */
    @Test
    public void backgroundDetailShowsNextOnTheFirstAfterTheLast() throws Exception {
        NewStoreActivity store = openStoreFromHome();
        FragmentBackgroundBinding binding = backgrounds(store);
        AppRunner.waitFor(100, () -> binding.recyclerView.getChildCount() == 3);
        AppRunner.tap(row(binding, 2).itemView);
        AppRunner.advance(app, 500);
        store.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AppRunner.tap(row(binding, 0).itemView);
        AppRunner.advance(app, 500);
        AppRunner.tap(binding.nextButton);
        assertEquals(1, binding.viewPager.getCurrentItem());
    }

    /** Frame tab: with the device online its sets are listed; a free frame is fetched into its set's folder
     *  and handed back, and home opens the collage's photo selection with it. */
    @Test
    public void frameTabListsDownloadsAndUsesAFrame() throws Exception {
        NewStoreActivity store = openStoreFromHome();
        store.getBinding().tbStore.getTabAt(2).select();
        AppRunner.advance(app, 2_000);
        AppRunner.awaitIdle();
        com.syneno.snapcial.store.fragment.FrameFragment frames =
                (com.syneno.snapcial.store.fragment.FrameFragment) store.getViewPagerAdapter().getFragments().get(2);
        com.syneno.frames.FramesPagerAdapter sets = frames.getAdapter();
        assertEquals(3, sets.getItemCount());
        int free = 0;
        while (!sets.getFrames().get(free).getTitle().equals("Free frames")) free++;
        frames.getBinding().vp2Store.setCurrentItem(free, false);
        AppRunner.advance(app, 1_000);
        com.syneno.frames.RatioWiseFramesFragment page = (com.syneno.frames.RatioWiseFramesFragment) sets.getFragments().get(free);
        assertEquals(View.GONE, page.getBinding().offlineLayout.layoutIncludeOffline.getVisibility());
        androidx.recyclerview.widget.RecyclerView grid = page.getBinding().recyclerView;
        assertEquals(3, grid.getAdapter().getItemCount());
        AppRunner.save(store, new File("target/screens/store-frames.png"));
        AppRunner.tap(((com.syneno.frames.FramesHolder) grid.findViewHolderForAdapterPosition(0)).getSelectionLayout());
        answerHome(store);
        File file = new File(app.getFilesDir(), "FRAME/Free frames/frame_1_1.png");
        assertTrue(file.length() > 0);
        Intent started = nextOpensTheCollageWith("frames");
        assertTrue(started.getStringExtra("isFrameId").endsWith("FRAME/Free frames/frame_1_1.png"));
        // The editor opens on the frames panel with the frame over the collage; its Done shows the menu's save.
        com.syneno.collagelib.CollageActivity editor = editor(started, "collage-store-frame.png");
        AppRunner.tap(editor.getBinding().btnFramesDone);
        android.graphics.Bitmap saved = com.syneno.collagelib.CollageTest.save(editor), frame = android.graphics.BitmapFactory.decodeFile(file.getPath());
        // The frame's border (its file's corner) edges the saved picture; its clear middle shows the collage.
        assertTrue(nearColour(saved.getPixel(saved.getWidth() / 100, saved.getHeight() / 100), frame.getPixel(5, 5)));
        assertTrue(!nearColour(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2), frame.getPixel(5, 5)));
    }

    /** A saved (JPEG) pixel's colour, each channel within a few steps of the given one. */
    private static boolean nearColour(int pixel, int colour) {
        return Math.abs(android.graphics.Color.red(pixel) - android.graphics.Color.red(colour)) < 16 && Math.abs(android.graphics.Color.green(pixel) - android.graphics.Color.green(colour)) < 16
                && Math.abs(android.graphics.Color.blue(pixel) - android.graphics.Color.blue(colour)) < 16;
    }

    /** The store opened from home on one tab, its list laid out on the phone-sized screen. */
    private NewStoreActivity openTab(int tab) throws Exception {
        NewStoreActivity store = openStoreFromHome();
        store.getBinding().tbStore.getTabAt(tab).select();
        AppRunner.advance(app, 2_000);
        AppRunner.awaitIdle();
        return store;
    }

    /** The row of a laid-out list at this position, scrolled into view. */
    private androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppRunner.advance(app, 300);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Font tab: the synced fonts are listed; the free one is fetched (FONTS/), its row reads Use, and Use
     *  hands it to home, which opens the collage's photo selection with it. */
    @Test
    public void fontTabDownloadsAndUsesAFont() throws Exception {
        NewStoreActivity store = openTab(3);
        com.syneno.snapcial.store.fragment.FontFragment page = (com.syneno.snapcial.store.fragment.FontFragment) store.getViewPagerAdapter().getFragments().get(3);
        androidx.recyclerview.widget.RecyclerView list = page.getBinding().recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        int free = page.getAdapter().getFonts().indexOf(RoomDatabaseGst.Companion.getFontDao().getAll().stream().filter(f -> f.getId().equals("font_1")).findFirst().get());
        com.syneno.snapcial.databinding.ItemFontBinding font = ((com.syneno.snapcial.store.adapter.FontAdapter.FontViewHolder) row(list, free)).getBinding();
        assertEquals("Free", font.tvButtonText.getText().toString());
        AppRunner.save(store, new File("target/screens/store-fonts.png"));
        AppRunner.tap(font.cvDownload);
        AppRunner.waitFor(100, () -> font.tvButtonText.getText().toString().equals("Use"));
        assertTrue(new File(app.getFilesDir(), "font_1/font_1.ttf").length() > 0);
        AppRunner.tap(font.cvDownload);
        answerHome(store);
        com.syneno.collagelib.CollageActivity editor = editor(nextOpensTheCollageWith("Font"), "collage-store-font.png");
        assertTrue(editor.getBinding().fragmentContainer.isShown());
        // A typed text; the font list opens on the Used font; Done; the save shows the text over the blue photo.
        com.syneno.snapcial.databinding.FragmentOpenTextEditorBinding text =
                ((com.syneno.snapcial.textmodule.OpenTextEditorFragment) editor.getSupportFragmentManager().findFragmentByTag("OpenTextEditorFragment")).getBinding();
        text.editText.setText("Font");
        AppRunner.tap(text.actionFonts);
        assertTrue(editor.getTextDataList().get(0).fontPath.endsWith("font_1/font_1.ttf"));
        AppRunner.save(editor, new File("target/screens/collage-store-font-list.png"));
        AppRunner.tap(text.actionDone);
        android.graphics.Bitmap saved = com.syneno.collagelib.CollageTest.save(editor);
        assertTrue(pixelsFarFrom(android.graphics.Color.BLUE, android.graphics.Bitmap.createBitmap(saved, 0, 0, saved.getWidth(), saved.getHeight() / 2)) > 500);
    }

    /** How many pixels of a picture stand clearly apart from that colour. */
    private static int pixelsFarFrom(int colour, android.graphics.Bitmap picture) {
        int n = 0;
        for (int y = 0; y < picture.getHeight(); y++) for (int x = 0; x < picture.getWidth(); x++)
            for (int p = picture.getPixel(x, y), shift = 0; shift < 24; shift += 8) if (Math.abs((p >> shift & 0xff) - (colour >> shift & 0xff)) > 40) { n++; break; }
        return n;
    }

    /** Font tab, as free users get ad-locked items: the ADS font is not fetched until its rewarded ad is watched. */
    @Test
    public void adFontDownloadsAfterTheRewardedAd() throws Exception {
        NewStoreActivity store = openTab(3);
        com.syneno.snapcial.store.fragment.FontFragment page = (com.syneno.snapcial.store.fragment.FontFragment) store.getViewPagerAdapter().getFragments().get(3);
        int ad = page.getAdapter().getFonts().indexOf(RoomDatabaseGst.Companion.getFontDao().getAll().stream().filter(f -> f.getId().equals("font_2")).findFirst().get());
        com.syneno.snapcial.databinding.ItemFontBinding font = ((com.syneno.snapcial.store.adapter.FontAdapter.FontViewHolder) row(page.getBinding().recyclerView, ad)).getBinding();
        assertEquals("ADS", font.tvButtonText.getText().toString());
        AppRunner.tap(font.cvDownload);
        AppRunner.advance(app, 1_000);
        File file = new File(app.getFilesDir(), "font_2/font_2.ttf");
        assertTrue(!file.exists());
        AppRunner.tap(store.getSupportFragmentManager().findFragmentByTag("WatchRewardsFragment").getView().findViewById(R.id.layoutWatch));
        AppRunner.waitFor(100, () -> font.tvButtonText.getText().toString().equals("Use"));
        assertTrue(file.length() > 0);
    }

    /** Filter tab: a category opens its filters under its header; the free filter is fetched, reads Use, and
     *  Use hands it to home. */
    @Test
    public void filterTabOpensACategoryDownloadsAndUsesAFilter() throws Exception {
        NewStoreActivity store = openTab(5);
        com.syneno.snapcial.databinding.FragmentFilterBinding page =
                ((com.syneno.snapcial.store.fragment.FilterFragment) store.getViewPagerAdapter().getFragments().get(5)).getBinding();
        assertEquals(2, page.rvFilter.getAdapter().getItemCount());
        AppRunner.tap(row(page.rvFilter, 0).itemView);
        AppRunner.advance(app, 500);
        assertEquals(View.VISIBLE, page.filterLayout.getVisibility());
        assertEquals("3 Filters", page.filterCount.getText().toString());
        com.syneno.snapcial.databinding.ItemFilterAssetsBinding filter =
                ((com.syneno.snapcial.store.adapter.FilterAssetsAdapter.FilterAssetsViewHolder) row(page.filterList, 0)).getBinding();
        assertEquals("Free", filter.tvButtonText.getText().toString());
        AppRunner.save(store, new File("target/screens/store-filters.png"));
        AppRunner.tap(filter.cvDownload);
        AppRunner.waitFor(100, () -> filter.tvButtonText.getText().toString().equals("Use"));
        assertTrue(new File(app.getFilesDir(), "filtercat_1_1/filtercat_1_1_lut.png").length() > 0);
        AppRunner.tap(filter.cvDownload);
        answerHome(store);
        com.syneno.collagelib.CollageActivity editor = editor(nextOpensTheCollageWith("Filter"), "collage-store-filter.png");
        assertTrue(editor.getBinding().rvFilter.isShown());
        // The panel lists the stored filters; the Used one, tapped, maps the blue photo through its lookup table.
        int used = 0;
        while (!com.syneno.SnapGridCollage.cquick_FilterArtManager.getInstance(app).getRes(used).getName().equals("filtercat_1_1")) used++;
        AppRunner.tap(row(editor.getBinding().rvFilter, used).itemView);
        com.syneno.collagelib.CollageTest.settle();
        AppRunner.tap(editor.getBinding().btnCancel);
        android.graphics.Bitmap saved = com.syneno.collagelib.CollageTest.save(editor);
        int lut = android.graphics.BitmapFactory.decodeFile(new File(app.getFilesDir(), "filtercat_1_1/filtercat_1_1_lut.png").getPath()).getPixel(0, 0);
        assertEquals(0, pixelsFarFrom(lut, android.graphics.Bitmap.createBitmap(saved, saved.getWidth() / 4, saved.getHeight() / 4, saved.getWidth() / 2, saved.getHeight() / 4)));
    }

    /** Collage tab: a served layout is fetched (api/collage/) on its tap, saved, and handed to home, which
     *  opens the collage's photo selection. */
    @Test
    public void collageTabDownloadsAndUsesALayout() throws Exception {
        NewStoreActivity store = openTab(6);
        com.syneno.snapcial.store.fragment.CollageFragment page = (com.syneno.snapcial.store.fragment.CollageFragment) store.getViewPagerAdapter().getFragments().get(6);
        com.syneno.snapcial.store.adapter.CollageAdapter tiles = page.collageAdapter();
        int served = 0;
        while (!tiles.getCollageThumbs().get(served).getIdOnline().equals("grid_1")) served++;
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) page.getView().findViewById(R.id.rvCollage);
        AppRunner.tap(((com.syneno.snapcial.store.adapter.CollageAdapter.CollageViewHolder) row(list, served)).getBinding().collageIcon);
        answerHome(store);
        assertEquals("grid_1", RoomDatabaseGst.Companion.getSaveMaterialDao().getData("grid_1"));
        assertTrue(ContentServer.received().stream().anyMatch(r -> r.path.equals("api/collage/")));
        assertEquals("grid_1", home.getSelectedFileInfo().getId());
        assertTrue(home.getCurrentFragment() instanceof com.syneno.snapcial.fragment.HomePhotoSelectionFragment);
    }

    /** Sticker tab: the packs are listed; the ad pack downloads after the rewarded ad, the free one at once, its
     *  row then reads Use and Use hands it back to home. */
    @Test
    public void stickerTabListsDownloadsAndUses() throws Exception {
        NewStoreActivity store = openStoreFromHome();
        store.getBinding().tbStore.getTabAt(1).select();
        AppRunner.advance(app, 2_000);
        AppRunner.awaitIdle();
        androidx.recyclerview.widget.RecyclerView list =
                ((com.syneno.snapcial.store.fragment.StickerFragment) store.getViewPagerAdapter().getFragments().get(1)).getBinding().rvSticker;
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(list.getHeight() > 0 && list.getChildCount() >= 2);
        AppRunner.save(store, new File("target/screens/store-stickers.png"));
        com.syneno.snapcial.databinding.ItemStickerBinding free =
                ((com.syneno.snapcial.store.adapter.StickerAdapter.StickerViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("Free", free.tvButtonText.getText().toString());
        com.syneno.snapcial.databinding.ItemStickerBinding ad =
                ((com.syneno.snapcial.store.adapter.StickerAdapter.StickerViewHolder) list.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("ADS", ad.tvButtonText.getText().toString());
        AppRunner.tap(ad.cvDownload);
        AppRunner.advance(app, 1_000);
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("st_2"));
        AppRunner.tap(store.getSupportFragmentManager().findFragmentByTag("WatchRewardsFragment").getView().findViewById(R.id.layoutWatch));
        waitForSaved("st_2");
        assertTrue(new File(app.getFilesDir(), "st_2/st_2_1.png").length() > 0);
        AppRunner.tap(free.cvDownload);
        waitForSaved("st_1");
        assertTrue(new File(app.getFilesDir(), "st_1/st_1_1.png").length() > 0);
        assertEquals("Use", free.tvButtonText.getText().toString());
        AppRunner.tap(free.cvDownload);
        answerHome(store);
        // The editor opens its sticker panel on the pack's page.
        com.syneno.collagelib.CollageActivity editor = editor(nextOpensTheCollageWith("stickers"), "collage-store-sticker.png");
        com.syneno.snapcial.databinding.ActivityCollageBinding b = editor.getBinding();
        assertEquals("st_1", editor.getAssetPagerAdapterLazy().getValue().getList().get(b.viewPager2.getCurrentItem()).getId());
        // A tap on the pack's first sticker puts it on the collage, and the save shows it.
        com.syneno.snapcial.template.fragment.TemplateStickerFragment page = (com.syneno.snapcial.template.fragment.TemplateStickerFragment)
                editor.getAssetPagerAdapterLazy().getValue().getFragments().get(b.viewPager2.getCurrentItem());
        AppRunner.waitFor(50, () -> page.getAdapter().getItemCount() > 0);
        AppRunner.tap(((com.syneno.snapcial.template.adapter.TemplateAssetHolder) row(page.getBinding().rcvAsset, 0)).getBinding().image);
        AppRunner.waitFor(50, () -> b.frameLayout6.getChildAt(0) instanceof com.syneno.sticker.StickerView);
        android.graphics.Bitmap sticker = ((com.syneno.sticker.StickerView) b.frameLayout6.getChildAt(0)).stickerBitmap;
        AppRunner.save(editor, new File("target/screens/collage-store-sticker-placed.png"));
        AppRunner.tap(b.btnCloseOptions); // the sticker panel closes: the menu and its save show
        android.graphics.Bitmap saved = com.syneno.collagelib.CollageTest.save(editor);
        int centre = sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        assertTrue(java.util.Arrays.stream(pixels).filter(p -> nearColour(p, centre)).count() > 1000);
    }
}
