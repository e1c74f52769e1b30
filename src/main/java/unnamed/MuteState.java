/*
 * Wraps a mute state read from key 1 of a property map, where the value 1 means on and any other
 * value means off.
 */
package unnamed;

public final class MuteState {

    private int state;

    public MuteState() {
    }

    private MuteState(int state) {
        this.state = state;
    }

    public static MuteState parse(IntStringMap prop) {
        int state = prop.getInt(1);
        return new MuteState(state);
    }

    public final boolean isOn() {
        return state == 1;
    }

}
