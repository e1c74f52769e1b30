package com.caldelia.activity;

import com.caldelia.location.mvp.activity.XieYiActivity;

/**
 * 用户协议页（XieYiActivity）。
 */
public class FuWuXieYiActivity extends XieYiActivity {
}
