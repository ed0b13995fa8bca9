/*
 * Packages a private key and its certificates into a password-protected PKCS#12 PFX structure.
 * Each method builds certificate safe bags and a key bag, and links the end-entity certificate to
 * the key through a localKeyId computed as the subject key identifier of publicKey. The
 * certificates are encrypted together as one content block, while the key is shrouded on its own.
 * The whole PDU is then sealed with a MAC keyed by the same password.
 */
package com.networkbench.agent.impl.util.crypto;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.RC2Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.operator.OutputEncryptor;
import org.bouncycastle.pkcs.PKCS12PfxPdu;
import org.bouncycastle.pkcs.PKCS12PfxPduBuilder;
import org.bouncycastle.pkcs.PKCS12SafeBag;
import org.bouncycastle.pkcs.PKCS12SafeBagBuilder;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.bc.BcPKCS12MacCalculatorBuilder;
import org.bouncycastle.pkcs.bc.BcPKCS12PBEOutputEncryptorBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS12SafeBagBuilder;

import patient.JetSelf;

public class Pkcs12Exporter {

    public Pkcs12Exporter() {
    }

    /**
     * certChain must hold at least three certificates ordered leaf, intermediate, root; only
     * indices 0 to 2 are read, and a shorter array throws ArrayIndexOutOfBoundsException.
     * publicKey should belong to certChain[0], because its identifier is what pairs that
     * certificate with the key bag.
     */
    public PKCS12PfxPdu exportChain(PrivateKey privateKey, PublicKey publicKey, X509Certificate[] certChain, String pass) throws NoSuchAlgorithmException, IOException, PKCSException {

        JcaX509ExtensionUtils x509ExtensionUtils = new JcaX509ExtensionUtils();

        // The root and intermediate bags carry only a friendly name; only the leaf gets a
        // localKeyId.
        PKCS12SafeBagBuilder caCertBagBuilder = new JcaPKCS12SafeBagBuilder(certChain[2]);
        caCertBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(JetSelf.ventrodorsal("", "")));
        PKCS12SafeBagBuilder icaCertBagBuilder = new JcaPKCS12SafeBagBuilder(certChain[1]);
        icaCertBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(JetSelf.ventrodorsal("", "")));
        PKCS12SafeBagBuilder certBagBuilder = new JcaPKCS12SafeBagBuilder(certChain[0]);
        certBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(JetSelf.ventrodorsal("", "")));
        // The key bag receives an identical localKeyId, which is how readers match this
        // certificate to the private key.
        certBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, x509ExtensionUtils.createSubjectKeyIdentifier(publicKey));

        // The key is shrouded with password-based triple-DES CBC derived from pass; a null pass
        // throws NullPointerException at toCharArray.
        OutputEncryptor encOut = new BcPKCS12PBEOutputEncryptorBuilder(
                PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC,
                new CBCBlockCipher(new DESedeEngine())).build(pass.toCharArray());


        // Passing an encryptor makes this a shrouded key bag rather than a plain key bag.
        PKCS12SafeBagBuilder keyBagBuilder = new JcaPKCS12SafeBagBuilder(privateKey, encOut);
        keyBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(JetSelf.ventrodorsal("", "")));
        keyBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, x509ExtensionUtils.createSubjectKeyIdentifier(publicKey));

        PKCS12PfxPduBuilder pfxPduBuilder = new PKCS12PfxPduBuilder();

        // The encrypted block stores the bags as leaf, intermediate, root, the reverse of the
        // order in which their builders were created.
        PKCS12SafeBag[] certificatesPlus = new PKCS12SafeBag[3];
        certificatesPlus[0] = certBagBuilder.build();
        certificatesPlus[1] = icaCertBagBuilder.build();
        certificatesPlus[2] = caCertBagBuilder.build();

        // The certificates get their own password-based RC2 CBC encryptor, derived from the same
        // pass.
        OutputEncryptor certOut = new BcPKCS12PBEOutputEncryptorBuilder(
                PKCSObjectIdentifiers.pbeWithSHAAnd40BitRC2_CBC,
                new CBCBlockCipher(new RC2Engine())).build(pass.toCharArray());

        // The certificates go into an encrypted content block, while the key bag is added as plain
        // data because encOut has already encrypted it.
        pfxPduBuilder.addEncryptedData(certOut, certificatesPlus);
        pfxPduBuilder.addData(keyBagBuilder.build());
        // The MAC covers all added content and is keyed from pass, so a reader needs the same
        // password to verify the file before decrypting it.
        return pfxPduBuilder.build(new BcPKCS12MacCalculatorBuilder(), pass.toCharArray());

    }

    /**
     * Same layout as exportChain but with a single certificate; publicKey should be cert's key so
     * that the localKeyId values of the two bags match.
     */
    public PKCS12PfxPdu exportCertificate(PrivateKey privateKey, PublicKey publicKey, X509Certificate cert, String pass) throws NoSuchAlgorithmException, IOException, PKCSException {

        JcaX509ExtensionUtils x509ExtensionUtils = new JcaX509ExtensionUtils();

        PKCS12SafeBagBuilder certBagBuilder = new JcaPKCS12SafeBagBuilder(cert);
        certBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(JetSelf.ventrodorsal("", "")));
        certBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, x509ExtensionUtils.createSubjectKeyIdentifier(publicKey));

        OutputEncryptor encOut = new BcPKCS12PBEOutputEncryptorBuilder(
                PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC,
                new CBCBlockCipher(new DESedeEngine())).build(pass.toCharArray());


        PKCS12SafeBagBuilder keyBagBuilder = new JcaPKCS12SafeBagBuilder(privateKey, encOut);
        keyBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(JetSelf.ventrodorsal("", "")));
        keyBagBuilder.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, x509ExtensionUtils.createSubjectKeyIdentifier(publicKey));

        PKCS12PfxPduBuilder pfxPduBuilder = new PKCS12PfxPduBuilder();

        PKCS12SafeBag[] certificatesPlus = new PKCS12SafeBag[1];
        certificatesPlus[0] = certBagBuilder.build();

        OutputEncryptor certOut = new BcPKCS12PBEOutputEncryptorBuilder(
                PKCSObjectIdentifiers.pbeWithSHAAnd40BitRC2_CBC,
                new CBCBlockCipher(new RC2Engine())).build(pass.toCharArray());

        // Order is the same as in exportChain: the encrypted certificate block, then the key data,
        // then the MAC over both.
        pfxPduBuilder.addEncryptedData(certOut, certificatesPlus);
        pfxPduBuilder.addData(keyBagBuilder.build());
        return pfxPduBuilder.build(new BcPKCS12MacCalculatorBuilder(), pass.toCharArray());

    }
}
