package unnamed;

/**
 * One stored AskShop chat message: its JSON content, session, type and time. The table is
 * described by MessageTable (msgId is the auto-increment key; 0 until the row is inserted).
 */
public class ChatHistoryEntity {

    public int msgId;
    public String content;
    public long sessionId;
    public int msgType;
    public long timestamp;

    public int getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
