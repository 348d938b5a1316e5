// Stand-in for in-app messaging's fetch-eligible-campaigns response: the fetched messages.
package core;

import java.util.ArrayList;
import java.util.List;

public class CampaignsResponse {
    public final List messages = new ArrayList();

    public List getMessages() {
        return this.messages;
    }
}
