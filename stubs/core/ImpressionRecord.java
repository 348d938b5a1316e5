// Stand-in for in-app messaging's campaign impression: the campaign it belongs to.
package core;

public class ImpressionRecord {
    public final String campaignId;

    public ImpressionRecord(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignId() {
        return this.campaignId;
    }
}
