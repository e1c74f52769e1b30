package com.caldelia.activity;

/**
 * 隐私政策页：即 WebViewDetailActivity 所显示的隐私政策网页。
 */
public class YinSiActivity extends WebViewDetailActivity {
}
