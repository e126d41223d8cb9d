/*
 * Turns handler messages into calls on the listener of the given b, with what codes 1, 2 and 3 as
 * the only cases acted on. Code 2 reloads b.friends from b.a(usid) before the listener hears of
 * it. Codes 1 and 3 reach the listener only when friends is already non-null.
 */
package com.umeng.socialize.view.b;

import android.os.Handler;
import android.os.Message;

/**
 * A Handler built with no Looper argument binds to the creating thread's Looper, so each listener
 * call below runs on that thread.
 */
class c extends Handler {
	final b updater;
	
	c(b updater){
		this.updater = updater;
	}
	
    @Override
    public void handleMessage(Message msg) {
    	// 1：开始更新；2：更新成功；3：更新失败
        switch (msg.what) {
            case 1:
                if (this.updater.friends != null) {
                    if (updater.listener != null) {
                    	updater.listener.a();
                    }
                }
                break;
            // Example: friends null, then c(list) is called and return skips the a(list) call;
            // friends non-null, then a(list) is called instead.
            case 2:
            	if (this.updater.friends == null) {
                    // 尚无缓存数据的情况
                    this.updater.friends = this.updater.a(updater.usid);
                    if (updater.listener != null) {
                    	updater.listener.c(this.updater.friends);
                    }
                    return;
                }
            	this.updater.friends = this.updater.a(updater.usid);
                if (updater.listener != null) {
                	updater.listener.a(this.updater.friends);
                }
                break;
            // Failure is dropped silently when friends is null, matching code 1, so the listener
            // only hears start and failure once some list exists.
            case 3:
                if (this.updater.friends != null) {
                    if (updater.listener != null) {
                    	updater.listener.b();
                    }
                }
                break;
            default:
                break;
        }
    }
}
