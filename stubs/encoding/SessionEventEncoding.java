// Stand-in for Firebase sessions' event encoder: a session event as JSON text.
package encoding;

import org.json.JSONException;
import org.json.JSONObject;

import sessionevents.SessionEvent;

public final class SessionEventEncoding {
    public static final SessionEventEncoding encoder = new SessionEventEncoding();

    public String encode(SessionEvent event) {
        try {
            return new JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
