// Stand-in for Firebase Messaging's topics subscriber: keeps the subscribed topics locally (no FCM server).
package topics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class TopicsSubscriber {
    public final Set<String> topics = new LinkedHashSet<>();

    public synchronized Task<Void> subscribeToTopic(String topic) {
        this.topics.add(topic);
        return Tasks.forResult(null);
    }
}
