/*
 * Holds a command message with a sequence number, a command name and an acknowledgement flag, with
 * no content block.
 */
package com.raltazo.robot.entity;

public class APWifiDisconnect {
    private int cmd_sequence;
    private String cmd;
    private boolean ack;

    public void setAck(boolean ack) {
        this.ack = ack;
    }

    public int getCmd_sequence() {
        return cmd_sequence;
    }

    public void setCmd_sequence(int cmd_sequence) {
        this.cmd_sequence = cmd_sequence;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public boolean isAck() {
        return ack;
    }
}
