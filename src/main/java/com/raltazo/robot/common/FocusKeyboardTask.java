/*
 * Shows the activity's keyboard after a delay if the view still has focus, or if no view was
 * given.
 */
package com.raltazo.robot.common;

import android.view.View;

class FocusKeyboardTask implements Runnable {

	final UI ui;
   final View view;

	FocusKeyboardTask(UI ui , View view) {
		this.ui = ui;
      this.view = view;
	}

	@Override
	public void run() {
      if (view == null || view.isFocused()) {
			ui.showKeyboard(true);
		}
	}
}
