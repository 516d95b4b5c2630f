/*
 * Serializable class that holds one private String field, aiMessage, and declares nothing else.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;

public class AiMessage implements Serializable {
    private String aiMessage;
}
