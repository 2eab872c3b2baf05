package com.syneno.snapcial.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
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
    private static void run() throws InterruptedException {
        for (int k = 0; k < 30; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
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
        run();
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
        run();
        assertNotNull("saving renders the picture", editor.getRewardBitmap());
    }

    @Test
    public void lockedBackgroundOffersTheRewardedAdToAFreeUserAndSavesAfterIt() throws Exception {
        BackgroundEffectEditorActivity editor = open();
        com.syneno.db.rooms.CategoryDataTable locked = new com.syneno.db.rooms.CategoryDataTable();
        locked.setId("bg1"); locked.setPremium(1);
        // What the background list's row click hands on (ItemClickListener2 -> SpiralClickListener).
        new SpiralClickListener(editor, editor.getBinding()).onSpiralClick(locked, false, false, false);
        run();
        assertEquals("a free user sees the pro offer", android.view.View.VISIBLE, editor.getBinding().actionProVersion.getVisibility());
        com.syneno.db.rooms.LiveAdsChild child = new com.syneno.db.rooms.LiveAdsChild();
        child.setId("c1"); child.setAdsName("Google_Reward_Video"); child.setAdsId("unit-1"); child.setEnable(1);
        com.syneno.db.rooms.LiveAdsMaster placement = new com.syneno.db.rooms.LiveAdsMaster();
        placement.setPlacementName("Reward_Premium"); placement.setEnable(1);
        placement.setLiveAdsChild(new java.util.ArrayList<>(java.util.List.of(child)));
        com.syneno.db.rooms.dao.RoomDatabaseGst.Companion.getLiveAdsDao().insert(placement);
        editor.getBinding().saveButton.performClick();
        run();
        androidx.fragment.app.DialogFragment choice = (androidx.fragment.app.DialogFragment)
                editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment");
        assertNotNull("the locked background offers the rewarded ad", choice);
        choice.requireView().findViewById(com.syneno.snapcial.R.id.dialogRwd).performClick();
        run();
        // The database outlives the test: the placement would reach the other editors' tests.
        com.syneno.db.rooms.dao.RoomDatabaseGst.Companion.getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM LiveAdsMaster WHERE placementName = 'Reward_Premium'");
        assertNotNull("after the reward the picture is saved", editor.getResultUri());
    }
}
