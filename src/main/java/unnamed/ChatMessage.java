package unnamed;

/**
 * A chat message handed to the task queue for sending.
 */
public class ChatMessage {
}
