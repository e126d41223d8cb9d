/*
 * Checked exception the SDK methods throw when a required context, callback or parameter is null;
 * each constructor passes its message and/or cause to Exception.
 */
package com.quavivan.game;

public class YouGameCallbackListenerNullException extends Exception {

	private static final long serialVersionUID = -8831463422132317310L;

	public YouGameCallbackListenerNullException(String detailMessage,
			Throwable throwable) {
		super(detailMessage, throwable);
	}

	public YouGameCallbackListenerNullException(String detailMessage) {
		super(detailMessage);
	}

	public YouGameCallbackListenerNullException(Throwable throwable) {
		super(throwable);
	}

	public YouGameCallbackListenerNullException() {
		super();
	}

}
