package unnamed;

/**
 * Which embedded packets are forwarded. This build has no per-service rules, so any packet with a
 * header is, on either path.
 */
public final class ForwardPolicy {
    private static final ForwardPolicy ANY = new ForwardPolicy();

    public static ForwardPolicy of(boolean local) {
        return ANY;
    }

    public final boolean accepts(PacketHeader header) {
        return header != null;
    }
}
