/*
 * Signs a string with RSA over SHA-1 and returns the signature as Base64 text. The key is a Base64
 * PKCS#8 RSA private key, decoded with the Base64 class in this package, and the content is signed
 * as UTF-8 bytes.
 */
package com.ixdaren.mibo.thirdparty.alipay.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 说明: RSA签名工具类
 */
public class SignUtils {

    public static String sign(String content, String privateKey) {
        String charset = "UTF-8";
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature
                    .getInstance("SHA1WithRSA");

            signature.initSign(priKey);
            signature.update(content.getBytes(charset));

            byte[] signed = signature.sign();

            return Base64.encode(signed);
        } catch (Exception e) {
            // Any failure is printed and the method returns null. This covers malformed key text,
            // because Base64.decode returns null and the key spec then throws, and it also covers
            // null content.
            e.printStackTrace();
        }

        return null;
    }

}
