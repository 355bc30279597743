package app.topics.compat

import android.adservices.topics.GetTopicsRequest

/** Builders of the platform's topics request. */
object TopicsRequestBuilders {
    /**
     * Each call returns a new builder, so settings never carry from one request to the next.
     */
    fun newBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /** Asks for the topics with this call recorded as an observation of the caller. */
    fun configure(builder: GetTopicsRequest.Builder): GetTopicsRequest.Builder =
        builder.setShouldRecordObservation(true)
}
