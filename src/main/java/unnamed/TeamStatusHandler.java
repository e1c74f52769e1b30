/*
 * Like TeamSaveHandler, but calls f(1) on every object built from the record before saving it,
 * whatever any cached copy holds. Failed replies are ignored.
 */
package unnamed;

public final class TeamStatusHandler extends ResponseHandler {
    @Override
    public final void handle(BaseResponse response) {
        if (response.isHttpOk()) {
            RecordHolderMessage res = (RecordHolderMessage) response;
            com.netease.nimlib.r.d team = com.netease.nimlib.r.d.a(res.getRecord());
            team.f(1);

            TeamHelper.saveTeam(team);
        }
    }
}
