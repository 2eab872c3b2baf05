/*
 * Handles TuSdk camera events for the camera shortcut screen. Each capture runs a CaptureImages
 * task on a newly built three-thread pool with the captured image. The success or failure outcome
 * is then posted to the UI thread as a runnable that holds cameraShortcut and the fragment. An
 * album request only builds a local bundle when the app is not the free version. Component errors
 * are ignored, and async capture returns false.
 */
package com.syneno.snapcial.activity

import android.app.Activity
import android.os.Bundle
import com.syneno.collagelib.Utility
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.asyctask.CaptureImages
import com.syneno.snapcial.asyctask.OnCapture
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.lasque.tusdk.core.TuSdkResult
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.impl.components.camera.TuCameraFragment
import pelroro.CaptureFailedRunnable
import pelroro.CaptureSuccessRunnable

internal class SampleCameraDelegate(
    private val activity: Activity,
    private val cameraShortcut: CameraShortcut
) : TuCameraFragment.TuCameraFragmentDelegate {
    override fun onTuCameraFragmentCaptured(
        tuCameraFragment: TuCameraFragment,
        tuSdkResult: TuSdkResult
    ) {
        // A new pool is created for each capture: three fixed threads, zero keep-alive, and a
        // queue for up to 15 waiting tasks. Only one task is submitted here, so the queue bound is
        // never reached.
        val executorService = ThreadPoolExecutor(
            3,
            3,
            0L,
            TimeUnit.MILLISECONDS, ArrayBlockingQueue(15)
        )
        CaptureImages(activity, object : OnCapture {
            override fun onSuccess(path: String) {
                // runOnUiThread runs the runnable at once if already on the UI thread, and posts
                // it otherwise.
                activity.runOnUiThread(
                    CaptureSuccessRunnable(
                        7,
                        cameraShortcut,
                        tuCameraFragment
                    )
                )
            }

            override fun onCaptureFailed(path: String) {
                activity.runOnUiThread(
                    CaptureFailedRunnable(
                        1,
                        cameraShortcut,
                        tuCameraFragment
                    )
                )
            }
        })
            .executeOnExecutor(
                executorService,
                tuSdkResult.image
            )
        // shutdown() only refuses new tasks. The submitted capture still runs to completion, and
        // then the pool's threads exit.
        executorService.shutdown()
    }

    override fun onTuAlbumDemand(tuCameraFragment: TuCameraFragment) {

        // The free version does nothing here. Any other version fills a local bundle with the
        // click and pro labels.
        when (Utility.proVersion) {
            SnapcialPro.SNAPCIAL_FREE -> {

            }
            else -> {
                val bundle = Bundle()
                bundle.putString("click","gallery")
                bundle.putString("is_pro", "true")

            }

        }

    }

    override fun onComponentError(
        tuFragment: TuFragment,
        tuSdkResult: TuSdkResult,
        error: Error
    ) {
    }

    override fun onTuCameraFragmentCapturedAsync(
        tuCameraFragment: TuCameraFragment,
        tuSdkResult: TuSdkResult
    ): Boolean {
        return false
    }
}
