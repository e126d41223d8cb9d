package com.quavivan.game;

/**
 * Result callback; statesId is a status code and data its payload.
 */
public interface YouGameCallbackListener<T> {

	/**
	 * 回调函数
	 * 
	 * @param statesId
	 * @param data
	 */
	void callback(int statesId, T data);

}
