/*
 * Turns a settings action code into navigation: 0 goes back, 1 opens the privacy policy, 2 opens
 * the terms of use, and any other code opens the same policy activity with a different "from"
 * extra.
 */
package pelroro

import android.content.Intent
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.activity.TermOfUseActivity

class SettingNavigationAction(
 val activity: SettingActivity,
 val type: Int,
) : () -> Unit {
    override fun invoke() {
        when(type){
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                activity.startActivity(
                    Intent(activity, PrivacyPolicyActivity::class.java)
                        .putExtra("from", "PrivacyPolicy")
                )
            }

            2 -> {
                activity.startActivity(
                    Intent(activity, TermOfUseActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }

            else -> {
                // Codes 1 and above 2 open the same activity; only the "from" extra tells them
                // apart.
                activity.startActivity(
                    Intent(activity, PrivacyPolicyActivity::class.java)
                        .putExtra("from", "OpenLic")
                )
            }
        }
    }
}
