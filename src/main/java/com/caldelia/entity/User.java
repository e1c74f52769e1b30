package com.caldelia.entity;

import java.util.List;

/**
 * The signed-in user's profile. sex: 0 unknown, 1 male, 2 female. citys holds the province, city
 * and district of the address, in that order.
 */
public class User {
    private String nickname;
    private int sex;
    private AvatarsBean avatars;
    private List<City> citys;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public AvatarsBean getAvatars() {
        return avatars;
    }

    public List<City> getCitys() {
        return citys;
    }

    public static class AvatarsBean {
        private String full;

        public String getFull() {
            return full;
        }
    }
}
