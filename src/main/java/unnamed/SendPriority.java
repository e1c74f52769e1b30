package unnamed;

/**
 * 请求发送优先级。
 */
public enum SendPriority {
    DEFAULT,
    NORMAL
}
