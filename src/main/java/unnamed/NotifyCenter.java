package unnamed;

import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 向观察者发布 SDK 事件, key 为 "观察者接口简名/方法名"。
 */
public class NotifyCenter {
    private static final String MESSAGE = MessageObservable.class.getSimpleName() + "/";
    private static final String TEAM = MemberEventObserver.class.getSimpleName() + "/";
    private static final String MUTE = MuteEventSource.class.getSimpleName() + "/";

    public static void notifyReceivedMessages(List<?> messages) {
        ServiceCallRelay.notifyObservers(MESSAGE + "observeReceiveMessage", messages);
    }

    public static void notifyRecentContact(com.netease.nimlib.q.l contact) {
        ServiceCallRelay.notifyObservers(MESSAGE + "observeRecentContact", contact);
    }

    public static void notifyReceipts(List<TeamMessageReceipt> receipts) {
        ServiceCallRelay.notifyObservers(MESSAGE + "observeTeamMessageReceipt", receipts);
    }

    public static void notifyBroadcastMessage(BroadcastMessage message) {
        ServiceCallRelay.notifyObservers(MESSAGE + "observeBroadcastMessage", message);
    }

    public static void notifyBlacklistChanged(BlackListChangedNotify notify) {
        ServiceCallRelay.notifyObservers(MUTE + "observeBlackListChangedNotify", notify);
    }

    public static void notifyMuteConfig(boolean enabled) {
        ServiceCallRelay.notifyObservers(MUTE + "observeNotifyConfig", enabled);
    }

    public static void notifyTeamUpdate(List<com.netease.nimlib.r.d> teams) {
        ServiceCallRelay.notifyObservers(TEAM + "observeTeamUpdate", teams);
    }

    public static void notifyTeamUpdate(com.netease.nimlib.r.d team) {
        List<com.netease.nimlib.r.d> teams = new ArrayList<>(1);
        teams.add(team);
        notifyTeamUpdate(teams);
    }

    public static void notifyTeamRemoved(com.netease.nimlib.r.d team) {
        ServiceCallRelay.notifyObservers(TEAM + "observeTeamRemove", team);
    }

    public static void notifyMembersUpdate(List<com.netease.nimlib.r.f> members) {
        ServiceCallRelay.notifyObservers(TEAM + "observeMemberUpdate", members);
    }

    public static void notifyMemberUpdate(com.netease.nimlib.r.f member) {
        List<com.netease.nimlib.r.f> members = new ArrayList<>(1);
        members.add(member);
        notifyMembersUpdate(members);
    }
}
