package com.raltazo.robot.utils;

/**
 * Input rules shared by the name, relation and password screens. An empty text passes; the
 * screens check emptiness and length themselves.
 */
public class NameValidator {

    /**
     * 昵称、关系：只允许文字和数字，不能包含标点、符号或空格
     */
    public static boolean isValid(String name) {
        return name != null && name.matches("[\\p{L}\\p{N}]*");
    }

    /**
     * 密码：不能含有空格
     */
    public static boolean hasNoSpace(String password) {
        return password != null && !password.matches("(?s).*\\s.*");
    }

    public static boolean isLegal(String password) {
        return hasNoSpace(password);
    }
}
