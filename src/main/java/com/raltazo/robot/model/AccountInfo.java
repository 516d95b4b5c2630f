/*
 * Holds one account's user id, phone, nickname, level, login flag, token and avatar, with a getter
 * and setter for each and no logic or checks. Every field starts at its Java default (null, 0 or
 * false) until set.
 */
package com.raltazo.robot.model;

public class AccountInfo {

    private String userId;
    private String phone;
    private String nickname;
    private int level;
    private boolean loggedIn;
    /**
     * Kept apart from the token_robot preference that the login subscribers write; nothing here
     * links the two.
     */
    private String token;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLevel() {
        return level;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
