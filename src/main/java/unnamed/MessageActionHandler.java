/*
 * Casts the response to IntPairMessage and passes its second value, then its first, to
 * SessionManager.updateSession.
 */
package unnamed;

public final class MessageActionHandler extends MessageHandler {
    @Override
    public final void handle(BaseResponse msg) {
        IntPairMessage intPairMessage = (IntPairMessage) msg;
        SessionManager.getInstance().updateSession(intPairMessage.getSecond(), intPairMessage.getFirst());
    }
}
