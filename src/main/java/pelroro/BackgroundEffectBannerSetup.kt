/*
 * Sets up the background effect editor screen after an 800 ms pause. It hides the action bar,
 * starts the Lottie animation, jumps the motion layout to its end state and wires the click
 * listeners. Each view gets a BackgroundEffectClickListener with an int code, an
 * ExitClickListener, or the activity itself. It then sets isLarge, shows relativeLayout8, syncs
 * the banner placement and starts BackgroundEffectsLoader2 with the intent extras. Finally it
 * observes the view model's selected images and calls useBackground.
 */
package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.backgroundremover.adapter.isLarge
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Must be called from a coroutine; if that coroutine is cancelled during the delay, delay throws
 * CancellationException and none of the setup below runs.
 */
suspend fun BackgroundEffectEditorActivity.setupBackgroundEffectBanner() {
    delay(800)

    val extras = intent.extras

    with(binding) {

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.hide()
        supportActionBar?.setDisplayShowTitleEnabled(false)

        lottieView.playAnimation()

        // Setting progress directly puts the motion layout in its end state without playing the
        // transition.
        motionLayout.progress = 1.0f

        // The int code picks the action inside BackgroundEffectClickListener; relativeLayout6 and
        // textView3 both get code 2, so they act the same.
        textView2.setOnClickListener(
            BackgroundEffectClickListener(
                this@setupBackgroundEffectBanner,
                this@with,
                0
            )
        )

        textView6.text = "GET PRO"

        linearLayout4.setOnClickListener(
            BackgroundEffectClickListener(
                this@setupBackgroundEffectBanner,
                this@with,
                1
            )
        )

        relativeLayout8.setOnClickListener(
            ExitClickListener(0)
        )

        relativeLayout6.setOnClickListener(
            BackgroundEffectClickListener(
                this@setupBackgroundEffectBanner,
                this@with,
                2
            )
        )

        textView3.setOnClickListener(
            BackgroundEffectClickListener(
                this@setupBackgroundEffectBanner,
                this@with,
                2
            )
        )

        textView1.setOnClickListener(
            BackgroundEffectClickListener(
                this@setupBackgroundEffectBanner,
                this@with,
                3
            )
        )

        // Passing the activity as the listener means it implements View.OnClickListener and must
        // tell these views apart in its own onClick.
        imageView7.setOnClickListener(this@setupBackgroundEffectBanner)
        relativeLayout1.setOnClickListener(this@setupBackgroundEffectBanner)
        button1.setOnClickListener(this@setupBackgroundEffectBanner)
        button2.setOnClickListener(this@setupBackgroundEffectBanner)
        imageView1.setOnClickListener(this@setupBackgroundEffectBanner)
        relativeLayout10.setOnClickListener(this@setupBackgroundEffectBanner)
        relativeLayout4.setOnClickListener(this@setupBackgroundEffectBanner)
        relativeLayout5.setOnClickListener(this@setupBackgroundEffectBanner)
        relativeLayout12.setOnClickListener(this@setupBackgroundEffectBanner)
        relativeLayout9.setOnClickListener(this@setupBackgroundEffectBanner)
        imageView5.setOnClickListener(this@setupBackgroundEffectBanner)
        relativeLayout11.setOnClickListener(this@setupBackgroundEffectBanner)
        imageView2.setOnClickListener(this@setupBackgroundEffectBanner)
        textView4.setOnClickListener(this@setupBackgroundEffectBanner)
        imageView4.setOnClickListener(this@setupBackgroundEffectBanner)
        imageView3.setOnClickListener(this@setupBackgroundEffectBanner)
        imageView6.setOnClickListener(this@setupBackgroundEffectBanner)

        linearLayout2.setOnClickListener(
            ExitClickListener(0)
        )

        // isLarge is a top-level property imported from the adapter package, so any code that
        // reads it sees this value, not just this screen.
        isLarge = true

        relativeLayout8.setVisibility(View.VISIBLE)

        syncPlacement(
            "Banner_Editor"
        )

        // Loading runs in its own coroutine tied to the activity lifecycle and is not awaited, so
        // the listener and observer below are set while it may still be running.
        lifecycleScope.launch {
            BackgroundEffectsLoader2(
                extras,
                this@setupBackgroundEffectBanner,
                this@with
            ).load()
        }

        includeOffline.root.setOnClickListener(
            BackgroundEffectClickListener(
                this@setupBackgroundEffectBanner,
                this@with,
                4
            )
        )

        viewModel
            .selectedImagesExposed
            .observe(
                this@setupBackgroundEffectBanner,
                FunctionObserver(
                    1,
                    BackgroundEditorCallback(
                        this@setupBackgroundEffectBanner,
                        2
                    )
                )
            )

        // Runs last, after the observer above is registered.
        viewModel.useBackground()
    }
}
