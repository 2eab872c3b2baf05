package com.syneno.collagelib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.syneno.proversion.SnapcialPro;

public class Utility {
    /**
     * In-memory pro state, kept in step with app setting 133 (the billing answer) by
     * SpiralRoot.checkPurchase; free until billing reports an active entitlement.
     */
    public static SnapcialPro proVersion = SnapcialPro.SNAPCIAL_FREE;

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Only an image larger than the request in some dimension is reduced. The step doubles
        // while both halved sides, divided by it, still exceed the request. For 4000×3000 asked at
        // 1000×1000, the halves 2000 and 1500 pass at step 1, so it becomes 2; then 1000 and 750
        // fail, so 2 is returned.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeBitmapFile(int maxSize, String path) {
        // An OutOfMemoryError or NullPointerException anywhere below is caught at the end;
        // collectGarbage runs and null is returned.
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size and allocates no pixels; if the file cannot be
            // read here, null is returned.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception unused) {
                return null;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = calculateInSampleSize(options, maxSize, maxSize);
            Bitmap decoded;
            try (FileInputStream in = new FileInputStream(file)) {
                decoded = BitmapFactory.decodeStream(in, null, decodeOptions);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            ExifInterface exifInterface = null;
            try {
                exifInterface = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap rotated = rotateBitmap(decoded, exifInterface.getAttributeInt("Orientation", 1));
            // A mutable result comes back as a mutable ARGB_8888 copy; an immutable one is
            // returned as is.
            if (rotated.isMutable()) {
                Bitmap copy = rotated.copy(Bitmap.Config.ARGB_8888, true);
                if (copy == rotated) {
                    rotated.recycle();
                }
                return copy;
            }
            return rotated;
        } catch (OutOfMemoryError | NullPointerException unused) {
            collectGarbage();
            return null;
        }
    }

    public static void collectGarbage() {
        try {
            // Any Exception from these calls is swallowed, so callers can invoke this from their
            // own catch blocks.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception unused) {
        }
    }

    public static double getAvailableMemory() {
        double maxMemory = (double) Runtime.getRuntime().maxMemory();
        double totalMemory = (double) Runtime.getRuntime().totalMemory();
        double nativeHeapAllocatedSize = (double) Debug.getNativeHeapAllocatedSize();
        double freeMemory = (double) Runtime.getRuntime().freeMemory();
        // Bytes still obtainable: the heap limit minus the heap in use minus the native heap
        // allocated. The result can be negative when native allocations are large.
        return maxMemory - (totalMemory - freeMemory) - nativeHeapAllocatedSize;
    }

    /** A bitmap from the app's assets ("file:///android_asset/" prefix allowed); null if unreadable. */
    public static Bitmap getBitmapFromAsset(android.content.Context context, String path) {
        // Accepts both plain asset names and the prefixed form made by listAssetPaths and
        // listStickerAssets.
        String name = path.startsWith("file:///android_asset/") ? path.substring("file:///android_asset/".length()) : path;
        try (java.io.InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | OutOfMemoryError e) {
            collectGarbage();
            return null;
        }
    }

    /** Where the store's downloads are written (com.syneno.jobs.downloadFile): one folder per item. */
    public static File getStorageDir(android.content.Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        return base != null ? base : context.getFilesDir();
    }

    /** "file:///android_asset/dir/name" for every asset in dir. */
    public static ArrayList<String> listAssetPaths(android.content.Context context, String dir) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            // A failed or null listing yields an empty list rather than null.
            String[] names = context.getAssets().list(dir);
            if (names != null) {
                for (String name : names) {
                    paths.add("file:///android_asset/" + dir + "/" + name);
                }
            }
        } catch (IOException ignored) {
        }
        return paths;
    }

    /** The gallery photo with that media id, downsampled toward size and turned upright. */
    public static Bitmap loadPhotoBitmap(android.content.Context context, long id, int orientation, int size, boolean mutable) {
        android.net.Uri uri = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        try {
            // The content resolver opens the image twice, first for the bounds and then to decode
            // with the computed sample size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = calculateInSampleSize(options, size, size);
            options.inJustDecodeBounds = false;
            options.inMutable = mutable;
            Bitmap bitmap;
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // A null decode is returned as is. orientation is a degree count passed to postRotate,
            // and 0 keeps the decoded bitmap.
            if (bitmap == null || orientation == 0) return bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException | SecurityException | OutOfMemoryError e) {
            collectGarbage();
            return null;
        }
    }

    public static ArrayList listStickerAssets(Activity activity) {
        try {
            ArrayList arrayList = new ArrayList();
            // Unlike listAssetPaths, a null listing returns null here, and any Throwable is
            // rethrown unchecked through sneakyThrow.
            String[] list = activity.getResources().getAssets().list("data/sticker1");
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    arrayList.add("file:///android_asset/data/sticker1/" + list[i]);
                }
                return arrayList;
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Bitmap rotated;
        Matrix matrix = new Matrix();
        float degrees = 0.0f;
        // EXIF codes 6, 3 and 8 give 90°, 180° and 270°. Any other nonzero code still goes through
        // createBitmap with an unrotated matrix, and only 0 returns the input object.
        if (orientation != 6) {
            if (orientation == 3) {
                degrees = 180.0f;
            } else if (orientation == 8) {
                degrees = 270.0f;
            }
        } else {
            degrees = 90.0f;
        }
        if (orientation != 0) {
            matrix.preRotate(degrees);
        }
        if (orientation != 0) {
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            rotated = bitmap;
        }
        return rotated;
    }

    public static int calculateMaxCellCount(float maxSize, int count) {
        // Budgets about 30 bytes per pixel for count square cells and caps each side at maxSize /
        // √count. With 2048 and 4 cells the cap is 1024; 120,000,000 free bytes give √1,000,000 =
        // 1000, so 1000 is returned. A budget that rounds to 0 falls back to the cap.
        int cellSize = (int) Math.sqrt(getAvailableMemory() / ((double) (count * 30.0f)));
        if (cellSize == 0) {
            cellSize = (int) (maxSize / Math.sqrt(count));
        }
        return Math.min(cellSize, (int) (maxSize / Math.sqrt(count)));
    }

    public static int calculateMaxTextureSize() {
        // Uses the same 30-bytes-per-pixel budget for one square, at most 2048. A zero or negative
        // budget falls back to 2048, because the square root of a negative is NaN, which casts to
        // 0.
        int size = (int) Math.sqrt(getAvailableMemory() / 30.0f);
        return size > 0 ? (int) Math.min(size, 2048.0f) : (int) 2048.0f;
    }

    /**
     * Returns degrees 0..359 around the center, measured from the positive x axis toward positive
     * y, which is clockwise on a y-down screen. Straight right gives 0, straight below 90,
     * straight left 180 and straight above 270; the center itself gives 0. The int cast truncates
     * fractions.
     */
    public static int calculateAngle(float x, float y, float centerX, float centerY) {
        if (x >= centerX && y < centerY) {
            return ((int) Math.toDegrees(Math.atan(((double) (x - centerX)) / (centerY - y)))) + 270;
        }
        if (x > centerX && y >= centerY) {
            return (int) Math.toDegrees(Math.atan(((double) (y - centerY)) / (x - centerX)));
        }
        if (x <= centerX && y > centerY) {
            return ((int) Math.toDegrees(Math.atan(((double) (centerX - x)) / (y - centerY)))) + 90;
        }
        if (x < centerX && y <= centerY) {
            return ((int) Math.toDegrees(Math.atan(((double) (centerY - y)) / (centerX - x)))) + 180;
        }
        return 0;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and erasure makes the cast unchecked,
        // so a checked exception passes through undeclared. The RuntimeException return type
        // exists only so callers can write throw sneakyThrow(th) and the compiler sees that branch
        // end.
        throw (T) thrown;
    }
}
