// Stand-in for Firebase sessions' SessionEvent: the event type and the session it belongs to.
package sessionevents;

public class SessionEvent {
    public final String eventType;
    public final String sessionId;

    public SessionEvent(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
