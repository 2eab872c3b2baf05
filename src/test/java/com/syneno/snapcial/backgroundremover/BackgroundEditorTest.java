/*
 * Tests the background remover end to end on a phone-sized device with native graphics. The first
 * test starts from home as a later run and picks the generated gallery photo through the
 * background tile. It then erases part of the cut-out in the eraser and hands the eraser's result
 * back to home. In the editor that opens, it saves the subject over a colour, a gradient and two
 * downloaded backgrounds, then meets the paywall on a pro one. The second test opens the editor
 * directly, checks the segmentation and fits a picked tall picture. home, pick and photo are
 * static so EffectEditorsTest can reuse them.
 */
package com.syneno.snapcial.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.syneno.ConstAppDataKt;
import com.syneno.contentserver.ContentServer;
import com.syneno.snapcial.AppRunner;
import com.syneno.snapcial.HomeActivity;
import com.syneno.snapcial.R;
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor;
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorAdapter;
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity;
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity;
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment;
import com.syneno.snapcial.backgroundremover.effects.TabColorFragment;
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder;
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment;
import com.syneno.snapcial.backgroundremover.util.BgconstantKt;
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Background job from the launcher: the eraser's cut-out, then colours and downloaded backgrounds behind the subject. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class BackgroundEditorTest {
    /** The start-up sync and downloads may still run: they end before the next test's app starts. */
    @After
    public void stopServer() throws InterruptedException {
        // Order matters: the app's work is awaited before the server it talks to is stopped, and
        // only then is the server stopped.
        AppRunner.awaitIdle();
        ContentServer.stop();
    }

    /** Runs the main looper 6 s of the app's clock, then until done holds, up to 30 s of real time (the app's threads). */
    static void run(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Six seconds of the looper's clock come first, so any post delayed up to 6 s has run
        // before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppRunner.waitFor(200, () -> {
            // A lookup that throws, for example get() on an empty stream or a call on a null page,
            // counts as not done instead of failing the test.
            try {
                return done.getAsBoolean();
            } catch (RuntimeException notYet) {
                return false; // the page or row is not there yet
            }
        });
    }

    /** A red subject in the middle of a plain green photo, written to a file. */
    static File photo(File dir, String name) throws Exception {
        // The photo is 200x300 green with a red circle of radius 60 centred at (100,150), so the
        // centre is subject and the corners and edges are background; every pixel check in both
        // test classes relies on this layout.
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(40, 160, 60));
        Paint red = new Paint();
        red.setColor(Color.rgb(220, 60, 40));
        new Canvas(photo).drawCircle(100, 150, 60, red);
        // mkdirs lets home() write into a fresh photos/Camera folder, which does not exist in a
        // new cache.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A later run from the launcher (splash straight to home), content server on, the photo in the device's gallery. */
    static HomeActivity home() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File dir = new File(app.getCacheDir(), "photos/Camera");
        photo(dir, "0.png");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // The folder holding 0.png is passed to PhotoStore.install, so the photo can reach the
        // gallery list that pick() searches.
        com.syneno.snapcial.PhotoStore.install(dir);
        AppRunner.useContentServer();
        // Setting 130 is saved as "true" before start, as in StartTest's later run, so only splash
        // and home are expected.
        ConstAppDataKt.saveAppSetting(130, "true");
        java.util.List<AppRunner.Screen> screens = AppRunner.start(2, 15_000);
        // The last recorded screen is home, whatever came before it.
        return (HomeActivity) screens.get(screens.size() - 1).activity;
    }

    /** Home's tile, then the photo on the photo selection (a finger's touch); the activity the app starts. */
    static Intent pick(HomeActivity home, View tile) throws Exception {
        AppRunner.tap(tile);
        // This is a supplier rather than a variable: the page and its adapter are looked up again
        // on each poll, because they may not exist yet right after the tap.
        java.util.function.Supplier<GalleryPickerFragment> page = () -> ((HomePhotoSelectionFragment) home.getCurrentFragment())
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof GalleryPickerFragment)
                .map(f -> (GalleryPickerFragment) f).findFirst().orElse(null);
        java.util.function.IntSupplier index = () -> {
            java.util.List<com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData> items = page.get().getGalleryPickAdapter().getItems();
            for (int i = 0; i < items.size(); i++) if (items.get(i).getUri().startsWith("content://media")) return i;
            return -1;
        };
        // The wait covers both the item and its bound row, because
        // findViewHolderForAdapterPosition returns null until the row is laid out.
        run(() -> index.getAsInt() >= 0 && page.get().getBinding().rcvGallery.findViewHolderForAdapterPosition(index.getAsInt()) != null);
        View photo = ((GalleryPickHolder) page.get().getBinding().rcvGallery.findViewHolderForAdapterPosition(index.getAsInt())).getBinding().rowImageView;
        AppRunner.assertTappable(photo);
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at (5,5) inside the row image, so the view's
        // own touch handling decides the click.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
        // Robolectric records a started activity without launching it, so callers build the
        // activity from this intent themselves.
        return AppRunner.awaitStarted(ApplicationProvider.getApplicationContext(), 500);
    }

    /** A finger's stroke over the eraser's picture from (x0, y) to (x1, y), in the picture's pixels. */
    private static void stroke(ImageView picture, float x0, float x1, float y) {
        AppRunner.assertTappable(picture);
        // The points are given in the bitmap's pixels and mapped through the image matrix into
        // view coordinates, because touch events arrive in view space.
        float[] p = {x0, y, x1, y};
        picture.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // All three events share one timestamp, and the move alone carries the finger from x0 to
        // x1.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    /** Taps the editor's save, then the given shown button of the save dialog; the saved picture. */
    private static Bitmap save(BackgroundEffectEditorActivity editor, int dialogButton, String png) throws Exception {
        // The result URI is cleared first, so the poll below waits for this save's URI and not an
        // earlier one.
        editor.setResultUri(null);
        AppRunner.tap(editor.getBinding().button1);
        // getView() on a fragment that is not added yet throws, and run treats that as not done.
        run(() -> editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment").getView() != null);
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment");
        // A null name skips the dialog screenshot; only the first save in each test passes a name.
        if (png != null) AppRunner.savePng(dialog.requireDialog().getWindow().getDecorView(), "target/screens/" + png);
        AppRunner.tap(dialog.requireView().findViewById(dialogButton));
        run(() -> editor.getResultUri() != null);
        assertNotNull("the picture is saved", editor.getResultUri());
        // The result is a URI, so it is read through the content resolver rather than as a file.
        try (java.io.InputStream in = editor.getContentResolver().openInputStream(editor.getResultUri())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Adds the absolute red, green and blue differences and passes under 30, ignoring alpha. For
     * example, expected (220,60,40) against actual (210,65,38) gives 10+5+2 = 17, a pass. The
     * actual colour appears in hex in the failure message.
     */
    private static void near(String what, int expected, int actual) {
        assertTrue(what + ": " + Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual))
                + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual)) < 30);
    }

    /** Taps the row at the position of the shown background page and waits until its layers are drawn. */
    private static void background(BackgroundEffectEditorActivity editor, int position) throws Exception {
        // The page is looked up on each call by its type among the editor's fragments; get()
        // throws until it is added, which run absorbs.
        java.util.function.Supplier<RecyclerView> list = () -> editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpiralDataFragment).map(f -> ((SpiralDataFragment) f).getBinding().layoutList).findFirst().get();
        run(() -> list.get().findViewHolderForAdapterPosition(position) != null);
        // The previous back bitmap is kept by reference, because the wait below needs a different,
        // non-null object.
        Bitmap before = editor.getCollageView().getBackgroundBack();
        AppRunner.tap(list.get().findViewHolderForAdapterPosition(position).itemView);
        // Its layers are drawn and its row's download mark is cleared.
        run(() -> editor.getCollageView().getBackgroundBack() != before && editor.getCollageView().getBackgroundBack() != null
                && !com.syneno.snapcial.backgroundremover.adapter.SpiralKt.getSpiralMapB().containsValue(true));
    }

    @Test
    public void fromTheLauncherTheErasersCutOutGetsAColourAndDownloadedBackgroundsAndAProBackgroundOnlyThePaywall() throws Exception {
        HomeActivity home = home();
        Intent request = pick(home, home.getBinding().actionBackground);
        BackgroundRemoveEraserActivity eraser = Robolectric.buildActivity(BackgroundRemoveEraserActivity.class, request).setup().get();
        // The mask appears once the eraser's cut-out is ready; a stroke before that would have
        // nothing to erase.
        run(() -> eraser.getMaskBitmap() != null);
        AppRunner.save(eraser, new File("target/screens/background-eraser.png"));
        // The first child of the drawing view is the picture that the stroke's points are mapped
        // through.
        ImageView picture = (ImageView) eraser.getBinding().drawingView.getChildAt(0);
        stroke(picture, 40, 60, 150); // the subject's left edge
        // (50,150) lies on the stroke and inside the circle, which spans x 40 to 160 at y 150, so
        // it was subject and must now be fully transparent.
        assertEquals("the stroke erases", 0, Color.alpha(eraser.getMaskBitmap().getPixel(50, 150)));
        AppRunner.tap(eraser.getBinding().undoButton);
        // Undo only has to make the pixel non-transparent again; its exact alpha is not checked.
        assertNotEquals("undo restores", 0, Color.alpha(eraser.getMaskBitmap().getPixel(50, 150)));
        AppRunner.tap(eraser.getBinding().redoButton);
        assertEquals("redo erases again", 0, Color.alpha(eraser.getMaskBitmap().getPixel(50, 150)));
        AppRunner.tap(eraser.getBinding().textView2);
        // The eraser has to finish before its result code and intent can be read.
        run(eraser::isFinishing);
        // Robolectric does not pass results between activities, so home is handed the eraser's
        // code and intent directly, and then it starts the editor.
        shadowOf(home).receiveResult(request, shadowOf(eraser).getResultCode(), shadowOf(eraser).getResultIntent());
        Intent opened = AppRunner.awaitStarted(ApplicationProvider.getApplicationContext(), 500);
        assertEquals(BackgroundEffectEditorActivity.class.getName(), opened.getComponent().getClassName());
        BackgroundEffectEditorActivity editor = Robolectric.buildActivity(BackgroundEffectEditorActivity.class, opened).setup().get();
        // The editor counts as ready when the foreground exists, relativeLayout8 is gone, the
        // pager has an adapter and a rewarded ad is ready; the later dialogRwd save needs that ad.
        run(() -> editor.getForegroundBitmap() != null && editor.getBinding().relativeLayout8.getVisibility() == View.GONE
                && editor.getBinding().viewPager1.getAdapter() != null && com.syneno.snapcial.VAppKtKt.getInstance().isRewardedAdReady());
        assertEquals("no third page: no 'Backgrounds 2'", View.GONE, editor.getBinding().textView1.getVisibility());

        AppRunner.tap(editor.getBinding().textView2); // Color
        java.util.function.Supplier<TabColorFragment> tab = () -> (TabColorFragment) editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabColorFragment).findFirst().get();
        // Row 4 of the colour list is the colour later compared with getBgColors().get(4).
        run(() -> tab.get().getBinding().fourthList.findViewHolderForAdapterPosition(4) != null);
        AppRunner.save(editor, new File("target/screens/background-editor.png"));
        AppRunner.tap(tab.get().getBinding().fourthList.findViewHolderForAdapterPosition(4).itemView);
        Bitmap saved = save(editor, R.id.dialogSaveWithoutWatermark, "background-save-dialog.png");
        int w = saved.getWidth(), h = saved.getHeight();
        // The centre must still be subject, while x = 2 at mid-height lies outside the circle,
        // where the chosen colour must show.
        near("the subject stays", Color.rgb(220, 60, 40), saved.getPixel(w / 2, h / 2));
        near("the colour is the background", editor.getColor(BgconstantKt.getBgColors().get(4)), saved.getPixel(2, h / 2));

        RecyclerView gradients = tab.get().getBinding().thirdList;
        // Row 1 is tapped, and item 1 of the same adapter supplies the expected end colours.
        AppRunner.tap(gradients.findViewHolderForAdapterPosition(1).itemView);
        GradiantColor gradient = ((GradiantColorAdapter) gradients.getAdapter()).getItems().get(1);
        saved = save(editor, R.id.dialogSaveWithoutWatermark, null);
        // The first gradient colour is checked two pixels in from the top right corner, and the
        // last two pixels in from the bottom left.
        near("the gradient starts top right", gradient.getColors().get(0), saved.getPixel(w - 2, 2));
        near("and ends at the far side", gradient.getColors().get(gradient.getColors().size() - 1), saved.getPixel(2, h - 2));

        // The tab layout's first child holds the tab views; tab 1 is the content server's
        // background category.
        ViewGroup tabs = (ViewGroup) editor.getBinding().tabLayout1.getChildAt(0);
        AppRunner.tap(tabs.getChildAt(1)); // the content server's background category
        for (int position = 0; position < 2; position++) { // a free one, then one an ad unlocks: each is downloaded and saved
            background(editor, position);
            if (position == 0) AppRunner.save(editor, new File("target/screens/background-editor-backgrounds.png"));
            // Position 0 saves through dialogSaveWithoutWatermark and position 1 through
            // dialogRwd, the rewarded path.
            saved = save(editor, position == 0 ? R.id.dialogSaveWithoutWatermark : R.id.dialogRwd, null);
            // The expected colour is read from the downloaded file at (256,256); the saved picture
            // is sampled at a tenth of its width and height, well away from the subject.
            near("the downloaded background " + position, BitmapFactory.decodeFile(editor.getBackImagePath()).getPixel(256, 256), saved.getPixel(w / 10, h / 10));
            near("the subject in front of it", Color.rgb(220, 60, 40), saved.getPixel(w / 2, h / 2));
        }

        background(editor, 2); // a pro background: a free user meets only the paywall
        // With a pro background the save button is gone, so button2 is the only way left and must
        // lead to the InApp fragment.
        assertEquals(View.GONE, editor.getBinding().button1.getVisibility());
        // The URI is cleared so the null check at the end shows that this tap saved nothing.
        editor.setResultUri(null);
        AppRunner.tap(editor.getBinding().button2);
        run(() -> editor.getSupportFragmentManager().findFragmentByTag("InApp") != null);
        assertNotNull("the paywall opens", editor.getSupportFragmentManager().findFragmentByTag("InApp"));
        assertNull("nothing is saved", editor.getResultUri());
    }

    private static com.syneno.SegmentationResult cutOut(Bitmap photo) throws InterruptedException {
        // Calls the suspend function processInBackground from Java: runBlocking with an empty
        // context supplies the continuation as the last argument and blocks until the result is
        // ready.
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, next) -> com.syneno.SegmentationKt.processInBackground(photo, next));
    }

    @Test
    public void theMaskKeepsTheSubjectAndAPictureBackgroundCoversTheSavedPicture() throws Exception {
        // Opened with the extras its code reads: a rule of the cut-out and of a picked picture's fit.
        File file = photo(ApplicationProvider.getApplicationContext().getCacheDir(), "photo.png");
        // cid and assertId are empty strings and uri points at the file just written.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BackgroundEffectEditorActivity.class)
                .putExtra("uri", Uri.fromFile(file).toString()).putExtra("cid", "").putExtra("assertId", "");
        BackgroundEffectEditorActivity editor = Robolectric.buildActivity(BackgroundEffectEditorActivity.class, intent).setup().get();
        // The editor counts as ready once both its segmentation and its foreground exist.
        run(() -> editor.getSegmentation() != null && editor.getForegroundBitmap() != null);
        // The checks compare the editor's background bitmap with the two parts that cutOut returns
        // for it.
        Bitmap photo = editor.getBackgroundBitmap();
        com.syneno.SegmentationResult parts = cutOut(photo);
        int cx = photo.getWidth() / 2, cy = photo.getHeight() / 2;
        // The centre (cx,cy) is subject and (1,1) is background: each part keeps its own pixels
        // unchanged and is transparent where the other part is.
        assertEquals("the subject keeps its pixels", photo.getPixel(cx, cy), parts.getForeground().getPixel(cx, cy));
        assertEquals("the background leaves the subject", 0, Color.alpha(parts.getForeground().getPixel(1, 1)));
        assertEquals("the background part keeps the background", photo.getPixel(1, 1), parts.getBackground().getPixel(1, 1));
        assertEquals("and leaves the subject out", 0, Color.alpha(parts.getBackground().getPixel(cx, cy)));
        Bitmap plain = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(40, 160, 60));
        // A uniform 60x60 green bitmap has no subject, so cutOut returns null instead of an empty
        // result.
        assertNull("a photo without a subject gives no cut-out", cutOut(plain));

        // A tall picture picked as background: scaled to cover the square picture, centred (its
        // middle band only), under the subject.
        Bitmap bands = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        new Canvas(bands).drawColor(Color.BLUE);
        Paint yellow = new Paint();
        yellow.setColor(Color.YELLOW);
        // The yellow band covers rows 100 to 200 of 300. Scaled to cover a square of side S, the
        // picture becomes S by 3S, and a centred crop keeps only source rows 100 to 200, so all
        // four corners land in yellow.
        new Canvas(bands).drawRect(0, 100, 100, 200, yellow);
        File picked = new File(editor.getCacheDir(), "bands.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bands.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.syneno.snapcial.PhotoStore.install();
        // The listener's onActivityResult is called directly with the picked file's URI, and 2 is
        // passed as it stands.
        new pelroro.BackgroundEditorListener(editor, 2).onActivityResult(Uri.fromFile(picked));
        editor.setResultUri(null);
        AppRunner.tap(editor.getBinding().button1); // no rewarded placement stored: saved at once
        run(() -> editor.getResultUri() != null);
        Bitmap picture;
        try (java.io.InputStream in = editor.getContentResolver().openInputStream(editor.getResultUri())) {
            picture = BitmapFactory.decodeStream(in);
        }
        int w = picture.getWidth(), h = picture.getHeight();
        // A square result confirms that the picked picture was cropped to the square and did not
        // stretch it.
        assertEquals("the picture keeps the square ratio", w, h);
        // The corners are sampled a twentieth of the size in from each edge, which after the crop
        // falls inside the yellow band.
        for (int[] p : new int[][] {{w / 20, h / 20}, {w - w / 20, h / 20}, {w / 20, h - h / 20}, {w - w / 20, h - h / 20}}) {
            near("the background covers the corner", Color.YELLOW, picture.getPixel(p[0], p[1]));
        }
        near("the subject stays in front", Color.rgb(220, 60, 40), picture.getPixel(w / 2, h / 2));
    }
}
