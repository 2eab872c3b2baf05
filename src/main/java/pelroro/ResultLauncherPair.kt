package pelroro

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

// Associates an [ActivityResultContract] with its callback [ActivityResultCallback].
class ResultLauncherPair(
    val contract: ActivityResultContract<*, *>,
    val callback: ActivityResultCallback<*>
)
