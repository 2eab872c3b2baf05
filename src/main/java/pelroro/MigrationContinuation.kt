/*
 * Calls the migration's B once, then returns false whatever B does.
 */
package pelroro

import androidx.datastore.migrations.SharedPreferencesMigration

suspend fun migrationContinuation(migration: SharedPreferencesMigration): Boolean {
    migration.B()
    return false
}
