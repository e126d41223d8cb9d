/*
 * Column names for the saved-user table; UserSave implements BaseColumns, so it also has the
 * standard _ID and _COUNT names.
 */
package com.quavivan.game.user;

import android.provider.BaseColumns;

/**
 * 用户信息保存表
 */
public final class DBUser {

    // 每个表的定义为内部类
    public static final class UserSave implements BaseColumns {
    	
    	public static final String USERNAME		= "username";
        public static final String PASSWORD     = "password";
        public static final String ISSAVED		= "issaved";
        public static final String TIMESTAMP	= "timestamp";
    }
}
