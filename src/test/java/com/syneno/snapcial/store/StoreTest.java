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
public class StoreTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void newProcess() throws Exception {
        AppRunner.reset();
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    /** Syncs the store's catalogue from the server stand-in, then opens the store. */
    private NewStoreActivity openStore() throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        VApp.Companion.getJobManager().addJobInBackground(new BackgroundsJobs("page"));
        for (int i = 0; i < 150 && RoomDatabaseGst.Companion.getBackgroundsDao().getById("bg_3") == null; i++) {
            AppRunner.advance(app, 100);
        }
        NewStoreActivity store = Robolectric.buildActivity(NewStoreActivity.class).setup().get();
        AppRunner.advance(app, 3_000);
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
        free.getBinding().downloadCard.performClick();
        for (int i = 0; i < 100 && RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_1") == null; i++) {
            AppRunner.advance(app, 100);
        }
        assertEquals("bg_1", RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_1"));
        assertTrue(new File(app.getExternalFilesDir(null), "bg_1/bg_1_3.png").length() > 0);
        assertTrue(ContentServer.received().stream().anyMatch(r -> r.path.equals("assets/BACKGROUND/bg_1_3.png")));

        binding.recyclerView.scrollToPosition(2);
        AppRunner.advance(app, 200);
        binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRunner.advance(app, 1_000);
        assertEquals(View.GONE, binding.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, binding.lockView.getVisibility());
        binding.lockView.performClick();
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
        ad.getBinding().downloadCard.performClick();
        AppRunner.advance(app, 1_000);
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_2"));
        WatchRewardsFragment dialog =
                (WatchRewardsFragment) store.getSupportFragmentManager().findFragmentByTag("WatchRewardsFragment");
        dialog.getView().findViewById(com.syneno.snapcial.R.id.layoutWatch).performClick();
        for (int i = 0; i < 100 && RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_2") == null; i++) {
            AppRunner.advance(app, 100);
        }
        assertEquals("bg_2", RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_2"));
        assertTrue(new File(app.getExternalFilesDir(null), "bg_2/bg_2_1.png").length() > 0);
    }

    /** The old store, opened as the sticker gallery opens it (background page): its own sync job fills the list, Retry lists it. */
    private StoreActivtiy openOldStore() throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        Intent intent = new Intent(app, StoreActivtiy.class).putExtra("isFromPage", "Backgrounds").putExtra("isFrom", "inActivity");
        StoreActivtiy store = Robolectric.buildActivity(StoreActivtiy.class, intent).setup().get();
        for (int i = 0; i < 150 && RoomDatabaseGst.Companion.getBackgroundsDao().getById("bg_3") == null; i++) AppRunner.advance(app, 100);
        store.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.txt_retry).performClick();
        return store;
    }

    private void waitForSaved(String id) throws Exception {
        for (int i = 0; i < 100 && RoomDatabaseGst.Companion.getSaveMaterialDao().getData(id) == null; i++) AppRunner.advance(app, 100);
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

        page.findViewById(222).performClick();
        waitForSaved("bg_1");
        assertEquals("bg_1", RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_1"));
        assertTrue(new File(app.getExternalFilesDir(null), "bg_1/bg_1_3.png").length() > 0);
        assertEquals("USE", ((TextView) page.findViewById(333)).getText().toString());

        page.findViewById(223).performClick();
        AppRunner.advance(app, 500);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPro).performClick();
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
        page.findViewById(225).performClick();
        AppRunner.advance(app, 2_000);
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("bg_gone"));
        assertEquals("FREE", ((TextView) page.findViewById(336)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(225).getVisibility());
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
        for (int i = 0; i < 100 && list.binding.layoutContainer.getChildCount() < 3; i++) AppRunner.advance(app, 100);
        assertEquals(3, RoomDatabaseGst.Companion.getFramesDao().getAll().size());
        RowListTestBinding free = RowListTestBinding.bind(list.binding.layoutContainer.getChildAt(0));
        assertEquals("3 Frame", free.countText.getText().toString());
        assertEquals(View.GONE, free.lockIcon.getVisibility());
        assertEquals(View.VISIBLE, RowListTestBinding.bind(list.binding.layoutContainer.getChildAt(1)).lockIcon.getVisibility());
        free.itemLayout.performClick();
        waitForSaved("frame_1");
        assertTrue(new File(app.getExternalFilesDir(null), "frame_1/frame_1_3.png").length() > 0);
        assertEquals("USE", free.actionText.getText().toString());
        RowListTestBinding.bind(list.binding.layoutContainer.getChildAt(1)).itemLayout.performClick();
        AppRunner.advance(app, 1_000);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).isEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).performClick();
        waitForSaved("frame_2");
        assertTrue(new File(app.getExternalFilesDir(null), "frame_2/frame_2_1.png").length() > 0);

        View page = store.getSupportFragmentManager().getFragments().get(0).getView();
        page.findViewById(R.id.txt_retry).performClick();
        assertEquals(3, ((android.view.ViewGroup) page.findViewById(R.id.layoutInflate)).getChildCount());
        assertEquals("USE", ((TextView) page.findViewById(333)).getText().toString());
    }

    /** The store as a user opens it: launcher, home (the start-up sync fills the catalogue from the server stand-in), home's Store tile. */
    private NewStoreActivity openStoreFromHome() throws Exception {
        AppRunner.useContentServer();
        ConstAppDataKt.saveAppSetting(130, "true");
        com.syneno.snapcial.HomeActivity home = (com.syneno.snapcial.HomeActivity) AppRunner.start(2, 15_000).get(1).activity;
        for (int i = 0; i < 200 && RoomDatabaseGst.Companion.getStickerDao().getData().isEmpty(); i++) AppRunner.advance(app, 100);
        home.getBinding().actionStore.performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        NewStoreActivity store = Robolectric.buildActivity(NewStoreActivity.class, intent).setup().get();
        AppRunner.advance(app, 3_000);
        return store;
    }

    /** Sticker tab: the packs are listed; the ad pack downloads after the rewarded ad, the free one at once, its
     *  row then reads Use and Use hands it back to home. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void stickerTabListsDownloadsAndUses() throws Exception {
        NewStoreActivity store = openStoreFromHome();
        AppRunner.rewardedAdsLive("Reward_Premium");
        store.getBinding().tbStore.getTabAt(1).select();
        AppRunner.advance(app, 2_000);
        androidx.recyclerview.widget.RecyclerView list =
                ((com.syneno.snapcial.store.fragment.StickerFragment) store.getViewPagerAdapter().getFragments().get(1)).getBinding().rvSticker;
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(list.getHeight() > 0 && list.getChildCount() >= 2);
        com.syneno.snapcial.databinding.ItemStickerBinding free =
                ((com.syneno.snapcial.store.adapter.StickerAdapter.StickerViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("Free", free.tvButtonText.getText().toString());
        com.syneno.snapcial.databinding.ItemStickerBinding ad =
                ((com.syneno.snapcial.store.adapter.StickerAdapter.StickerViewHolder) list.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("ADS", ad.tvButtonText.getText().toString());
        ad.cvDownload.performClick();
        AppRunner.advance(app, 1_000);
        assertEquals(null, RoomDatabaseGst.Companion.getSaveMaterialDao().getData("st_2"));
        store.getSupportFragmentManager().findFragmentByTag("WatchRewardsFragment").getView().findViewById(R.id.layoutWatch).performClick();
        waitForSaved("st_2");
        assertTrue(new File(app.getFilesDir(), "st_2/st_2_1.png").length() > 0);
        free.cvDownload.performClick();
        waitForSaved("st_1");
        assertTrue(new File(app.getFilesDir(), "st_1/st_1_1.png").length() > 0);
        assertEquals("Use", free.tvButtonText.getText().toString());
        free.cvDownload.performClick();
        assertTrue(store.isFinishing());
        String result = org.robolectric.Shadows.shadowOf(store).getResultIntent().getStringExtra("fileInfo");
        assertTrue(result.contains("\"st_1\"") && result.contains("stickers"));
    }
}
