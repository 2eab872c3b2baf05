package pelroro;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syneno.AppConstantKt;
import com.syneno.proversion.SnapcialPro;
import com.syneno.collagelib.Utility;
import com.syneno.gallerylib.GalleryActivity;
import com.syneno.jobs.VersionKtKt;
import com.syneno.snapcial.R;

/**
 * Work posted to run a little after a screen starts; kind picks it. Kind 7 sets up the gallery
 * screen (GalleryActivity) once its layout is shown: its views, the Done/Next/back buttons, the
 * options of the "extra" bundle (isScrapBook, isSingleMode, isReplace: a replace pick is returned
 * as the result), the albums (after the storage permission) and, for free users, the banner.
 */
public final class DelayedActivityRunnableAlt implements Runnable {
    private final Object target;
    private final int kind;

    public DelayedActivityRunnableAlt(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            setUpGallery((GalleryActivity) target);
        }
    }

    private static void setUpGallery(GalleryActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        activity.viewPager = activity.findViewById(R.id.viewpager);
        activity.tabLayout = activity.findViewById(R.id.tabs_details);
        activity.selectedRecycler = activity.findViewById(R.id.list_item);
        activity.selectedRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.topContainer = activity.findViewById(R.id.layoutGallery);
        activity.bottomContainer = activity.findViewById(R.id.footer);
        activity.headerText = activity.findViewById(R.id.txt_limit);
        activity.selectedCountView = activity.findViewById(R.id.btn_done);
        activity.selectedCountView.setOnClickListener(v -> activity.returnSelection());
        activity.findViewById(R.id.llNextFragment).setOnClickListener(v -> activity.returnSelection());
        activity.findViewById(R.id.action_back).setOnClickListener(v -> activity.onBackPressed());

        Bundle extra = activity.getIntent().getBundleExtra("extra");
        if (extra != null) {
            activity.isScrapBook = extra.getBoolean("isScrapBook", false);
            activity.isSingleMode = extra.getBoolean("isSingleMode", false);
            activity.isReplace = extra.getBoolean("isReplace", false);
            activity.isReturnResult = activity.isReplace;
        }

        String[] permissions = AppConstantKt.getStoragePermissions();
        if (AppConstantKt.hasPermissions(activity, permissions)) {
            activity.loadAlbums();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 333);
        }
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            activity.showAds(VersionKtKt.loadAdsForPlacement(activity, "Banner_All"));
        } else {
            activity.findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
        }
    }
}
