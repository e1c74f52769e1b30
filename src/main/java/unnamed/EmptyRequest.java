/*
 * Request of type 6, command 20, with no payload: toPacket returns a new empty PackWriter on each
 * call.
 */
package unnamed;

public final class EmptyRequest extends Request2
{

    public EmptyRequest()
    {
    }

    @Override
    public final PackWriter toPacket()
    {
        return new PackWriter();
    }

    @Override
    public final byte getType()
    {
        return 6;
    }

    @Override
    public final byte getCommand()
    {
        return 20;
    }
}
