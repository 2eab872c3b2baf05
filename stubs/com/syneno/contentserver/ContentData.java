/*
 * STAND-IN data set of the content server stand-in (ContentServer): a few items of each kind the
 * app lists, in the JSON shapes its parsers read, and their files: solid placeholder PNGs drawn on
 * request (one plain shape each, a colour per kind and category) and a machine font for FONTS/.
 * Each kind has a free item, an ad-unlocked item and a pro item per category.
 */
package com.syneno.contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class ContentData {

    private static final String DATE = "2024-01-01T00:00:00.000Z";
    private static final String[] TIERS = {"Free", "Ad", "Pro"};

    final long startTime = System.currentTimeMillis();
    private final String assetBase;
    private final Map<String, List<JsonObject>> kinds = new HashMap<>();
    /** "FOLDER/name" -> {shape, argb, size}; shape 0 fill, 1 disc, 2 ring, 3 font, 4 html, 5 border, 6 ad page. */
    private final Map<String, int[]> files = new HashMap<>();
    private final Map<String, byte[]> rendered = new HashMap<>();

    ContentData(String assetBase) {
        this.assetBase = assetBase;
        build();
    }

    List<JsonObject> list(String kind) {
        List<JsonObject> l = kinds.get(kind);
        return l == null ? Collections.emptyList() : l;
    }

    JsonObject byId(String kind, String id) {
        for (JsonObject o : list(kind)) if (id.equals(ContentServer.str(o, "_id"))) return o.deepCopy();
        return null;
    }

    /** The item with this id, else the first item of the category with this id. */
    JsonObject byIdOrCategory(String kind, String id) {
        JsonObject o = byId(kind, id);
        if (o != null) return o;
        for (JsonObject it : list(kind))
            if (id.equals(ContentServer.str(it, "category_id")) || id.equals(ContentServer.str(it, "categoryId")))
                return it.deepCopy();
        return null;
    }

    // ---------------------------------------------------------------- the data set

    private JsonObject add(String kind, String id, String title, int position) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("title", title);
        o.addProperty("position", position);
        o.addProperty("enable", 1);
        o.addProperty("date", DATE);
        kinds.computeIfAbsent(kind, k -> new ArrayList<>()).add(o);
        return o;
    }

    /** Pack kinds: is_free = unlocked by an ad, is_premium = pro. */
    private static void packTier(JsonObject o, int tier) {
        o.addProperty("is_free", tier == 1 ? 1 : 0);
        o.addProperty("is_premium", tier == 2 ? 1 : 0);
    }

    /** Design kinds (templates, collages, spirals): is_premium = ad, is_purchase_premium = pro. */
    private static void designTier(JsonObject o, int tier) {
        o.addProperty("is_free", tier == 0 ? 1 : 0);
        o.addProperty("is_premium", tier == 1 ? 1 : 0);
        o.addProperty("is_purchase_premium", tier == 2 ? 1 : 0);
    }

    private String art(String folder, String name, int shape, int hue, int size) {
        files.put(folder + name, new int[]{shape, colour(hue), size});
        return name;
    }

    private String url(String folder, String name, int shape, int hue, int size) {
        return assetBase + folder + art(folder, name, shape, hue, size);
    }

    /** Pack images as the JSON text the app keeps in imagesList: [{image_url, thumbnail, ...}]. */
    private String images(String folder, String prefix, int count, int shape, int hue) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= count; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("image_url", art(folder, prefix + "_" + i + ".png", shape, hue + i * 7, 512));
            d.addProperty("thumbnail", art(folder, "THUMB_" + prefix + "_" + i + ".png", shape, hue + i * 7, 128));
            d.addProperty("filesize", 0.01);
            d.addProperty("ratio", "1:1");
            a.add(d);
        }
        return a.toString();
    }

    private void packs(String kind, String folder, String imagesField, String prefix, int shape, int hue) {
        for (int t = 0; t < 3; t++) {
            String id = prefix + "_" + (t + 1);
            JsonObject o = add(kind, id, TIERS[t] + " " + kind.replace('_', ' '), t + 1);
            o.addProperty("thumbnail", art(folder, id + "_thumb.png", shape, hue + t * 25, 160));
            o.addProperty(imagesField, images(folder, id, 3, shape, hue + t * 25));
            o.addProperty("at_home", t == 0 ? "1" : "");
            packTier(o, t);
        }
    }

    private void build() {
        packs("background", "BACKGROUND/", "background_images", "bg", 0, 200);
        packs("sticker", "STIKKER/", "sticker_images", "st", 1, 20);
        packs("glass_shape", "GLASSSHAP/", "glassshap_images", "gsh", 2, 280);
        packs("glass_sticker", "GLASSSTIKER/", "glassstiker_images", "gss", 1, 320);

        for (int t = 0; t < 3; t++) {
            String id = "frame_" + (t + 1);
            JsonObject f = add("frame", id, TIERS[t] + " frames", t + 1);
            packTier(f, t);
            f.addProperty("thumbnail", art("FRAME/", id + "_thumb.png", 5, 100 + t * 30, 160));
            JsonArray imgs = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("_id", id + "_" + i);
                d.addProperty("image_url", art("FRAME/", id + "_" + i + ".png", 5, 100 + t * 30 + i * 9, 512));
                d.addProperty("filesize", 1);
                d.addProperty("ratio", i == 1 ? "1:1" : i == 2 ? "4:5" : "9:16");
                d.addProperty("subTitle", "Frame " + i);
                d.addProperty("isPremium", t == 2 ? 1 : 0);
                d.addProperty("is_free", t == 1 ? 1 : 0);
                imgs.add(d);
            }
            f.add("frame_images", imgs);
        }

        for (int t = 0; t < 3; t++) {
            String id = "font_" + (t + 1);
            JsonObject f = add("font", id, TIERS[t] + " font", t + 1);
            f.addProperty("file", art("FONTS/", id + ".ttf", 3, 0, 0));
            f.addProperty("thumbnail", art("FONTS/", id + "_thumb.png", 0, 40 + t * 40, 128));
            f.addProperty("font_family", TIERS[t] + " Sans");
            packTier(f, t);
        }

        for (int c = 0; c < 2; c++) {
            String cid = "filtercat_" + (c + 1);
            JsonObject cat = add("filter", cid, c == 0 ? "Warm" : "Cool", c + 1);
            cat.addProperty("category", cat.get("title").getAsString());
            cat.addProperty("banner", art("FILTER/", cid + "_banner.png", 0, c == 0 ? 30 : 210, 256));
            // Colour codes without '#': the store puts one before them.
            cat.addProperty("textBackground_ColorCode", c == 0 ? "FFB74D" : "4FC3F7");
            cat.addProperty("text_ColorCode", "000000");
            JsonArray fs = new JsonArray();
            for (int t = 0; t < 3; t++) {
                String id = cid + "_" + (t + 1);
                JsonObject f = new JsonObject();
                f.addProperty("_id", id);
                f.addProperty("title", TIERS[t] + " " + cat.get("title").getAsString());
                f.addProperty("thumbnail", art("FILTER/", id + "_thumb.png", 0, (c == 0 ? 20 : 200) + t * 15, 128));
                f.addProperty("home_thumbnail", art("FILTER/", id + "_home.png", 0, (c == 0 ? 20 : 200) + t * 15, 256));
                f.addProperty("source", art("FILTER/", id + "_lut.png", 0, (c == 0 ? 20 : 200) + t * 15, 512));
                f.addProperty("position", t + 1);
                packTier(f, t);
                fs.add(f);
            }
            cat.add("filters", fs);
        }

        for (int t = 0; t < 3; t++) {
            String id = "doodle_" + (t + 1);
            JsonObject d = add("doodle", id, TIERS[t] + " doodle", t + 1);
            d.addProperty("thumbnail", url("DOODLE/", id + "_thumb.png", 1, 60 + t * 50, 128));
            d.addProperty("source", url("DOODLE/", id + ".png", 1, 60 + t * 50, 256));
            packTier(d, t);
        }

        // Collages: 2, 3 and 4 cells. Their ids are the server's own ("grid_"): the app takes an id holding
        // "collage" for one of its bundled layouts (Common.kt isCollage) and would not fetch it.
        for (int t = 0; t < 3; t++) {
            String id = "grid_" + (t + 1);
            JsonObject c = add("collage", id, (t + 2) + " photos", t + 1);
            c.addProperty("thumbnail", art("COLLAGE/", id + "_thumb.png", 0, 150 + t * 40, 160));
            c.addProperty("imageCount", t + 2);
            designTier(c, (t + 1) % 3); // two photos: unlocked by an ad (the sync marks it free)
        }

        // Home banners under the category names the app reads; an empty category opens the feature's own screen.
        String[][] banners = {{"", "Background"}, {"", "Sticker"}, {"", "Template"}};
        for (int i = 0; i < banners.length; i++) {
            JsonObject b = add("banner", "banner_" + (i + 1), banners[i][1], i + 1);
            b.addProperty("banner", art("HOME_BANNER/", "banner_" + (i + 1) + ".png", 0, 90 * i + 10, 256));
            b.addProperty("category_id", banners[i][0]);
            b.addProperty("category_name", banners[i][1]);
            b.addProperty("sub_id", "");
        }

        // Templates: two categories with a sub category each, three templates per category.
        for (int c = 0; c < 2; c++) {
            String cid = "tcat_" + (c + 1);
            JsonObject cat = add("template_category", cid, c == 0 ? "Birthday" : "Travel", c + 1);
            JsonArray subs = new JsonArray();
            JsonObject sub = new JsonObject();
            sub.addProperty("_id", cid + "_sub");
            sub.addProperty("title", "All");
            sub.addProperty("category_id", cid);
            sub.addProperty("position", 1);
            sub.addProperty("enable", 1);
            sub.addProperty("date", DATE);
            sub.addProperty("__v", 0);
            subs.add(sub);
            cat.add("sub_category", subs);
            for (int t = 0; t < 3; t++) {
                String id = cid + "_tpl_" + (t + 1);
                int hue = (c == 0 ? 330 : 170) + t * 12;
                JsonObject tpl = add("template", id, TIERS[t] + " " + cat.get("title").getAsString(), t + 1);
                tpl.addProperty("thumbnail", art("TEMPLATE/", id + "_thumb.png", 0, hue, 200));
                tpl.addProperty("categoryId", cid);
                tpl.addProperty("sub_category", cid + "_sub");
                tpl.addProperty("imageCount", t + 1);
                tpl.addProperty("createdAt", DATE);
                tpl.addProperty("updatedAt", DATE);
                designTier(tpl, t);
                JsonObject json = new JsonObject();
                json.addProperty("ratio", "1:1");
                json.addProperty("width", 1080);
                json.addProperty("height", 1080);
                json.addProperty("background_color", String.format("#%06X", colour(hue) & 0xFFFFFF));
                json.addProperty("background_image", "");
                // One photo slot per image (side by side above the text) and one text line.
                JsonArray layers = new JsonArray();
                for (int l = 0; l <= t; l++) {
                    JsonObject layer = new JsonObject();
                    layer.addProperty("id", l + 1);
                    layer.addProperty("image", "");
                    layer.addProperty("x", 60 + l * 980 / (t + 1));
                    layer.addProperty("y", 60);
                    layer.addProperty("width", 980 / (t + 1) - 40);
                    layer.addProperty("height", 760);
                    layers.add(layer);
                }
                JsonArray texts = new JsonArray();
                JsonObject text = new JsonObject();
                text.addProperty("id", 1);
                text.addProperty("text", tpl.get("title").getAsString());
                text.addProperty("text_color", "#FFFFFF");
                text.addProperty("font_name", "fonts/sf_prodisplay_bold.ttf");
                text.addProperty("font_size", 64);
                text.addProperty("x", 140);
                text.addProperty("y", 860);
                text.addProperty("width", 800);
                text.addProperty("height", 160);
                texts.add(text);
                json.add("layout_text", texts);
                json.add("image_layers", layers);
                tpl.add("templateJson", json);

                JsonObject bg = add("template_background", id + "_bg", tpl.get("title").getAsString(), t + 1);
                bg.addProperty("template_id", id);
                bg.addProperty("thumbnail", art("TEMPLATEBACKGROUND/", id + "_bg_thumb.png", 0, hue + 20, 128));
                bg.add("templatebackground_images",
                        com.google.gson.JsonParser.parseString(images("TEMPLATEBACKGROUND/", id + "_bg", 2, 0, hue + 20)));
                packTier(bg, t);
            }
            JsonObject title = add("template_title", "ttitle_" + (c + 1), cat.get("title").getAsString(), c + 1);
            title.addProperty("category_id", cid);
        }

        // Spiral effects and their backgrounds, one category each with three items.
        spirals("spiral", "spiral_category", "spiral_list", "SPIRAL/", "sp", 260);
        spirals("spiral_bg", "spiral_bg_category", "spiral_bg_list", "SPIRAL_BACKGROUND/", "spbg", 50);
        // Drips (the drip editor's list): a drip disc, an overlay ring over it and a border mask.
        add("drip_category", "dr_cat_1", "Drips", 1);
        for (int t = 0; t < 2; t++) {
            String id = "dr_" + (t + 1);
            JsonObject d = add("drip", id, TIERS[t] + " Drip", t + 1);
            d.addProperty("category_id", "dr_cat_1");
            d.addProperty("thumb", art("DRIPIMG/", id + "_thumb.png", 2, 200 + t * 40, 128));
            d.addProperty("background", art("DRIPIMG/", id + "_drip.png", 1, 200 + t * 40, 512));
            d.addProperty("overlay", art("DRIPIMG/", id + "_overlay.png", 2, 160 + t * 40, 512));
            d.addProperty("mask", art("DRIPIMG/", id + "_mask.png", 5, 0, 512));
            designTier(d, t);
        }
        for (int t = 0; t < 2; t++) {
            JsonObject b = add("drip_bg", "drbg_" + (t + 1), "Drip background " + (t + 1), t + 1);
            b.addProperty("thumb", art("DRIPBG/", "drbg_" + (t + 1) + "_thumb.png", 0, 30 + t * 90, 128));
            b.addProperty("image", art("DRIPBG/", "drbg_" + (t + 1) + ".png", 0, 30 + t * 90, 512));
            b.addProperty("color", "#FFFFFF");
            b.addProperty("is_premium", 0);
        }

        // Discover tags and the items shown under each (templates and spirals).
        String[][] tags = {{"trending", "Trending"}, {"new", "New"}};
        for (int i = 0; i < tags.length; i++) {
            JsonObject tag = add("tag", "tag_" + (i + 1), tags[i][1], i + 1);
            tag.addProperty("dis_position", tags.length - i);
            tag.addProperty("filter", tags[i][0]);
        }

        // Cartoon models: the link stays an opaque placeholder (no model file is served).
        String[] cartoons = {"Comic", "Sketch", "Anime"};
        for (int i = 0; i < cartoons.length; i++) {
            String id = "cartoon_" + (i + 1);
            JsonObject c = add("cartoon", id, cartoons[i], i + 1);
            c.addProperty("cartoon_thumb", url("CARTOON/", id + "_thumb.png", 0, 20 + 110 * i, 160));
            c.addProperty("link", "stand-in-model-" + (i + 1));
            c.addProperty("model_name", cartoons[i].toLowerCase());
            c.addProperty("model_no", String.valueOf(i + 1));
        }

        String[] games = {"Puzzle", "Quiz", "Memory", "Colours"};
        for (int i = 0; i < games.length; i++) {
            String id = "game_" + (i + 1);
            JsonObject g = add("game", id, games[i], i + 1);
            g.addProperty("banner", url("GAME/", id + "_banner.png", 0, 60 * i, 256));
            g.addProperty("image", url("GAME/", id + ".png", 1, 60 * i, 128));
            g.addProperty("link", url("GAME/", id + ".html", 4, 0, 0));
            g.addProperty("version", "1");
            g.addProperty("ismenu", i % 2 == 0 ? 1 : 0);
            g.addProperty("isBmenu", i % 2);
        }

        for (int t = 0; t < 2; t++) {
            String id = "home_" + (t + 1);
            JsonObject h = add("home", id, t == 0 ? "Backgrounds" : "Stickers", t + 1);
            h.addProperty("foregn_id", t == 0 ? "bg_1" : "st_1");
            h.addProperty("home_pos", t + 1);
            h.addProperty("thumbnail", t == 0 ? "bg_1_thumb.png" : "st_1_thumb.png");
            h.addProperty("images_data", t == 0 ? list("background").get(0).get("background_images").getAsString()
                    : list("sticker").get(0).get("sticker_images").getAsString());
            h.addProperty("at_home", "1");
            h.addProperty("is_free", 0);
        }

        String[][] skus = {{"snapcial_weekly", "P1W"}, {"snapcial_monthly", "P1M"}, {"snapcial_yearly", "P1Y"}};
        for (int i = 0; i < skus.length; i++) {
            sku("sku", "sku_" + (i + 1), skus[i][0], skus[i][1], i);
        }
        sku("sku_ai", "sku_ai_1", "snapcial_ai_credits", "P1M", 3);

        JsonObject app = add("app_master", "app_1", "Snapcial", 1);
        app.addProperty("package_name", "com.syneno.snapcial");
        JsonObject other = add("app_master", "app_2", "Other app", 2);
        other.addProperty("package_name", "com.example.other");

        for (int i = 0; i < 2; i++) {
            JsonObject tag = add("custom_tag", "ctag_" + (i + 1), "", i + 1);
            tag.addProperty("attr", i == 0 ? "home" : "editor");
            tag.addProperty("ids", "cad_" + (i + 1));
            tag.addProperty("order", i + 1);
        }
        // In-house ads: icon and banner are file names under setting 2 (ContentServer.customAdsBase()),
        // the design page is a full address whose elements the app fills by id.
        for (int i = 0; i < 2; i++) {
            String id = "cad_" + (i + 1);
            JsonObject ad = add("custom_ad", id, "", i + 1);
            ad.addProperty("add_title", "House ad " + (i + 1));
            ad.addProperty("add_desc", "A plain placeholder for an in-house ad");
            ad.addProperty("icon", art("CUSTOMADS/", id + "_icon.png", 1, 120 + 90 * i, 96));
            ad.addProperty("banner", art("CUSTOMADS/", id + "_banner.png", 0, 120 + 90 * i, 256));
            ad.addProperty("install", url("CUSTOMADS/", id + "_store.html", 4, 0, 0));
            ad.addProperty("color", i == 0 ? "#1E88E5" : "#43A047");
            ad.addProperty("rating", "4.5");
            ad.addProperty("download", "10K+");
            ad.addProperty("review", "120");
            JsonArray multi = new JsonArray();
            JsonObject page = new JsonObject();
            page.addProperty("design_page", url("CUSTOMADS/", id + ".html", 6, 0, 0));
            page.addProperty("banner", id + "_banner.png");
            page.addProperty("icon", id + "_icon.png");
            multi.add(page);
            ad.addProperty("advertisement_custom_multi", multi.toString());
        }

        for (int i = 0; i < 2; i++) {
            String id = "story_" + (i + 1);
            JsonObject s = add("story_menu", id, i == 0 ? "Story frames" : "Story text", i + 1);
            s.addProperty("thumb", url("STORY/", id + "_thumb.png", 0, 300 - 40 * i, 128));
            s.addProperty("keywords", i == 0 ? "frame" : "text");
            s.addProperty("version", "1");
            JsonArray img = new JsonArray();
            for (int j = 1; j <= 2; j++) img.add(url("STORY/", id + "_" + j + ".png", 0, 300 - 40 * i + j * 10, 360));
            s.add("image", img);
        }
    }

    private void spirals(String kind, String catKind, String listField, String folder, String prefix, int hue) {
        String cid = prefix + "_cat_1";
        JsonObject cat = add(catKind, cid, kind.equals("spiral") ? "Spirals" : "Backgrounds", 1);
        JsonArray items = new JsonArray();
        for (int t = 0; t < 3; t++) {
            String id = prefix + "_" + (t + 1);
            JsonObject s = add(kind, id, TIERS[t] + " " + cat.get("title").getAsString(), t + 1);
            s.addProperty("category_id", cid);
            s.addProperty("thumb", art(folder, id + "_thumb.png", 0, hue + t * 20, 128));
            s.addProperty("home_thumbnail", art(folder, id + "_home.png", 0, hue + t * 20, 200));
            s.addProperty("front_image", art(folder, id + "_front.png", 2, hue + t * 20, 512));
            s.addProperty("back_image", art(folder, id + "_back.png", 0, hue + t * 20 + 180, 512));
            s.addProperty("ratio_id", "1:1");
            s.addProperty("new_home_thumb_ratio", "1:1");
            s.addProperty("fontName", "");
            s.addProperty("textName", "");
            designTier(s, t);
            items.add(s);
        }
        cat.add(listField, items);
    }

    private void sku(String kind, String id, String sku, String validity, int i) {
        JsonObject s = add(kind, id, "Snapcial Pro", i + 1);
        s.addProperty("title_color", "#FFFFFF");
        s.addProperty("content1", "No ads");
        s.addProperty("content2", "All stickers, frames and templates");
        s.addProperty("content3", "No watermark");
        s.addProperty("content_color", "#EEEEEE");
        s.addProperty("btn_text", "Continue");
        s.addProperty("btn_color", "#FF7043");
        s.addProperty("btn_text_color", "#FFFFFF");
        s.addProperty("image", art("SKU/", id + ".png", 0, 15 + 40 * i, 256));
        s.addProperty("banner", art("SKU/", id + "_banner.png", 0, 15 + 40 * i, 256));
        s.addProperty("sku", sku);
        s.addProperty("default_value", i == 0 ? "1" : "0");
        s.addProperty("validity", validity);
        s.addProperty("bannerenable", 1);
    }

    /** Items shown on the home screen under one discover tag: templates and spirals, newest kinds first. */
    List<JsonObject> tagItems(String tag) {
        List<JsonObject> out = new ArrayList<>();
        if (!"trending".equalsIgnoreCase(tag) && !"new".equalsIgnoreCase(tag)) return out;
        for (String kind : new String[]{"template", "spiral"}) {
            for (JsonObject it : list(kind)) {
                JsonObject o = new JsonObject();
                String id = ContentServer.str(it, "_id");
                o.addProperty("_id", tag + "_" + id);
                o.addProperty("assets_id", id);
                o.addProperty("category_id", it.has("categoryId") ? ContentServer.str(it, "categoryId")
                        : ContentServer.str(it, "category_id"));
                o.addProperty("date", DATE);
                o.addProperty("enable", 1);
                o.addProperty("position", it.get("position").getAsInt());
                for (String f : new String[]{"is_free", "is_premium", "is_purchase_premium"}) o.add(f, it.get(f));
                o.addProperty("menu_type", kind);
                o.addProperty("home_thumbnail", kind.equals("template") ? ContentServer.str(it, "thumbnail")
                        : ContentServer.str(it, "home_thumbnail"));
                o.addProperty("ratio", "1:1");
                o.addProperty("new_home_thumb_ratio", "1:1");
                o.addProperty("is_new", "new".equalsIgnoreCase(tag) ? 1 : 0);
                o.addProperty("sub_category", ContentServer.str(it, "sub_category"));
                out.add(o);
            }
        }
        return out;
    }

    JsonObject banners() {
        JsonObject d = new JsonObject();
        JsonArray all = new JsonArray();
        for (JsonObject b : list("banner")) all.add(b.deepCopy());
        d.add("getAllData", all);
        d.addProperty("auto_scroll", 1);
        d.addProperty("enable", 1);
        d.addProperty("duration", 3);
        return d;
    }

    JsonObject text(String title) {
        JsonObject d = new JsonObject();
        d.addProperty("content", "<h3>" + title + "</h3><p>Placeholder text served by the local content server.</p>");
        return d;
    }

    /** Country group that decides sort field and counter prefix; everyone is in the default group. */
    JsonObject countryGroup(String country) {
        JsonObject d = new JsonObject();
        d.addProperty("country", country);
        d.addProperty("group_name", "position");
        d.addProperty("pre_fix", "tot_");
        return d;
    }

    /** Ad placements (Google served, Applovin the fallback), plus the app switches sent with them. */
    /** Remote config keys (RemoteKey): the paywall opens on the second launch (launch counts, setting 138). */
    JsonObject remoteConfig() {
        JsonObject d = new JsonObject();
        d.addProperty("surfaceShownCount", "[2]");
        return d;
    }

    JsonObject adsConfig(Map<String, Object[]> served) {
        List<String> placements = new ArrayList<>(List.of("Appopen_Splash", "Appopen_Resume", "Inter_Splash", "Inter_Save", "Inter_Back",
                "Inter_Select", "Inter_Exit", "Inter_Timer", "Banner_All", "Banner_Editor", "Native_Back", "Native_Home",
                "Reward_Premium", "Reward_Watermark"));
        for (String p : served.keySet()) if (!placements.contains(p)) placements.add(p);
        JsonArray master = new JsonArray();
        for (String p : placements) {
            Object[] set = served.get(p);
            JsonObject m = new JsonObject();
            m.addProperty("adm_name", p);
            // count N skips N calls before one serves (resolveAdsList); a rewarded ad the user asks for, and a
            // banner or native its screen asks for, serve at once.
            m.addProperty("count", set != null ? (Integer) set[1] : p.equals("Inter_Timer") ? 3 : p.startsWith("Reward_") || p.startsWith("Banner_") || p.startsWith("Native_") ? 0 : 1);
            m.addProperty("enable", set != null ? (Integer) set[0] : 1);
            JsonArray children = new JsonArray();
            // A rewarded placement names its rewarded network (SpiralRoot.showRewardedAds), a banner its banner
            // network (loadEditorBanner, loadAdaptiveBanner); the others "Google".
            String google = set != null ? (String) set[2] : p.startsWith("Reward_") ? "Google_Reward_Video" : p.startsWith("Banner_") ? "Google_Banner" : "Google";
            String[] networks = {google, "Applovin"};
            for (String n : networks) {
                JsonObject c = new JsonObject();
                c.addProperty("ad_token", n.toLowerCase() + "-" + p.toLowerCase());
                c.addProperty("ad_keyword", n);
                c.addProperty("enable", n.equals(google) ? 1 : 0);
                children.add(c);
            }
            m.add("ad_chield", children);
            master.add(m);
        }
        JsonObject d = new JsonObject();
        d.add("ad_master", master);
        d.addProperty("splash_inapp_diaog", 0);
        d.addProperty("is_AI", 1);
        d.addProperty("enabled", 1);
        d.addProperty("isDeveloperOption", 0);
        d.addProperty("is_force", 0);
        d.addProperty("ads_show_time", 30000);
        d.addProperty("ads_load_time", 10000);
        return d;
    }

    JsonObject collageDetail(JsonObject c) {
        int cells = c.get("imageCount").getAsInt();
        JsonObject json = new JsonObject();
        json.addProperty("width", 720);
        json.addProperty("height", 720);
        json.addProperty("ratio", "1:1");
        JsonArray shapes = new JsonArray();
        for (int i = 0; i < cells; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", String.valueOf(i));
            s.addProperty("x", 720f * i / cells);
            s.addProperty("y", 0);
            s.addProperty("width", 720f / cells);
            s.addProperty("height", 720);
            shapes.add(s);
        }
        json.add("shape", shapes);
        json.add("mask", new JsonArray());
        c.add("collageJson", json);
        return c;
    }

    /** The background pack of a template (by template id or the pack's own id). */
    JsonObject templateBackground(String id) {
        for (JsonObject b : list("template_background"))
            if (id.equals(ContentServer.str(b, "_id")) || id.equals(ContentServer.str(b, "template_id"))) return b.deepCopy();
        return null;
    }

    // ---------------------------------------------------------------- files

    /** The result picture of an AI order: "orderId/name.png", coloured by the order. */
    byte[] orderResult(String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length != 2 || parts[0].isEmpty() || !parts[1].endsWith(".png")) return null;
        return png(colour(parts[0].hashCode() % 360), 256, 1);
    }

    synchronized byte[] asset(String path) throws IOException {
        int[] spec = files.get(path);
        if (spec == null) return null;
        byte[] b = rendered.get(path);
        if (b != null) return b;
        if (spec[0] == 3) b = machineFont();
        else if (spec[0] == 4) b = ("<html><body><h1>" + path + "</h1><p>Placeholder page.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        else if (spec[0] == 6) b = AD_PAGE.getBytes(StandardCharsets.UTF_8);
        else b = png(spec[1], spec[2], spec[0]);
        if (b != null) rendered.put(path, b);
        return b;
    }

    /** The in-house ad page: the app fills the elements by id from the ad's row. */
    private static final String AD_PAGE = "<html><body style=\"margin:0;font-family:sans-serif\">"
            + "<img id=\"ads_banner\" style=\"width:100%\"><img id=\"ads_icon\" width=\"64\">"
            + "<h2 id=\"ads_title\">Ad</h2><p id=\"ads_desc\"></p>"
            + "<span id=\"ads_rating\"></span> <span id=\"ads_download\"></span> <span id=\"ads_review\"></span>"
            + "<p><a id=\"ads_install\" href=\"#\"><button id=\"ads_install_button\">Install</button></a>"
            + " <a id=\"ads_open\" href=\"#\">Open</a></p></body></html>";

    /** A TrueType font of this machine (setting "contentserver.font" may name one). */
    private static byte[] machineFont() throws IOException {
        String[] candidates = {System.getProperty("contentserver.font", ""),
                "src/main/res/font/inter_bold.ttf",
                "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
                System.getProperty("java.home") + "/lib/fonts/DejaVuSans.ttf"};
        for (String c : candidates) {
            File f = new File(c);
            if (!c.isEmpty() && f.isFile()) return Files.readAllBytes(f.toPath());
        }
        return null;
    }

    /** Opaque ARGB colour from a hue in degrees. */
    static int colour(int hue) {
        float h = ((hue % 360) + 360) % 360 / 60f;
        int i = (int) h;
        float f = h - i;
        int v = 230, p = 70, q = (int) (230 - 160 * f), t = (int) (70 + 160 * f);
        int r, g, b;
        switch (i) {
            case 0: r = v; g = t; b = p; break;
            case 1: r = q; g = v; b = p; break;
            case 2: r = p; g = v; b = t; break;
            case 3: r = p; g = q; b = v; break;
            case 4: r = t; g = p; b = v; break;
            default: r = v; g = p; b = q; break;
        }
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /** A size x size RGBA PNG: shape 0 fills it, 1 a disc, 2 a ring, 5 a square border (transparent elsewhere). */
    static byte[] png(int argb, int size, int shape) throws IOException {
        byte[] raw = new byte[size * (size * 4 + 1)];
        float c = (size - 1) / 2f, outer = size / 2f, inner = size * 0.38f;
        int k = 0;
        for (int y = 0; y < size; y++) {
            raw[k++] = 0;
            for (int x = 0; x < size; x++) {
                float d = (float) Math.hypot(x - c, y - c);
                int edge = Math.min(Math.min(x, y), Math.min(size - 1 - x, size - 1 - y));
                boolean on = shape == 0 || (shape == 1 ? d <= outer
                        : shape == 5 ? edge < size / 10 : d <= outer && d >= inner);
                raw[k++] = (byte) (argb >> 16);
                raw[k++] = (byte) (argb >> 8);
                raw[k++] = (byte) argb;
                raw[k++] = (byte) (on ? 0xFF : 0);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, size);
        putInt(ihdr, 4, size);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 6;  // RGBA
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
