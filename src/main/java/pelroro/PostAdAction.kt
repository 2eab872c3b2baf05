package pelroro

import com.syneno.collagelib.CollageActivity

/**
 * What the collage screen does once the interstitial is closed (ActionHandler kind 1): kind 2
 * opens the chosen template suggestion [token] in the template editor with the collage's photos
 * (MultiActionFunction kind 2); the result comes back through CollageCallback2 kind 1.
 */
class PostAdAction(
    private val kind: Int,
    private val activity: CollageActivity,
    private val token: String
) : () -> Unit {
    override fun invoke() {
        MultiActionFunction(kind, activity, token).invoke()
    }
}
