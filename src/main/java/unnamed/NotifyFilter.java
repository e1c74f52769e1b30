/*
 * Decides whether a team message should raise no notification; messages from any other session
 * type are never skipped. A static flag picks one of two modes. With the flag on, the team and the
 * sender's member record come from MemoryCache, and a cache miss is filled from TeamCache. With
 * the flag off, the team's mute flags and the sender's member type are read straight from
 * TeamCache. reset switches the cached mode off and empties both cached classes.
 */
package unnamed;

import com.netease.nimlib.r.d;
import com.netease.nimlib.r.f;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

/**
 * 群消息免打扰判断。
 */
public final class NotifyFilter {

    /**
     * Starts false, so the flag-based branch is used until setEnabled(true) is called.
     */
    private static boolean enabled;

    /**
     * 设置是否使用群及群成员缓存进行判断。
     *
     * @param enabled 启用标志
     */
    public static void setEnabled(boolean enabled) {
        NotifyFilter.enabled = enabled;
    }

    /**
     * 判断群消息是否不需要提醒。
     *
     * @param message 消息实体
     */
    public static boolean shouldSkipNotify(IMMessage message) {
        boolean skip = false;
        if (message.getSessionType() == SessionTypeEnum.Team) {
            String tid = message.getSessionId();
            String from = message.getFromAccount();
            if (enabled) {
                // 按群的消息提醒类型判断, 群及群成员信息先从缓存中取
                d team = MemoryCache.Holder.instance.get(d.class, tid);
                // On a miss the team is loaded and stored under its id, so later messages for the
                // same team skip TeamCache.
                if (team == null) {
                    team = TeamCache.getTeam(tid);
                    MemoryCache.Holder.instance.put(tid, team);
                }
                if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute) {
                    skip = true;
                } else if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Manager) {
                    // The key pairs team id and sender, so one account in two teams gets two
                    // separate cache entries.
                    StringPairKey memKey = new StringPairKey(tid, from);
                    f mem = MemoryCache.Holder.instance.get(f.class, memKey);
                    if (mem == null) {
                        mem = TeamCache.getTeamMember(tid, from);
                        MemoryCache.Holder.instance.put(memKey, mem);
                    }
                    // In the Manager notify type only managers and the owner notify; a message
                    // from a Normal member gives skip = true.
                    skip = mem.getType() != TeamMemberType.Manager && mem.getType() != TeamMemberType.Owner;
                }
            } else {
                // 按群的提醒标志位判断: 全部不提醒, 或只提醒群主/管理员消息
                long flags = TeamCache.getMuteFlags(tid);
                // Flag 1 (mute all) is checked first and wins over flag 2 (managers and owner
                // only).
                if (BitFlags.hasFlag1(flags)) {
                    skip = true;
                } else if (BitFlags.hasFlag2(flags)) {
                    TeamMemberType type = TeamCache.getMemberType(tid, from);
                    skip = type != TeamMemberType.Manager && type != TeamMemberType.Owner;
                }
            }
        }
        return skip;
    }

    /**
     * 关闭缓存判断, 并清空相关缓存。
     */
    public static void reset() {
        // When the flag is already off, nothing is cleared, so a repeated reset has no effect.
        if (enabled) {
            enabled = false;
            // 清除群及群成员缓存
            MemoryCache.Holder.instance.clear(d.class);
            MemoryCache.Holder.instance.clear(f.class);
        }
    }

}
