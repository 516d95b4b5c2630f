package com.raltazo.intell.commonlib.uikit;

/**
 * EventBus event that every UI screen subscribes to.
 */
public class UIKitEvent {
}
