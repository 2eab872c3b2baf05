/*
 * A full-screen consent dialog that the user cannot cancel and can only leave by ticking a
 * checkbox and pressing Accept. The agreement sentence holds two clickable spans, which open the
 * terms-of-use and privacy-policy screens and clear the checkbox first. Pressing Accept while
 * unchecked shows an error and shakes the checkbox row. The binding is created in onCreateView and
 * read with !! in later callbacks, so those callbacks depend on the view already existing.
 */
package com.syneno.snapcial.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.syneno.snapcial.MainActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.TermOfUseActivity
import com.syneno.snapcial.databinding.FragmentPrivacyPolictAcceptBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacyPoliceAcceptFragment : DialogFragment() {
    var binding: FragmentPrivacyPolictAcceptBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window animation style has to be on the window before the dialog is shown, so it is
        // set here while the dialog is being built.
        dialog.window?.attributes?.windowAnimations = R.style.animationDialog
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Outside touches and back presses do nothing; in this class dismiss() is reached only
        // from Accept with the box ticked.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.parseColor("#40000000"))
        )
        // The view is inflated with no parent; the dialog window supplies the container.
        binding = FragmentPrivacyPolictAcceptBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for both width and height. It is applied in onStart, once the dialog
        // window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The span offsets below index into this exact text, so changing the wording means
        // recomputing them.
        val spannableString: SpannableString = SpannableString("I agree Privacy Policy and Terms of Use")

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The work runs on the main thread, and the empty catch swallows any failure,
                // including a failed cast of the host activity.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The box is cleared, so a user coming back from the document has to tick
                        // it again.
                        binding!!.checkPrivacyPolicy.isChecked = false
                        startActivity(
                            Intent(
                                activity as MainActivity,
                                TermOfUseActivity::class.java
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.parseColor("#65B5FF")
            }
        }

        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        binding!!.checkPrivacyPolicy.isChecked = false
                        startActivity(
                            Intent(
                                activity,
                                PrivacyPolicyActivity::class.java
                            ).putExtra("from", "PrivacyPolicy")
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.parseColor("#65B5FF")
            }
        }
        // The end offset is exclusive: 27..39 covers "Terms of Use" (T at 27, the text length is
        // 39) and 8..22 covers "Privacy Policy".
        spannableString.setSpan(clickableSpan, 27, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan1, 8, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.txtPrivacyPolicy.setText(spannableString)
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        binding!!.txtPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        // This colour shows while a link is being pressed.
        binding!!.txtPrivacyPolicy.highlightColor = Color.parseColor("#80FE5CE6")

        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.shake_1
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding!!.btnAccept.setOnClickListener {
            when {

                // A tap that arrives after the fragment is detached is ignored.
                !isAdded -> {

                }

                !binding!!.checkPrivacyPolicy.isChecked -> {
                    // Shake the checkbox row until the policy is accepted
                    binding!!.error.visibility = View.VISIBLE
                    binding!!.layoutCheckPrivacyPolicy.startAnimation(animation)
                }

                else -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * Cleared in onDestroyView so it holds no Views once the dialog's view is gone.
     */
    var cachedViews: MutableMap<Int, View> = LinkedHashMap()
    companion object {
        const val initialValue = 0
    }
}
