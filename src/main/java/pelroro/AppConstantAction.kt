package pelroro

import com.syneno.customTabOpen
import com.syneno.snapcial.VApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun appConstantAction()  {
    // Returns once the listener is attached, whatever the task's outcome.
    withContext(Dispatchers.b) {
        FontsLiveData().execute(getEncryptedString(VApp.instance)).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Posted only on success; a failed task leaves customTabOpen unchanged.
                customTabOpen.postValue(1)
            }
        }
    }
}
