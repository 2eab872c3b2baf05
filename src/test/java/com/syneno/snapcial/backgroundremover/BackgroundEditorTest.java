package com.syneno.snapcial.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.syneno.snapcial.AppRunner;
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor;
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorAdapter;
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment;
import com.syneno.snapcial.backgroundremover.effects.TabColorFragment;
import com.syneno.snapcial.backgroundremover.util.BgconstantKt;
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity;
import com.syneno.snapcial.backgroundremover.effects.SpiralClickListener;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Background job: a picked photo is cut out in the editor, and saving renders the subject. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundEditorTest {
    /** Runs the main looper 6 s of the app's clock, then until done holds, up to 30 s of real time (the app's threads). */
    private static void run(java.util.function.BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppRunner.waitFor(200, () -> {
            try {
                return done.getAsBoolean();
            } catch (RuntimeException notYet) {
                return false; // the page or row is not there yet
            }
        });
    }

    private static BackgroundEffectEditorActivity open() throws Exception {
        // A red subject in the middle of a plain green photo.
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(40, 160, 60));
        Paint red = new Paint();
        red.setColor(Color.rgb(220, 60, 40));
        new Canvas(photo).drawCircle(100, 150, 60, red);
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BackgroundEffectEditorActivity.class)
                .putExtra("uri", Uri.fromFile(file).toString()).putExtra("cid", "").putExtra("assertId", "");
        BackgroundEffectEditorActivity editor =
                Robolectric.buildActivity(BackgroundEffectEditorActivity.class, intent).setup().get();
        run(() -> editor.getSegmentation() != null && editor.getForegroundBitmap() != null);
        return editor;
    }

    @Test
    public void pickedPhotoIsCutOutAndRenderedOnSave() throws Exception {
        BackgroundEffectEditorActivity editor = open();
        Bitmap subject = editor.getSegmentation().getForeground();
        assertNotNull("the photo is cut out", subject);
        assertNotEquals("the subject stays", 0, Color.alpha(subject.getPixel(subject.getWidth() / 2, subject.getHeight() / 2)));
        assertEquals("the plain background goes", 0, Color.alpha(subject.getPixel(1, 1)));
        assertNotNull("the subject is drawn", editor.getForegroundBitmap());

        editor.getBinding().saveButton.performClick();
        run(() -> editor.getRewardBitmap() != null);
        assertNotNull("saving renders the picture", editor.getRewardBitmap());
    }

    @Test
    public void lockedBackgroundOffersTheRewardedAdToAFreeUserAndSavesAfterIt() throws Exception {
        BackgroundEffectEditorActivity editor = open();
        com.syneno.db.rooms.CategoryDataTable locked = new com.syneno.db.rooms.CategoryDataTable();
        locked.setId("bg1"); locked.setPremium(1);
        // What the background list's row click hands on (ItemClickListener2 -> SpiralClickListener).
        new SpiralClickListener(editor, editor.getBinding()).onSpiralClick(locked, false, false, false);
        run(() -> editor.getBinding().actionProVersion.getVisibility() == android.view.View.VISIBLE);
        assertEquals("a free user sees the pro offer", android.view.View.VISIBLE, editor.getBinding().actionProVersion.getVisibility());
        AppRunner.rewardedAdsLive("Reward_Premium");
        editor.getBinding().saveButton.performClick();
        run(() -> editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment").getView() != null);
        androidx.fragment.app.DialogFragment choice = (androidx.fragment.app.DialogFragment)
                editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment");
        assertNotNull("the locked background offers the rewarded ad", choice);
        choice.requireView().findViewById(com.syneno.snapcial.R.id.dialogRwd).performClick();
        run(() -> editor.getResultUri() != null);
        // The database outlives the test: the placement would reach the other editors' tests.
        com.syneno.db.rooms.dao.RoomDatabaseGst.Companion.getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM LiveAdsMaster WHERE placementName = 'Reward_Premium'");
        assertNotNull("after the reward the picture is saved", editor.getResultUri());
    }

    /** The saved picture: the editor's save view clicked, the file it wrote decoded. */
    private static Bitmap save(BackgroundEffectEditorActivity editor) throws Exception {
        editor.setResultUri(null);
        editor.getBinding().saveButton.performClick();
        run(() -> editor.getResultUri() != null);
        assertNotNull("the picture is saved", editor.getResultUri());
        try (java.io.InputStream in = editor.getContentResolver().openInputStream(editor.getResultUri())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static void near(String what, int expected, int actual) {
        assertTrue(what + ": " + Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual))
                + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual)) < 30);
    }

    @Test
    public void chosenColourGradientAndDownloadedBackgroundAreSavedBehindTheSubject() throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(ApplicationProvider.getApplicationContext());
        com.syneno.snapcial.PhotoStore.install();
        BackgroundEffectEditorActivity editor = open();
        java.util.function.Supplier<TabColorFragment> tab = () -> (TabColorFragment) editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabColorFragment).findFirst().get();
        run(() -> tab.get().getBinding().fourthList.getLayoutManager().findViewByPosition(4) != null);
        TabColorFragment colours = tab.get();
        colours.getBinding().fourthList.getLayoutManager().findViewByPosition(4).performClick();
        Bitmap picture = save(editor);
        int w = picture.getWidth(), h = picture.getHeight();
        near("the subject stays", Color.rgb(220, 60, 40), picture.getPixel(w / 2, h / 2));
        near("the colour is the background", editor.getColor(BgconstantKt.getBgColors().get(4)), picture.getPixel(2, h / 2));

        RecyclerView gradients = colours.getBinding().thirdList;
        gradients.getLayoutManager().findViewByPosition(1).performClick();
        GradiantColor gradient = ((GradiantColorAdapter) gradients.getAdapter()).getItems().get(1);
        picture = save(editor);
        near("the gradient starts top right", gradient.getColors().get(0), picture.getPixel(w - 2, 2));
        near("and ends at the far side", gradient.getColors().get(gradient.getColors().size() - 1), picture.getPixel(2, h - 2));

        editor.getBinding().viewPager1.setCurrentItem(1, false);
        java.util.function.Supplier<RecyclerView> list = () -> editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpiralDataFragment).map(f -> ((SpiralDataFragment) f).getBinding().layoutList).findFirst().get();
        run(() -> list.get().findViewHolderForAdapterPosition(0) != null);
        RecyclerView backgrounds = list.get();
        backgrounds.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(() -> editor.getCollageView().getBackgroundBack() != null && editor.getCollageView().getBackgroundFront() != null);
        picture = save(editor);
        near("the downloaded background", BitmapFactory.decodeFile(editor.getBackImagePath()).getPixel(256, 256), picture.getPixel(w / 10, h / 10));
        near("its front layer over it", BitmapFactory.decodeFile(editor.getFrontImagePath()).getPixel(2, 256), picture.getPixel(2, h / 2));
        near("the subject in front of it", Color.rgb(220, 60, 40), picture.getPixel(w / 2, h / 2));
    }

    private static com.syneno.SegmentationResult cutOut(Bitmap photo) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, next) -> com.syneno.SegmentationKt.processInBackground(photo, next));
    }

    @Test
    public void theMaskKeepsTheSubjectAndAPictureBackgroundCoversTheSavedPicture() throws Exception {
        BackgroundEffectEditorActivity editor = open();
        Bitmap photo = editor.getBackgroundBitmap();
        com.syneno.SegmentationResult parts = cutOut(photo);
        int cx = photo.getWidth() / 2, cy = photo.getHeight() / 2;
        assertEquals("the subject keeps its pixels", photo.getPixel(cx, cy), parts.getForeground().getPixel(cx, cy));
        assertEquals("the background leaves the subject", 0, Color.alpha(parts.getForeground().getPixel(1, 1)));
        assertEquals("the background part keeps the background", photo.getPixel(1, 1), parts.getBackground().getPixel(1, 1));
        assertEquals("and leaves the subject out", 0, Color.alpha(parts.getBackground().getPixel(cx, cy)));
        Bitmap plain = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(40, 160, 60));
        assertNull("a photo without a subject gives no cut-out", cutOut(plain));

        // A tall picture picked as background: scaled to cover the square picture, centred (its
        // middle band only), under the subject.
        Bitmap bands = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        new Canvas(bands).drawColor(Color.BLUE);
        Paint yellow = new Paint();
        yellow.setColor(Color.YELLOW);
        new Canvas(bands).drawRect(0, 100, 100, 200, yellow);
        File file = new File(editor.getCacheDir(), "bands.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bands.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.syneno.snapcial.PhotoStore.install();
        new pelroro.BackgroundEditorListener(editor, 2).onActivityResult(Uri.fromFile(file));
        Bitmap picture = save(editor);
        int w = picture.getWidth(), h = picture.getHeight();
        assertEquals("the picture keeps the square ratio", w, h);
        for (int[] p : new int[][] {{w / 20, h / 20}, {w - w / 20, h / 20}, {w / 20, h - h / 20}, {w - w / 20, h - h / 20}}) {
            near("the background covers the corner", Color.YELLOW, picture.getPixel(p[0], p[1]));
        }
        near("the subject stays in front", Color.rgb(220, 60, 40), picture.getPixel(w / 2, h / 2));
    }
}
