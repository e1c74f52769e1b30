// Stand-in for the NIM messaging SDK internals (not served): the team implementation. Fields are kept by their record tags as TeamHelper.updateTeam
// names them (1 id, 3 name, 8 valid, 13 member flag, 18 extension, ...); my member bits decide the
// notify type (bit 1 mute, bit 2 managers only).
package com.netease.nimlib.r;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import unnamed.BitFlags;
import unnamed.IntStringMap;

public class d implements Team {
    private transient IntStringMap props = new IntStringMap();
    private String creator;
    private long memberTimetag;
    private long bits;

    public static d a(IntStringMap record) {
        d team = new d();
        for (int i = 0; i < record.entries.size(); i++) {
            team.props.putString(record.getKey(i), record.getValueAt(i));
        }
        return team;
    }

    /**
     * Applies my member bits to the team.
     */
    public static void a(d team, long bits) {
        team.bits = bits;
    }

    @Override
    public String getId() {
        return props.getString(1);
    }

    public String getName() {
        return props.getString(3);
    }

    @Override
    public boolean isMyTeam() {
        return props.getInt(13) == 1;
    }

    @Override
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        if (BitFlags.hasFlag1(bits)) {
            return TeamMessageNotifyTypeEnum.Mute;
        }
        return BitFlags.hasFlag2(bits) ? TeamMessageNotifyTypeEnum.Manager : TeamMessageNotifyTypeEnum.All;
    }

    public void c(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }

    public void c(int valid) {
        props.putInt(8, valid);
    }

    public void f(int member) {
        props.putInt(13, member);
    }

    public long c() {
        return memberTimetag;
    }

    public void b(String name) {
        props.putString(3, name);
    }

    public void a(long value) {
        props.putLong(12, value);
    }

    public void d(String value) {
        props.putString(14, value);
    }

    public void e(String value) {
        props.putString(15, value);
    }

    public void e(int value) {
        props.putInt(16, value);
    }

    public void setExtension(String extension) {
        props.putString(18, extension);
    }

    public void g(String value) {
        props.putString(19, value);
    }

    public void h(String value) {
        props.putString(20, value);
    }

    public void h(int value) {
        props.putInt(21, value);
    }

    public void g(int value) {
        props.putInt(22, value);
    }

    public void i(int value) {
        props.putInt(23, value);
    }

    public void j(int value) {
        props.putInt(24, value);
    }

    public void k(int value) {
        props.putInt(101, value);
    }
}
