/*
 * Encrypts bytes with an RSA public key given as Base64 X.509 text, either a caller's key or the
 * key embedded below. The input is cut into chunks no longer than MAX_ENCRYPT_LENGTH, and each
 * chunk is encrypted as its own PKCS#1 block. The blocks are joined in order, so whoever decrypts
 * must split the result at the key's block size.
 */
package com.galsanex.gongfudaiv2.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAHelper {

    static public byte[] encryptWithDefaultKey(byte[] content) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String defaultPubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFweUCcbpWo1e1D86ELyDwmsW2PHOqdbc0av/wyPs8mfxckfWb9+CIVaeCUB44cBcNEMQZ/0uuKOL07XytWReO9rIerOIdw6dUKfnd6j6YiB6J2N1/K50clYKunLUeUjI/ATJqi4l4B4T15swbfQwSvssXWKLImevBSvJmxrvIJwIDAQAB";
        byte[] encryptByte = encryptWithKey(defaultPubKey, content);
        return encryptByte;
    }

    /**
     * Trace for 250 input bytes: chunks of 117, 117 and 16 bytes give three ciphertext blocks,
     * written in that order. Empty content never enters the loop and returns an empty array.
     */
    static public byte[] encryptWithKey(String publicKey, byte[] content) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        PublicKey key = keyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        int inputLen = content.length;
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_LENGTH) {
                // doFinal returns the cipher to its initialized state, so the same instance serves
                // every chunk.
                cache = cipher.doFinal(content, offSet, MAX_ENCRYPT_LENGTH);
            } else {
                cache = cipher.doFinal(content, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            ++i;
            // The offset follows the chunk count: after i chunks it is i*117, and the last,
            // shorter chunk ends the loop.
            offSet = (i * MAX_ENCRYPT_LENGTH);
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    private static String algorithm = "RSA";
    private static String transformation = "RSA/ECB/PKCS1Padding";

    /**
     * RSA最大加密明文大小
     */
    private static final int MAX_ENCRYPT_LENGTH = 117;
}
