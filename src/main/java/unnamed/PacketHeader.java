package unnamed;

/**
 * 协议包头: 服务号, 命令号, 流水号, 标志位和结果码。
 * The command id also serves as the sub status, and the result code as the HTTP-style status (200
 * means success).
 */
public final class PacketHeader implements Marshallable {
    private byte serviceId;
    private byte commandId;
    private short serialId;
    private short flag;
    private short resCode;

    public PacketHeader() {
    }

    public PacketHeader(byte serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
    }

    @Override
    public final void marshal(PackWriter writer) {
        writer.writeByte(serviceId);
        writer.writeByte(commandId);
        writer.writeShort(serialId);
        writer.writeShort(flag);
        writer.writeShort(resCode);
    }

    @Override
    public final void unmarshal(PackReader reader) {
        serviceId = reader.readByte();
        commandId = reader.readByte();
        serialId = reader.readShort();
        flag = reader.readShort();
        resCode = reader.readShort();
    }

    public final byte getServiceId() {
        return serviceId;
    }

    public final byte getCommandId() {
        return commandId;
    }

    public final byte getSubStatus() {
        return commandId;
    }

    /**
     * The serial id; 0 for a packet the server pushes on its own.
     */
    public final short getStatus() {
        return serialId;
    }

    public final void setStatus(short serialId) {
        this.serialId = serialId;
    }

    public final short getHttpStatus() {
        return resCode;
    }

    public final void setResCode(short resCode) {
        this.resCode = resCode;
    }

    public final void setFlag(short flag) {
        this.flag = flag;
    }

    public final PacketHeader copy() {
        PacketHeader header = new PacketHeader(serviceId, commandId);
        header.serialId = serialId;
        header.flag = flag;
        header.resCode = resCode;
        return header;
    }

    @Override
    public final String toString() {
        return "service " + serviceId + " command " + commandId + " serial " + serialId + " flag " + flag + " code " + resCode;
    }
}
