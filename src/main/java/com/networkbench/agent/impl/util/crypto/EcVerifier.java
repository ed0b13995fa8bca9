/*
 * Checks a certificate's signature against a given EC public key through the Bouncy Castle
 * provider and reduces the outcome to a boolean.
 */
package com.networkbench.agent.impl.util.crypto;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.cert.X509Certificate;

/** 以预置的公钥验证证书的签名 */
public final class EcVerifier {
    private EcVerifier() {
    }

    public static boolean verify(BCECPublicKey key, X509Certificate certificate) {
        try {
            // Every exception counts as a failed check, including a signature mismatch, an
            // unsupported algorithm or a null certificate, so callers only ever see false.
            certificate.verify(key, new BouncyCastleProvider());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
