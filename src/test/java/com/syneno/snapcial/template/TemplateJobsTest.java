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
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import androidx.test.core.app.ApplicationProvider;
import com.syneno.ConstAppDataKt;
import com.syneno.contentserver.ContentServer;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.snapcial.AppRunner;
import com.syneno.snapcial.HomeActivity;
import com.syneno.snapcial.activity.HomeFragment;
import com.syneno.snapcial.R;
import com.syneno.snapcial.template.custom.TemplateTextSticker;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Templates: browsing them from home, and the editor opening one with the user's photo and saving a picture of its canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class TemplateJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void newProcess() throws Exception {
        AppRunner.reset();
    }

    @After
    public void stopServer() throws Exception {
        AppRunner.awaitIdle();
        ContentServer.stop();
    }

    /** The category's templates as the template list fetches them (stored in TemplateData), then the editor opens one. */
    private TemplateEditorActivity open(String templateId) throws Exception {
        return open(templateId, null);
    }

    /** As open, the template first stored in [ratio] (when not null). */
    private TemplateEditorActivity open(String templateId, String ratio) throws Exception {
        AppRunner.useContentServer();
        AppRunner.networkUp(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> pelroro.FetchTemplateListCoroutineKt.fetchTemplateList(0, 0, "tcat_1", cont));
        if (ratio != null) store(templateId, ratio);
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, TemplateEditorActivity.class).putExtra("id", templateId)
                .putExtra("photo", "[{\"uri\":\"" + Uri.fromFile(photo) + "\",\"imageIdList\":1,\"orientationList\":0}]");
        TemplateEditorActivity editor = Robolectric.buildActivity(TemplateEditorActivity.class, intent).setup().get();
        awaitTemplate(editor);
        return editor;
    }

    /** Runs the app 4 s, then until the editor shows the template with the photo in its slot (decoded and read on the app's threads). */
    private void awaitTemplate(TemplateEditorActivity editor) throws Exception {
        AppRunner.advance(app, 4_000);
        AppRunner.waitFor(100, () -> {
            try {
                View photo = editor.findViewById(editor.getTemplateData().getTemplateJson().getImageLayers().get(0).getId());
                return ((android.widget.ImageView) photo).getDrawable() != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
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
        // The tabs, then the first category's templates, come from the content server on the app's threads.
        java.util.function.Supplier<RecyclerView> list = () -> home.getSupportFragmentManager().findFragmentByTag("LIST_TEMPLATE")
                .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        AppRunner.waitFor(100, () -> {
            try {
                return AppRunner.visibleTexts(home).containsAll(java.util.List.of("Birthday", "Travel")) && list.get().getAdapter().getItemCount() == 3;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        assertTrue(AppRunner.visibleTexts(home).containsAll(java.util.List.of("Birthday", "Travel")));
        RecyclerView templates = list.get();
        assertEquals(3, templates.getAdapter().getItemCount());
        // Free, ad-locked (freemium badge) and pro-locked (pro badge) as the list marks them for a free user.
        assertEquals(java.util.List.of(View.GONE, View.VISIBLE, View.GONE), badges(templates, R.id.rowFreemium));
        assertEquals(java.util.List.of(View.GONE, View.GONE, View.VISIBLE), badges(templates, R.id.rowPro));
    }

    /** The badge's visibility in each row as the list's adapter binds it. */
    private static java.util.List<Integer> badges(RecyclerView list, int badge) {
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(row(list, i).findViewById(badge).getVisibility());
        }
        return shown;
    }

    /** Row [i] of the list as its adapter creates and binds it (the editor's stacked panels are not laid out). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(row, i);
        return row.itemView;
    }

    /** The template's text tapped and edited in the text editor: words, a colour from its list, shadow, opacity and size. */
    @Test
    public void textEditorStylesTheSelectedText() throws Exception {
        TemplateEditorActivity editor = open("tcat_1_tpl_1");
        TemplateTextSticker text = editor.findViewById(editor.getTemplateData().getTemplateJson().getLayoutText().get(0).getIdParent());
        select(text);
        AppRunner.tap(text.getEdit());
        AppRunner.advance(app, 1_000);
        View textEditor = editor.getSupportFragmentManager().findFragmentByTag("OpenTextEditorFragment").getView();
        ((EditText) textEditor.findViewById(R.id.editText)).setText("Hello there");
        AppRunner.tap(textEditor.findViewById(R.id.actionColor));
        AppRunner.advance(app, 500);
        AppRunner.save(editor, new File("target/screens/template-text-editor.png"));
        RecyclerView colours = textEditor.findViewById(R.id.rcvColor);
        AppRunner.tap(colours.getChildAt(2).findViewById(R.id.selectionLayout)); // bg_text_3, red
        TabLayout options = textEditor.findViewById(R.id.tabTextOptions);
        AppRunner.tap(options.getTabAt(2).view); // shadow
        AppRunner.advance(app, 200);
        tap(textEditor.findViewById(R.id.sliderShadowRadius), 0.5f);
        AppRunner.tap(options.getTabAt(3).view); // opacity
        AppRunner.advance(app, 200);
        tap(textEditor.findViewById(R.id.sliderOpacity), 0.2f);
        // Text layout: the size slider sets the box width to that percent of the template's width less 30sdp.
        AppRunner.tap(textEditor.findViewById(R.id.actionAlign));
        AppRunner.advance(app, 200);
        Slider size = textEditor.findViewById(R.id.sliderTextSize);
        tap(size, 0.3f);
        int widest = 1080 - (int) editor.getResources().getDimension(com.intuit.sdp.R.dimen._30sdp);
        assertEquals(Math.round(widest * Math.round(size.getValue()) / 100f), text.getLayoutParams().width);
        AppRunner.tap(textEditor.findViewById(R.id.actionDone));
        TextView drawn = (TextView) text.getMainView();
        assertEquals("Hello there", drawn.getText().toString());
        assertTrue(drawn.getShadowRadius() > 0);
        int alpha = Color.alpha(drawn.getCurrentTextColor());
        assertTrue(alpha > 150 && alpha < 250);
    }

    /**
     * The editor's panels as a user meets them: the background panel's colour list, the sticker panel's first sticker,
     * a free server filter from the filter list, the photo's eraser, two new texts (the second typed after an empty
     * Done), a font from the selected text's font list, the sticker moved under the photo in the layer list, the layout
     * panel opened and closed; then the save screen and the saved picture, without the selected text's controls.
     */
    @Test
    public void editorPanelsApplyTheirListsToTheSavedPicture() throws Exception {
        TemplateEditorActivity editor = openFromHome();
        assertEquals("tcat_1_tpl_1", editor.getTemplateData().getId());
        AppRunner.save(editor, new File("target/screens/template-editor.png"));
        tapTool(editor, R.id.panelContainer);
        assertTrue(editor.findViewById(R.id.gridLayout).getHeight() > 5);
        AppRunner.tap(shown(editor.findViewById(R.id.chipView), 1)); // #FFD54F
        tapTool(editor, R.id.playIcon);
        assertEquals(0, editor.findViewById(R.id.gridLayout).getHeight());
        tapTool(editor, R.id.bannerLayout);
        Fragment basic = editor.getStickerPagerAdapter().getFragments().get(0);
        RecyclerView pack = basic.getView().findViewById(R.id.rcvAsset);
        AppRunner.waitFor(100, () -> pack.findViewHolderForAdapterPosition(0) != null); // the pack is listed on the app's threads
        AppRunner.save(editor, new File("target/screens/template-stickers.png"));
        AppRunner.tap(shown(pack, 0).findViewById(R.id.image));
        tapTool(editor, R.id.backIcon);
        for (int id : new int[] {R.id.stripContainer, R.id.shareIcon}) {
            tapTool(editor, id);
        }
        // The filter list: "Free Warm" is fetched from the content server and applied to the photo.
        android.widget.ImageView photo = editor.findViewById(editor.getTemplateData().getTemplateJson().getImageLayers().get(0).getId());
        Bitmap unfiltered = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap();
        tapTool(editor, R.id.infoContainer);
        RecyclerView filters = editor.findViewById(R.id.filterRecyclerView);
        AppRunner.waitFor(100, () -> filters.findViewHolderForAdapterPosition(2) != null);
        AppRunner.tap(shown(filters, 2)); // Free Warm
        AppRunner.waitFor(100, () -> ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap() != unfiltered);
        Bitmap filtered = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap();
        assertTrue(!near(unfiltered.getPixel(unfiltered.getWidth() / 2, unfiltered.getHeight() / 2), filtered.getPixel(filtered.getWidth() / 2, filtered.getHeight() / 2)));
        AppRunner.save(editor, new File("target/screens/template-filter.png"));
        tapTool(editor, R.id.deleteIcon);
        // The photo's eraser: the selected photo goes to the eraser screen, whose result comes back into its slot.
        select(photo);
        AppRunner.advance(app, 500);
        AppRunner.tap(editor.findViewById(R.id.tabContainer));
        Intent erase = AppRunner.awaitStarted(app, 1_000);
        com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity eraser =
                Robolectric.buildActivity(com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity.class, erase).setup().get();
        AppRunner.waitFor(100, () -> eraser.getMaskBitmap() != null);
        AppRunner.tap(eraser.getBinding().textView2);
        AppRunner.waitFor(100, () -> org.robolectric.Shadows.shadowOf(eraser).getResultIntent() != null);
        org.robolectric.Shadows.shadowOf(editor).receiveResult(erase, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(eraser).getResultIntent());
        AppRunner.advance(app, 500);
        Bitmap erased = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap();
        assertTrue(erased == editor.getBitmapCache().get(0) && Color.alpha(erased.getPixel(1, 1)) == 0);
        select(photo); // unselected again
        TemplateTextSticker sunny = addText(editor, "SUNNY DAY", 2, false), beach = addText(editor, "BEACH 2024", 4, true); // red, purple
        assertEquals("SUNNY DAY", ((TextView) sunny.getMainView()).getText().toString());
        assertEquals("BEACH 2024", ((TextView) beach.getMainView()).getText().toString());
        // The selected text's font list: the newest text is selected; its tools show the fonts.
        android.graphics.Typeface before = ((TextView) beach.getMainView()).getTypeface();
        select(beach);
        AppRunner.advance(app, 500);
        tapTool(editor, R.id.gridContainer);
        AppRunner.tap(shown(editor.findViewById(R.id.gridView), 1).findViewById(R.id.rowFontsText));
        assertTrue(before != ((TextView) beach.getMainView()).getTypeface());
        int[] corner = new int[2];
        ((View) beach.getParent()).getLocationOnScreen(corner);
        touch(photo, corner[0] + 3, corner[1] + 3); // a tap on the bare canvas: no text is selected, the options bar comes back
        AppRunner.advance(app, 500);
        // The layer list: the sticker's row dragged up to just above the background, under the photo.
        tapTool(editor, R.id.dialogLayout);
        View sticker = editor.findViewById(editor.getStickerModels().get(0).getId()), canvas = (View) sticker.getParent();
        float sx = (sticker.getX() + sticker.getWidth() / 2f) / canvas.getWidth(), sy = (sticker.getY() + sticker.getHeight() / 2f) / canvas.getHeight();
        RecyclerView layers = editor.findViewById(R.id.rcvLayers);
        drag(layers, editor.getCollageList().indexOf(find(editor, sticker.getId())), 1);
        assertEquals(sticker.getId(), editor.getCollageList().get(1).getId());
        tapTool(editor, R.id.likeIcon);
        beach.getLocationOnScreen(corner);
        touch(photo, corner[0] + beach.getWidth() / 2f, corner[1] + beach.getHeight() / 2f); // a tap on the text (unselected, it lets the touch through) selects it
        assertEquals(View.VISIBLE, beach.getBorder().getVisibility()); // the selected text shows its frame and corner controls
        AppRunner.tap(editor.findViewById(R.id.tertiaryButton));
        AppRunner.advance(app, 2_000);
        // The save screen: the preview, its pro, close and watermark controls, save and the share targets show.
        AppRunner.save(editor, new File("target/screens/template-save.png"));
        for (int id : new int[] {R.id.previewImg, R.id.actionPro, R.id.actionProFinalSave, R.id.actionCloseSave, R.id.actionCloseSaveFinal,
                R.id.actionPreviewWatermark, R.id.layoutWatermark, R.id.layoutWa, R.id.layoutInsta, R.id.layoutFacebook, R.id.layoutSnap, R.id.layoutMore}) {
            AppRunner.assertTappable(editor.findViewById(id));
        }
        AppRunner.tap(editor.findViewById(R.id.actionSaveToGallery));
        Intent next = AppRunner.awaitStarted(app, 12_000);
        Bitmap saved;
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(next.getStringExtra("uri")))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertTrue(near(Color.parseColor("#FFD54F"), saved.getPixel(saved.getWidth() / 100, saved.getHeight() / 100)));
        assertTrue(near(Color.parseColor("#546E7A"), watermarkPixel(saved))); // a free save keeps the watermark
        assertTrue(!near(Color.parseColor("#43A047"), saved.getPixel((int) (saved.getWidth() * sx), (int) (saved.getHeight() * sy))));
        assertTrue(inBox(saved, sunny, Color.parseColor("#F44336")));
        assertTrue(inBox(saved, beach, Color.parseColor("#9C27B0")));
        // No white frame along the selected text's top edge in the saved picture.
        View canvasView = (View) beach.getParent();
        float fy = (float) saved.getHeight() / canvasView.getHeight(), fx = (float) saved.getWidth() / canvasView.getWidth();
        for (int py = (int) (beach.getY() * fy); py < (int) ((beach.getY() + 3) * fy) + 1; py++) {
            assertTrue(!near(Color.WHITE, saved.getPixel((int) ((beach.getX() + beach.getWidth() / 2f) * fx), py)));
        }
    }

    /** From the launcher: home's Template tile, the first template of the menu, the gallery's photo, Next; the editor the app starts. */
    private TemplateEditorActivity openFromHome() throws Exception {
        File dir = new File(app.getCacheDir(), "photos/Camera");
        dir.mkdirs();
        Bitmap blue = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.WHITE); // a blue subject on a white border, for the eraser
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.BLUE);
        new android.graphics.Canvas(blue).drawRect(40, 40, 360, 260, paint);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "0.png"))) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA);
        com.syneno.snapcial.PhotoStore.install(dir);
        AppRunner.useContentServer();
        ConstAppDataKt.saveAppSetting(130, "true");
        java.util.List<AppRunner.Screen> screens = AppRunner.start(2, 15_000);
        HomeActivity home = (HomeActivity) screens.get(screens.size() - 1).activity;
        AppRunner.tap(home.getBinding().actionTemplate);
        AppRunner.advance(app, 6_000);
        java.util.function.Supplier<RecyclerView> templates = () -> home.getSupportFragmentManager().findFragmentByTag("LIST_TEMPLATE")
                .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        AppRunner.waitFor(100, () -> {
            try {
                return templates.get().findViewHolderForAdapterPosition(0) != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        Fragment menu = home.getSupportFragmentManager().findFragmentByTag("LIST_TEMPLATE").getChildFragmentManager().getFragments().get(0);
        AppRunner.tap(shown(menu.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.rowTemplateImg));
        AppRunner.advance(app, 3_000);
        com.syneno.snapcial.fragment.HomePhotoSelectionFragment selection = (com.syneno.snapcial.fragment.HomePhotoSelectionFragment) home.getCurrentFragment();
        com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment[] pages = {null};
        int[] photos = {-1};
        AppRunner.waitFor(200, () -> {
            for (Fragment f : selection.getChildFragmentManager().getFragments()) {
                if (f instanceof com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment) pages[0] = (com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment) f;
            }
            com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment page = pages[0];
            for (int i = 0; page != null && page.getBinding().rcvGallery.getChildCount() > 0 && i < page.getGalleryPickAdapter().getItems().size() && photos[0] < 0; i++) {
                if (page.getGalleryPickAdapter().getItems().get(i).getUri().startsWith("content://media")) photos[0] = i;
            }
            return photos[0] >= 0;
        });
        com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment page = pages[0];
        int photo = photos[0];
        View tile = ((com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder) page.getBinding().rcvGallery.findViewHolderForAdapterPosition(photo)).getBinding().rowImageView;
        AppRunner.assertTappable(tile);
        long now = android.os.SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
        AppRunner.advance(app, 1_000);
        AppRunner.tap(home.getBinding().actionNext);
        Intent next = AppRunner.awaitStarted(app, 3_000);
        assertEquals(TemplateEditorActivity.class.getName(), next.getComponent().getClassName());
        TemplateEditorActivity editor = Robolectric.buildActivity(TemplateEditorActivity.class, next).setup().get();
        awaitTemplate(editor);
        return editor;
    }

    /** A tap on the canvas at the middle of [view] (the editor selects what lies under it). */
    private static void select(View view) {
        AppRunner.assertTappable(view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        touch(view, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A tap at (x, y) on the screen, through [view]'s touch listener. */
    private static void touch(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The layout panel's sizes: 4:5 gives the canvas that format and lays the template out again in it. */
    @Test
    public void layoutPanelSizeSetsTheCanvasFormat() throws Exception {
        TemplateEditorActivity editor = open("tcat_1_tpl_1");
        tapTool(editor, R.id.stripContainer);
        AppRunner.advance(app, 3_000);
        AppRunner.save(editor, new File("target/screens/template-layout-panel.png"));
        ((TabLayout) editor.findViewById(R.id.subTabs)).getTabAt(1).select();
        AppRunner.advance(app, 500);
        tapTool(editor, R.id.sideLayout); // 4:5
        View canvas = editor.findViewById(R.id.templateLayout);
        assertEquals(1.25f, canvas.getHeight() / (float) canvas.getWidth(), 0.02f);
        View photo = editor.findViewById(editor.getTemplateData().getTemplateJson().getImageLayers().get(0).getId());
        assertEquals(760f / 1080 * canvas.getHeight(), photo.getHeight(), 3f);
    }

    /** A 16:9 template opens in that format; one picked from the layout panel's list is laid out anew in it. */
    @Test
    public void wideTemplatesTakeTheirFormat() throws Exception {
        TemplateEditorActivity editor = open("tcat_1_tpl_1", "16:9");
        View canvas = editor.findViewById(R.id.templateLayout);
        assertEquals(0.5625f, canvas.getHeight() / (float) canvas.getWidth(), 0.02f);
        tapTool(editor, R.id.stripContainer);
        java.util.function.Supplier<RecyclerView> list = () -> {
            for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment && f.getView() != null) return f.getView().findViewById(R.id.rcvLayoutOptionTemplate);
            }
            return null;
        };
        AppRunner.waitFor(100, () -> list.get() != null && list.get().findViewHolderForAdapterPosition(1) != null);
        store("tcat_1_tpl_2", "16:9");
        AppRunner.tap(shown(list.get(), 1).findViewById(R.id.templateLayout));
        // The second template's first slot is 450 of its 1080 wide (the first's 940).
        java.util.function.Supplier<View> photo = () -> editor.findViewById(editor.getTemplateData().getTemplateJson().getImageLayers().get(0).getId());
        AppRunner.waitFor(100, () -> Math.abs(450f / 1080 * canvas.getWidth() - photo.get().getWidth()) < 3);
        assertEquals("tcat_1_tpl_2", editor.getTemplateData().getId());
        assertEquals(450f / 1080 * canvas.getWidth(), photo.get().getWidth(), 3f);
        assertEquals(0.5625f, canvas.getHeight() / (float) canvas.getWidth(), 0.02f);
    }

    /** Stores the fetched template [id] with [ratio]. */
    private static void store(String id, String ratio) {
        com.syneno.snapcial.template.pojo.TemplateData row = RoomDatabaseGst.Companion.getTemplateDataDao().getData(id);
        row.getTemplateJson().setRatio(ratio);
        RoomDatabaseGst.Companion.getTemplateDataDao().insert(row);
    }

    /** Taps a tool button and lets its panel animate and the button come back. */
    private void tapTool(TemplateEditorActivity editor, int id) throws Exception {
        AppRunner.tap(editor.findViewById(id));
        AppRunner.advance(app, 1_000);
    }

    /** A new text from the options bar (first an empty Done, when [emptyFirst]): its words, a colour from the editor's list, Done. */
    private TemplateTextSticker addText(TemplateEditorActivity editor, String words, int colour, boolean emptyFirst) throws Exception {
        tapTool(editor, R.id.headerContainer);
        View textEditor = editor.getSupportFragmentManager().findFragmentByTag("OpenTextEditorFragment").getView();
        if (emptyFirst) {
            AppRunner.tap(textEditor.findViewById(R.id.actionDone)); // "Text not empty"
            AppRunner.advance(app, 500);
        }
        ((EditText) textEditor.findViewById(R.id.editText)).setText(words);
        AppRunner.tap(textEditor.findViewById(R.id.actionColor));
        AppRunner.advance(app, 500);
        AppRunner.tap(((RecyclerView) textEditor.findViewById(R.id.rcvColor)).getChildAt(colour).findViewById(R.id.selectionLayout));
        AppRunner.tap(textEditor.findViewById(R.id.actionDone));
        AppRunner.advance(app, 500);
        java.util.List<com.syneno.snapcial.template.pojo.LayoutTextModel> texts = editor.getTemplateData().getTemplateJson().getLayoutText();
        return editor.findViewById(texts.get(texts.size() - 1).getIdParent());
    }

    /** Row [i] of a list the screen lays out (its panel is open). */
    private static View shown(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static com.syneno.snapcial.template.pojo.TemplateLayerModel find(TemplateEditorActivity editor, int id) {
        for (com.syneno.snapcial.template.pojo.TemplateLayerModel layer : editor.getCollageList()) {
            if (layer.getId() == id) return layer;
        }
        return null;
    }

    /** Presses on row [from], takes its drag handle and moves the finger up to row [to]. */
    private void drag(RecyclerView list, int from, int to) throws Exception {
        View row = shown(list, from);
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        AppRunner.tap(row.findViewById(R.id.rowDrag));
        float end = shown(list, to).getTop() + 2;
        for (int step = 1; step <= 12; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now += 20, MotionEvent.ACTION_MOVE, x, y + (end - y) * step / 12, 0));
            AppRunner.advance(app, 100);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, end, 0));
        AppRunner.advance(app, 500);
    }

    /** True when a pixel of [colour] lies in the text's box in the saved picture. */
    private static boolean inBox(Bitmap saved, View text, int colour) {
        View canvas = (View) text.getParent();
        float fx = (float) saved.getWidth() / canvas.getWidth(), fy = (float) saved.getHeight() / canvas.getHeight();
        for (int px = (int) (text.getX() * fx); px < (int) ((text.getX() + text.getWidth()) * fx); px++) {
            for (int py = (int) (text.getY() * fy); py < (int) ((text.getY() + text.getHeight()) * fy); py++) {
                if (near(colour, saved.getPixel(px, py))) return true;
            }
        }
        return false;
    }

    /** A point inside the watermark's circle (bottom right, a quarter of the width) and below the template's text. */
    private static int watermarkPixel(Bitmap saved) {
        return saved.getPixel(saved.getWidth() * 85 / 100, saved.getHeight() * 953 / 1000);
    }

    /** An ad-locked template: its lock button offers the rewarded ad; the watched ad saves it without the watermark. */
    @Test
    public void adLockedTemplateSavesAfterTheRewardedAd() throws Exception {
        TemplateEditorActivity editor = open("tcat_1_tpl_2");
        AppRunner.rewardedAdsLive("Reward_Premium");
        AppRunner.tap(editor.findViewById(R.id.primaryButton));
        AppRunner.advance(app, 500);
        AppRunner.tap(editor.getSupportFragmentManager().findFragmentByTag("RemoveWatermarkDialogFragment").getView().findViewById(R.id.dialogRwd));
        Intent next = AppRunner.awaitStarted(app, 6_000);
        assertEquals(TemplateSuggestionActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved;
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(next.getStringExtra("uri")))) {
            saved = BitmapFactory.decodeStream(in);
        }
        int background = Color.parseColor(editor.getTemplateData().getTemplateJson().getBackgroundColor());
        assertTrue(near(background, watermarkPixel(saved)));
    }

    /** A tap on the slider at [fraction] of its width. */
    private static void tap(View slider, float fraction) {
        AppRunner.assertTappable(slider);
        float x = slider.getWidth() * fraction, y = slider.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    private static boolean near(int expected, int pixel) {
        return Math.abs(Color.red(pixel) - Color.red(expected)) < 8
                && Math.abs(Color.green(pixel) - Color.green(expected)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 8;
    }

    /** The editor's filter list for a free user: a pro filter opens the purchase screen and leaves the photo; an ad filter applies after the rewarded ad. */
    @Test
    public void editorFilterListLocksProAndAdFilters() throws Exception {
        com.syneno.db.rooms.Filter pack = new com.syneno.db.rooms.Filter();
        pack.setId("f1");
        java.util.ArrayList<com.syneno.db.rooms.FilterAssets> rows = new java.util.ArrayList<>();
        for (String id : new String[] {"pro", "ad"}) {
            com.syneno.db.rooms.FilterAssets row = new com.syneno.db.rooms.FilterAssets();
            row.setCId(id); row.setTitle(id); row.setSource("FILTER/lut.png"); row.setPosition(rows.size());
            row.setPremium(id.equals("pro") ? 1 : 0); row.setFree(id.equals("ad") ? 1 : 0);
            rows.add(row);
            com.syneno.db.rooms.SaveMaterial saved = new com.syneno.db.rooms.SaveMaterial();
            saved.setId(id); saved.setType("Filter");
            RoomDatabaseGst.Companion.getSaveMaterialDao().insert(saved);
            File lut = new File(new File(app.getFilesDir(), id), "lut.png"); // a lookup table that maps every colour to one: pro green, ad red
            lut.getParentFile().mkdirs();
            Bitmap table = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            table.eraseColor(id.equals("pro") ? Color.GREEN : Color.RED);
            try (FileOutputStream out = new FileOutputStream(lut)) {
                table.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        pack.setFilters(rows);
        RoomDatabaseGst.Companion.getFilterDao().insertAll(new java.util.ArrayList<>(java.util.List.of(pack)));
        TemplateEditorActivity editor = open("tcat_1_tpl_1");
        AppRunner.rewardedAdsLive("Reward_Premium");
        android.widget.ImageView photo = editor.findViewById(editor.getTemplateData().getTemplateJson().getImageLayers().get(0).getId());
        tapTool(editor, R.id.infoContainer);
        RecyclerView filters = editor.findViewById(R.id.filterRecyclerView);
        AppRunner.waitFor(100, () -> filters.findViewHolderForAdapterPosition(3) != null);
        AppRunner.tap(shown(filters, 3)); // ad
        AppRunner.waitFor(100, () -> near(Color.RED, photoCentre(photo)));
        assertTrue(near(Color.RED, photoCentre(photo)));
        AppRunner.tap(shown(filters, 2)); // pro
        AppRunner.advance(app, 1_000);
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("InApp").isAdded());
        assertTrue(near(Color.RED, photoCentre(photo)));
    }

    private static int photoCentre(android.widget.ImageView photo) {
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** A pro template offers the unlock to a free user and plain saving to a pro user (app setting 133). */
    @Test
    public void proTemplateIsLockedOnlyForFreeUsers() throws Exception {
        TemplateEditorActivity free = open("tcat_1_tpl_3");
        assertEquals(View.VISIBLE, free.findViewById(R.id.primaryButton).getVisibility());
        assertEquals(View.INVISIBLE, free.findViewById(R.id.tertiaryButton).getVisibility());
        AppRunner.tap(free.findViewById(R.id.primaryButton));
        AppRunner.advance(app, 500);
        assertTrue(free.getSupportFragmentManager().findFragmentByTag("InApp").isAdded());
        ContentServer.stop();
        ConstAppDataKt.saveAppSetting(133, "true");
        TemplateEditorActivity pro = open("tcat_1_tpl_3");
        assertEquals(View.GONE, pro.findViewById(R.id.primaryButton).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.tertiaryButton).getVisibility());
    }
}
