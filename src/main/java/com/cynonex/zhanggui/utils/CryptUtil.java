/*
 * Encrypts text with AES in CBC mode and a new random IV each time, prefixing the IV to the
 * output; getUnsafeString reverses bytesToHex of that output. A new Cipher is made per call, so
 * calls share no cipher state.
 */
package com.cynonex.zhanggui.utils;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录工号和密码的加密: AES/CBC/PKCS5Padding, 与服务器共用的固定密钥。
 * 密文 = 16字节随机IV + 加密数据; 传输时用bytesToHex转成十六进制。
 */
public class CryptUtil {
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final byte[] KEY = "ZhangGui#Key2014".getBytes(Charset.forName("UTF-8"));
	private static final int IV_LENGTH = 16;
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private final SecretKeySpec key = new SecretKeySpec(KEY, "AES");

	public byte[] encrypt(String text) throws Exception {
		byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
		byte[] data = cipher.doFinal(text.getBytes("UTF-8"));
		// Example: 5 bytes of UTF-8 pad to 16 bytes of cipher data, so the result is 32 bytes, or
		// 64 hex characters.
		byte[] result = new byte[IV_LENGTH + data.length];
		System.arraycopy(iv, 0, result, 0, IV_LENGTH);
		System.arraycopy(data, 0, result, IV_LENGTH, data.length);
		return result;
	}

	/**
	 * 解密bytesToHex(encrypt(x))得到x
	 */
	public String getUnsafeString(String hex) throws Exception {
		byte[] bytes = hexToBytes(hex);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(bytes, 0, IV_LENGTH));
		return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), "UTF-8");
	}

	public static String bytesToHex(byte[] bytes) {
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The mask drops sign extension: byte 0xA5 is -91, -91 >> 4 is -6, and -6 & 0x0F is
			// 10, giving 'A'; the low nibble 5 gives '5'.
			out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
			out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
		}
		return new String(out);
	}

	private static byte[] hexToBytes(String hex) {
		// An odd trailing character is dropped; a non-hex pair throws NumberFormatException.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}
}
