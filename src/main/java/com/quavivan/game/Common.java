/*
 * Reads device facts (the first IPv4 address, the model and the OS release) and signs request
 * parameters with the game's CP key.
 */
package com.quavivan.game;

import android.os.Build;

import com.quavivan.config.Config;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * 公共方法
 */
public class Common {

	/**
	 * 本机第一个非回环的IPv4地址，没有时返回空串
	 */
	public static String getLocalIpAddress() {
		try {
			for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(intf.getInetAddresses())) {
					// Loopback and IPv6 addresses are skipped. A device with only those gets the
					// empty string.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 手机型号和系统版本
	 */
	public static String getPhoneInfo() {
		return Build.MODEL + "," + Build.VERSION.RELEASE;
	}

	/**
	 * 请求签名：参数串加CP密钥的MD5，小写十六进制
	 */
	public static String getServiceSign(String paramsstr) {
		try {
			// GAME_PARAM must already be set. The key is appended to the parameters before
			// hashing, and the service refuses a sign made with another key.
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((paramsstr + Config.GAME_PARAM.getCPKey()).getBytes("UTF-8"));
			StringBuilder sign = new StringBuilder();
			for (byte b : digest) {
				// The mask gives the unsigned value 0..255, and %02x pads it to two digits, so 10
				// gives 0a and every byte adds exactly two characters.
				sign.append(String.format("%02x", b & 0xff));
			}
			return sign.toString();
		} catch (Exception e) {
			// Wraps the checked MD5 and UTF-8 exceptions, so callers need no try.
			throw new IllegalStateException(e);
		}
	}
}
