package app.topics.continuation

import app.topics.TopicsFetcher

/** Holds the fetcher that topics are fetched through. */
class TopicsHolder(val fetcher: TopicsFetcher)
