/*
 * Builds an in-memory KeyStore holding one private key entry with its certificate chain, using a
 * store type, provider and alias that all come from JetSelf.ventrodorsal.
 */
package com.networkbench.agent.impl.util.crypto;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import patient.JetSelf;

public class KeyStoreBuilder {
    public KeyStoreBuilder() {
    }

    public KeyStore createKeyStore(PrivateKey privateKey, X509Certificate[] chain, char[] password) throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException, CertificateException, IOException {
        KeyStore s = KeyStore.getInstance(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
        // Loading with a null stream initializes an empty store; setKeyEntry throws
        // KeyStoreException on a store that was never loaded.
        s.load(null, password);
        // The same password protects both the entry and the store; the chain must begin with the
        // certificate that matches privateKey.
        s.setKeyEntry(JetSelf.ventrodorsal("", ""), privateKey, password, chain);
        return s;
    }

    public KeyStore createSingleKeyStore(PrivateKey privateKey, X509Certificate cert, char[] password) throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException, CertificateException, IOException {
        // Wraps the single certificate as a one-element chain.
        return createKeyStore(privateKey, new X509Certificate[]{cert}, password);
    }
}
