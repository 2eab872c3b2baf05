/*
 * Schedules and cancels exact alarms that send an ACTION_DELAY_MET intent to SystemAlarmService
 * for a work id. setDelayedAlarm reuses the request code stored for that id and cancels any alarm
 * under it, or allocates and stores a new code, then sets the alarm. Both methods build the intent
 * the same way, so a cancel can match an alarm set earlier for the same id and code.
 */
package pelroro

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.CommandHandler
import androidx.work.impl.background.systemalarm.SystemAlarmService
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.IdGenerator

internal object AlarmScheduler {
    init {
        Logger.tagWithPrefix("Alarms")
    }

    val pendingFlags = 0

    /**
     * Cancels the alarm under requestCode for id; nothing happens when getService returns null or
     * the alarm service is unavailable.
     */
    fun cancelDelayedAlarm(
        context: Context,
        id: WorkGenerationalId,
        requestCode: Int,
    ) {
        val alarmManager = context.getSystemService("alarm") as AlarmManager?
        CommandHandler.f
        val intent = Intent(context, SystemAlarmService::class.java)
            .setAction("ACTION_DELAY_MET")
        CommandHandler.d(intent, id)
        val pendingIntent = PendingIntent.getService(context, requestCode, intent, 603979776)
        val manager = alarmManager
        if (pendingIntent != null && manager != null) {
            Logger.get()
            id.toString()
            manager.cancel(pendingIntent)
        }
    }

    fun setDelayedAlarm(
        context: Context,
        database: WorkDatabase,
        id: WorkGenerationalId,
        delayMillis: Long,
    ) {
        val systemIdDao = database.systemIdInfoDao()
        val systemId = systemIdDao.getSystemIdInfo(id)
        val delayId: Int
        // A known id keeps its request code, so the old alarm is cancelled before the new one is
        // set.
        if (systemId != null) {
            delayId = systemId.systemId
            cancelDelayedAlarm(context, id, delayId)
        } else {
            val idGenerator = IdGenerator(database)
            // Allocates a new id inside a database transaction.
            val nextId = database.runInTransaction(CallableAdapter(com.facebook.j(idGenerator, 3), 12))
            // The transaction result comes back untyped and is converted through Number to get the
            // request code.
            delayId = (nextId as Number).toInt()
            // Storing the code lets a later call for the same work id find and cancel this alarm.
            systemIdDao.insertSystemIdInfo(
                SystemIdInfo(
                    id.workSpecId,
                    id.generation,
                    delayId
                )
            )
        }
        val alarmManager = context.getSystemService("alarm") as AlarmManager?
        CommandHandler.f
        val intent = Intent(context, SystemAlarmService::class.java)
            .setAction("ACTION_DELAY_MET")
        CommandHandler.d(intent, id)
        val pendingIntent = PendingIntent.getService(context, delayId, intent, 201326592)
        if (alarmManager != null) {
            // With no alarm service the alarm is skipped without error.
            alarmManager.setExact(0, delayMillis, pendingIntent)
        }
    }
}
