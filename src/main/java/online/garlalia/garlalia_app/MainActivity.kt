/*
 * Each onCreate builds a fresh analytics wrapper and resubmits the periodic work under one fixed
 * name, so later creations update that work instead of adding more.
 */
package online.garlalia.garlalia_app

import android.app.Activity
import android.os.Bundle
import app.tasks.AnalyticsManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.TimeUnit
import work.PeriodicRequestSpec
import workimpl.WorkManagerImpl
import workmodel.OperationCompleter

// The start: creates the analytics manager and enqueues (or updates) the
// periodic server status check, every 15 minutes.
class MainActivity : Activity() {
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Its future receives the outcome once the engine has finished the enqueue or update.
     */
    lateinit var statusCheck: OperationCompleter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager = AnalyticsManager(FirebaseAnalytics.getInstance(this))
        // getInstance keys on the application context, so the engine outlives this activity.
        statusCheck = WorkManagerImpl.getInstance(this).enqueueUniquePeriodicWork(
            "garlalia-server-status",
            PeriodicRequestSpec(ServerStatusWorker::class.java, 15, TimeUnit.MINUTES),
        )
    }
}
