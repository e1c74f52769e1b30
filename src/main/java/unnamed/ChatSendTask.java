package unnamed;

/**
 * Sending one chat message for a call; resend marks a second attempt.
 */
public final class ChatSendTask extends PendingTask {
    private final ChatMessage message;
    private final boolean resend;

    public ChatSendTask(ChatMessage message, FetchCallback callback, boolean resend) {
        super(callback);
        this.message = message;
        this.resend = resend;
    }
}
