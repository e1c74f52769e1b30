package unnamed;

/**
 * The handler base under the name the team and session handlers use.
 */
public abstract class ResponseHandler extends MessageHandler {
}
