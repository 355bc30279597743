package app.topics

/** A request for the caller's topics. */
class TopicsRequest

/** One topic: its id in the taxonomy and the taxonomy and model versions that gave it. */
data class TopicInfo(val id: Int, val taxonomyVersion: Long, val modelVersion: Long)

/** The topics a fetch returned. */
data class TopicsResult(val topics: List<TopicInfo>)
