package pelroro

import com.syneno.customTabOpen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun appConstantAction()  {
    // The font list is fetched and stored (FontListFetcher).
    withContext(Dispatchers.IO) {
        FontListFetcher().fetch().let { isSuccessful ->
            if (isSuccessful) {
                // Posted only on success; a failed task leaves customTabOpen unchanged.
                customTabOpen.postValue(1)
            }
        }
    }
}
