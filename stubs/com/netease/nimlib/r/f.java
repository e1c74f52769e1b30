// Stand-in for the NIM messaging SDK internals (not served): the team member implementation. Record tags as TeamHelper.updateTeamMember names them (1
// team id, 3 account, 5 team nick, 7, 12, 13 member bits); tag 4 carries the member type.
package com.netease.nimlib.r;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import unnamed.IntStringMap;

public class f implements TeamMember {
    private transient IntStringMap props = new IntStringMap();
    private TeamMemberType type = TeamMemberType.Normal;
    private int valid;

    public static f a(IntStringMap record) {
        f member = new f();
        for (int i = 0; i < record.entries.size(); i++) {
            member.props.putString(record.getKey(i), record.getValueAt(i));
        }
        int type = record.getInt(4);
        member.type = type >= 0 && type < TeamMemberType.values().length ? TeamMemberType.values()[type] : TeamMemberType.Normal;
        return member;
    }

    @Override
    public String getTid() {
        return props.getString(1);
    }

    public void a(String tid) {
        props.putString(1, tid);
    }

    @Override
    public String getAccount() {
        return props.getString(3);
    }

    public void b(String account) {
        props.putString(3, account);
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    public void a(TeamMemberType type) {
        this.type = type;
    }

    public void b(int valid) {
        this.valid = valid;
    }

    @Override
    public String getTeamNick() {
        return props.getString(5);
    }

    public void c(String nick) {
        props.putString(5, nick);
    }

    public void a(long value) {
        props.putLong(7, value);
    }

    public void d(String value) {
        props.putString(12, value);
    }

    public void c(int bits) {
        props.putInt(13, bits);
    }

    /**
     * My notify bits for this team: bit 1 mutes it, bit 2 lets only managers notify.
     */
    public long a() {
        return props.getLong(13);
    }
}
