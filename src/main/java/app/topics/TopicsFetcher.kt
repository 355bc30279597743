/*
 * Turns the callback-based Topics API into a suspend call. fetchTopics builds a request, suspends
 * until the TopicsManager's OutcomeReceiver resumes the coroutine with a response or an exception,
 * then maps the returned topics into a TopicsResult. Subclasses may override request building and
 * fetching.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import app.topics.compat.TopicsRequestBuilders
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {

    /**
     * The request comes from the compat helpers: configure receives a new builder, and its result
     * is built.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        val builder = TopicsRequestBuilders.configure(TopicsRequestBuilders.newBuilder())
        return builder.build()
    }

    open suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val topicsRequest = buildRequest(request)
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManagerGetTopics(topicsRequest, continuation)
        }
        return convertResponse(response)
    }

    private fun topicsManagerGetTopics(
        topicsRequest: GetTopicsRequest,
        continuation: kotlinx.coroutines.CancellableContinuation<GetTopicsResponse>,
    ) {
        // The executor lambda runs each callback directly on the thread that hands it over, so the
        // coroutine resumes from there.
        mTopicsManager.getTopics(
            topicsRequest,
            { it.run() },
            object : OutcomeReceiver<GetTopicsResponse, Exception> {
                override fun onResult(result: GetTopicsResponse) {
                    continuation.resume(result)
                }

                // Resuming with the exception makes fetchTopics throw it to its caller.
                override fun onError(error: Exception) {
                    continuation.resumeWithException(error)
                }
            },
        )
    }

    /**
     * Copies each topic's id, taxonomy version and model version in response order; an empty topic
     * list gives an empty result.
     */
    fun convertResponse(response: GetTopicsResponse): TopicsResult {
        val topics = ArrayList<TopicInfo>()
        for (topic in response.topics) {
            topics.add(TopicInfo(topic.topicId, topic.taxonomyVersion, topic.modelVersion))
        }
        return TopicsResult(topics)
    }
}
