/*
 * Tests the drip, portrait, more-options, duo-tone and spiral editors. Every editor except spiral
 * is opened by open(), which writes the red-on-green photo, builds the editor with its extras and
 * polls until a readiness check holds. Spiral starts from home through BackgroundEditorTest's home
 * and pick. Saved pictures are found under photostore by saved(), or through the spiral's URI, and
 * checked pixel by pixel. isSubject finds the red subject, like and near accept colours within a
 * summed difference of 30, and found searches a 4-pixel grid. run and until poll the main looper
 * against real time so background threads can finish.
 */
package com.syneno.snapcial.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.syneno.snapcial.AppRunner;
import com.syneno.snapcial.R;
import com.syneno.snapcial.backgroundremover.effects.BackgroundMoreOptionsActivity;
import com.syneno.snapcial.backgroundremover.effects.DripEffectEditorActivity;
import com.syneno.snapcial.backgroundremover.effects.DuoToneEffectEditorActivity;
import com.syneno.snapcial.backgroundremover.effects.PortraitEffectActivity;
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment;
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The effect editors' jobs: each takes a picked photo (a red subject on green) and saves or edits it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class EffectEditorsTest {
    @org.junit.After
    public void stopServer() throws InterruptedException {
        // As in the other tests, the app's work is awaited before the server it talks to is
        // stopped.
        AppRunner.awaitIdle();
        com.syneno.contentserver.ContentServer.stop();
    }

    /** Runs the main looper 6 s of the app's clock, then until done holds (see until). */
    private static void run(java.util.function.BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        until(done);
    }

    /** Opens the editor on the photo and waits until it is ready (its cut-out made). */
    private static <T extends Activity> T open(Class<T> editor, java.util.function.Predicate<T> ready) throws Exception {
        // This is the same picture as BackgroundEditorTest.photo, written to cache/photo.png:
        // subject at (100,150), background at the corners.
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(40, 160, 60));
        Paint red = new Paint();
        red.setColor(Color.rgb(220, 60, 40));
        new Canvas(photo).drawCircle(100, 150, 60, red);
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.syneno.snapcial.PhotoStore.install();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), editor)
                .putExtra("uri", Uri.fromFile(file).toString()).putExtra("cid", "").putExtra("assertId", "");
        T activity = Robolectric.buildActivity(editor, intent).setup().get();
        // The readiness check runs inside run, so a check that throws before the editor is ready
        // just means not yet.
        run(() -> ready.test(activity));
        return activity;
    }

    /** The latest picture saveBitmapToGallery wrote to the photo store under the given name, or fails. */
    private static Bitmap saved(String name) throws Exception {
        File dir = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "photostore");
        // Keeps files whose name contains an underscore followed by the name, for example _drip;
        // after sorting, the last name is taken as the latest save.
        File[] files = dir.listFiles((d, n) -> n.contains("_" + name));
        assertTrue("a " + name + " picture is saved", files != null && files.length > 0);
        java.util.Arrays.sort(files);
        try (FileInputStream in = new FileInputStream(files[files.length - 1])) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static boolean isSubject(int c) {
        // The check is red above 180 and green below 100: the subject (220,60,40) passes and the
        // background (40,160,60) fails.
        return Color.red(c) > 180 && Color.green(c) < 100;
    }

    private static boolean found(Bitmap picture, java.util.function.IntPredicate colour) {
        // Steps 4 pixels in each direction, so a colour has to cover at least one grid point; a
        // 200x300 picture costs 50 x 75 = 3750 reads.
        for (int x = 0; x < picture.getWidth(); x += 4)
            for (int y = 0; y < picture.getHeight(); y += 4) if (colour.test(picture.getPixel(x, y))) return true;
        return false;
    }

    private static <T extends androidx.fragment.app.Fragment> T page(Activity editor, Class<T> kind) {
        // get() throws if no fragment of that kind is added yet, which the polling helpers count
        // as not done.
        return kind.cast(((androidx.fragment.app.FragmentActivity) editor).getSupportFragmentManager().getFragments().stream()
                .filter(kind::isInstance).findFirst().get());
    }

    /** Runs the main looper until the app's threads (downloads, saves) are done, up to 30 s of real time. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each pass runs 100 ms of the looper's clock, then sleeps 50 ms of real time for other
        // threads; after 30 s it returns without failing and leaves the next assert to report.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                if (done.getAsBoolean()) return;
            } catch (RuntimeException notYet) {
                // the page or row is not there yet
            }
        }
    }

    private static java.util.function.IntPredicate like(int expected) {
        // The same rule as near, a summed channel difference under 30, but as a predicate so found
        // can search with it.
        return c -> Math.abs(Color.red(expected) - Color.red(c)) + Math.abs(Color.green(expected) - Color.green(c))
                + Math.abs(Color.blue(expected) - Color.blue(c)) < 30;
    }

    @Test
    public void dripSavesTheSubjectWithTheChosenColourBackgroundAndDrip() throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(ApplicationProvider.getApplicationContext());
        DripEffectEditorActivity editor = open(DripEffectEditorActivity.class, e -> e.getCollageView() != null);
        // Opened with the extras its code reads: no code of the first commit starts it.
        View screen = editor.getWindow().getDecorView();
        // The bitmap is thrown away; only the draw pass over the window matters.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888))); // a frame, as a phone draws
        // tempColorTitle opens the colour page, and row 4 is the colour later expected from
        // getBgColors().get(4).
        AppRunner.tap(editor.findViewById(R.id.tempColorTitle));
        run(() -> page(editor, com.syneno.snapcial.backgroundremover.effects.TabColorFragment.class).getBinding().fourthList
                .findViewHolderForAdapterPosition(4) != null);
        AppRunner.tap(page(editor, com.syneno.snapcial.backgroundremover.effects.TabColorFragment.class).getBinding().fourthList
                .findViewHolderForAdapterPosition(4).itemView);
        AppRunner.tap(editor.findViewById(R.id.tempDripTitle));
        // until polls without run's 6 s advance of the looper clock.
        until(() -> page(editor, SpiralDataFragment.class).getBinding().layoutList.findViewHolderForAdapterPosition(0) != null);
        AppRunner.tap(page(editor, SpiralDataFragment.class).getBinding().layoutList.findViewHolderForAdapterPosition(0).itemView);
        until(() -> editor.getCollageView().getBackgroundDrip() != null);
        AppRunner.tap(editor.findViewById(R.id.buttonExport));
        // getNextStartedActivity takes the recorded intent off the queue, so the second export's
        // wait needs a new one.
        until(() -> shadowOf(editor).getNextStartedActivity() != null); // the saved picture's view opens
        Bitmap picture = saved("drip");
        assertTrue("the cut-out subject is drawn", found(picture, EffectEditorsTest::isSubject));
        // The content server's first drip: its overlay ring (70,230,177) tints the drip and the subject under it.
        assertTrue("the chosen drip is drawn", found(picture, like(Color.rgb(70, 230, 177))));
        int colour = editor.getColor(com.syneno.snapcial.backgroundremover.util.BgconstantKt.getBgColors().get(4));
        assertTrue("the chosen colour is behind", found(picture, like(colour)));
        RecyclerView backgrounds = editor.findViewById(R.id.rcvDripBackground);
        // tempBackground opens the background list, and row 1 is the one tapped below.
        AppRunner.tap(editor.findViewById(R.id.tempBackground));
        until(() -> backgrounds.findViewHolderForAdapterPosition(1) != null);
        AppRunner.tap(backgrounds.findViewHolderForAdapterPosition(1).itemView);
        until(() -> editor.getCollageView().getBackgroundLayer() != null);
        AppRunner.tap(editor.findViewById(R.id.buttonExport));
        until(() -> shadowOf(editor).getNextStartedActivity() != null);
        picture = saved("drip");
        assertTrue("the chosen background (the content server's first, 230,150,70) is behind", found(picture, like(Color.rgb(230, 150, 70))));
        // The picked background must replace the colour, so the colour may no longer appear at any
        // grid point.
        assertTrue("instead of the colour", !found(picture, like(colour)));
        assertTrue("the drip stays", found(picture, like(Color.rgb(70, 230, 177))));
    }

    /** Saves the portrait through the watermark dialog's given button; returns the saved picture. */
    private static Bitmap savePortrait(PortraitEffectActivity editor, int button) throws Exception {
        // captionText is the portrait's save button, and it opens the watermark dialog.
        AppRunner.tap(editor.getBinding().captionText);
        run(() -> editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment").getView() != null);
        androidx.fragment.app.DialogFragment choice = (androidx.fragment.app.DialogFragment)
                editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment");
        assertNotNull("a free user is offered the watermark choice", choice);
        AppRunner.tap(choice.requireView().findViewById(button));
        run(() -> shadowOf(editor).getNextStartedActivity() != null); // the saved picture opens large
        return saved("portrait");
    }

    @Test
    public void portraitKeepsTheWatermarkForAFreeUserUnlessTheRewardedAdRemovesIt() throws Exception {
        PortraitEffectActivity editor = open(PortraitEffectActivity.class, e -> e.getResultBitmap() != null);
        assertNotNull("the photo is cut out", editor.getResultBitmap());
        assertTrue("the save shows", editor.getBinding().captionText.isShown() && editor.getBinding().captionText.getWidth() > 0);
        editor.getBinding().intensitySeekBar.setProgress(128); // red at half
        editor.getBinding().contrastSeekBar.setProgress(256); // no blue
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Bitmap marked = savePortrait(editor, R.id.dialogSaveWithoutWatermark);
        assertTrue("the subject keeps its colour", isSubject(marked.getPixel(marked.getWidth() / 2, marked.getHeight() / 2)));
        // The background (40,160,60) with half its red and no blue is (20,160,0).
        near("the background with half its red and no blue", Color.rgb(20, 160, 0), marked.getPixel(4, 4));
        // The rewarded ad for this placement is enabled before the second save, so dialogRwd can
        // take the rewarded path.
        AppRunner.rewardedAdsLive("Reward_Watermark");
        Bitmap clean = savePortrait(editor, R.id.dialogRwd);
        // The sample point lies an eighth plus a fortieth of the width in from the right and the
        // bottom; for a width of 200, x = 200 - 5 - 25 = 170.
        int w = clean.getWidth(), x = w - w / 40 - w / 8, y = clean.getHeight() - w / 40 - w / 8;
        // The marked picture's red must differ from the same row's left edge by more than 24, and
        // the clean picture's by less than 12.
        assertTrue("the watermark is drawn", Math.abs(Color.red(marked.getPixel(x, y)) - Color.red(marked.getPixel(4, y))) > 24);
        assertTrue("the rewarded ad removes it", Math.abs(Color.red(clean.getPixel(x, y)) - Color.red(clean.getPixel(4, y))) < 12);
    }

    /** Leaves more options through the exit dialog's "yes" (save); returns the saved picture. */
    private static Bitmap saveOnExit(BackgroundMoreOptionsActivity editor) throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back is sent through onKeyDown directly. If the colour panel is open, the first back
        // only closes it, so a second back is needed to reach the exit dialog.
        if (editor.getBinding().layoutColorOptions.getVisibility() == View.VISIBLE) {
            editor.onKeyDown(KeyEvent.KEYCODE_BACK, back); // first closes the colour panel
        }
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        shadowOf(Looper.getMainLooper()).idle(); // the dialog is laid out
        // The latest dialog is the exit dialog just shown, and its btn_yes saves.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        // The save counts as done when the progress dialog has closed.
        run(() -> !editor.getProgressDialog().isShowing());
        return saved("background");
    }

    private static void near(String what, int expected, int actual) {
        assertTrue(what + ": " + Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual))
                + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual)) < 30);
    }

    /**
     * Halves each channel with integer division; for example, (201,100,50) becomes (100,50,25).
     */
    private static int half(int c) {
        return Color.rgb(Color.red(c) / 2, Color.green(c) / 2, Color.blue(c) / 2);
    }

    @Test
    public void moreOptionsSavesTheSubjectOverTheChosenColourOrGradientAtTheChosenOpacity() throws Exception {
        // The editor counts as ready once row 4 of the colour list is laid out, since
        // findViewByPosition returns null before then.
        BackgroundMoreOptionsActivity editor = open(BackgroundMoreOptionsActivity.class, e -> e.getBinding().rcvColorList.getLayoutManager().findViewByPosition(4) != null);
        AppRunner.tap(editor.getBinding().rcvColorList.getLayoutManager().findViewByPosition(4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Bitmap picture = saveOnExit(editor);
        // A width of 200 is the photo's own width, so the save keeps the picture's size.
        assertEquals(200, picture.getWidth());
        assertTrue("the subject is drawn over the background", isSubject(picture.getPixel(100, 150)));
        near("the chosen colour", editor.getColor(com.syneno.snapcial.backgroundremover.util.BgconstantKt.getBgColors().get(4)), picture.getPixel(2, 2));

        RecyclerView gradients = editor.getBinding().rcvGradiantColorList;
        AppRunner.tap(editor.getBinding().actionColor);
        AppRunner.tap(editor.getBinding().actionGradiantColorOptions);
        run(() -> gradients.getLayoutManager().findViewByPosition(2) != null);
        AppRunner.tap(gradients.getLayoutManager().findViewByPosition(2));
        // The seek bar is set to 128; the checks below expect half of each end colour.
        editor.getBinding().actionBitmapSeek.setProgress(128);
        java.util.List<Integer> ends = ((com.syneno.snapcial.backgroundremover.adapter.GradiantColorAdapter) gradients.getAdapter()).getItems().get(2).getColors();
        picture = saveOnExit(editor);
        assertTrue("the subject stays", isSubject(picture.getPixel(100, 150)));
        // JPEG keeps no alpha: the half-opaque gradient lands at half its colour.
        near("the gradient starts at the top, at the chosen opacity", half(ends.get(0)), picture.getPixel(2, 0));
        // The gradient is sampled at (2,0) and (2,299), the first and last rows of a
        // 300-pixel-high picture.
        near("and ends at the bottom", half(ends.get(ends.size() - 1)), picture.getPixel(2, 299));
    }

    @Test
    public void duoToneSavesThePhotoInTwoTones() throws Exception {
        // The predicate is always true, so only run's 6 s advance and a single poll come before
        // the save.
        DuoToneEffectEditorActivity editor = open(DuoToneEffectEditorActivity.class, e -> true);
        AppRunner.tap(editor.getBinding().saveButton);
        // peek rather than get leaves the intent queued for the viewer check below.
        run(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Bitmap toned = saved("duotone");
        int subject = toned.getPixel(100, 150);
        int background = toned.getPixel(2, 2);
        assertNotEquals(subject, background);
        for (int c : new int[] {subject, background}) {
            // Both tones must fall in the same narrow range: red at least 40 and blue from 72 to
            // 98.
            assertTrue(Color.red(c) >= 40 && Color.blue(c) >= 72 && Color.blue(c) <= 98);
        }
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        // The viewer must be started with the path the editor reports as saved, under the extra
        // iimage.
        assertEquals("the saved picture is shown", editor.getSavedImagePath(), viewer.getStringExtra("iimage"));
    }

    /** Taps the spiral's save, then the given shown button of the save dialog; the picture saved to SPIRAL_SAVE. */
    private static Bitmap saveSpiral(SpiralEffectEditorActivity editor, int dialogButton, String png) throws Exception {
        // The URI is cleared, so the poll waits for this save's URI.
        editor.setImageUri(null);
        AppRunner.tap(editor.getBinding().applyButton);
        run(() -> editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment").getView() != null);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment");
        if (png != null) AppRunner.savePng(dialog.requireDialog().getWindow().getDecorView(), "target/screens/" + png);
        AppRunner.tap(dialog.requireView().findViewById(dialogButton));
        run(() -> editor.getImageUri() != null);
        return BitmapFactory.decodeFile(editor.getImageUri().getPath());
    }

    /** Pixels of the watermark's corner that differ from the same picture rendered without it. */
    private static int marked(SpiralEffectEditorActivity editor, Bitmap picture) {
        // Renders the collage at the picture's size with the flag set to true; pixels that differ
        // from this render count as marked.
        Bitmap clean = editor.getCollageView().renderCollage(picture.getWidth(), picture.getHeight(), true);
        int w = picture.getWidth(), h = picture.getHeight(), marked = 0;
        // The box runs from three quarters of the width less a fortieth up to a fortieth from the
        // right, and from a quarter of the width above the bottom down to a fortieth above it; for
        // 400x400 that is x 290 to 389 and y 300 to 389.
        for (int x = w * 3 / 4 - w / 40; x < w - w / 40; x++)
            for (int y = h - w / 4; y < h - w / 40; y++) if (picture.getPixel(x, y) != clean.getPixel(x, y)) marked++;
        return marked;
    }

    @Test
    public void spiralFromTheLauncherSavesTheSecondChosenSpiralWithTheWatermarkThenWithoutItAfterTheAd() throws Exception {
        com.syneno.snapcial.HomeActivity home = BackgroundEditorTest.home();
        // Reuses BackgroundEditorTest's later run and pick, tapping the spiral tile instead.
        Intent opened = BackgroundEditorTest.pick(home, home.getBinding().actionSpiral);
        SpiralEffectEditorActivity editor = Robolectric.buildActivity(SpiralEffectEditorActivity.class, opened).setup().get();
        // The wait also covers the rewarded ad, because the dialogRwd save later needs it.
        run(() -> editor.getCollageView() != null && editor.getBinding().tabLayout.getTabCount() > 1
                && com.syneno.snapcial.VAppKtKt.getInstance().isRewardedAdReady());
        assertEquals("the setup's spiral tab click opens the spirals", 1, editor.getBinding().viewPager.getCurrentItem());
        AppRunner.tap(editor.getBinding().colorTab);
        assertEquals("Colour shows the Color page", 0, editor.getBinding().viewPager.getCurrentItem());
        AppRunner.tap(editor.getBinding().spiralTab);
        assertEquals("Spiral shows the spirals", 1, editor.getBinding().viewPager.getCurrentItem());
        run(() -> page(editor, SpiralDataFragment.class).getBinding().layoutList.findViewHolderForAdapterPosition(1) != null);
        AppRunner.save(editor, new File("target/screens/spiral-editor.png"));
        RecyclerView spirals = page(editor, SpiralDataFragment.class).getBinding().layoutList;
        AppRunner.tap(spirals.findViewHolderForAdapterPosition(1).itemView); // one an ad unlocks: its save is the premium one
        // Tapping a premium spiral must show proLayout and swap applyButton for saveButton, which
        // the next assert checks.
        run(() -> editor.getCollageView().getSpiralBack() != null && editor.getBinding().proLayout.getVisibility() == View.VISIBLE);
        assertTrue("a free user's premium spiral saves through the premium save", editor.getBinding().saveButton.isShown() && !editor.getBinding().applyButton.isShown());
        // The first spiral is kept by reference, because the next wait needs a different bitmap
        // object.
        Bitmap first = editor.getCollageView().getSpiralBack();
        AppRunner.tap(spirals.findViewHolderForAdapterPosition(0).itemView); // then a free one
        run(() -> editor.getCollageView().getSpiralBack() != first && editor.getBinding().applyButton.isShown()
                && editor.getSpiralMatrix() != null && !editor.getSpiralMatrix().isIdentity());
        assertNotEquals("the second spiral replaces the first", first.getPixel(1, 1), editor.getCollageView().getSpiralBack().getPixel(1, 1));
        float[] m = new float[9];
        editor.getSpiralMatrix().getValues(m);
        // The fitted scale is the drawing area's width divided by the spiral bitmap's width,
        // within 0.001; an 800-wide area and a 400-wide spiral give 2.
        assertEquals("the spiral is fitted into the drawing area", editor.getCollageView().getDrawingAreaRect().width()
                / editor.getCollageView().getSpiralBack().getWidth(), m[android.graphics.Matrix.MSCALE_X], 1e-3f);

        Bitmap picture = saveSpiral(editor, R.id.dialogSaveWithoutWatermark, "spiral-save-dialog.png");
        assertTrue("the subject sits inside the spiral", isSubject(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)));
        assertNotEquals("the spiral is drawn around it", Color.WHITE, picture.getPixel(1, 1));
        // More than 20 differing pixels in the corner count as a watermark; after the ad, no pixel
        // may differ.
        assertTrue("saved with the watermark", marked(editor, picture) > 20);
        picture = saveSpiral(editor, R.id.dialogRwd, null);
        assertEquals("after the ad, without it", 0, marked(editor, picture));
        // Two saves leave two files, so a second save does not overwrite the first.
        assertEquals("each save is its own file", 2, new File(editor.getFilesDir(), "SPIRAL_SAVE").listFiles().length);
        AppRunner.tap(editor.getBinding().resetButton);
        // The URI is cleared, so the one read afterwards comes from the share call alone.
        editor.setImageUri(null);
        // Runs the suspend share function to completion from Java, with an empty context and the
        // continuation passed last.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> pelroro.SpiralShareCoroutineKt.spiralShareCoroutine(editor, "more", c));
        picture = BitmapFactory.decodeFile(editor.getImageUri().getPath());
        // sameAs compares every pixel, so the shared picture must equal a fresh render of the
        // collage after the reset.
        assertTrue("a share after the reset writes the reset picture",
                picture.sameAs(editor.getCollageView().renderCollage(picture.getWidth(), picture.getHeight(), true)));
    }
}
