package com.velnotor.net;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES 加密: the server decodes what the app sends this way (DESede/CBC/PKCS5Padding, Base64).
 */
public class AndroidDes3Util {
    // 密钥与向量, the same on the server
    private final static String secretKey = "velnotor@driver#2020key$";
    private final static String iv = "01234567";
    private final static String encoding = "utf-8";

    public static String encode(String plainText) throws Exception {
        Key deskey = SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(secretKey.getBytes(encoding)));
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, deskey, new IvParameterSpec(iv.getBytes(encoding)));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(encoding)), Base64.DEFAULT);
    }
}
