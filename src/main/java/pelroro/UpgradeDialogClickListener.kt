package pelroro

import android.view.View
import com.syneno.snapcial.fragment.UpgradeToProDialog

class UpgradeDialogClickListener(
    private val `$this_onViewCreated`: UpgradeToProDialog,
    private val `$onclick`: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 reports "purchase"; any other value reports "watermark". The dialog closes first, and
        // dismissAllowingStateLoss also works after state has been saved.
        when (`$onclick`) {

            0 -> {

                `$this_onViewCreated`.dismissAllowingStateLoss()

                `$this_onViewCreated`.callback?.invoke(
                    "purchase"
                )

            }

            else -> {

                `$this_onViewCreated`.dismissAllowingStateLoss()

                `$this_onViewCreated`.callback?.invoke(
                    "watermark"
                )

            }

        }
    }

}
