/*
 * Passes every response to dispatch with no payload.
 */
package unnamed;

public final class DefaultHandler extends MessageHandler2 {

    @Override
    public void handle(BaseResponse response) {
        dispatch(response, null);
    }
}
