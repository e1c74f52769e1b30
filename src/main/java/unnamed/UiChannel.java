/*
 * Sends content over the channel named "ui" through one shared instance, which the holder class
 * creates on the first getInstance call.
 */
package unnamed;

public final class UiChannel extends BaseChannel {
    static final class SingletonHolder {
        private static final UiChannel instance = new UiChannel();
    }

    /**
     * 以 "push" 类型发送
     */
    public final void sendPush(final String pushContent) {
        super.send(pushContent, "push");
    }

    public static UiChannel getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    final String getChannelName() {
        return "ui";
    }
}
