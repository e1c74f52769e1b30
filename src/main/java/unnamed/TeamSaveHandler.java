/*
 * On success, passes the reply's record to d.a and saves the result through TeamHelper. Failed
 * replies are ignored and nothing is notified.
 */
package unnamed;

public final class TeamSaveHandler extends ResponseHandler {
    @Override
    public final void handle(BaseResponse response) {
        if (response.isHttpOk()) {
            SingleRecordPayloadMessage resp = (SingleRecordPayloadMessage) response;
            TeamHelper.saveTeam(com.netease.nimlib.r.d.a(resp.getRecord()));
        }
    }
}
