/*
 * Checks the main screen's interstitial ads against the ads SDK stubs, where a load succeeds at
 * once and a shown ad reports its dismissal on the main looper. The first test opens a document
 * row three times: the ad shows only on the third, and a new ad is loaded after the dismissal. The
 * second puts the shared MobileAdsSettingManager into the initializing state so that a request is
 * queued as a listener, completes initialization, and checks that a later request loads directly
 * without queuing.
 */
package documentscanner.pdf

import adsclient.MobileAdsSettingManager
import androidx.lifecycle.lifecycleScope
import app.TestStore
import app.documents.MainActivityTask
import documentscanner.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun loadsAtStartShowsOnEveryThirdOpenAndReloadsOnDismiss() {
        TestStore.register()
        TestStore.insert("doc.pdf", 1_700_000_000)
        val activity = TestStore.startMain()
        // The first ad is loaded when the activity starts.
        TestStore.idleUntil { activity.adsManager.interstitialAd != null }
        val ad = activity.adsManager.interstitialAd!!

        repeat(2) { activity.rvDocuments.getChildAt(0).performClick() }
        assertEquals(0, ad.timesShown)
        activity.rvDocuments.getChildAt(0).performClick()
        assertEquals(1, ad.timesShown)
        TestStore.idleUntil { activity.adsManager.interstitialAd != null }
        // assertNotSame proves the reload made a new ad object.
        assertNotSame(ad, activity.adsManager.interstitialAd)
    }

    @Suppress("UNCHECKED_CAST")
    private fun requestInitialization(activity: MainActivity) {
        // The continuation is cast to a suspend block so it can run as a coroutine on the
        // activity's lifecycle scope.
        val init = MobileAdsInitContinuation(activity, activity.lifecycleScope, MainActivityTask(activity, 0), null)
        activity.lifecycleScope.launch(block = init as suspend CoroutineScope.() -> Unit)
        TestStore.idleUntil { true }
    }

    @Test
    fun queuesARequestWhileInitializingAndLoadsDirectlyAfter() {
        TestStore.register()
        val activity = TestStore.startMain()
        val settings = MobileAdsSettingManager.getInstance()
        // The manager is a process-wide singleton; these fields fake an initialization in
        // progress, and the ad is cleared so the next load can be seen.
        settings.isInitialized = false
        settings.isInitializing = true
        activity.adsManager.interstitialAd = null

        requestInitialization(activity)
        assertEquals(1, settings.initListeners.size)
        assertNull(activity.adsManager.interstitialAd)

        // Initialization tells every queued listener on this thread and empties the queue.
        settings.startInitialization(activity)
        TestStore.idleUntil { activity.adsManager.interstitialAd != null }
        assertEquals(0, settings.initListeners.size)

        activity.adsManager.interstitialAd = null
        requestInitialization(activity)
        // Once initialized, a request adds no listener and loads at once.
        assertEquals(0, settings.initListeners.size)
        assertNotNull(activity.adsManager.interstitialAd)
    }
}
