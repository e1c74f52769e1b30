package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * 进程间通道: 内容以应用内广播发出, action 为 "包名.NIM_通道名", extras "content" 和 "type"。
 */
public abstract class BaseChannel {

    abstract String getChannelName();

    public final void send(String content, String type) {
        Context context = AccountInfo.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context.getPackageName() + ".NIM_" + getChannelName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
    }
}
