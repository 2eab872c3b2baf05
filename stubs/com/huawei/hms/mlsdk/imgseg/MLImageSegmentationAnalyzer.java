// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer (no HMS Core
// or model here). It computes a real mask from the picture itself: the background is the region
// joined to the picture's border whose colour lies near the border's mean colour (a flood fill from
// every border pixel); all else is the subject.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MLImageSegmentationAnalyzer {
    /** Largest squared RGB distance from the border colour that still counts as background. */
    static final int BACKGROUND_DISTANCE_SQ = 60 * 60;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final MLImageSegmentationSetting setting;
    private volatile boolean stopped;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    /** Segments on a worker thread; the task's listeners hear of it on the main thread. */
    public Task<MLImageSegmentation> asyncAnalyseFrame(final MLFrame frame) {
        final TaskCompletionSource<MLImageSegmentation> source = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                if (stopped) throw new IllegalStateException("The analyzer has been stopped");
                source.setResult(segment(frame.readBitmap()));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        SparseArray<MLImageSegmentation> results = new SparseArray<>();
        results.put(0, segment(frame.readBitmap()));
        return results;
    }

    public void stop() {
        stopped = true;
    }

    MLImageSegmentation segment(Bitmap input) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] pixels = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);

        // mean colour of the border pixels
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = pixels[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        for (int y = 1; y < h - 1; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = pixels[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);

        // flood fill the background from every border pixel near the border colour
        byte[] masks = new byte[w * h];
        java.util.Arrays.fill(masks, (byte) 1);
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            boolean border = x == 0 || y == 0 || x == w - 1 || y == h - 1;
            if (border && near(pixels[i], br, bg, bb)) {
                masks[i] = 0;
                queue[tail++] = i;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && masks[j] == 1 && near(pixels[j], br, bg, bb)) {
                    masks[j] = 0;
                    queue[tail++] = j;
                }
            }
        }

        int scene = setting.getScene();
        Bitmap foreground = null;
        Bitmap grayscale = null;
        if (scene == MLImageSegmentationScene.ALL || scene == MLImageSegmentationScene.FOREGROUND_ONLY) {
            int[] fg = new int[w * h];
            for (int i = 0; i < fg.length; i++) fg[i] = masks[i] == 1 ? pixels[i] : Color.TRANSPARENT;
            foreground = Bitmap.createBitmap(fg, w, h, Bitmap.Config.ARGB_8888);
        }
        if (scene == MLImageSegmentationScene.ALL || scene == MLImageSegmentationScene.GRAYSCALE_ONLY) {
            int[] gray = new int[w * h];
            for (int i = 0; i < gray.length; i++) gray[i] = masks[i] == 1 ? Color.WHITE : Color.BLACK;
            grayscale = Bitmap.createBitmap(gray, w, h, Bitmap.Config.ARGB_8888);
        }
        boolean withMasks = scene == MLImageSegmentationScene.ALL || scene == MLImageSegmentationScene.MASK_ONLY;
        return new MLImageSegmentation(withMasks ? masks : null, input, foreground, grayscale);
    }

    private static boolean near(int c, int r, int g, int b) {
        int dr = Color.red(c) - r, dg = Color.green(c) - g, db = Color.blue(c) - b;
        return dr * dr + dg * dg + db * db <= BACKGROUND_DISTANCE_SQ;
    }
}
