/*
 * Resumption state for TemplateListMenuViewModel.fetchTemplates: invokeSuspend stores the whole
 * Result object, flags state with the sign bit and calls fetchTemplates again with this
 * continuation and the fixed arguments 0, null and false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.lifecycle.MutableLiveData
import com.syneno.snapcial.template.menu.viewModel.TemplateListMenuViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TemplateListMenuContinuation(
    private val viewModel: TemplateListMenuViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var state: Int = 0
    var liveData: MutableLiveData<List<TemplateListMenuItem>>? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or Integer.MIN_VALUE
        return viewModel.fetchTemplates(0, null, this, false)
    }
}
