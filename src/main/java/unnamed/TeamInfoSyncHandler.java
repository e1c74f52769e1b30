/*
 * For a successful reply, records with non-zero ints at keys 8 and 13 go through d.a and are saved
 * in one batch and then announced through NotifyCenter. Every other record leads to removeTeam for
 * its id, after the d.a result is first saved when TeamCache has no entry for that id. The reply
 * timestamp is stored in every successful case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理待同步的群组数据
 * */
public final class TeamInfoSyncHandler extends ResponseHandler {
    @Override
    public final void handle(BaseResponse response) {
        // response failed
        if (!response.isHttpOk()) {
            return;
        }

        TimestampFirstRecordsMessage resposne = (TimestampFirstRecordsMessage) response;

        // parse team list
        List<com.netease.nimlib.r.d> teams = new ArrayList<>();
        for (IntStringMap src : resposne.getRecords()) {
            if (src.getInt(8) != 0 && src.getInt(13) != 0) {
                com.netease.nimlib.r.d team = com.netease.nimlib.r.d.a(src);
                teams.add(team);
                continue;
            }

            String teamId = src.getString(1);
            com.netease.nimlib.r.d team = TeamCache.getTeam(teamId);
            if (team == null) {
                com.netease.nimlib.r.d parsedTeam = com.netease.nimlib.r.d.a(src);
                TeamHelper.saveTeam(parsedTeam);
            }

            // The second argument is true only when key 8 is zero. For example, key 8 = 1 with key
            // 13 = 0 calls removeTeam(id, false, true).
            TeamHelper.removeTeam(teamId, src.getInt(8) == 0, true);
        }

        // 保存最新的team信息
        if (teams.size() > 0) {
            TeamCache.saveTeams(teams);
            Logger.logTeam("save team info and size is " + teams.size());
        }

        // 通知群组信息更新
        if (teams.size() > 0) {
            NotifyCenter.notifyTeamUpdate(teams);
        }

        // 同步时间戳保存
        SettingsStore.saveTeamInfoTimetag(resposne.getTimestamp());
    }
}
