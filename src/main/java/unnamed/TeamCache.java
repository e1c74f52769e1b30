package unnamed;

import com.netease.nimlib.r.d;
import com.netease.nimlib.r.f;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 群和群成员缓存, 成员按 (群id, 帐号) 存放。 My member bits of a team are its mute flags.
 */
public class TeamCache {
    private static final Map<String, d> teams = new ConcurrentHashMap<>();
    private static final Map<StringPairKey, f> members = new ConcurrentHashMap<>();

    public static d getTeam(String tid) {
        return queryTeam(tid);
    }

    public static d queryTeam(String tid) {
        return tid == null ? null : teams.get(tid);
    }

    public static void saveTeam(d team) {
        teams.put(team.getId(), team);
    }

    public static void saveTeams(List<d> list) {
        for (d team : list) {
            saveTeam(team);
        }
    }

    public static void deleteTeam(String tid) {
        teams.remove(tid);
    }

    public static f queryMember(String tid, String account) {
        return members.get(new StringPairKey(tid, account));
    }

    public static f getMember(String tid, String account) {
        return queryMember(tid, account);
    }

    public static f getTeamMember(String tid, String account) {
        return queryMember(tid, account);
    }

    public static void saveMembers(List<f> list) {
        for (f member : list) {
            members.put(new StringPairKey(member.getTid(), member.getAccount()), member);
        }
    }

    public static void removeMember(String tid, String account) {
        members.remove(new StringPairKey(tid, account));
    }

    /**
     * 0 when I am not a stored member of the team.
     */
    public static long queryMyMemberBits(String tid) {
        f me = queryMember(tid, AccountInfo.getAccount());
        return me == null ? 0L : me.a();
    }

    public static long getMuteFlags(String tid) {
        return queryMyMemberBits(tid);
    }

    public static TeamMemberType getMemberType(String tid, String account) {
        f member = queryMember(tid, account);
        return member == null ? null : member.getType();
    }

    public static void updateTimetag(String tid, long timetag) {
        SettingsStore.saveTeamMemberTimetag(tid, timetag);
    }
}
