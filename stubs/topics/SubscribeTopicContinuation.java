// Stand-in for Firebase Messaging's subscribe-to-topic continuation: subscribes the ready subscriber to the topic.
package topics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class SubscribeTopicContinuation implements SuccessContinuation<TopicsSubscriber, Void> {
    public final String topic;

    public SubscribeTopicContinuation(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        return subscriber.subscribeToTopic(this.topic);
    }
}
