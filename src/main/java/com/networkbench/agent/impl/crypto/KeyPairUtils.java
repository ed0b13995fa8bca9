/*
 * Generates elliptic-curve key pairs and parses keys through the Bouncy Castle provider,
 * exchanging them as text produced by EncodingUtils. Public keys use the X.509 encoding and
 * private keys the PKCS#8 encoding, which match what getEncoded returns for the generated pair.
 * Output of generateEncodedKeyPair can therefore be fed back to parsePublicKey and
 * parsePrivateKey. The parse methods return null on any failure instead of throwing.
 */
package com.networkbench.agent.impl.crypto;

import com.networkbench.agent.impl.util.EncodingUtils;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import patient.JetSelf;

public class KeyPairUtils {
    /**
     * Returns a two-element array: the encoded public key at index 0 and the encoded private key
     * at index 1.
     */
    public static String[] generateEncodedKeyPair() throws Exception {
        SecureRandom random = new SecureRandom();
        ECGenParameterSpec ecParamSpec = new ECGenParameterSpec(JetSelf.ventrodorsal("",""));

        KeyPairGenerator g = KeyPairGenerator.getInstance(JetSelf.ventrodorsal("",""), new BouncyCastleProvider());
        g.initialize(ecParamSpec);
        // This later call, with an explicit SecureRandom, is the configuration in effect when
        // generateKeyPair runs.
        g.initialize(ecParamSpec, random);
        KeyPair pair = g.generateKeyPair();
        PrivateKey privateKey = pair.getPrivate();
        PublicKey publicKey = pair.getPublic();

        return new String[] {
          new String(EncodingUtils.encode(publicKey.getEncoded())),
          new String(EncodingUtils.encode(privateKey.getEncoded())),
        };
    }

    public static PrivateKey parsePrivateKey(String keyStr) {
        PrivateKey result = null;
        try {
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(EncodingUtils.decodeBytes(keyStr));
            KeyFactory keyFactory = KeyFactory.getInstance(JetSelf.ventrodorsal("",""), new BouncyCastleProvider());
            result = keyFactory.generatePrivate(pkcs8KeySpec);
        } catch (Throwable e) {
        }
        return result;
    }

    public static PublicKey parsePublicKey(String keyStr) {
        PublicKey result = null;
        try {
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(EncodingUtils.decodeBytes(keyStr));
            KeyFactory keyFactory = KeyFactory.getInstance(JetSelf.ventrodorsal("",""), new BouncyCastleProvider());
            result = keyFactory.generatePublic(x509KeySpec);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Takes raw X.509-encoded bytes, as CertificateValidator passes from a certificate's key, and
     * returns null if they cannot be parsed.
     */
    public static PublicKey parsePublicKeyBytes(byte[] keyByes) {
        PublicKey result = null;
        try {
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyByes);
            KeyFactory keyFactory = KeyFactory.getInstance(JetSelf.ventrodorsal("",""), new BouncyCastleProvider());
            result = keyFactory.generatePublic(x509KeySpec);
        } catch (Throwable e) {
        }
        return result;
    }
}
