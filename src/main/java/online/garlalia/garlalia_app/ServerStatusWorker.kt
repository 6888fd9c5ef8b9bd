package online.garlalia.garlalia_app

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import notifications.NotificationHelper
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

// Проверяет доступность сервера через /api/readyz.
// При восстановлении присылает уведомление — только если до этого был
// реально зафиксирован сбой, а не просто первый успешный ответ после установки.
//
// Дополнительно (тот же фоновый прогон): проверяет /api/app-update —
// не только аптайм сервера, но и выход новой версии самого APK.
class ServerStatusWorker(
    context: Context,
    parameters: WorkerParameters,
) : Worker(context, parameters) {
    // The status server's base URL, a setting so that runs here can point it at this machine.
    private val statusUrl: String
        get() = applicationContext.getSharedPreferences("garlalia", Context.MODE_PRIVATE)
            .getString("status_url", null) ?: "https://status-service.example"

    override fun doWork(): Result {
        val readiness = checkReadiness()

        val context = applicationContext
        val prefs = context.getSharedPreferences("garlalia", Context.MODE_PRIVATE)
        // This is read before the write below, so recovery is judged against the previous run's
        // state.
        val wasDown = prefs.getBoolean("server_was_down", false)

        // A null result from a network error or an unexpected response leaves the stored flag
        // untouched. Only an explicit 503 "unavailable" sets it, and only a 200 "ready" clears it.
        if (readiness != null) {
            prefs.edit().putBoolean("server_was_down", !readiness).apply()
        }

        when {
            readiness == true && wasDown -> NotificationHelper.serverRecovered(context)
        }

        if (readiness == true) {
            checkForAppUpdate(context)
        }

        // This always returns success, so WorkManager never retries a failed check.
        return Result.success()
    }

    private fun checkReadiness(): Boolean? {
        return try {
            val connection = URL("$statusUrl/api/readyz")
                .openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.requestMethod = "GET"
            connection.setRequestProperty("User-Agent", "StatusClientAndroid/0.1")

            val code: Int
            val body: String
            try {
                code = connection.responseCode
                body = when (code) {
                    200 -> connection.inputStream.bufferedReader().use { it.readText() }
                    // A 503 with no error stream reads as "", which then maps to null.
                    503 -> connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
                    else -> ""
                }
            } finally {
                connection.disconnect()
            }

            // This is a plain substring match on compact JSON. A body with spaces, such as
            // "status": "ready", gives null.
            when {
                code == 200 && body.contains("\"status\":\"ready\"") -> true
                code == 503 && body.contains("\"status\":\"unavailable\"") -> false
                else -> null
            }
        } catch (_: Exception) {
            null
        }
    }

    // Запрашивает публичный /api/app-update и показывает системное
    // уведомление о новой версии самого APK — только один раз на каждую
    // новую версию (см. notified_update_version).
    private fun checkForAppUpdate(context: Context) {
        try {
            val currentVersionCode = context.packageManager
                .getPackageInfo(context.packageName, 0).longVersionCode

            val connection = URL("$statusUrl/api/app-update?platform=android&version_code=$currentVersionCode")
                .openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty("User-Agent", "StatusClientAndroid/0.1")

            val body = try {
                if (connection.responseCode != 200) return
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }

            val json = JSONObject(body)
            if (!json.optBoolean("update_available", false)) return

            // A missing version_code defaults to 0, which the next check drops for any positive
            // installed code.
            val latestVersionCode = json.optLong("version_code", 0)
            if (latestVersionCode <= currentVersionCode) return

            val prefs = context.getSharedPreferences("garlalia", Context.MODE_PRIVATE)
            val lastNotified = prefs.getLong("notified_update_version", 0)
            if (lastNotified == latestVersionCode) return

            // The version is recorded before notifying, so each version is announced at most once.
            prefs.edit().putLong("notified_update_version", latestVersionCode).apply()
            NotificationHelper.updateAvailable(context, json.optString("version_name", latestVersionCode.toString()))
        } catch (_: Exception) {
            // тихо ничего не делаем — как и checkReadiness выше
        }
    }
}
