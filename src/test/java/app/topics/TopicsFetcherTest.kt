/*
 * Runs fetchTopics against a TopicsManager whose calls are served by ShadowTopicsManager, so each
 * test sets the topics or the error the shadow hands back. The holder wraps an anonymous
 * TopicsFetcher bound to that manager, and runBlocking waits for the suspend call.
 */
package app.topics

import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import app.topics.continuation.TopicsHolder
import app.topics.continuation.fetchTopics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import standins.ShadowTopicsManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTopicsManager::class])
class TopicsFetcherTest {
    private val manager = TopicsManager(RuntimeEnvironment.getApplication())
    private val service: ShadowTopicsManager = Shadow.extract(manager)
    private val holder = TopicsHolder(object : TopicsFetcher(manager) {})

    @Test
    fun convertsTheTopicsTheServiceReturns() {
        service.topics = listOf(Topic(2L, 5L, 10010), Topic(2L, 6L, 10250))
        val result = runBlocking { fetchTopics(holder, TopicsRequest()) }
        // Each Topic(taxonomy version, model version, topic id) must come back as TopicInfo with
        // the id first, the versions unchanged and the list order kept.
        assertEquals(listOf(TopicInfo(10010, 2L, 5L), TopicInfo(10250, 2L, 6L)), result.topics)
    }

    @Test
    fun throwsTheServicesError() {
        service.error = IllegalStateException("topics unavailable")
        // The service's error is thrown as it is, with its type and message.
        val thrown = assertThrows(IllegalStateException::class.java) { runBlocking { fetchTopics(holder, TopicsRequest()) } }
        assertEquals("topics unavailable", thrown.message)
    }
}
