package unnamed;

/**
 * 通知栏文案; %s 为会话名或发送者昵称, 折叠通知的 %d 为联系人数和消息数。
 */
public class NotificationStrings {
    public String status_bar_ticker_text = "%s发来一条消息";
    public String status_bar_hidden_message_content = "你收到一条新消息";
    public String status_bar_multi_messages_incoming = "%d个联系人发来%d条消息";
    public String status_bar_image_message = "%s发来一张图片";
    public String status_bar_audio_message = "%s发来一段语音";
    public String status_bar_video_message = "%s发来一段视频";
    public String status_bar_file_message = "%s发来一个文件";
    public String status_bar_location_message = "%s分享了位置";
    public String status_bar_notification_message = "%s发来一条通知";
    public String status_bar_custom_message = "%s发来一条消息";
    public String status_bar_avchat_message = "%s发来音视频通话";
    public String status_bar_tip_message = "%s发来一条提醒";
    public String status_bar_unsupported_message = "%s发来一条消息";
}
