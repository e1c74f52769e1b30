/*
 * On a successful reply, passes each record to f.a, saves the results through TeamHelper when
 * there are any, and then stores the reply's timestamp. A failed reply leaves both the saved
 * entries and the stored timestamp untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MyTeamMemberSyncHandler extends ResponseHandler {
    @Override
    public final void handle(BaseResponse response) {
        if (!response.isHttpOk()) {
            return;
        }

        RecordsWithTimestampMessage results = (RecordsWithTimestampMessage) response;
        long timetag = results.getTimestamp();

        ArrayList<com.netease.nimlib.r.f> members = new ArrayList<>();
        for (IntStringMap src : results.getRecords()) {
            com.netease.nimlib.r.f parse = com.netease.nimlib.r.f.a(src);
            members.add(parse);
        }

        Logger.info("ui", "sync my team member size=" + members.size() + ", response timetag=" + timetag);
        if (members.size() > 0) {
            TeamHelper.saveTeamMembers(members);
        }

        // This runs even when no records arrived, so an empty successful reply still updates the
        // stored timestamp.
        SettingsStore.saveMyTeamMemberTimetag(timetag);
    }
}
