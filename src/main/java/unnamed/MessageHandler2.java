package unnamed;

/**
 * The handler base under the names the message handlers use: toElement finds the request, and
 * dispatch replies to its caller.
 */
public abstract class MessageHandler2 extends MessageHandler {

    protected final Request2 toElement(BaseResponse response) {
        return getRequest(response);
    }

    protected final void dispatch(BaseResponse response, Object result) {
        notifyResult(response, result);
    }
}
