/*
 * One saved login: GetValue gives the name and GetID the password. toString gives the name, which
 * is what a list adapter shows.
 */
package com.quavivan.game.user;

/**
 * 一个保存的账号：GetValue()是用户名，GetID()是密码
 */
public class PasswordItem {

	private final String username;
	private final String password;

	public PasswordItem(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String GetValue() {
		return username;
	}

	public String GetID() {
		return password;
	}

	/** 下拉列表显示用户名 */
	@Override
	public String toString() {
		return username;
	}
}
