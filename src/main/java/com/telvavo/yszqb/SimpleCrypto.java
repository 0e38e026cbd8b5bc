/*
 * Derives an AES key from the seed and returns the ciphertext of the text as uppercase hex;
 * nothing here decrypts.
 */
package com.telvavo.yszqb;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text with AES under a key derived from a seed. The same seed and text always give the
 * same hex string, which is how a device's licence note is recognised.
 */
public class SimpleCrypto {

	public static String encrypt(String seed, String cleartext) throws Exception {
		byte[] key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// Only the first 16 of the 32 digest bytes are used, so the key is AES-128.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"));
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(cleartext.getBytes("UTF-8"))) {
			// Each byte becomes two hex digits, so 16 ciphertext bytes give 32 characters.
			hex.append(String.format("%02X", b & 0xff));
		}
		return hex.toString();
	}
}
