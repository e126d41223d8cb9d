package com.quavivan.game;

/**
 * Game-side hook for checking a user id and ticket at login.
 */
public interface YouGameLogin {
	/**
	 * 验证回掉函数
	 * @param userId
	 * @param ticket
	 */
	YouGameLoginResult process(String userId, String ticket);
}
