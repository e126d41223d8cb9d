/*
 * Forwards each state from e.a(c) to every observer in list order.
 */
package com.umeng.socialize.view.b;

/**
 * 账号状态触发器。当前状态改变时通知所有监听者
 */
class f implements e.b {
	final e manager;
	
	f(e manager){
		this.manager = manager;
	}

    @Override
    public void a(e.c state) {
        // 分发状态
        if (manager.observers != null) {
            // An observer that registers or removes itself here breaks the for-each iteration.
            for (e.b observer : manager.observers) {
            	observer.a(state);
            }
        }
    }
}
