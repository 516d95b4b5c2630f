package com.raltazo.intell.commonlib.uikit;

/**
 * EventBus event that every TFragment subscribes to.
 */
public class UiEvent {
}
