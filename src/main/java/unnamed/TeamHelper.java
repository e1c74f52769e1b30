/*
 * Applies team and member changes to local storage and then notifies observers. Writes go through
 * TeamRepository or straight SQL with escaped ids, and each change is followed by a TeamNotifier
 * or EventDispatcher call. Updates arrive as IntStringMap attribute maps keyed by integers, which
 * are either parsed from JSON by toAttributes or read by updateTeam and updateTeamMember. Saving
 * any member first runs refreshSelfTeam, so the current user's stored member bits are compared
 * before the new ones are persisted.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class TeamHelper {

    public static void removeTeam(String teamId, boolean isMyTeam, boolean isDismiss) {
        // The sync timestamp for this team is reset to 0 both before and after the team row is
        // handled.
        TeamSyncGuard.setTimestamp(teamId, 0L);
        if (isMyTeam) {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE team set valid_flag='0' where id='").append(SqlEscaper.escape(teamId)).append("'");
            DatabaseManager.getInstance().getDatabase().execSQL(sb.toString());
            AppLog.info("TeamDBHelper", "delete team id = " + teamId);
        } else {
            TeamRepository.deleteTeam(teamId);
        }
        TeamSyncGuard.setTimestamp(teamId, 0L);
        // Members are marked invalid whichever branch ran above.
        String sql = "update tuser set valid='0' where tid='" + SqlEscaper.escape(teamId) + "'";
        DatabaseManager.getInstance().getDatabase().execSQL(sql);
        AppLog.info("TeamDBHelper", "clear team  member, tid is " + teamId);
        if (isDismiss) {
            // The team is queried again after the deletion steps, and that result is what gets
            // passed to notifyTeamRemoved.
            TeamNotifier.notifyTeamRemoved(TeamRepository.queryTeam(teamId));
        }
    }

    public static void updateTeam(String teamId, IntStringMap attributes) {
        // With no stored team the method returns early, so nothing is saved or notified.
        com.netease.nimlib.r.d team = TeamRepository.queryTeam(teamId);
        if (team == null) {
            return;
        }
        // Some cases read the value by position i and others by key. Cases 15 and 16, and also 19
        // and 22, call the same method name with a string or an int. Keys not listed are ignored.
        for (int i = 0; i < attributes.entries.size(); i++) {
            int key = attributes.getKey(i);
            switch (key) {
                case 3:
                    team.b(attributes.getValueAt(i));
                    break;
                case 12:
                    team.a(attributes.getLong(key));
                    break;
                case 14:
                    team.d(attributes.getValueAt(i));
                    break;
                case 15:
                    team.e(attributes.getValueAt(i));
                    break;
                case 16:
                    team.e(attributes.getInt(key));
                    break;
                case 18:
                    team.setExtension(attributes.getValueAt(i));
                    break;
                case 19:
                    team.g(attributes.getValueAt(i));
                    break;
                case 20:
                    team.h(attributes.getValueAt(i));
                    break;
                case 21:
                    team.h(attributes.getInt(key));
                    break;
                case 22:
                    team.g(attributes.getInt(key));
                    break;
                case 23:
                    team.i(attributes.getInt(key));
                    break;
                case 24:
                    team.j(attributes.getInt(key));
                    break;
                case 101:
                    team.k(attributes.getInt(key));
                    break;
                default:
                    break;
            }
        }
        saveTeam(team);
    }

    public static void saveTeam(com.netease.nimlib.r.d team) {
        // The current user's member bits for this team are copied from the repository onto the
        // team before it is saved.
        com.netease.nimlib.r.d.a(team, TeamRepository.queryMyMemberBits(team.getId()));
        TeamRepository.saveTeam(team);
        TeamNotifier.notifyTeamUpdate(team);
    }

    public static void updateTeamMember(IntStringMap attributes) {
        // Key 1 supplies the team id and key 3 the account. Only the keys present in the map
        // change the member, and if no member is found nothing is saved.
        com.netease.nimlib.r.f member = TeamRepository.queryMember(attributes.getString(1), attributes.getString(3));
        if (member != null) {
            if (attributes.containsKey(5)) {
                member.c(attributes.getString(5));
            }
            if (attributes.containsKey(7)) {
                member.a(attributes.getLong(7));
            }
            if (attributes.containsKey(12)) {
                member.d(attributes.getString(12));
            }
            if (attributes.containsKey(13)) {
                member.c(attributes.getInt(13));
            }
            saveTeamMember(member);
        }
    }

    public static void saveTeamMember(com.netease.nimlib.r.f member) {
        // This runs before saveMembers, so it compares against the bits still stored for the
        // current user rather than the new ones.
        refreshSelfTeam(member);
        List<com.netease.nimlib.r.f> teamMembers = new ArrayList<>(1);
        teamMembers.add(member);
        TeamRepository.saveMembers(teamMembers);
        TeamNotifier.notifyMemberUpdate(member);
    }

    public static void saveTeamMembers(ArrayList<com.netease.nimlib.r.f> members) {
        Iterator<com.netease.nimlib.r.f> it = members.iterator();
        while (it.hasNext()) {
            refreshSelfTeam(it.next());
        }
        TeamRepository.saveMembers(members);
        TeamNotifier.notifyMembersUpdate(members);
    }

    public static void removeTeamMember(String teamId, String account) {
        TeamRepository.removeMember(teamId, account);
        // The member is looked up after removeMember, and the removal event fires only if that
        // lookup still returns a member.
        com.netease.nimlib.r.f member = TeamRepository.queryMember(teamId, account);
        if (member != null) {
            ArrayList<com.netease.nimlib.r.f> removeMembers = new ArrayList<>(1);
            removeMembers.add(member);
            EventDispatcher.dispatch(MemberEventObserver.class.getSimpleName() + "/observeMemberRemove", removeMembers);
        }
    }

    public static void refreshSelfTeam(com.netease.nimlib.r.f member) {
        // The team is updated only when the member is the logged-in account and its bits differ
        // from the stored ones.
        if (member.getAccount().equals(UserSession.getAccount()) && TeamRepository.queryMyMemberBits(member.getTid()) != member.a()) {
            com.netease.nimlib.r.d team = TeamRepository.queryTeam(member.getTid());
            if (team != null) {
                com.netease.nimlib.r.d.a(team, member.a());
                TeamNotifier.notifyTeamUpdate(team);
            }
        }
    }

    public static void removeTeamMembers(String tid, List<String> accounts) {
        for (String account : accounts) {
            removeTeamMember(tid, account);
        }
    }

    public static void setMemberMute(String tid, String account, boolean mute) {
        // Mute is written as '1' or '0', and the notification carries the member re-read after the
        // update.
        String sql = "update tuser set mute='" + (mute ? 1 : 0) + "' where tid='" + SqlEscaper.escape(tid) + "' and account='" + SqlEscaper.escape(account) + "'";
        DatabaseManager.getInstance().getDatabase().execSQL(sql);
        TeamNotifier.notifyMemberUpdate(TeamRepository.queryMember(tid, account));
    }

    public static com.netease.nimlib.r.d parseTeam(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // The team fields must sit under a "tinfo" object. If that object is missing, or
            // parsing fails in any other way, the exception is caught and null is returned.
            JSONObject jsonObject = new JSONObject(content).getJSONObject("tinfo");
            com.netease.nimlib.r.d team = com.netease.nimlib.r.d.a(toAttributes(jsonObject));
            return team;
        } catch (Exception e) {
            return null;
        }
    }

    public static com.netease.nimlib.r.d parseTeamObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            return com.netease.nimlib.r.d.a(toAttributes(jsonObject));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each JSON key must be a decimal integer. For example {"3":"abc"} becomes key 3 with value
     * "abc". A non-numeric key throws NumberFormatException, which both parse methods turn into
     * null.
     */
    public static IntStringMap toAttributes(JSONObject jsonObject) {
        IntStringMap attributes = new IntStringMap();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            attributes.putString(Integer.parseInt(key), JsonUtils.getString(jsonObject, key));
        }
        return attributes;
    }
}
