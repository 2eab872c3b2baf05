/*
 * In-memory WorkManager token store keyed by WorkGenerationalId: tokenFor creates a token on first
 * request and returns that same token afterwards, while remove drops by exact id or by work spec
 * id.
 */
package pelroro

import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId

class StartStopTokenRegistry : StartStopTokens {
    val tokens = LinkedHashMap<WorkGenerationalId, StartStopToken>()

    override fun contains(id: WorkGenerationalId): Boolean {
        return tokens.containsKey(id)
    }

    override fun remove(id: WorkGenerationalId): StartStopToken? {
        return tokens.remove(id)
    }

    override fun tokenFor(id: WorkGenerationalId): StartStopToken {
        return tokens.getOrPut(id) { StartStopToken(id) }
    }

    override fun remove(workSpecId: String): List<StartStopToken> {
        // Matches are copied out first, so the map is not changed while it is being filtered;
        // every generation of the spec is removed.
        val toRemove = tokens.filter { it.key.workSpecId == workSpecId }
        toRemove.keys.forEach { tokens.remove(it) }
        return toRemove.values.toList()
    }
}
