package com.raltazo.robot.utils;

/**
 * Checks on typed names and passwords: names hold letters (Chinese too) and digits only, passwords
 * hold no white space.
 */
public class NameValidator {

    /**
     * False for punctuation or spaces; an empty name passes (callers check emptiness themselves).
     */
    public static boolean isValid(String name) {
        return name.matches("[\\p{L}\\p{N}]*");
    }

    public static boolean hasNoSpace(String text) {
        // (?s) lets . cross line breaks, so white space that comes after a newline is still found.
        return !text.matches("(?s).*\\s.*");
    }

    /**
     * Passwords are checked only for white space; length and character set are not checked here.
     */
    public static boolean isLegal(String password) {
        return hasNoSpace(password);
    }
}
