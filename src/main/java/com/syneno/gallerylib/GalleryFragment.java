/*
 * Shows the device's images as tabbed grids, one tab for all images and one per storage bucket,
 * and keeps an ordered list of the images the user picks. Once storage permission is granted,
 * loadImages reads MediaStore and builds the bucket albums, and populateViewPager turns them into
 * one FragmentList per tab. Each grid reports picks through a shared listener that appends to the
 * parallel selectedIds and selectedOrientations lists, refreshes the horizontal strip and the
 * counter, and copies the count to GalleryActivity.selectedCount. clearSelection and deleteImage
 * undo picks through the grid of the tab currently shown. Free users get a banner through
 * loadBannerAd, which can call itself again with a fallback list when a Google load fails.
 */
package com.syneno.gallerylib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.syneno.AdsMasterKt;
import com.syneno.AppConstantKt;
import com.syneno.collagelib.Utility;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.games.GameConstantKt;
import com.syneno.jobs.VersionKt;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.R;
import com.syneno.snapcial.snapcialads.AdsUtility;
import com.syneno.snapcial.snapcialads.adscommon.CustomBannerKt;
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import pelroro.SelectedItemCallback;
import pelroro.SkinExitNoClickListener;
import pelroro.BackClickListener;
import pelroro.ApplovinBannerListener;
import pelroro.FacebookBannerListener;
import pelroro.NativeBannerLoadedListener;
import pelroro.NativeBannerAdListener;
import pelroro.PlainAdLoad;
import pelroro.SelectedItemListener;
import pelroro.AdResultCallback;
import pelroro.SkinExitYesClickListener;

public class GalleryFragment extends Fragment implements OnDeleteImg {
    public static final int zeroValue = 0;
    /**
     * Id of every listed image in query order (newest modified first); orientations holds the
     * matching value at the same index.
     */
    public final ArrayList<Long> imageIds = new ArrayList<>();
    public final ArrayList<Integer> orientations = new ArrayList<>();
    public TabLayout tabLayout;
    public RelativeLayout galleryLayout;
    public FragmentActivity activity;

    public TextView countText;
    public RecyclerView selectedRecycler;
    /**
     * One Album per bucket, in the order each bucket is first met in the query.
     */
    public ArrayList albums;
    public boolean isReady = true;

    public ViewPager viewPager;

    /**
     * Both maps are handed to every tab's FragmentList as arguments; they are keyed by image id.
     */
    public final HashMap<Long, Integer> selectionMap = new HashMap<>();
    public final HashMap<Long, Boolean> singleSelectionMap = new HashMap<>();

    /**
     * Picks in the order made, kept index-aligned with selectedOrientations; deleteImage and the
     * strip adapter rely on that alignment.
     */
    public final ArrayList selectedIds = new ArrayList();
    public final ArrayList selectedOrientations = new ArrayList();
    public AdapterSelectedItems selectedAdapter;
    public View rootView;

    /**
     * Holds FragmentLists in tab order, so viewPager.getCurrentItem() indexes the grid on screen.
     */
    public final ArrayList fragmentLists = new ArrayList();
    /**
     * Index in the tab list of the last Camera or DCIM tab pinned after the All tab; 0 when there
     * is none.
     */
    public int albumOffset = 0;

    public GalleryFragment() {
    }

    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Kept in a field because loadImages and the toasts use it directly.
        this.activity = getActivity();
        getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Registers the Banner_All placement before loadBannerAd looks up its list of ad sources
        // below.
        VersionKt.initAdPlacement("Banner_All");
        selectedRecycler = rootView.findViewById(R.id.list_item);
        galleryLayout = rootView.findViewById(R.id.layoutGallery);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.tabs_details);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        selectedRecycler.setLayoutManager(linearLayoutManager);
        TextView title = rootView.findViewById(R.id.txt_limit);
        countText = rootView.findViewById(R.id.btn_done);
        View nextScreen = rootView.findViewById(R.id.llNextFragment);
        countText.setOnClickListener(new SkinExitNoClickListener(this, 0));
        nextScreen.setOnClickListener(new SkinExitYesClickListener(this, 2));
        LinearLayout footer = rootView.findViewById(R.id.footer);
        String[] sStringArray = AppConstantKt.STORAGE_PERMISSIONS;

        rootView.findViewById(R.id.action_back).setOnClickListener(new BackClickListener(this, 0));
        // Request code 333 must match the check in onRequestPermissionsResult, which loads the
        // images once access is granted.
        if (AppConstantKt.hasPermissions(requireContext(), sStringArray)) {
            loadImages();
        } else {
            requestPermissions(sStringArray, 333);
        }
        // Free users get a banner, pro users have the ad container hidden; any other proVersion
        // value leaves the layout as inflated.
        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
            loadBannerAd(AdsMasterKt.getAdsList(requireContext(), "Banner_All"));
        } else if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_PRO)) {
            rootView.findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
        }
        return rootView;
    }


    public final void loadImages() {
        Cursor cursor = null;
        try {
            // Rebuilds albums and the flat id and orientation lists from scratch, so each call
            // replaces what an earlier call found.
            this.albums = new ArrayList();
            imageIds.clear();
            orientations.clear();
            // Newest first, so the first row met for a bucket is its most recent image and becomes
            // that album's cover id.
            String orderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
            // Bucket ids in the same order as albums, so indexOf on a bucket id gives that album's
            // index.
            ArrayList BUCKET_ORDER_BY = new ArrayList();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION}, (String) null, (String[]) null, orderBy);
            int dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                int bucketDisplayName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int imageId = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int orientation_col = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
                do {
                    String data = cursor.getString(dataColumnIndex);
                    // Rows with no file path or a path under an app's private Android/data folder
                    // are left out of every list.
                    if (data != null && !data.contains("/Android/data/")) {
                        Album album = new Album();
                        album.setBUCKET_ID(cursor.getInt(bucketId));
                        imageIds.add(cursor.getLong(imageId));
                        orientations.add(cursor.getInt(orientation_col));

                        // First image of a bucket starts a new album; later ones are appended to
                        // it. For rows in buckets 5, 7, 5 the result is album 5 with images one
                        // and three, then album 7 with image two.
                        if (!BUCKET_ORDER_BY.contains((Object) Integer.valueOf(album.getBUCKET_ID()))) {
                            String name = cursor.getString(bucketDisplayName);
                            BUCKET_ORDER_BY.add(album.getBUCKET_ID());
                            album.setBUCKET_NAME(name);
                            album.setImageId(cursor.getLong(imageId));
                            album.getImageIdList().add(cursor.getLong(imageId));
                            this.albums.add(album);
                            int orientation = cursor.getInt(orientation_col);
                            album.getOrientationList().add(orientation);
                        } else {
                            Album curruntAlbum = (Album) this.albums.get(BUCKET_ORDER_BY.indexOf((Object) Integer.valueOf(album.getBUCKET_ID())));
                            curruntAlbum.getImageIdList().add(cursor.getLong(imageId));
                            int orientation = cursor.getInt(orientation_col);
                            curruntAlbum.getOrientationList().add(orientation);
                        }
                    }
                } while (cursor.moveToNext());
            }
            ArrayList gridAlbums = new ArrayList();
            int currentSelection;
            for (currentSelection = 0; currentSelection < this.albums.size(); ++currentSelection) {
                String bucketName = ((Album) this.albums.get(currentSelection)).getBUCKET_NAME();
                int status = ((Album) this.albums.get(currentSelection)).getImageIdList().size();
                long id = ((Album) this.albums.get(currentSelection)).getImageId();
                int orientation = ((Album) this.albums.get(currentSelection)).getOrientationList().get(0);
                gridAlbums.add(new GridViewItem(bucketName));
            }

            // An extra Album with no bucket data is appended after the real ones, so
            // populateViewPager also walks it.
            albums.add(new Album());

            populateViewPager();
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        try {
            // Reattaches the strip when picks survive from before this load, such as when images
            // are reloaded after the permission grant.
            if (this.selectedIds.size() > 0) {
                countText.setText(String.valueOf(selectedOrientations.size()));
                selectedAdapter = new AdapterSelectedItems(activity, selectedIds, selectedOrientations, new SelectedItemCallback(this, 4));
                selectedRecycler.setAdapter(selectedAdapter);
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("StringFormatInvalid")
    public final void showSelectOneToast() {
        try {
            int length = this.selectedIds.size();
            // Reads every pick into primitive arrays for its id and orientation.
            if (length != 0) {
                long[] selectedIdsArray = new long[length];

                int orientations[] = new int[length];
                for (int i = 0; i < length; i++) {
                    selectedIdsArray[i] = (long) this.selectedIds.get(i);
                }

                for (int i = 0; i < orientations.length; i++) {
                    orientations[i] = (int) this.selectedOrientations.get(i);
                }

                // no receiver for the selected images is set
                throw new NullPointerException();
            } else {
                RelativeLayout toastLayout = rootView.findViewById(R.id.layout_gallery_fragment);
                LayoutInflater layoutInflater = getLayoutInflater();
                View layout = layoutInflater.inflate(R.layout.custom_toast, toastLayout, false);
                TextView text = layout.findViewById(R.id.text);
                text.setText(String.format(activity.getString(R.string.gallery_select_one), 1));

                Toast toast = new Toast(activity);
                toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        } catch (NullPointerException err1) {
            err1.printStackTrace();
        } catch (Exception err1) {
            err1.printStackTrace();
        }
    }

    /**
     * Tab order is All first, then Camera and DCIM buckets in the order found, then the rest in
     * query order. For albums Screenshots, Camera, DCIM: Screenshots goes to the end, Camera is
     * inserted at index 1 and DCIM at 2, giving All, Camera, DCIM, Screenshots.
     */
    public final synchronized void populateViewPager() {
        ArrayList tempAlbum = new ArrayList();
        Album selectedAlbum = new Album();
        selectedAlbum.setBUCKET_NAME("All");
        // The All tab takes every image from the flat lists, so it has the same order as the
        // query.
        selectedAlbum.getImageIdList().addAll(this.imageIds);
        selectedAlbum.getOrientationList().addAll(this.orientations);
        this.albumOffset = 0;
        tempAlbum.add(this.albumOffset, selectedAlbum);
        for (int posiiton = 0; posiiton < this.albums.size(); posiiton++) {
            try {
                // Matching is case-insensitive on the lowercased name, while the tab title keeps
                // the bucket's own spelling.
                String bucketName = ((Album) this.albums.get(posiiton)).getBUCKET_NAME().toLowerCase(Locale.ROOT);
                if (bucketName == null || !bucketName.equals("camera")) {
                    if (bucketName != null && bucketName.equals("dcim")) {
                        // Incrementing before inserting puts each pinned bucket right after the
                        // previous one and ahead of every ordinary bucket.
                        this.albumOffset++;
                        selectedAlbum = new Album();
                        selectedAlbum.setBUCKET_NAME(((Album) this.albums.get(posiiton)).getBUCKET_NAME());
                        selectedAlbum.getImageIdList().addAll(((Album) this.albums.get(posiiton)).getImageIdList());
                        selectedAlbum.getOrientationList().addAll(((Album) this.albums.get(posiiton)).getOrientationList());
                        tempAlbum.add(this.albumOffset, selectedAlbum);
                    } else {
                        selectedAlbum = new Album();
                        selectedAlbum.setBUCKET_NAME(((Album) this.albums.get(posiiton)).getBUCKET_NAME());
                        selectedAlbum.getImageIdList().addAll(((Album) this.albums.get(posiiton)).getImageIdList());
                        selectedAlbum.getOrientationList().addAll(((Album) this.albums.get(posiiton)).getOrientationList());
                        tempAlbum.add(selectedAlbum);
                    }
                } else {
                    this.albumOffset++;
                    selectedAlbum = new Album();
                    selectedAlbum.setBUCKET_NAME(((Album) this.albums.get(posiiton)).getBUCKET_NAME());
                    selectedAlbum.getImageIdList().addAll(((Album) this.albums.get(posiiton)).getImageIdList());
                    selectedAlbum.getOrientationList().addAll(((Album) this.albums.get(posiiton)).getOrientationList());
                    tempAlbum.add(this.albumOffset, selectedAlbum);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        ImagesAdapter imagesAdapter = new ImagesAdapter(getActivity().getSupportFragmentManager());
        for (int i = 0; i < tempAlbum.size(); i++) {
            Bundle bundle = new Bundle();
            // Every tab gets multi-select mode, the same two selection maps and its own image and
            // orientation lists.
            bundle.putBoolean("collageSingleMode", false);
            bundle.putSerializable("img_selection_single_mode", this.singleSelectionMap);
            bundle.putSerializable("img_selection", this.selectionMap);
            bundle.putSerializable("imageIdList", ((Album) tempAlbum.get(i)).getImageIdList());
            bundle.putSerializable("orientationList", ((Album) tempAlbum.get(i)).getOrientationList());
            FragmentList fragmentList = new FragmentList();
            fragmentList.setDataListener(new FragmentList.OnSetData() {
                @Override
                public void setData(Long id, Integer orientation) {
                    // Picks past GalleryActivity.maxSelectCount are refused with a toast and
                    // change no list.
                    if (selectedIds.size() >= GalleryActivity.maxSelectCount) {
                        String format = String.format(getString(R.string.gallery_no_more), GalleryActivity.maxSelectCount);
                        Toast toast = Toast.makeText(activity, format, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                        toast.show();
                    } else {
                        // Id and orientation are appended together to keep the two lists
                        // index-aligned.
                        selectedIds.add(id);
                        selectedOrientations.add(orientation);
                        // The strip adapter is built on the first pick and reused after, so it
                        // stays bound to the same two lists.
                        if (selectedAdapter == null) {
                            selectedAdapter = new AdapterSelectedItems(activity, selectedIds, selectedOrientations, new SelectedItemListener(GalleryFragment.this, 3));
                            selectedRecycler.setAdapter(selectedAdapter);
                        } else {
                            selectedAdapter.notifyDataSetChanged();
                            selectedRecycler.smoothScrollToPosition(selectedIds.size());
                        }
                        countText.setText("" + selectedIds.size());
                        // Keeps the activity's count equal to the size of the pick list.
                        GalleryActivity.selectedCount = selectedIds.size();
                    }
                }
            });
            // Appended in tab order so that fragmentLists lines up with the adapter's fragments
            // and titles.
            fragmentLists.add(fragmentList);
            String fragmentName = ((Album) tempAlbum.get(i)).getBUCKET_NAME();

            fragmentList.setArguments(bundle);
            imagesAdapter.fragments.add(fragmentList);
            imagesAdapter.titles.add(fragmentName);
        }

        viewPager.setAdapter(imagesAdapter);
        // Tab labels come from the adapter's titles, that is each album's bucket name.
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Unchecks each pick in the grid of the tab on screen, then empties both pick lists and sets
     * both counters to zero.
     */
    public final void clearSelection() {
        FragmentList gridFragment;
        try {
            // With no grid at the current tab index, the method returns at once and every pick is
            // kept.
            gridFragment = (FragmentList) fragmentLists.get(this.viewPager.getCurrentItem());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        } catch (NullPointerException e2) {
            e2.printStackTrace();
            return;
        }
        int i = 0;
        while (true) {
            try {
                if (i >= this.selectedIds.size()) {
                    break;
                }
                // An exception while unchecking ends the method before the lists are cleared.
                gridFragment.ivaUncheckImage(((Long) this.selectedIds.get(i)).longValue());
                i++;
            } catch (IndexOutOfBoundsException e3) {
                e3.printStackTrace();
                return;
            } catch (NullPointerException e4) {
                e4.printStackTrace();
                return;
            }
        }
        try {
            GalleryActivity.selectedCount = 0;
            this.selectedOrientations.clear();
            this.selectedIds.clear();
            if (this.selectedAdapter != null) {
                this.selectedAdapter.notifyDataSetChanged();
            }
            this.countText.setText("0");
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        }
    }

    /**
     * adsKeys holds the ad source type at index 0 and its ad unit id at index 1, so a known type
     * needs at least two entries; an unknown type loads nothing.
     */
    public final void loadBannerAd(ArrayList<String> adsKeys) {
        LinearLayout bannerContainer = rootView.findViewById(R.id.ads_container_temp);
        LinearLayout facebookBanner = rootView.findViewById(R.id.ads_container_facebook);
        if (adsKeys.size() > 0) {
            switch (adsKeys.get(0)) {
                case "Native_Banner":
                    try {
                        bannerContainer.setVisibility(View.VISIBLE);
                        AdLoader adLoader = new AdLoader.Builder(requireActivity(), adsKeys.get(1))
                                .forNativeAd(new NativeBannerLoadedListener(this, bannerContainer))
                                .withAdListener(new NativeBannerAdListener(this, bannerContainer))
                                .build();
                        adLoader.loadAd(new AdRequest.Builder().build());
                    } catch (IllegalStateException | NullPointerException | Resources.NotFoundException |
                             OutOfMemoryError ignored) {
                    }
                    break;
                case "Google_Banner":
                    AdsUtility adsUtility3 = new AdsUtility();
                    AdsUtility.loadGoogleBanner(requireActivity(), false, adsKeys.get(1), bannerContainer, new AdsLoad() {
                        @Override
                        public void onAdFailed() {
                            if (AdsMasterKt.isGameBannerEnabled("Banner_All")) {
                                bannerContainer.setVisibility(View.VISIBLE);
                                bannerContainer.removeAllViews();
                                GameConstantKt.showGameBanner(getActivity(), bannerContainer);
                            } else {
                                loadBannerAd(VersionKt.getFallbackAdsList(requireActivity(), "Banner_All"));
                            }
                        }
                    }, new LoggingCallback());
                    break;
                case "Facebook":
                    AdsUtility adsUtility = new AdsUtility();
                    // The Facebook ad goes into its own container, while its listener gets the
                    // shared banner container.
                    AdsUtility.loadFacebookBanner(getActivity(), false, adsKeys.get(1), facebookBanner, new FacebookBannerListener(this, bannerContainer));
                    break;
                case "Applovin":
                    AdsUtility adsUtility1 = new AdsUtility();
                    AdsUtility.loadApplovinBanner(requireActivity(), false, adsKeys.get(1), bannerContainer, new ApplovinBannerListener(this, bannerContainer));
                    break;
                // Loaded like Google_Banner, with the same failure handling, but the container is
                // made visible before the load.
                case "OpenBiding":
                    bannerContainer.setVisibility(View.VISIBLE);

                    AdsUtility adsUtility2 = new AdsUtility();
                    AdsUtility.loadGoogleBanner(requireActivity(), false, adsKeys.get(1), bannerContainer, new AdsLoad() {
                        @Override
                        public void onAdFailed() {
                            if (AdsMasterKt.isGameBannerEnabled("Banner_All")) {
                                bannerContainer.setVisibility(View.VISIBLE);
                                bannerContainer.removeAllViews();
                                GameConstantKt.showGameBanner(getActivity(), bannerContainer);
                            } else {
                                loadBannerAd(VersionKt.getFallbackAdsList(requireActivity(), "Banner_All"));
                            }
                        }
                    }, new LoggingCallback());
                    break;
                case "CUSTOM":
                    CustomBannerKt.showCustomBanner(bannerContainer, true);
                    break;
            }
        } else if (RoomDatabaseGst.Companion.getLiveAdsDao().getData("Banner_All") == null && VersionKt.hasDefaultAdId("banner")) {
            AdsUtility adsUtility3 = new AdsUtility();
            AdsUtility.loadGoogleBanner(requireActivity(), false, VersionKt.getDefaultAdId("banner"), bannerContainer, new PlainAdLoad(), new AdResultCallback(4));
        }
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void deleteImage(int position) {
        FragmentList fragmentList;
        try {
            fragmentList = (FragmentList) this.fragmentLists.get(this.viewPager.getCurrentItem());
            try {
                // Unchecks the image in the tab on screen, then removes the id and orientation at
                // the same index so both lists stay aligned.
                fragmentList.ivaUncheckImage(((Long) selectedIds.get(position)).longValue());
                selectedIds.remove(position);
                selectedOrientations.remove(position);
                // The counter shows the list size after the removal, e.g. 3 picks minus one gives
                // "2".
                countText.setText("" + selectedOrientations.size());
                selectedAdapter.notifyDataSetChanged();
                GalleryActivity.selectedCount = selectedIds.size();
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public interface GalleryListener {
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until onCreateView has run, so the layout is shown again only once the view exists.
        if (this.galleryLayout != null) {
            this.galleryLayout.setVisibility(View.VISIBLE);

        }
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 333) {
            // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults.length > 0 && grantResults[zeroValue] == 0) {
                try {
                    // A failure here is caught and printed, so the fragment stays on screen with
                    // empty tabs.
                    loadImages();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getActivity(), "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
