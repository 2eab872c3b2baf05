package com.syneno.snapcial.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.syneno.ConstAppDataKt;
import com.syneno.contentserver.ContentServer;
import com.syneno.snapcial.AppRunner;
import com.syneno.snapcial.HomeActivity;
import com.syneno.snapcial.activity.HomeFragment;
import com.syneno.snapcial.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Templates: browsing them from home, and the editor opening one with the user's photo and saving a picture of its canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void newProcess() throws Exception {
        AppRunner.reset();
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    /** The category's templates as the template list fetches them (stored in TemplateData), then the editor opens one. */
    private TemplateEditorActivity open(String templateId) throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> pelroro.FetchTemplateListCoroutineKt.fetchTemplateList(0, 0, "tcat_1", cont));
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, TemplateEditorActivity.class).putExtra("id", templateId)
                .putExtra("photo", "[{\"uri\":\"" + Uri.fromFile(photo) + "\",\"imageIdList\":1,\"orientationList\":0}]");
        TemplateEditorActivity editor = Robolectric.buildActivity(TemplateEditorActivity.class, intent).setup().get();
        AppRunner.advance(app, 4_000);
        return editor;
    }

    /** Home's template menu: the server's categories as tabs, the first category's templates in its list. */
    @Test
    public void templateMenuListsCategoriesAndTheirTemplates() throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        ConstAppDataKt.saveAppSetting(130, "true");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRunner.advance(app, 3_000);
        home.openFragment(HomeFragment.LIST_TEMPLATE, new Bundle());
        AppRunner.advance(app, 6_000);
        assertTrue(AppRunner.visibleTexts(home).containsAll(java.util.List.of("Birthday", "Travel")));
        Fragment list = home.getSupportFragmentManager().findFragmentByTag("LIST_TEMPLATE").getChildFragmentManager().getFragments().get(0);
        RecyclerView templates = list.getView().findViewById(R.id.recyclerView);
        assertEquals(3, templates.getAdapter().getItemCount());
    }

    @Test
    public void savedTemplateIsAPictureOfItsCanvas() throws Exception {
        TemplateEditorActivity editor = open("tcat_1_tpl_1");
        assertEquals("tcat_1_tpl_1", editor.getTemplateData().getId());
        editor.findViewById(R.id.tertiaryButton).performClick();
        AppRunner.advance(app, 2_000);
        editor.findViewById(R.id.actionSaveToGallery).performClick();
        Intent next = AppRunner.advance(app, 4_000);
        assertEquals(TemplateSuggestionActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved;
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(next.getStringExtra("uri")))) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The photo fills the template's slot (centre); the template's colour shows outside it (corner).
        assertTrue(near(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
        int background = Color.parseColor(editor.getTemplateData().getTemplateJson().getBackgroundColor());
        assertTrue(near(background, saved.getPixel(saved.getWidth() / 100, saved.getHeight() / 100)));
    }

    private static boolean near(int expected, int pixel) {
        return Math.abs(Color.red(pixel) - Color.red(expected)) < 8
                && Math.abs(Color.green(pixel) - Color.green(expected)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 8;
    }

    /** A pro template offers the unlock to a free user and plain saving to a pro user (app setting 133). */
    @Test
    public void proTemplateIsLockedOnlyForFreeUsers() throws Exception {
        TemplateEditorActivity free = open("tcat_1_tpl_3");
        assertEquals(View.VISIBLE, free.findViewById(R.id.primaryButton).getVisibility());
        assertEquals(View.INVISIBLE, free.findViewById(R.id.tertiaryButton).getVisibility());
        ContentServer.stop();
        ConstAppDataKt.saveAppSetting(133, "true");
        TemplateEditorActivity pro = open("tcat_1_tpl_3");
        assertEquals(View.GONE, pro.findViewById(R.id.primaryButton).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.tertiaryButton).getVisibility());
    }
}
