package com.braleno.common.utils.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.braleno.common.utils.CommonUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding, result = URL-safe Base64(IV + cipher text).
 * The 128-bit key is made on first use and kept in this install's preferences.
 */
public class AES {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;
    private static byte[] key;

    public static String encryptToAESSafe(String content) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(), "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, FLAGS);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    /**
     * Throws IllegalArgumentException / IllegalStateException when the text is not ours.
     */
    public static String decryptFromAESSafe(String content) {
        byte[] data = Base64.decode(content, FLAGS);
        if (data.length <= IV_LENGTH) {
            throw new IllegalArgumentException("AES content too short");
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(), "AES"),
                    new IvParameterSpec(data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }

    private static synchronized byte[] key() {
        if (key == null) {
            SharedPreferences sp = CommonUtils.getPublicApplication()
                    .getSharedPreferences("aes_key", Context.MODE_PRIVATE);
            String saved = sp.getString("key", null);
            if (saved == null) {
                byte[] k = new byte[16];
                new SecureRandom().nextBytes(k);
                saved = Base64.encodeToString(k, Base64.NO_WRAP);
                sp.edit().putString("key", saved).apply();
            }
            key = Base64.decode(saved, Base64.NO_WRAP);
        }
        return key;
    }
}
