package com.syneno.snapcial.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.syneno.ConstAppDataKt;
import com.syneno.contentserver.ContentServer;
import com.syneno.db.rooms.LiveAdsChild;
import com.syneno.db.rooms.LiveAdsMaster;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.BackgroundsJobs;
import com.syneno.snapcial.AppRunner;
import com.syneno.snapcial.VApp;
import com.syneno.snapcial.databinding.FragmentBackgroundBinding;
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
        LiveAdsChild child = new LiveAdsChild();
        child.setId("c1"); child.setAdsName("Google_Reward_Video"); child.setAdsId("unit-1"); child.setEnable(1);
        LiveAdsMaster placement = new LiveAdsMaster();
        placement.setPlacementName("Reward_Premium"); placement.setEnable(1);
        placement.setLiveAdsChild(new ArrayList<>(List.of(child)));
        RoomDatabaseGst.Companion.getLiveAdsDao().insert(placement);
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
}
