package com.caldelia.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 可显示角标的 RadioButton：记住角标对应的消息 id，为空时不显示角标。
 */
public class BadgeRadioButton extends AppCompatRadioButton {
    private String badgeId = "";

    public BadgeRadioButton(Context context) {
        super(context);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId == null ? "" : badgeId;
        invalidate();
    }
}
