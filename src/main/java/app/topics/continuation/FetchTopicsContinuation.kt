package app.topics.continuation

import app.topics.TopicsRequest
import app.topics.TopicsResult

// Fetches topics through the fetcher held by the given holder.
suspend fun fetchTopics(
    holder: TopicsHolder,
    request: TopicsRequest,
): TopicsResult = holder.fetcher.fetchTopics(request)
