/*
 * Receives mute, volume-up and volume-down taps from UI's floating volume popup.
 */
package com.raltazo.robot.callback;

public interface VolumeCallback {
	void onMute();

	void onVolumeUp();

	void onVolumeDown();
}
