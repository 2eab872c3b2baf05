/*
 * Builds a picker for images stored on the device, grouped into album tabs, and hands the chosen
 * image ids back to the caller. loadAlbums reads the MediaStore image table into per-bucket albums
 * plus one flat list of every image, then setupAlbumTabs turns these into pages of FragmentList,
 * one per tab. Taps on a page reach GalleryItemSelectListener, which grows the index-aligned
 * selectedIds and selectedOrientations lists and refreshes the strip of chosen items.
 * returnSelection packs those lists into a result and finishes. showAds fills a banner container
 * from a network key and an ad unit id.
 */
package com.syneno.gallerylib;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.material.tabs.TabLayout;
import com.syneno.SpiralRoot;
import com.syneno.collagelib.CollageActivity;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.DefaultAdIdKt;
import com.syneno.snapcial.R;
import com.syneno.snapcial.snapcialads.AdsUtility;
import com.revenuecat.purchases.CustomerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import pelroro.AdmobBannerCallback;
import pelroro.ApplovinBannerCallback;
import pelroro.DelayedActivityRunnableAlt;
import pelroro.FacebookBannerCallback;
import pelroro.NativeBannerAdListener;
import pelroro.NativeBannerLoadedListener;
import pelroro.PlainAdLoad;
import pelroro.SharedAdCallback;
import pelroro.ViewInflater;

public class GalleryActivity extends SpiralRoot {
    /**
     * Static, so the limit outlives this activity; returnSelection and the back key both set it
     * back to 15 before leaving.
     */
    public static int maxSelectCount = 15;
    /**
     * Mirrors selectedIds.size() after every add or delete, and the back key clears it, for code
     * that reads the count without an activity reference.
     */
    public static int selectedCount = 0;

    /**
     * Checked before isReturnResult in returnSelection, so when both are set this branch wins,
     * although both build the same result.
     */
    public static Boolean isDirectReturn = false;
    /** Set by the old home screen when its gallery opens for a collage. */
    public static boolean isCollage = false;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout topContainer,bottomContainer;
    public RecyclerView selectedRecycler;
    public AdapterSelectedItems selectedAdapter;
    /**
     * Holds Album objects in the order their buckets first appear in the query, and the local
     * bucketList in loadAlbums is kept index-aligned with it.
     */
    public ArrayList albums;
    /**
     * Every image id from the query, newest first, feeding the "All" tab; allOrientations below
     * holds the orientation for the same index.
     */
    public final ArrayList<Long> allImageIds = new ArrayList<>();
    public final ArrayList<Integer> allOrientations = new ArrayList<>();
    /**
     * isSingleMode ends the pick on the first tap, isVideoMode demands exactly maxSelectCount
     * images, and isScrapBook is also passed as the size flag for the Applovin banner.
     */
    public boolean isScrapBook = false, isReplace = false, isReturnResult = false,isSingleMode=false,isVideoMode=false;
    public TextView headerText;
    /**
     * Passed by reference into every tab's arguments, so all pages share one selection state.
     */
    public final HashMap<Long,Integer> selectionMap = new HashMap<>();
    public final HashMap<Long,Boolean> singleModeSelection = new HashMap<>();
    /**
     * Index-aligned with selectedOrientations: every add and delete changes both lists at the same
     * position, and returnSelection copies both by index.
     */
    public ArrayList<Long> selectedIds = new ArrayList<>();
    public ArrayList<Integer> selectedOrientations = new ArrayList<>();
    /**
     * Used where the Admob banner call needs a load callback but the result is not acted on.
     */
    public static final class EmptyAdCallback implements AdsUtility.MyCallback {
        @Override
        public final void onAdLoaded(boolean adsLoaded) {
        }
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, as requestWindowFeature must be called before any content is
        // set.
        keepScreenOn();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SpiralRoot.Companion.hideSystemUi(getWindow());
        // Only devices below API 26 get an unspecified orientation request.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(R.layout.fragment_gallery);


        // The Handler binds to the looper of the calling thread, so the runnable runs on the main
        // thread 500 ms after onCreate returns.
        new android.os.Handler().postDelayed(new DelayedActivityRunnableAlt(this, 7), 500);
    }

    public final void onReceived(@NonNull CustomerInfo customerInfo) {

    }

    /**
     * data.get(0) picks the ad network and data.get(1) is the unit id passed to its loader; for
     * example ["Applovin", id] loads an Applovin banner into ads_container_temp.
     */
    public final void showAds(ArrayList<String> data) {
        LinearLayout adBananer= findViewById(R.id.ads_container_temp);
        LinearLayout adFacebook= findViewById(R.id.ads_container_facebook);
        // An unknown key in data.get(0) matches no case and loads nothing.
        if (data.size() > 0) {
            switch (data.get(0)) {
                case "Native_Banner":
                    adBananer.setVisibility(View.VISIBLE);

                    // The loaded listener and the ad listener both get the same container, so the
                    // native ad is laid out there and failures can act on that view.
                    AdLoader adLoader = new AdLoader.Builder(this, data.get(1)).forNativeAd(new NativeBannerLoadedListener(this,adBananer)).withAdListener(new NativeBannerAdListener(this,adBananer)).build();

                    PlainAdLoad.load(adLoader);

                    break;
                case "Facebook":
                    final boolean notOnSized = false;

                    @NonNull AdsUtility adsUtility = new AdsUtility();

                    // The banner is placed in the Facebook container, while its callback is given
                    // the other container.
                    AdsUtility.loadFacebookBanner(this, notOnSized, data.get(1),adFacebook, new FacebookBannerCallback(this, adBananer));

                    break;
                case "Google_Banner":
                case "OpenBiding":
                    // only the OpenBiding container is made visible here
                    if (data.get(0).equals("OpenBiding")) {
                        adBananer.setVisibility(View.VISIBLE);
                    }


                    @NonNull AdsUtility adsUtilityAdmobBanner = new AdsUtility();


                    // Google_Banner and OpenBiding share this loader; they differ only in whether
                    // the container was made visible above.
                    AdsUtility.loadAdmobBanner(this, false, data.get(1),adBananer, new AdmobBannerCallback(this, adBananer), new EmptyAdCallback());


                    break;
                case "Applovin":
                    final boolean notOnSized1 = isScrapBook;


                    @NonNull AdsUtility adsUtilityApplovin = new AdsUtility();



                    AdsUtility.loadApplovinBanner(this, notOnSized1, data.get(1),adBananer, new ApplovinBannerCallback(this, adBananer));

                    break;
            }
        } else {
            {
                // With an empty list, a default banner loads only when no "Banner_All" record is
                // stored and a default banner id exists.
                if (RoomDatabaseGst.Companion.getLiveAdsDao().getData("Banner_All")==null) {
                if (DefaultAdIdKt.hasDefaultAdId("banner")) {
                    @NonNull AdsUtility adsUtility = new AdsUtility();
                    AdsUtility.loadAdmobBanner(this, false, DefaultAdIdKt.getDefaultAdId("banner"), adBananer, new ViewInflater(), new SharedAdCallback(6));
                }
            }
            }
        }
    }

    /**
     * Returns the DATA column of the first row for the uri, or null when the resolver gives no
     * cursor.
     */
    public final String getImagePath(Uri uri) {
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            cursor.close();
        }


        return path;
    }
    /**
     * Synchronized so that two runs cannot interleave their writes to albums and the shared id
     * lists.
     */
    public final synchronized void loadAlbums() {
        albums = new ArrayList();
        ArrayList<Integer> bucketList = new ArrayList<>();
        Album album;
        final String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION};
        // Newest-first order makes the first row seen for a bucket its newest image, which becomes
        // that album's thumbnail and first entry.
        final String orderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, orderBy);
        // An empty query skips the loop, so only the trailing empty album is added below.
        if (imagecursor != null && imagecursor.moveToFirst()) {
            int albumCol = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            int bucketCol = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
            int idCol = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
            int orientationCol = imagecursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
            do {
                album = new Album();
                album.bucketId = imagecursor.getInt(bucketCol);
                allImageIds.add(imagecursor.getLong(idCol));
                allOrientations.add(imagecursor.getInt(orientationCol));
                // Example: rows with buckets 5, 7, 5 give albums [5: ids 1 and 3, 7: id 2],
                // because the second row of bucket 5 is routed to the album at
                // bucketList.indexOf(5).
                if (!bucketList.contains(album.bucketId)) {
                    String albumName = imagecursor.getString(albumCol);
                    bucketList.add(album.bucketId);
                    album.albumName = albumName;
                    album.thumbId = imagecursor.getLong(idCol);
                    album.imageIdList.add(album.thumbId);
                    albums.add(album);
                    int orientation = imagecursor.getInt(orientationCol);
                    album.orientationList.add(orientation);
                } else {
                    // bucketList and albums grow together, so the index of a bucket id in one is
                    // the index of its album in the other.
                    Album existing = ((Album) albums.get(bucketList.indexOf(album.bucketId)));
                    existing.imageIdList.add(imagecursor.getLong(idCol));
                    int orientation = imagecursor.getInt(orientationCol);
                    existing.orientationList.add(orientation);
                }
            } while (imagecursor.moveToNext());
        }
        if (imagecursor != null) {
            imagecursor.close();
        }

        ArrayList<GridViewItem> gridViewItems = new ArrayList<GridViewItem>();

        // one grid item per album
        for (int i = 0; i < albums.size(); i++) {
            String name = ((Album) albums.get(i)).albumName;
            int albumSize = ((Album) albums.get(i)).imageIdList.size();
            Long mainImage = ((Album) albums.get(i)).thumbId;
            int orientation = ((Album) albums.get(i)).orientationList.get(0);
            gridViewItems.add(new GridViewItem(name));
            String title = gridViewItems.get(0).name;
        }

        album = new Album();
        // an empty album is appended after the real ones
        albums.add(album);
        album = ((Album) albums.get(albums.size() - 1));

        setupAlbumTabs();
        // When a selection already exists, the strip of chosen images is rebuilt around the
        // current lists.
        if (selectedIds.size() > 0) {
            selectedCountView.setText("" + selectedOrientations.size());
            selectedAdapter = new AdapterSelectedItems(this, selectedIds, selectedOrientations, new OnDeleteImg() {
                @Override
                public final void onDelete(int position) {
                    try {
                        // pageFragments shares its index with the pager, so the current item names
                        // the fragment on screen.
                        FragmentList fragobj = (FragmentList) pageFragments.get(viewPager.getCurrentItem());
                        // The id is read before the removals below, since afterwards that position
                        // holds another image or is out of range.
                        long imageId = selectedIds.get(position);
                        try {
                            fragobj.adapter.decrementSelection(imageId);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        selectedIds.remove(position);
                        selectedOrientations.remove(position);
                        selectedCountView.setText("" + selectedOrientations.size());
                        selectedAdapter.notifyDataSetChanged();
                        selectedCount = selectedIds.size();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            selectedRecycler.setAdapter(selectedAdapter);
        }

        // Adds a content uri for each selected id, skipping any already present, so repeated runs
        // add no duplicates.
        for(int i=0;i<selectedIds.size();i++){
            Uri uri1 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.selectedIds.get(i));
            if (selectedUris != null && !selectedUris.contains(uri1)) {
                selectedUris.add(uri1);
                Objects.toString(selectedUris.iterator());

            }}
    }


    // save selected uri for image
    public final  ArrayList<Uri> selectedUris= new ArrayList<>();
    /**
     * Left holding the uri of the last selected id after the loop in returnSelection.
     */
    public Uri currentUri = null;
    /**
     * Validates the selection, copies the two parallel lists into arrays, and ends the activity
     * with RESULT_OK; every exception is printed and swallowed, leaving the activity open.
     */
    @SuppressLint("StringFormatInvalid")
    public final void returnSelection() {
        try {
            int selectionCount = selectedIds.size();
            // Example in video mode with maxSelectCount 15: 14 chosen images show the toast and
            // return, only exactly 15 pass.
            if (selectionCount == 0 || (isVideoMode && selectionCount!=maxSelectCount)) {

                RelativeLayout toastContainer = findViewById(R.id.layout_gallery_fragment);

                @SuppressLint({"InflateParams", "ShowToast"}) View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, toastContainer, false);
                TextView textView = toastLayout.findViewById(R.id.text);
                Toast toast = new Toast(GalleryActivity.this);
                if(isVideoMode){
                    textView.setText(String.format(getString(R.string.video_temp_gallery_select_one), maxSelectCount));

                }
                else {
                    textView.setText(String.format(getString(R.string.gallery_select_one), 1));
                }
                // Centres the custom toast and halves its default offsets.
                toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,toast.getXOffset()/2,toast.getYOffset()/2);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastLayout);
                toast.show();
                return;
            }
            // Plain arrays are needed because Bundle stores long[] and int[] directly.
            long[] arrayId = new long[selectionCount];
            for (int i = 0; i < selectionCount; i++)
                arrayId[i] = selectedIds.get(i);
            int[] arrayOrientation = new int[selectionCount];
            for (int i = 0; i < selectionCount; i++)
                arrayOrientation[i] = selectedOrientations.get(i);
            // Resets the static limit before the activity finishes so the next gallery starts at
            // 15.
            maxSelectCount = 15;
            arrayId.toString();
            selectedIds.get(0).toString();
            // Both result branches put the same keys under the "extra_done" bundle, so the caller
            // reads one format either way.
            if (isDirectReturn) {
                Intent output = new Intent();
                Bundle b = new Bundle();
                b.putLongArray("photo_id_list", arrayId);
                b.putIntArray("photo_orientation_list", arrayOrientation);
                b.putBoolean("is_scrap_book", isScrapBook);
                b.putBoolean("isSingleMode",isSingleMode);
                b.putBoolean("isReplace",isReplace);
                output.putExtra("extra_done", b);
                b.toString();
                setResult(RESULT_OK, output);
                finish();
            } else if (isReturnResult) {
                Intent output = new Intent();
                Bundle b = new Bundle();
                b.putLongArray("photo_id_list", arrayId);
                b.putIntArray("photo_orientation_list", arrayOrientation);
                b.putBoolean("is_scrap_book", isScrapBook);
                b.putBoolean("isSingleMode",isSingleMode);
                b.putBoolean("isReplace",isReplace);
                output.putExtra("extra_done", b);
                setResult(RESULT_OK, output);
                finish();
            } else {
                // Each pass overwrites currentUri, so after the loop it refers to the last
                // selected id only.
                for (int i = 0; i < selectedIds.size(); i++) {
                    currentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.selectedIds.get(i));
                    getImagePath(currentUri);
                }
                // Adds that final uri to selectedUris unless already present.
                if (selectedUris != null && !selectedUris.contains(currentUri)) {
                    selectedUris.add(currentUri);
                    Objects.toString(currentUri);
                    selectedUris.size();

                }
                // The result intent carries the uri and its file path read through getImagePath.
                Intent output = new Intent(this, CollageActivity.class);

                output.putExtra("uri", currentUri);
                output.putExtra("path",getImagePath(currentUri) );
                setResult(RESULT_OK, output);
                finish();


            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    /** The storage permission asked for at setup (request 333): granted, the albums load. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 333) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED; an empty grantResults array
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                loadAlbums();
            } else {
                Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The static counters are reset first because they would otherwise carry into the next
        // gallery session.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            maxSelectCount = 15;
            selectedCount = 0;
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Index of the last Camera or DCIM tab inserted after "All"; each match moves it one place
     * further.
     */
    public int cameraAlbumOffset = 0;
    /**
     * Builds the tab list ("All", then Camera or DCIM buckets, then the rest) and gives each tab a
     * FragmentList with its image ids and orientations.
     */
    public final synchronized void setupAlbumTabs() {
        // available albums for selection
        ArrayList<Album> displayedAlbums = new ArrayList<>();

        // All photos album
        Album allPhotosAlbum = new Album();
        // The "All" tab copies the flat lists that loadAlbums filled, so it shows every image in
        // query order.
        allPhotosAlbum.albumName = "All";
        allPhotosAlbum.imageIdList.addAll(allImageIds);
        allPhotosAlbum.orientationList.addAll(allOrientations);

        // Example starting from offset 0 with albums [Screenshots, Camera, DCIM]: the list becomes
        // [All, Screenshots], then Camera goes in at 1 and DCIM at 2, giving [All, Camera, DCIM,
        // Screenshots].
        displayedAlbums.add(cameraAlbumOffset,allPhotosAlbum);
        // Camera and DCIM albums go right after "All", the others are appended
        for (int i = 0; i < albums.size(); i++) {
            try {
                // Locale.ROOT keeps the lowercase match independent of the device language, so
                // "Camera" and "CAMERA" both match.
                String albumName = ((Album) albums.get(i)).albumName.toLowerCase(Locale.ROOT);
                if(albumName != null && albumName.equals("camera")){
                    cameraAlbumOffset = cameraAlbumOffset + 1;
                    Album possibleAlbum = new Album();
                    possibleAlbum.albumName = ((Album) albums.get(i)).albumName;
                    possibleAlbum.imageIdList.addAll(((Album) albums.get(i)).imageIdList);
                    possibleAlbum.orientationList.addAll(((Album) albums.get(i)).orientationList);
                    displayedAlbums.add(cameraAlbumOffset,possibleAlbum);
                }else if(albumName != null && albumName.equals("dcim")){
                    cameraAlbumOffset = cameraAlbumOffset + 1;
                    Album possibleAlbum = new Album();
                    possibleAlbum.albumName = ((Album) albums.get(i)).albumName;
                    possibleAlbum.imageIdList.addAll(((Album) albums.get(i)).imageIdList);
                    possibleAlbum.orientationList.addAll(((Album) albums.get(i)).orientationList);
                    displayedAlbums.add(cameraAlbumOffset,possibleAlbum);
                }else {
                    Album possibleAlbum = new Album();
                    possibleAlbum.albumName = ((Album) albums.get(i)).albumName;
                    possibleAlbum.imageIdList.addAll(((Album) albums.get(i)).imageIdList);
                    possibleAlbum.orientationList.addAll(((Album) albums.get(i)).orientationList);

                    displayedAlbums.add(possibleAlbum);
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }

        }

        // album tabs
        ImagesAdapter pagerAdapter = new ImagesAdapter(getSupportFragmentManager());
        // Each tab gets a fresh Bundle but the same selection maps, so a choice made on one page
        // is visible on the others.
        for (int i = 0; i < displayedAlbums.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("collageSingleMode",this.isSingleMode);
            bundle.putSerializable("img_selection_single_mode",singleModeSelection);
            bundle.putSerializable("img_selection",selectionMap);
            bundle.putSerializable("imageIdList", displayedAlbums.get(i).imageIdList);
            bundle.putSerializable("orientationList", displayedAlbums.get(i).orientationList);
            FragmentList fragment = new FragmentList();
            // Every page reports taps through the same listener type, which writes into this
            // activity's selection lists.
            fragment.dataListener = new GalleryItemSelectListener(this);
            // Appended in tab order, keeping pageFragments index-aligned with the pager for the
            // delete handlers.
            pageFragments.add(fragment);
            String albumName = displayedAlbums.get(i).albumName;
            fragment.setArguments(bundle);
            pagerAdapter.fragments.add(fragment);
            pagerAdapter.titles.add(albumName);
        }

        // Tab titles come from the adapter's titles list, filled in the same order as its
        // fragments.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Receives the id and orientation of a tapped image from a FragmentList and applies the limit,
     * the single-mode and the multi-select rules.
     */
    public static final class GalleryItemSelectListener implements FragmentList.OnSetData {

        public final GalleryActivity galleryActivity;

        @Override
        public final void setData(Long id, Integer orientation) {
            // The limit check runs first in every mode; with maxSelectCount 15 and 15 chosen, the
            // toast reports 15 and nothing is added.
            if (galleryActivity.selectedIds.size() >= maxSelectCount) {
                Toast toast = Toast.makeText(galleryActivity,String.format(galleryActivity.getString(R.string.gallery_no_more), maxSelectCount),Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,toast.getXOffset()/2,toast.getYOffset()/2);
                toast.show();
            } else if (galleryActivity.isSingleMode){
                if(galleryActivity.selectedIds.size()!=0){
                    galleryActivity.selectedIds.clear();
                    galleryActivity.selectedOrientations.clear();
                }
                galleryActivity.selectedIds.add(id);
                galleryActivity.selectedOrientations.add(orientation);
                galleryActivity.returnSelection();
            }else {

                // Both lists grow together to keep the same index for each image.
                galleryActivity.selectedIds.add(id);
                galleryActivity.selectedOrientations.add(orientation);

                // The strip adapter is created on the first pick, since it may not exist yet when
                // nothing was selected at load time.
                if (galleryActivity.selectedAdapter == null) {
                    galleryActivity.selectedAdapter = new AdapterSelectedItems(galleryActivity, galleryActivity.selectedIds, galleryActivity.selectedOrientations, new DeleteImageListener(this)
                    );

                    galleryActivity.selectedRecycler.setAdapter(galleryActivity.selectedAdapter);
                } else {
                    galleryActivity.selectedAdapter.notifyDataSetChanged();
                    // Scrolls the strip toward the newly added item at its end.
                    galleryActivity.selectedRecycler.smoothScrollToPosition(galleryActivity.selectedIds.size());
                }
                galleryActivity.selectedCountView.setText("" + galleryActivity.selectedIds.size());
                // Keeps the static count equal to the list size after each add.
                selectedCount = galleryActivity.selectedIds.size();
            }
        }

        public GalleryItemSelectListener(GalleryActivity galleryActivity) {
            this.galleryActivity = galleryActivity;
        }

        /**
         * Removes one chosen image from the strip by position and tells the visible page to drop
         * its selection mark.
         */
        public static final class DeleteImageListener implements OnDeleteImg {

            public final GalleryItemSelectListener listener;

            @Override
            public final void onDelete(int position) {
                try {
                    GalleryItemSelectListener selectListener = listener;
                    GalleryActivity galleryActivity = selectListener.galleryActivity;
                    // Only the fragment on the current page is told about the removal; others keep
                    // their own state.
                    FragmentList fragobj = (FragmentList) galleryActivity.pageFragments.get(galleryActivity.viewPager.getCurrentItem());
                    // Read before removal; an out-of-range position throws here, so both lists
                    // stay untouched.
                    long imageId = galleryActivity.selectedIds.get(position);
                    try {
                        fragobj.adapter.decrementSelection(imageId);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Removing the same position from both lists keeps them aligned.
                    galleryActivity.selectedIds.remove(position);
                    galleryActivity.selectedOrientations.remove(position);
                    galleryActivity.selectedCountView.setText("" + galleryActivity.selectedOrientations.size());
                    galleryActivity.selectedAdapter.notifyDataSetChanged();
                    selectedCount = galleryActivity.selectedIds.size();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }

            public DeleteImageListener(GalleryItemSelectListener listener) {
                this.listener = listener;
            }

        }
    }

    /**
     * Raw list of FragmentList pages, cast back on each use; its index matches the pager's page
     * index.
     */
    public final ArrayList pageFragments = new ArrayList();

    /**
     * Shows the number of chosen images and is set each time the selection lists change.
     */
    public TextView  selectedCountView;

}
