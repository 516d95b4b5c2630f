package com.raltazo.robot.ui.protocol;

/**
 * Posted by the splash screen when the user has not accepted the protocol yet; UI then opens
 * ProtocolActivity.
 */
public class ProtocolStub {
}
