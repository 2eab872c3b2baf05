package com.elvalia.lyrebirdlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ironsource.mediationsdk.IronSource;
import com.syneno.collagelib.Utility;
import com.syneno.imagesavelib.LargeImageActivity;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.MainActivity;
import com.syneno.snapcial.R;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pelroro.CancelClickListener;
import pelroro.CancelListener;
import pelroro.DialogSizer;
import pelroro.NoClickListener;

public class FullEffectFragmentCamera extends Fragment implements OnSnapcialAdsFinished {

    public static final String TAG = FullEffectFragmentCamera.class.getName();

    public Context context;
    public Bitmap bitmap;
    public EffectFragment effectFragment;

    public Bitmap sourceBitmap;
    public View rootView;
    public ImageView imageView;

    public View headerView;

    //saving

    public String photoDirectory;
    public String fileName = "";
    public String savedPath = "";



    public void openLargeImage(String path) {


        // Opens the saved image in LargeImageActivity, marked as a still image with flag "Saved".
        getActivity().startActivity(new Intent(getActivity(), LargeImageActivity.class).putExtra("iimage", path).putExtra("isVideo", false).putExtra("flag", "Saved"));
        Toast.makeText(getActivity(), "Image has been saved to the /SD" + getActivity().getString(R.string.directory) + " folder.", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns a new bitmap of the same size and config: the source, then a blurred square near the
     * bottom-right corner, then the watermark on top of it. The order matters, because each layer
     * covers the one before it.
     */
    public Bitmap applyWatermark(Bitmap mBitmap,Bitmap waterMarkBitmap){

        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, mBitmap.getConfig());

        Bitmap waterMarkBitmapFinal;
        double density = getResources().getDisplayMetrics().density;

        // The watermark side is the image width divided by a density-banded factor, using integer
        // division, then passed through MainActivity.dpToPx. For example, width 1080 at density
        // 2.0 gives 1080 / 17 = 63.
        if(density >= 4.0){
            waterMarkBitmapFinal = Bitmap.createScaledBitmap(waterMarkBitmap, (int) MainActivity.dpToPx(getActivity(), w/34), (int) MainActivity.dpToPx(getActivity(), w/34), false);
        }else if(density >= 3 && density< 4){
            waterMarkBitmapFinal = Bitmap.createScaledBitmap(waterMarkBitmap, (int) MainActivity.dpToPx(getActivity(), w/25), (int) MainActivity.dpToPx(getActivity(), w/25), false);
        }else if(density >= 2){
            waterMarkBitmapFinal = Bitmap.createScaledBitmap(waterMarkBitmap, (int) MainActivity.dpToPx(getActivity(), w/17), (int) MainActivity.dpToPx(getActivity(), w/17), false);
        }else if(density >=1.5 && density<2 ){
            waterMarkBitmapFinal = Bitmap.createScaledBitmap(waterMarkBitmap, (int) MainActivity.dpToPx(getActivity(), w/12), (int) MainActivity.dpToPx(getActivity(), w/12), false);
        }else if(density >=1 && density < 1.5){
            waterMarkBitmapFinal = Bitmap.createScaledBitmap(waterMarkBitmap, (int) MainActivity.dpToPx(getActivity(), w/10), (int) MainActivity.dpToPx(getActivity(), w/10), false);
        }else{
            waterMarkBitmapFinal = Bitmap.createScaledBitmap(waterMarkBitmap, (int) MainActivity.dpToPx(getActivity(), w/6), (int) MainActivity.dpToPx(getActivity(), w/6), false);
        }

        Canvas mCanvas = new Canvas(result);

        mCanvas.drawBitmap(mBitmap, 0, 0, null);

        // The patch is cut from the same rectangle the watermark is later drawn into, 50 px in
        // from the right and bottom edges, so the blurred backdrop sits exactly under it. The
        // source must be at least the scaled watermark size plus 50 in each direction, or
        // createBitmap throws IllegalArgumentException.
        Bitmap blurBitmap = Bitmap.createBitmap(mBitmap, mCanvas.getWidth() - (waterMarkBitmapFinal.getWidth()+50), mCanvas.getHeight() -( waterMarkBitmapFinal.getHeight()+50)  , waterMarkBitmapFinal.getWidth() , waterMarkBitmapFinal.getHeight());


        RenderScript rs = RenderScript.create(getActivity());

        // the blur is applied in place on the same allocation
        Allocation input = Allocation.createFromBitmap(rs, blurBitmap);

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, input.getElement());
        script.setInput(input);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        script.setRadius(25);
        script.forEach(input);
        // Writes the blurred pixels back into the patch bitmap before it is drawn onto the result.
        input.copyTo(blurBitmap);

        rs.destroy();

        mCanvas.drawBitmap(blurBitmap, mCanvas.getWidth() - (waterMarkBitmapFinal.getWidth()+50), mCanvas.getHeight() -( waterMarkBitmapFinal.getHeight()+50) , new Paint(Paint.FILTER_BITMAP_FLAG));

        mCanvas.drawBitmap(waterMarkBitmapFinal, mCanvas.getWidth() - (waterMarkBitmapFinal.getWidth()+50) , mCanvas.getHeight() - ( waterMarkBitmapFinal.getHeight()+50), new
                Paint(Paint.FILTER_BITMAP_FLAG));
        return result;

    }

    public void myClickHandler(View view) {
        if (view.getId() == R.id.button_apply_filter) {


            // With no source bitmap, applying only ends editing and nothing is saved.
            if (sourceBitmap == null) {
                effectFragment.finishEditing();
            } else {

                new Parameter(effectFragment.parameter);

                effectFragment.finishEditing();
                // Runs the save on its own pool of 3 threads with a queue of 15. Calling shutdown
                // right after submitting still lets the queued task run; the threads exit once it
                // finishes.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(15));
                new SaveImageTask(sourceBitmap).executeOnExecutor(executor);
                executor.shutdown();

            }

        } else if (view.getId() == R.id.button_cancel_filter) {

            effectFragment.finishEditing();


            final Dialog dialog_cancel = new Dialog(getActivity(), R.style.DialogSlideAnim);
            dialog_cancel.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_cancel.setContentView(R.layout.dialog_native_cust);
            dialog_cancel.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
            dialog_cancel.setCanceledOnTouchOutside(false);
            dialog_cancel.setCancelable(true);
            dialog_cancel.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            Random rndm = new Random();
            dialog_cancel.setOnCancelListener(new CancelListener(this));

            LinearLayout layout_footer = (LinearLayout) dialog_cancel.findViewById(R.id.layout_footer_main);

            dialog_cancel.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this, dialog_cancel));
            dialog_cancel.findViewById(R.id.btn_no).setOnClickListener(new NoClickListener(this, dialog_cancel));
            dialog_cancel.findViewById(R.id.btn_yes).setOnClickListener(new YesClickListener(this, dialog_cancel));

            // The dialog footer is shown only in the free version.
            if (!Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE))
                layout_footer.setVisibility(View.GONE);
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int hight = WindowManager.LayoutParams.MATCH_PARENT;
            DialogSizer.applySize(display, dialog_cancel, width, hight);

        } else {

            // Every other button makes the header visible again and is then handed to the effect
            // fragment.
            if (headerView == null) {
                headerView = getView().findViewById(R.id.full_fragment_apply_filter_header);
            }

            switch (view.getId()) {
                case R.id.button_lib_ok:
                    headerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.button_lib_cancel:
                    headerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.tilt_ok:
                    headerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.tilt_cancel:
                    headerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.button_filter_reset:
                    headerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.button_auto_set_parameters:
                    headerView.setVisibility(View.VISIBLE);
                    break;
                default:
                    headerView.setVisibility(View.VISIBLE);
            }
            effectFragment.handleClick(view.getId());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The image view exists only after onCreateView, so the bitmap is set here. A null bitmap
        // leaves the view empty.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = getActivity();
        getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.full_fragment_effect_camera, container, false);
        imageView = rootView.findViewById(R.id.imageView1);
        headerView = rootView.findViewById(R.id.full_fragment_apply_filter_header);


        Log.e(TAG + "", "imageView is null " + (imageView == null));
        // The effect fragment is looked up by tag first, so recreating the view does not add a
        // second copy. Its callbacks are set on every pass, so they point at this instance.
        if (effectFragment == null) {
            FragmentManager fm = getChildFragmentManager();
            effectFragment = (EffectFragment) fm.findFragmentByTag("MY_FRAGMENT");
            if (effectFragment == null) {
                effectFragment = new EffectFragment();
                Log.e(TAG, "EffectFragment == null");
                // The new child receives this fragment's arguments unchanged.
                effectFragment.setArguments(getArguments());
                FragmentManager fragManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction fragTransaction = fragManager.beginTransaction();
                fragTransaction.add(R.id.fragment_place, effectFragment, "MY_FRAGMENT");
                fragTransaction.commit();
            }
            FragmentManager fragManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction fragTransaction = fragManager.beginTransaction();
            fragTransaction.show(effectFragment);
            fragTransaction.commit();
            EffectFragment effectFragment2 = effectFragment;
            effectFragment2.fullBitmapReady = new EffectCallbackL(this);
            effectFragment2.hideHeaderListener = new EffectCallbackM(this);

        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to IronSource with the host activity.
        IronSource.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(getActivity());

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    public interface HideHeaderListener {
    }

    public interface FullBitmapReady {

    }


    /**
     * Connects in the constructor, scans the file once connected, and disconnects when the scan
     * completes. Each instance handles exactly one file.
     */
    public final class MediaScanConnection implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection scanner;

        public MediaScanConnection(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            this.scanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            this.scanner.scanFile(this.filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            this.scanner.disconnect();
        }
    }

    public class SaveImageTask extends AsyncTask {

        public Dialog progressDialog;
        public Bitmap resultBitmap = null;
        public Bitmap sourceBitmap;

        public SaveImageTask(Bitmap fan) {
            this.sourceBitmap = fan;

            if (this.sourceBitmap != null) {

                if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Waits for the save to finish, so the viewer gets its path.
                            if (getStatus() != Status.FINISHED) { handler.postDelayed(this, 100); return; }
                            // Skips the dialog and the viewer if the activity is gone or finishing
                            // by the time the delay ends.
                            if (FullEffectFragmentCamera.this.getActivity() != null && !FullEffectFragmentCamera.this.getActivity().isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                openLargeImage(savedPath);
                            }

                        }
                    };
                    // In the free version the viewer opens 5000 ms after the task is created, or
                    // once saving has finished if that is later. It opens savedPath, which
                    // onPostExecute sets when the save succeeds.
                    handler.postDelayed(runnable, 5000);
                }
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // Raises this worker thread's priority so the save runs ahead of normal background
            // work.
            android.os.Process.setThreadPriority(-8);
            // If the watermark resource cannot be loaded or applied, the image is saved without it
            // rather than not at all.
            if (effectFragment.watermarkEnabled) {
                try {
                    Bitmap waterMark = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_watermark)).getBitmap();
                    resultBitmap = applyWatermark(sourceBitmap, waterMark);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    resultBitmap = sourceBitmap;
                }catch (NullPointerException e){
                    resultBitmap = sourceBitmap;
                }
            }
            else
                resultBitmap = sourceBitmap;


            File myDir;

            photoDirectory = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();

            myDir = new File(photoDirectory + getActivity().getString(R.string.directory));
            myDir.mkdirs();

            long date = System.currentTimeMillis();
            // Files are named by the current time in milliseconds, so a save replaces only a file
            // with the same name.
            fileName = date + ".jpg";
            File file = new File(myDir, fileName);

            if (file.exists()) file.delete();


            FileOutputStream fos = null;
            try {

                fos = new FileOutputStream(file);
                if (!resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    return null;
                }
                fos.flush();
            } catch (NullPointerException e) {
                return null;
            }
            catch (Exception e) {

                e.printStackTrace();
                return null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The path is returned only when writing succeeded; otherwise null is returned.
            return file.getAbsolutePath();
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            progressDialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            // 1 is FEATURE_NO_TITLE, 1024 is FLAG_FULLSCREEN, 0 is VISIBLE and -1 is MATCH_PARENT.
            progressDialog.requestWindowFeature(1);
            progressDialog.setContentView(R.layout.dialog_loading);
            progressDialog.getWindow().addFlags(1024);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            progressDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by the user. Only the delayed runnable or
            // onPostExecute closes it.
            progressDialog.setCancelable(false);
            TextView txt_loading = (AppCompatTextView) progressDialog.findViewById(R.id.txt_loading);
            txt_loading.setVisibility(0);
            txt_loading.setText("Saving Image");
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            progressDialog.getWindow().setLayout(-1, -1);
            // The dialog is shown only while the activity is alive, to avoid a window attached to
            // a finishing activity.
            if (getActivity() != null && !getActivity().isFinishing())
                this.progressDialog.show();
        }

        @Override
        protected void onPostExecute(Object object) {
            String path = (String) object;
            super.onPostExecute(object);
            if (path != null) {
                // Stored so that the delayed runnable in the constructor can open the saved file.
                savedPath = path;
                new MediaScanConnection(getActivity().getApplicationContext(), new File(path));

                // Registers the new file with the media store so it appears in galleries.
                MediaScannerConnection.scanFile(getActivity(), new String[]{path}, null,
                        new ImageScanCompletedListener(this));
            } else if (getActivity() != null && !getActivity().isFinishing()) {
                Toast.makeText(getActivity(), "Image not saved...", Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        }
    }
}
