/*
 * Handles clicks on a rate-us dialog. Mode 0 asks for a Play in-app review when
 * CommonUtils.savedFloat is above 4.0 and otherwise opens a suggestion dialog. In both cases it
 * then stores app setting 43 and dismisses the calling dialog. Any other mode dismisses the dialog
 * and opens the store page. The suggestion dialog's yes button reuses this class with mode 1.
 */
package pelroro

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.syneno.CommonUtils
import com.syneno.SuggestionTextWatcher
import com.syneno.launchWindowTask
import com.syneno.saveAppSetting
import com.syneno.snapcial.R

import kotlin.jvm.internal.Ref

class RateUsClickListener(
    val activity: Activity,
    val dialog: Dialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val dialog = this.dialog
                val activity = this.activity
                // The test is strictly greater: a value of 4.5 goes to the review flow, while 4.0
                // itself opens the suggestion dialog.
                if (CommonUtils.savedFloat > 4.0) {
                    if (!activity.isFinishing) {
                        // Falls back to the activity when the application context is null;
                        // MultiCallback, built with 4, handles completion of the review request.
                        val context: Context = activity.applicationContext ?: activity
                        val reviewManager = ReviewManagerFactory.create(context)
                        @Suppress("UNCHECKED_CAST")
                        val requestReviewFlow = reviewManager.requestReviewFlow() as Task<Any?>
                        requestReviewFlow.addOnCompleteListener(
                            MultiCallback(4, activity, reviewManager)
                        )
                    }
                } else {
                    Dialog(activity, R.style.DialogSlideAnim).apply {
                        setContentView(R.layout.dialog_suggestion)
                        // Feedback reason shared by the dialog's listeners
                        val reason = Ref.ObjectRef<String>()
                        // Starts empty. The no button, the radio group listener and the text
                        // watcher all hold this same Ref, so a reason set by one is seen by the
                        // others.
                        reason.element = ""
                        window?.launchWindowTask()
                        window!!.setBackgroundDrawableResource(R.color.dialogbg)
                        setCanceledOnTouchOutside(false)
                        setCancelable(true)
                        findViewById<View>(R.id.btn_no).setOnClickListener(
                            ClickDispatcher(0, activity, this, reason)
                        )
                        findViewById<View>(R.id.btn_yes).setOnClickListener(
                            RateUsClickListener(activity, this, 1)
                        )
                        findViewById<RadioGroup>(R.id.radioGroupFeedback)
                            .setOnCheckedChangeListener(ReasonRadioListener(reason, this))
                        findViewById<AppCompatEditText>(R.id.editTextOtherReason).addTextChangedListener(
                            SuggestionTextWatcher(reason)
                        )
                        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                            DisplayMetrics()
                        )
                        // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                        // dimensions.
                        window!!.setLayout(-1, -1)
                        // The dialog is built even while the activity is finishing, but it is
                        // shown only when the activity is not finishing.
                        if (!activity.isFinishing) {
                            show()
                        }
                    }
                }
                // Reached after either branch, so setting 43 is saved as the string "true"
                // whatever the rating was.
                saveAppSetting(43, true.toString())
                dialog.dismiss()
                return
            }

            else -> {
                // While the activity is finishing, this branch does nothing and leaves the dialog
                // open.
                if (!activity.isFinishing) {
                    dialog.dismiss()
                    // FLAG_ACTIVITY_NEW_TASK lets the view intent start its own task. If nothing
                    // can handle the intent, the exception is swallowed after the dialog has
                    // already been dismissed.
                    try {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "http://play.google.com/store/apps/details?id=com.syneno.snapcial"
                                )
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: Exception) {
                        // No app can open the store page
                    }
                    return
                }
                return
            }
        }
    }
}
