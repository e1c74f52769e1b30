/*
 * Handles a reply whose status is 200 or 810 by passing its record to d.a, saving the result
 * through TeamHelper and, when the request carries tags, saving an Owner entry for the current
 * account. Entries for the tagged ids are added too, but only on 200. The result code is then
 * overwritten with 200. notifyResult always runs with a CreateTeamResult, whose two values stay
 * null for any other status.
 */
package unnamed;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import java.util.ArrayList;
import java.util.List;

public final class CreateTeamHandler extends ResponseHandler {
    @Override
    public final void handle(BaseResponse response) {
        com.netease.nimlib.r.d team = null;
        ArrayList<String> invitedIds = null;

        // 810 is handled like a successful response
        if (response.isHttpOk() || response.getHttpStatus() == 810) {
            ConditionalMessage wrapper = (ConditionalMessage) response;
            team = com.netease.nimlib.r.d.a(wrapper.getRecord());
            team.c(AccountInfo.getAccount());
            team.c(1);
            team.f(1);
            invitedIds = wrapper.getStrings();

            TaggedBodyElement tag = (TaggedBodyElement) getRequest(response);
            // This is false for 810, which limits the saved entries to the Owner one.
            boolean succeed = response.isHttpOk();
            if(tag != null){
                final String tid = team.getId();

                if(tag.getTags() != null){
                    final List<com.netease.nimlib.r.f> members = new ArrayList<>();
                    if (succeed){
                        for(String tmpId : tag.getTags()) {
                            // Skips the current account, which is added below as Owner, and any id
                            // returned by getStrings. For example, tags [A, B, C] with account A
                            // and getStrings [C] yield B as Normal plus A as Owner.
                            if(!tmpId.equals(AccountInfo.getAccount())
                                    && (invitedIds == null || !invitedIds.contains(tmpId))) {
                                com.netease.nimlib.r.f member = new com.netease.nimlib.r.f();
                                member.a(tid);
                                member.b(1);
                                member.b(tmpId);
                                member.a(TeamMemberType.Normal);

                                members.add(member);
                            }
                        }
                    }

                    com.netease.nimlib.r.f member = new com.netease.nimlib.r.f();
                    member.a(tid);
                    member.b(1);
                    member.b(AccountInfo.getAccount());
                    member.a(TeamMemberType.Owner);

                    members.add(member);

                    TeamCache.saveMembers(members);
                }

                SettingsStore.saveTeamMemberTimetag(team.getId(), team.c());
            }else{
                // When the request has no tag, nothing goes to TeamCache.saveMembers. Instead, a
                // NameCountPairElement carrying the team id and a count of 0 is posted through
                // RequestSender.
                NameCountPairElement observer = new NameCountPairElement();
                observer.setName(team.getId());
                observer.setCount(0L);
                RequestSender.getInstance().post(observer);
            }

            TeamHelper.saveTeam(team);
            response.getResponse().setResCode((short) 200);
        }

        notifyResult(response, new CreateTeamResult(team, invitedIds));
    }
}
