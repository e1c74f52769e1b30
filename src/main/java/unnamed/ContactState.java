package unnamed;

/**
 * 多端登录状态: 包头属性表, 以及可选尾部的 110、111 两项。
 */
public final class ContactState {
    private IntStringMap properties;
    private int value110;
    private int value111;

    public static ContactState fromMap(IntStringMap map) {
        ContactState state = new ContactState();
        state.properties = map;
        return state;
    }

    public final IntStringMap getProperties() {
        return properties;
    }

    public final void setValue110(int value) {
        this.value110 = value;
    }

    public final void setValue111(int value) {
        this.value111 = value;
    }

    public final int getValue110() {
        return value110;
    }

    public final int getValue111() {
        return value111;
    }
}
