/*
 * Re-encodes a Bouncy Castle EC public key as a SubjectPublicKeyInfo whose point can be written
 * compressed or uncompressed, and whose algorithm parameter is always the shared algorithmOid
 * rather than the key's own parameters.
 */
package com.networkbench.agent.impl.util.crypto;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.KeyUtil;

import patient.JetSelf;

public class EcPublicKeyWithFormat
        extends BCECPublicKey {
    private boolean compressed = false;
    /**
     * Also read by EcPrivateKeyWithPublic, so both key encodings carry the same parameter
     * identifier.
     */
    public static final ASN1ObjectIdentifier algorithmOid = new ASN1ObjectIdentifier(JetSelf.ventrodorsal("", ""));

    public EcPublicKeyWithFormat(BCECPublicKey key) {
        super(key.getAlgorithm(), key);
    }

    @Override
    public byte[] getEncoded() {
        // X9ECPoint writes Q as an octet string in the chosen form; its raw octets become the bit
        // string content of the key info.
        ASN1OctetString p = (ASN1OctetString) ASN1OctetString.getInstance(new X9ECPoint(this.getQ(), this.compressed).toASN1Primitive());
        byte[] b = KeyUtil.getEncodedSubjectPublicKeyInfo(new SubjectPublicKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, algorithmOid), p.getOctets()));
        return b;
    }

    public EcPublicKeyWithFormat(String algorithm, BCECPublicKey key) {
        super(algorithm, key);
    }

    /**
     * compressed is cleared only when style equals the ventrodorsal result, ignoring case; any
     * other value, null included, sets it.
     */
    public void setPointFormat(String style) {
        this.compressed = (!JetSelf.ventrodorsal("", "").equalsIgnoreCase(style));
    }
}
