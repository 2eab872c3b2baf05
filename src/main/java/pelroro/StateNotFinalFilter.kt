/*
 * A predicate that is true for any DataStore State other than Final.
 */
package pelroro

import androidx.datastore.core.Final
import androidx.datastore.core.State

class StateNotFinalFilter : suspend (State<*>) -> Boolean {
    override suspend fun invoke(state: State<*>): Boolean {
        return state !is Final
    }
}
