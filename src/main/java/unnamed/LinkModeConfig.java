/*
 * Holds one shared constant: the default link mode, fixed to REL.
 */
package unnamed;

/**
 * 默认连接模式配置
 */

public final class LinkModeConfig {

    public static final com.netease.nimlib.f.e.a linkMode = com.netease.nimlib.f.e.a.REL;

}
