// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): status bar notification settings.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public String notificationSound;
    public boolean vibrate = true;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean hideContent = false;
    public boolean titleOnlyShowAppName = false;
    public boolean notificationFolded = true;
    public String customTitleWhenTeamNameEmpty;
    public int notificationSmallIconId;
    public int notificationColor;
}
