package standins;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the AdServices topics service, which Robolectric does not run: a shadow of
 * android.adservices.topics.TopicsManager that answers getTopics with the topics or the error that
 * a test set on it (Shadow.extract(manager)).
 */
@Implements(TopicsManager.class)
public class ShadowTopicsManager {
    public List<Topic> topics = new ArrayList<>();
    public Exception error;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void getTopics(GetTopicsRequest request, Executor executor,
            OutcomeReceiver<GetTopicsResponse, Exception> callback) {
        // Unlike the service, the request is ignored and every caller gets the set topics.
        executor.execute(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onResult(new GetTopicsResponse.Builder(topics).build());
            }
        });
    }
}
