/*
 * Maps the string codes in robot notifications to constants. Numeric codes match a message's
 * "action" field and dotted names match its "id" field.
 */
package com.raltazo.robot.im;

public enum RobotCommand {
    LE_PLAY("100"),
    TURN_VOICE("103"),
    HELP_TAK("100"),

    //查询机器人休眠状况
    GET_SLEEP("201"),
    //设置休眠提醒时间
    SLEEP_TIPS("203"),
    //休眠控制
    ONSHUT_ROBOT("202"),
    //关联控制
    PLAY_ACTION("204"),
    //下载并创建steam
    STEAM("300"),
    //停止steam
    STEAM_STOP("301"),
    //停止机器人所有行为
    RBT_STOP("302"),

    USER_CONNECT_KICKED("user.connect.kicked"),
    ROBOT_DISCONNECT_SUCCESS("robot.disconnect.success"),
    ROBOT_NETWORK_CONNECTED("robot.network.connected");



    public String value;
    RobotCommand(String s) {
        this.value = s;
    }

    /**
     * Linear scan in declaration order that returns the first match. "100" always yields LE_PLAY,
     * because it is declared before HELP_TAK. An unknown code or null yields null.
     */
    public static RobotCommand parse(String s) {
        for (RobotCommand command : RobotCommand.values()) {
            if (command.value.equals(s)) {
                return command;
            }
        }
        return null;
    }
}
