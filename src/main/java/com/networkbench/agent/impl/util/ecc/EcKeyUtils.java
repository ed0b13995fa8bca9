/*
 * Converts elliptic-curve keys between BouncyCastle's lightweight parameter objects, JCA key
 * objects, DER encodings and PEM text, and also generates key pairs and resolves curves. Raw
 * coordinates and scalars are normalised to the curve's byte length before they become points or
 * parameters. The bare private-key encoding and the PKCS#8 form are linked: toPkcs8Der wraps the
 * first into the second before the JCA factory decodes it, and encodePrivateKeyInfo unwraps it
 * again. The algorithm name, PEM labels, provider name and ASN.1 encoding name all come from
 * strings decoded at runtime.
 */
package com.networkbench.agent.impl.util.ecc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X962Parameters;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;
import org.bouncycastle.util.io.pem.PemWriter;

import patient.JetSelf;

public class EcKeyUtils {

    /**
     * Decoded once at class load and shared by every JCA lookup and encoder below.
     */
    private static final String ALGORITHM_NAME = JetSelf.ventrodorsal("", "");
    private static final String PRIVATE_KEY_PEM_TYPE = JetSelf.ventrodorsal("", "");
    private static final String PUBLIC_KEY_PEM_TYPE = JetSelf.ventrodorsal("", "");

    /**
     * Expects a complete PKCS#8 encoding. The cast throws ClassCastException if the provider
     * returns a different key class.
     */
    public static BCECPrivateKey decodePrivateKey(byte[] derKey)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(derKey);
        KeyFactory generator = KeyFactory.getInstance(ALGORITHM_NAME, JetSelf.ventrodorsal("", ""));
        return (BCECPrivateKey) generator.generatePrivate(keySpec);
    }

    /**
     * The hex text is read as an unsigned big-endian scalar, with the same rules as
     * createPrivateKeyParams(byte[], ...).
     */
    public static ECPrivateKeyParameters fromHexPrivateKey(String hexPriK, ECDomainParameters ecDomainParameters) {
        byte[] priKeyRaw = ByteUtils.fromHexString(hexPriK);
        return createPrivateKeyParams(priKeyRaw, ecDomainParameters);
    }

    /**
     * Takes the bare private-key structure, not PKCS#8. decodePrivateKey2 adds the PKCS#8 envelope
     * for a fixed curve, and the JCA key is then turned back into lightweight parameters.
     */
    public static ECPrivateKeyParameters decodePrivateKeyParams(byte[] derKey)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, IOException {
        return toPrivateKeyParams(decodePrivateKey2(derKey));
    }

    /**
     * BigInteger.toByteArray is two's-complement, so a coordinate with its top bit set gains a
     * leading zero byte and a small one is shorter. The byte overload evens both out.
     */
    public static ECPublicKeyParameters createPublicKeyParams(BigInteger X, BigInteger Y, ECCurve curve, ECDomainParameters ecDomainParameters) {
        return createPublicKeyParams(X.toByteArray(), Y.toByteArray(), curve, ecDomainParameters);
    }

    public static ECPublicKeyParameters createPublicKeyParams(String hexX, String hexY, ECCurve curve, ECDomainParameters ecDomainParameters) {
        return createPublicKeyParams(ByteUtils.fromHexString(hexX), ByteUtils.fromHexString(hexY), curve, ecDomainParameters);
    }

    /**
     * Builds the uncompressed point form 0x04 || X || Y from coordinates cut or padded to the
     * field length. On a 256-bit field each coordinate is 32 bytes and the buffer is 65 bytes.
     */
    public static ECPublicKeyParameters createPublicKeyParams(byte[] raw_X, byte[] raw_Y, ECCurve curve, ECDomainParameters ecDomainParameters) {
        int keyByteLength = getKeyByteLength(ecDomainParameters);
        byte[] rawX = toFixedLength(keyByteLength, raw_X);
        byte[] rawY = toFixedLength(keyByteLength, raw_Y);

        byte[] rawPublicKey = new byte[rawX.length + 1 + rawY.length];
        // 0x04: uncompressed point encoding
        rawPublicKey[0] = 0x04;
        System.arraycopy(rawX, 0, rawPublicKey, 1, rawX.length);
        System.arraycopy(rawY, 0, rawPublicKey, rawX.length + 1, rawY.length);

        // The curve passed in must be the one in ecDomainParameters, or the point is built on a
        // curve other than the one the key claims.
        ECPoint pv2 = curve.decodePoint(rawPublicKey);

        return new ECPublicKeyParameters(pv2, ecDomainParameters);
    }

    public static ECPrivateKeyParameters toPrivateKeyParams(BCECPrivateKey privateKey){
        ECParameterSpec spec = privateKey.getParameters();
        // Copies curve, generator, order and cofactor into lightweight domain parameters; any seed
        // in the spec is not carried over.
        ECDomainParameters d = new ECDomainParameters(spec.getCurve(), spec.getG(), spec.getN(), spec.getH());
        BigInteger d1 = privateKey.getD();
        return new ECPrivateKeyParameters(d1, d);
    }

    public static ECPublicKeyParameters toPublicKeyParams(BCECPublicKey publicKey){
        ECParameterSpec spec = publicKey.getParameters();
        ECDomainParameters d = new ECDomainParameters(spec.getCurve(), spec.getG(), spec.getN(), spec.getH());
        ECPoint q1 = publicKey.getQ();
        return new ECPublicKeyParameters(q1, d);
    }

    public static ECPublicKeyParameters derivePublicKey(ECPrivateKeyParameters privateKeyParams) {
        ECDomainParameters domain = privateKeyParams.getParameters();
        // Public point Q = d·G over the private key's own domain.
        ECPoint q = new FixedPointCombMultiplier().multiply(domain.getG(), privateKeyParams.getD());
        return new ECPublicKeyParameters(q, domain);
    }

    public static ECPrivateKeyParameters createPrivateKeyParams(byte[] priKeyRaw, ECDomainParameters ecDomainParameters ){
        // The signum of 1 reads the bytes as unsigned, so a leading byte of 0x80 or above still
        // gives a positive scalar.
        return createPrivateKeyParams(new BigInteger(1, priKeyRaw),ecDomainParameters);
    }

    public static ECPrivateKeyParameters createPrivateKeyParams(BigInteger d,ECDomainParameters ecDomainParameters){
        return new ECPrivateKeyParameters(d, ecDomainParameters);
    }

    /**
     * Expects an X.509 SubjectPublicKeyInfo encoding.
     */
    public static BCECPublicKey decodePublicKey(byte[] derKey)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(derKey);
        KeyFactory generator = KeyFactory.getInstance(ALGORITHM_NAME, JetSelf.ventrodorsal("", ""));
        return (BCECPublicKey) generator.generatePublic(keySpec);
    }

    public static BCECPublicKey fromSubjectPublicKeyInfo(SubjectPublicKeyInfo info)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidKeySpecException, IOException {
        // Re-encodes the structure with the decoded encoding name so the JCA factory can parse it.
        return decodePublicKey(info.toASN1Primitive().getEncoded(JetSelf.ventrodorsal("", "")));
    }

    /**
     * Only the first PEM block is read. readPemObject yields null when no block is found, so
     * getContent then throws NullPointerException. The default charset is used both to turn the
     * text into bytes and to read it back, so the two match.
     */
    private static byte[] readPemContent(String pem) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(pem.getBytes());
        PemReader pemReader = new PemReader(new InputStreamReader(inputStream));
        try {
            PemObject readPemObject = pemReader.readPemObject();
            return readPemObject.getContent();
        } finally {
            pemReader.close();
        }
    }

    public static byte[] readPem2(String pem) throws IOException {
        return readPemContent(pem);
    }

    public static int getKeyByteLength(ECKeyParameters keyParams) {
        return getKeyByteLength(keyParams.getParameters());
    }

    public static int getKeyByteLength(ECDomainParameters ecParams) {
        // Rounds the field size up to whole bytes: 256 bits gives (256+7)/8 = 32 and 521 bits
        // gives 66.
        return (ecParams.getCurve().getFieldSize() + 7) / 8;
    }

    /**
     * Returns the PKCS#8 encoding of the JCA private key. When pub is non-null it is attached to
     * the key, and pub may be null.
     */
    public static byte[] encodePrivateKey(ECPrivateKeyParameters priv, ECPublicKeyParameters pub) {
        ECDomainParameters ecDomainParameters = priv.getParameters();
        ECParameterSpec params = new ECParameterSpec(
                ecDomainParameters.getCurve(),
                ecDomainParameters.getG(),
                ecDomainParameters.getN(),
                ecDomainParameters.getH());
        BCECPublicKey pubKey = null;
        if (pub != null) {
            pubKey = new BCECPublicKey(ALGORITHM_NAME, pub, params, BouncyCastleProvider.CONFIGURATION);
        }

        BCECPrivateKey x = new BCECPrivateKey(ALGORITHM_NAME, priv, pubKey, params, BouncyCastleProvider.CONFIGURATION);
        return x.getEncoded();
    }

    public static String toPrivateKeyPem(byte[] derPrivateKey) throws IOException {
        return toPemString(PRIVATE_KEY_PEM_TYPE, derPrivateKey);
    }

    public static byte[] readPem(String pem) throws IOException {
        return readPemContent(pem);
    }

    public static String toPublicKeyPem(byte[] derPublicKey) throws IOException {
        return toPemString(PUBLIC_KEY_PEM_TYPE, derPublicKey);
    }

    /**
     * The writer is closed before the buffer is read. Closing flushes what the writer still holds,
     * and without it the returned text could be cut short.
     */
    private static String toPemString(String pemType, byte[] data) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        PemWriter writer = new PemWriter(new OutputStreamWriter(outputStream));
        try {
            writer.writeObject(new PemObject(pemType, data));
        } finally {
            writer.close();
        }
        return new String(outputStream.toByteArray());
    }

    /**
     * Longer input keeps its low-order bytes and shorter input is left-padded with zeros. With
     * length 32, a 33-byte array drops byte 0 and a 31-byte array lands at index 1. Input of
     * exactly the right length is returned as the same array.
     */
    public static byte[] toFixedLength(int keyByteLength, byte[] bytes) {
        if (bytes.length == keyByteLength) {
            return bytes;
        }
        byte[] fixedLengthBytes = new byte[keyByteLength];
        if (bytes.length > keyByteLength) {
            System.arraycopy(bytes, (bytes.length - keyByteLength), fixedLengthBytes, 0, keyByteLength);
        } else {
            System.arraycopy(bytes, 0, fixedLengthBytes, (keyByteLength - bytes.length), bytes.length);
        }
        return fixedLengthBytes;
    }

    public static byte[] encodePublicKey(ECPublicKeyParameters pub) {
        ECDomainParameters ecDomainParameters = pub.getParameters();
        ECParameterSpec params = new ECParameterSpec(
                ecDomainParameters.getCurve(),
                ecDomainParameters.getG(),
                ecDomainParameters.getN(),
                ecDomainParameters.getH());
        // Returns the X.509 SubjectPublicKeyInfo encoding.
        return new BCECPublicKey(ALGORITHM_NAME, pub, params, BouncyCastleProvider.CONFIGURATION).getEncoded();
    }

    /**
     * Builds the PKCS#8 form and then returns only the inner private-key structure, the shape that
     * toPkcs8Der takes as input.
     */
    public static byte[] encodePrivateKeyInfo(ECPrivateKeyParameters priv, ECPublicKeyParameters pub) throws IOException {
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(encodePrivateKey(priv, pub));
        return info.parsePrivateKey().toASN1Primitive().getEncoded();
    }

    /**
     * Uses BouncyCastle's lightweight generator, so no JCA provider lookup is involved.
     */
    public static AsymmetricCipherKeyPair generateBcKeyPair(ECDomainParameters ecDomainParameters,
                                                            SecureRandom secureRandom) {
        ECKeyGenerationParameters keyGenParam = new ECKeyGenerationParameters(ecDomainParameters, secureRandom);
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(keyGenParam);
        return generator.generateKeyPair();
    }

    /**
     * Uses the JCA generator from the named provider, with domain parameters given as a
     * BouncyCastle parameter spec.
     */
    public static KeyPair generateJceKeyPair(ECDomainParameters ecDomainParameters, SecureRandom secureRandom)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM_NAME, JetSelf.ventrodorsal("", ""));
        ECParameterSpec params = new ECParameterSpec(
                ecDomainParameters.getCurve(),
                ecDomainParameters.getG(),
                ecDomainParameters.getN(),
                ecDomainParameters.getH());
        generator.initialize(params, secureRandom);
        return generator.generateKeyPair();
    }

    /**
     * Wraps a bare private-key structure in PKCS#8 made of version 0, the id-ecPublicKey algorithm
     * and the key as an octet string. The curve parameters always come from
     * CurveConstants.CURVE_SPEC, not from the key itself.
     */
    public static byte[] toPkcs8Der(byte[] derKey) throws IOException {
        X962Parameters params = toX962Parameters(CurveConstants.CURVE_SPEC, false);
        ASN1OctetString asn1OctetStr = new DEROctetString(derKey);
        ASN1EncodableVector vector2 = new ASN1EncodableVector();
        vector2.add(new ASN1Integer(0));
        vector2.add(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, params));
        vector2.add(asn1OctetStr);
        ASN1Primitive asn1Prim = new DERSequence(vector2);
        return asn1Prim.getEncoded(JetSelf.ventrodorsal("", ""));
    }

    public static BCECPrivateKey decodePrivateKey2(byte[] derKey)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, IOException {
        PKCS8EncodedKeySpec keySpec2 = new PKCS8EncodedKeySpec(toPkcs8Der(derKey));
        KeyFactory generator2 = KeyFactory.getInstance(ALGORITHM_NAME, JetSelf.ventrodorsal("", ""));
        return (BCECPrivateKey) generator2.generatePrivate(keySpec2);
    }

    /**
     * A first character from '0' to '2' is read as a dotted OID. Otherwise, when a space appears
     * after position 0, only the text after the first space is looked up, so "X9.62 prime256v1"
     * becomes "prime256v1". An IllegalArgumentException from parsing the OID falls back to a name
     * lookup. An empty name throws StringIndexOutOfBoundsException, which is not caught.
     */
    public static X9ECParameters getCurveByName(String curveName) {
        X9ECParameters params = null;
        try {
            char ch = curveName.charAt(0);
            if (ch >= '0' && ch <= '2') {
                params = ECUtil.getNamedCurveByOid(new ASN1ObjectIdentifier(curveName));
            } else {
                if (curveName.indexOf(' ') > 0) {
                    curveName = curveName.substring(curveName.indexOf(' ') + 1);
                    params = ECUtil.getNamedCurveByName(curveName);
                } else
                    params = ECUtil.getNamedCurveByName(curveName);
            }
        } catch (IllegalArgumentException ex) {
            // Runs only when the OID constructor rejected the text, and looks it up as a curve
            // name.
            params = ECUtil.getNamedCurveByName(curveName);
        }

        return params;
    }

    public static X9ECParameters getCurveBySpec(ECGenParameterSpec params) {
        return getCurveByName(params.getName());
    }

    /**
     * A named spec becomes its OID, and if the name is not a known curve the name is parsed as an
     * OID string. A null spec becomes DERNull, meaning implicit parameters. Any other spec is
     * written out as explicit curve, generator, order, cofactor and seed.
     */
    public static X962Parameters toX962Parameters(java.security.spec.ECParameterSpec ecSpec, boolean fromPublicKey) {
        X962Parameters x962Param = null;
        if (ecSpec instanceof ECNamedCurveSpec) {
            ASN1ObjectIdentifier namedCurveOid = ECUtil.getNamedCurveOid(((ECNamedCurveSpec) ecSpec).getName());
            if (namedCurveOid == null) {
                namedCurveOid = new ASN1ObjectIdentifier(((ECNamedCurveSpec) ecSpec).getName());
            }
            x962Param = new X962Parameters(namedCurveOid);
        } else if (ecSpec == null) {
            x962Param = new X962Parameters(DERNull.INSTANCE);
        } else {
            ECCurve curve = EC5Util.convertCurve(ecSpec.getCurve());
            X9ECParameters ecP = new X9ECParameters(
                    curve,
                    new X9ECPoint(EC5Util.convertPoint(curve, ecSpec.getGenerator()), fromPublicKey),
                    ecSpec.getOrder(),
                    BigInteger.valueOf(ecSpec.getCofactor()),
                    ecSpec.getCurve().getSeed());
            x962Param = new X962Parameters(ecP);
        }
        return x962Param;
    }
}
