/*
 * Handles an embedded-packet reply by wrapping its inner header and timestamp in a time/value
 * element. Depending on the constructor flag, the element is then either dispatched to the session
 * manager or posted through the request sender.
 */
package unnamed;

public final class EmbeddedPacketForwarder extends MessageHandler {

    private final boolean forwardLocally;

    public EmbeddedPacketForwarder(boolean local) {
        forwardLocally = local;
    }

    @Override
    public final void handle(BaseResponse packet) {
        EmbeddedPacketResponse response = (EmbeddedPacketResponse) packet;

        PacketHeader result = response.getPacket();
        if (response.getTimestamp() == 0) {
            return;
        }

        if (!ForwardPolicy.of(forwardLocally).accepts(result)) {
            return;
        }

        // After the zero check, this drops negative timestamps and any inner packet with service 7
        // and command 101; for example, timestamp 5 with service 7, command 100 passes.
        boolean checkDuplicated = response.getTimestamp() > 0
                && (result.getServiceId() != 7 || result.getCommandId() != 101);
        if (!checkDuplicated) {
            return;
        }

        TimeValueElement element = new TimeValueElement();
        element.setTime(response.getTimestamp());
        element.setValue(response.getPacket());

        if (forwardLocally) {
            SessionManager.getInstance().dispatch(element);
        } else {
            // Only on the posting path does a positive error code replace the timestamp as the
            // element's time.
            if (response.getErrorCode() > 0) {
                element.setTime(response.getErrorCode());
            }
            RequestSender.getInstance().post(element, SendPriority.NORMAL);
        }
    }
}
