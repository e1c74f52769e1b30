/*
 * On success, updates the cached timetag for the request's key with the reply value, then calls
 * setMemberMute with the request's key, value and flag. notifyResult runs on failure too, always
 * with a null result.
 */
package unnamed;

public final class TeamMemberChangeHandler extends ResponseHandler {

    @Override
    public final void handle(BaseResponse response) {
        if (response.isHttpOk()) {
            KeyValueFlagField header = (KeyValueFlagField) getRequest(response);

            TeamCache.updateTimetag(header.getKey(), ((TimestampMessage) response).getValue());
            TeamHelper.setMemberMute(header.getKey(), header.getValue(), header.isFlag());
        }
        notifyResult(response, null);
    }
}
