package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A formatter that may return styled text; its Chars methods are used instead of the plain ones.
 */
public interface CharsMessageFormatter extends MessageFormatter {
    CharSequence makeNotifyContentChars(String nick, IMMessage message);

    CharSequence makeTickerChars(String nick, IMMessage message);
}
