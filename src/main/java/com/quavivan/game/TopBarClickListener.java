/*
 * Receives the two button clicks from TopBar.
 */
package com.quavivan.game;

public interface TopBarClickListener {
	void leftBtnClick();

	void rightBtnClick();
}
