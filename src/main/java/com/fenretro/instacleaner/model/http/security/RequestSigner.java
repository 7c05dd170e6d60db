/*
 * Computes an HMAC-SHA256 of the data under the key and returns it as lowercase hex, 64 characters
 * for the 32-byte digest.
 */
package com.fenretro.instacleaner.model.http.security;

import android.util.Log;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {

    public static String sign(String data, String key) {
        Mac mac;
        String hash = "";
        try {
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(), "HmacSHA256"));
            byte[] sign = mac.doFinal(data.getBytes());
            hash = toHex(sign);
        } catch (Exception e) {
            Log.e("Crypt", e.getMessage());
        }

        return hash;
    }

    private static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

}
