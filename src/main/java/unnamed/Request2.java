package unnamed;

/**
 * 协议请求: 包头(服务号, 命令号)加包体。
 * The subclasses name body, service and command in one of four ways (toProto/getTypeId/
 * getCategory, encode/type/code, encode/getPacketType/getSubType, toPacket/getType/getCommand);
 * each name falls through to the next, so whichever set a subclass overrides is used.
 */
public abstract class Request2 {
    private PacketHeader header;
    private FetchCallback callback;

    public PackWriter toPacket() {
        return toProto();
    }

    public PackWriter toProto() {
        return encode();
    }

    public PackWriter encode() {
        return new PackWriter();
    }

    public byte getType() {
        return getTypeId();
    }

    public byte getTypeId() {
        return type();
    }

    public byte type() {
        return getPacketType();
    }

    public byte getPacketType() {
        return 0;
    }

    public byte getCommand() {
        return getCategory();
    }

    public byte getCategory() {
        return code();
    }

    public byte code() {
        return getSubType();
    }

    public byte getSubType() {
        return 0;
    }

    /**
     * Built once, with a fresh serial id that the response carries back.
     */
    public final synchronized PacketHeader getHeader() {
        if (header == null) {
            header = new PacketHeader(getType(), getCommand());
            header.setStatus(IdGenerator.nextId(false));
        }
        return header;
    }

    public int getOption() {
        return 0;
    }

    public final void setCallback(FetchCallback callback) {
        this.callback = callback;
    }

    public final FetchCallback getCallback() {
        return callback;
    }
}
