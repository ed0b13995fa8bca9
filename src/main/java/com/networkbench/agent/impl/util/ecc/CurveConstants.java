/*
 * Builds the P-256 parameters once as a java.security ECParameterSpec, and encrypts bytes to an EC
 * public key with ECIES from the Bouncy Castle provider.
 */
package com.networkbench.agent.impl.util.ecc;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;

import java.security.spec.ECParameterSpec;

import javax.crypto.Cipher;

/**
 * 探针上报加密所用的椭圆曲线（NIST P-256）与以公钥加密（ECIES）。
 */
public final class CurveConstants {
    /**
     * Computed during class initialisation, so it is ready before any caller reads it.
     */
    public static final ECParameterSpec CURVE_SPEC = namedSpec("secp256r1");

    private CurveConstants() {
    }

    private static ECParameterSpec namedSpec(String name) {
        ECNamedCurveParameterSpec spec = ECNamedCurveTable.getParameterSpec(name);
        // Converts Bouncy Castle's curve, generator, order and cofactor into the JCA spec type and
        // keeps the curve name.
        return new ECNamedCurveSpec(name, spec.getCurve(), spec.getG(), spec.getN(), spec.getH());
    }

    public static byte[] encrypt(BCECPublicKey key, byte[] data) throws Exception {
        // A new provider instance is built on each call, and cipher errors go to the caller rather
        // than being caught here.
        Cipher cipher = Cipher.getInstance("ECIES", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
