package com.raltazo.robot.im.config.preference;

/**
 * Whether SkipMessageFilter drops team-icon updates and call notices from the chat; it does.
 */
public class StorageConfig {
    public static boolean isEnabled() {
        // A constant, so the filter always drops those items.
        return true;
    }
}
