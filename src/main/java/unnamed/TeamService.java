package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 群服务
 *
 */
@NIMService("群服务")
public interface TeamService {

    /**
     * 创建群
     *
     * @param fields           teamfields
     * @param teamType         群类型 详见{@link com.netease.nimlib.sdk.team.constant.TeamTypeEnum}
     * @param postscript       邀请留言
     * @param memberAccountIds 要邀请的成员账号列表
     * @return 群创建结果通知 详见{@link CreateTeamResult}
     */
    InvokeFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum teamType, String postscript, List<String> memberAccountIds);

    /**
     * 拉取群资料，可用{@link #queryTeamBlock(String)}同步获取
     *
     * @param teamId 群id
     * @return 群资料返回 详见{@link Team}
     */
    InvokeFuture<Team> queryTeam(String teamId);

    /**
     * 同步获取群列表
     *
     * @return 群资料列表 详见{@link Team}
     */
    List<Team> queryTeamListBlock();

    /**
     * 拉取群列表，可用{@link #queryTeamListBlock()}同步获取
     *
     * @return 群资料列表 详见{@link Team}
     */
    InvokeFuture<List<Team>> queryTeamList();

    /**
     * 搜索群资料
     *
     * @param teamId 群id
     * @return 群资料返回 详见{@link Team}
     */
    InvokeFuture<Team> searchTeam(String teamId);

    /**
     * 同步获取群资料
     *
     * @param teamId 群id
     * @return 群资料返回 详见{@link Team}
     */
    Team queryTeamBlock(String teamId);

    /**
     * 申请加群
     *
     * @param teamId    群id
     * @param postscript 申请时候的附言
     * @return 返回申请加入的群的资料 详见{@link Team}
     */
    InvokeFuture<Team> applyJoinTeam(String teamId, String postscript);

    /**
     * 接受群邀请
     *
     * @param teamId 群id
     * @param from   发出邀请的account
     */
    InvokeFuture<Void> acceptInvite(String teamId, String from);

    /**
     * 拒绝群邀请
     *
     * @param teamId  群id
     * @param from    发出邀请的account
     * @param postscript 拒绝附言
     */
    InvokeFuture<Void> declineInvite(String teamId, String from, String postscript);

    /**
     * 查询群成员列表
     *
     * @param teamId 群id
     * @return 群成员信息列表，详见{@link com.netease.nimlib.sdk.team.model.TeamMember}
     */
    InvokeFuture<List<TeamMember>> queryMemberList(String teamId);

    /**
     * 拉取某个群成员
     *
     * @param teamId  群id
     * @param account 要拉取的群成员account
     * @return 群成员信息，详见{@link com.netease.nimlib.sdk.team.model.TeamMember}
     */
    InvokeFuture<TeamMember> queryTeamMember(String teamId, String account);

    /** @return 被禁言的群成员列表，详见{@link com.netease.nimlib.sdk.team.model.TeamMember}*/
    List<TeamMember> queryMutedTeamMembers(String teamId);


    /**
     * 同步获取某个群成员
     *
     * @param teamId  群id
     * @param account 要获取的群成员account
     * @return 群成员信息，详见{@link com.netease.nimlib.sdk.team.model.TeamMember}
     */
    TeamMember queryTeamMemberBlock(String teamId, String account);

    /**
     * 解散群
     *
     * @param teamId 群id
     */
    InvokeFuture<Void> dismissTeam(String teamId);

    /**
     * 退群
     *
     * @param teamId 群id
     */
    InvokeFuture<Void> quitTeam(String teamId);

    /**
     * 移除某个群成员
     *
     * @param teamId  群id
     * @param account 群成员account
     */
    InvokeFuture<Void> removeMember(String teamId, String account);

    /**
     * 添加群成员
     *
     * @param teamId  群id
     * @param accounts 群成员account
     */
    InvokeFuture<List<String>> addMembers(String teamId, List<String> accounts);
    /**
     * Variant of addMembers that also passes a postscript and a remark. Like addMembers, its
     * future yields a list of account strings. Pass the same team id and account list as for
     * addMembers.
     */
    InvokeFuture<List<String>> addMembersEx(String teamId, List<String> accounts, String postscript, String remark);

    /**
     * 移除/批量移除群成员
     *
     * @param teamId 群id
     * @param account 群成员account
     */
    InvokeFuture<Void> removeMembers(String teamId, List<String> account);

    /**
     * 更新群信息
     *
     * @param teamId 群id
     * @param field 要更新的群字段，{@link com.netease.nimlib.sdk.team.constant.TeamFieldEnum}
     * @param content 要更新的值
     */
    InvokeFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable content);

    /**
     * 批量更新群信息
     *
     * @param teamId 群id
     * @param fields 要更新的群字段及对应的值
     */
    InvokeFuture<Void> updateTeamFields(String teamId, Map<TeamFieldEnum, Serializable> fields);

    /**
     * 更新我的群昵称
     *
     * @param teamId 群id
     * @param nickName 要更新的昵称
     */
    InvokeFuture<Void> updateMyTeamNick(String teamId, String nickName);

    /**
     * 更新我的群成员扩展字段
     *
     * @param teamId 群id
     * @param ext 要更新的扩展字段
     */
    InvokeFuture<Void> updateMyMemberExtension(String teamId, Map<String, Object> ext);

    /**
     * 更新群名
     *
     * @param teamId 群id
     * @param name 要更新的群名
     */
    InvokeFuture<Void> updateName(String teamId, String name);

    /**
     * 更新群成员的昵称
     *
     * @param teamId 群id
     * @param account 被更新的群成员account
     * @param nick    昵称
     */
    InvokeFuture<Void> updateMemberNick(String teamId, String account, String nick);

    /**
     * 查询某类型的群个数
     *
     * @param teamType 群类型
     * @return 返回这个类型的群个数
     */
    int queryTeamCountByTypeBlock(TeamTypeEnum teamType);

    /**
     * 查询加入的群
     *
     * @param teamType 群类型
     * @return 返回这个类型的群列表
     */
    InvokeFuture<List<Team>> queryTeamListByType(TeamTypeEnum teamType);

    /**
     * 同步查询加入的群
     *
     * @param teamType 群类型
     * @return 返回这个类型的群列表
     */
    List<Team> queryTeamListByTypeBlock(TeamTypeEnum teamType);

    /**
     * 根据群ID同步获取群资料
     *
     * @param teamIds 群id list
     * @return 群资料列表
     */
    List<Team> queryTeamListByIdBlock(List<String> teamIds);
    /**
     * Asynchronous counterpart of queryTeamListByIdBlock. It takes the same list of team ids, and
     * its future yields the team list instead of blocking the caller.
     */
    InvokeFuture<List<Team>> queryTeamListById(List<String> teamIds);

    /**
     * 查询当前群
     *
     * @return 返回群总数
     */
    int queryTeamCountBlock();

    /**
     * 全体禁言
     *
     * @param teamId 群组id
     * @param mute   是否禁言
     */
    InvokeFuture<Void> muteAllTeamMember(String teamId, boolean mute);

    /**
     * 禁言
     *
     * @param teamId 群id
     * @param account 群成员account
     * @param mute 是否禁言
     */
    InvokeFuture<Void> muteTeamMember(String teamId, String account, boolean mute);

    /**
     * 群转让
     *
     * @param teamId 群id
     * @param account 群成员account
     * @param leave  是否主动离开
     * @return 回调返回转让后群的管理员
     */
    InvokeFuture<List<TeamMember>> transferTeam(String teamId, String account, boolean leave);

    /**
     * 添加管理员
     *
     * @param teamId  群id
     * @param accounts 群成员account
     * @return 回调返回添加管理员后群的管理员列表
     */
    InvokeFuture<List<TeamMember>> addManagers(String teamId, List<String> accounts);

    /**
     * 删除管理员
     *
     * @param teamId  群id
     * @param accounts 群成员account
     * @return 回调返回删除管理员后群的管理员列表
     */
    InvokeFuture<List<TeamMember>> removeManagers(String teamId, List<String> accounts);

    /**
     * 同意申请入群
     *
     * @param teamId  群id
     * @param account 群成员account
     */
    InvokeFuture<Void> passApply(String teamId, String account);

    /**
     * 拒绝申请入群
     *
     * @param teamId  群id
     * @param account 群成员account
     * @param reason 拒绝理由
     */
    InvokeFuture<Void> rejectApply(String teamId, String account, String reason);

    /**
     * 设置群消息提醒类型
     *
     * @param teamId 群id
     * @param notifyType {@link com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum}
     */
    InvokeFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);

    /**
     * 刷新消息的已读回执
     *
     * @param message 消息 {@link IMMessage}
     */
    void refreshTeamMessageReceipt(List<IMMessage> message);

    /**
     * 发送消息已读
     *
     * @param message 消息
     */
    InvokeFuture<Void> sendTeamMessageReceipt(IMMessage message);

    /**
     * 获取群消息已读详情
     *
     * @param message 消息
     */
    InvokeFuture<Entity> fetchTeamMessageReceiptDetail(IMMessage message);

}
