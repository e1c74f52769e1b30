/*
 * On success, passes the reply's record to d.a and saves the result. When the cached object with
 * the same id reports isMyTeam, f(1) is called on the new object before it is saved. Failed
 * replies are ignored.
 */
package unnamed;

public final class TeamInfoUpdateHandler extends ResponseHandler {
    @Override
    public final void handle(BaseResponse response) {
        if (response.isHttpOk()) {
            RecordPayloadMessage res = (RecordPayloadMessage) response;

            com.netease.nimlib.r.d team = com.netease.nimlib.r.d.a(res.getRecord());

            com.netease.nimlib.r.d old_team = TeamCache.getTeam(team.getId());
            if (old_team != null && old_team.isMyTeam()) {
                team.f(1);
            }

            TeamHelper.saveTeam(team);
        }
    }
}
