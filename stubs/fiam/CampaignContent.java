// Stand-in for an in-app messaging campaign: its content and the content's message type.
package fiam;

public class CampaignContent {
    public enum MessageType { BANNER, MODAL, IMAGE_ONLY, CARD, NOT_SET }

    public static class Content {
        public final MessageType messageType;

        public Content(MessageType messageType) {
            this.messageType = messageType;
        }

        public MessageType getMessageTypeValue() {
            return this.messageType;
        }
    }

    public final Content content;

    public CampaignContent(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return this.content;
    }
}
