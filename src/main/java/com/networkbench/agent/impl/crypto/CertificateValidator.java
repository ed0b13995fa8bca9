/*
 * Parses encoded certificate text into X509Certificate objects, checks their validity period,
 * verifies them against a certificate loaded at class initialisation, and encrypts strings with a
 * certificate's elliptic-curve public key. parseCertificate logs failures and returns null, so the
 * cached certificate can be null; the methods that use it first test for null. Public keys are
 * re-parsed through KeyPairUtils.parsePublicKeyBytes and cast to BCECPublicKey before EcVerifier
 * or CurveConstants use them.
 */
package com.networkbench.agent.impl.crypto;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.EncodingUtils;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.agent.impl.util.ecc.CurveConstants;
import com.networkbench.agent.impl.util.crypto.EcVerifier;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

import patient.JetSelf;

public class CertificateValidator {
    private static final String defaultText = JetSelf.ventrodorsal("","");
    /**
     * Declared before instance so the logger is already set when the singleton's field initialiser
     * may log a parse failure.
     */
    private static Logger logger = LoggerFactory.getLogger();
    private static CertificateValidator instance = new CertificateValidator();
    /**
     * Parsed once when the singleton is constructed, and null if parsing failed.
     */
    private X509Certificate certificate = parseCertificate(JetSelf.ventrodorsal("",""));

    private CertificateValidator() {
    }

    public static CertificateValidator getInstance() {
        return instance;
    }

    private InputStream toInputStream(String str) {
        if (StringUtils.isEmpty(str)) {
            throw new IllegalArgumentException(JetSelf.ventrodorsal("",""));
        }
        // Two substrings are removed before the rest is decoded by EncodingUtils.decodeBytes. Text
        // that StringUtils.isEmpty reports as empty raises IllegalArgumentException, which
        // parseCertificate catches and logs.
        return new ByteArrayInputStream(EncodingUtils.decodeBytes(str.replace(JetSelf.ventrodorsal("",""), "").replace(JetSelf.ventrodorsal("","") , "")));
    }

    public boolean isCachedCertificateValid() {
        if (certificate != null) {
            return isWithinValidity(certificate);
        } else {
            return false;
        }
    }

    public boolean isCertificateValid(String cert) {
        // A parse failure yields null, which isWithinValidity maps to false.
        return isWithinValidity(parseCertificate(cert));
    }

    public boolean isWithinValidity(X509Certificate cert) {
        if (cert == null) {
            return false;
        }

        try {
            // Checks against the current time; an expired or not-yet-valid certificate both give
            // false.
            cert.checkValidity();
            return true;
        } catch (CertificateExpiredException e) {
            return false;
        } catch (CertificateNotYetValidException e1) {
            return false;
        }
    }

    public boolean verifyCertificate(X509Certificate cert) {
        if (certificate == null || cert == null) {
            return false;
        }

        // The preloaded certificate's key is re-encoded and parsed through the provider so it can
        // be cast to BCECPublicKey for EcVerifier.
        PublicKey preloadedKey = KeyPairUtils.parsePublicKeyBytes(certificate.getPublicKey().getEncoded());
        return EcVerifier.verify((BCECPublicKey) preloadedKey, cert);
    }

    /**
     * Returns an empty string on any failure, including a null argument or a key that is not a
     * BCECPublicKey, which fails the cast. str is converted with the platform default charset.
     */
    public String encryptToHex(X509Certificate cert, String str) {
        String hexStr = "";
        try {
            logger.log(defaultText);
            PublicKey key = KeyPairUtils.parsePublicKeyBytes(cert.getPublicKey().getEncoded());
            byte[] data = str.getBytes();
            byte[] encryptedPayload = CurveConstants.encrypt((BCECPublicKey) key, data);
            hexStr = ByteUtils.toHexString(encryptedPayload);
        } catch (Throwable e) {
            logger.error(JetSelf.ventrodorsal("",""), e);
        }
        return hexStr;
    }

    public X509Certificate parseCertificate(String certificate) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance(JetSelf.ventrodorsal("",""));
            InputStream certStream = toInputStream(certificate);
            X509Certificate cert = (X509Certificate) factory.generateCertificate(certStream);
            // Closed only after the certificate has been generated from the stream.
            certStream.close();
            return cert;
        } catch (CertificateException e) {
            logger.error(JetSelf.ventrodorsal("",""), e);
        } catch (Throwable e1) {
            logger.error(JetSelf.ventrodorsal("",""), e1);
        }
        return null;
    }

}
