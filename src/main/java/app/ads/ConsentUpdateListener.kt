/*
 * Both answers test and set the shared flag first. A second answer, or one arriving after the
 * timeout, is ignored.
 */
package app.ads

import android.content.Context
import app.battery.util.BatteryUtils
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentStatus
import kotlin.jvm.internal.Ref

/**
 * Legacy consent answer: stores the status and hands it on once; a failure hands on "UNKNOWN".
 * answered is shared with the one-second timeout, so only the first of them reaches the callback.
 */
class ConsentUpdateListener(
    private val answered: Ref.BooleanRef,
    private val context: Context,
    private val callback: AdInitCallback
) : ConsentInfoUpdateListener {

    override fun onConsentInfoUpdated(status: ConsentStatus) {
        if (answered.element) return
        answered.element = true
        // The status name is stored before the callback runs. A failure stores nothing, so the
        // earlier stored status stays.
        BatteryUtils.setConsentStatus(context, status.name)
        callback(status.name)
    }

    override fun onFailedToUpdateConsentInfo(reason: String?) {
        if (answered.element) return
        answered.element = true
        callback("UNKNOWN")
    }
}
