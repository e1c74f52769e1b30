package com.caldelia.location.util;

public class Constant {
    /**
     * 真题模考的默认分类
     */
    public static final String adutst = "adult";
}
