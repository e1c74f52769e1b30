package com.caldelia.location.util;

import com.caldelia.view.BadgeRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 角标工具。
 */
public class BadgeUtil {

    /**
     * 记录需要显示角标的控件。
     */
    public static class Notifier {

        private final List<BadgeRadioButton> badges = new ArrayList<>();

        public void register(BadgeRadioButton badge) {
            badges.add(badge);
        }
    }
}
