package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

class BackgroundCategorySaveTask(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding,
    private val label: String
){
    suspend fun load() {
        // Passes activity, binding and label to SaveCategoriesCoroutine, with the last argument always true.
        SaveCategoriesCoroutine(activity, binding, label, true).run()
    }
}
