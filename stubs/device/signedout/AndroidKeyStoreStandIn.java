// Stand-in for the device's key store (the "AndroidKeyStore" provider), which Robolectric lacks: test code, not the app's.
package signedout;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Test-only stand-in for Android's "AndroidKeyStore" provider, which Robolectric lacks: the KeyStore and the AES
 * KeyGenerator that analytics.CryptoAuthUtil asks for, backed by the JDK's own (one in-memory PKCS12 store that
 * lives as long as the JVM, as the device's key store outlives the app's objects).
 */
public final class AndroidKeyStoreStandIn extends Provider {
    private static final char[] PASS = new char[0];
    private static KeyStore store;

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "AndroidKeyStore stand-in backed by the JDK");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Puts the provider in the JVM's list once. */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    static synchronized KeyStore store() throws Exception {
        if (store == null) {
            store = KeyStore.getInstance("PKCS12");
            store.load(null, PASS);
        }
        return store;
    }

    /** The key store: every call goes to the JDK's store; loading keeps what it holds. */
    public static final class Store extends KeyStoreSpi {
        private static KeyStore jdk() {
            try {
                return store();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private static <T> T run(java.util.concurrent.Callable<T> call) {
            try {
                return call.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override public Key engineGetKey(String alias, char[] password) { return run(() -> jdk().getKey(alias, PASS)); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return run(() -> jdk().getCertificateChain(alias)); }
        @Override public Certificate engineGetCertificate(String alias) { return run(() -> jdk().getCertificate(alias)); }
        @Override public Date engineGetCreationDate(String alias) { return run(() -> jdk().getCreationDate(alias)); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { run(() -> { jdk().setKeyEntry(alias, key, PASS, chain); return null; }); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { run(() -> { jdk().setKeyEntry(alias, key, chain); return null; }); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { run(() -> { jdk().setCertificateEntry(alias, cert); return null; }); }
        @Override public void engineDeleteEntry(String alias) { run(() -> { jdk().deleteEntry(alias); return null; }); }
        @Override public Enumeration<String> engineAliases() { return run(() -> jdk().aliases()); }
        @Override public boolean engineContainsAlias(String alias) { return run(() -> jdk().containsAlias(alias)); }
        @Override public int engineSize() { return run(() -> jdk().size()); }
        @Override public boolean engineIsKeyEntry(String alias) { return run(() -> jdk().isKeyEntry(alias)); }
        @Override public boolean engineIsCertificateEntry(String alias) { return run(() -> jdk().isCertificateEntry(alias)); }
        @Override public String engineGetCertificateAlias(Certificate cert) { return run(() -> jdk().getCertificateAlias(cert)); }
        /**
         * Writing the store out does nothing in this stub, unlike Android's key store, which
         * throws UnsupportedOperationException.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * The stream and password are ignored here, unlike Android's key store, which rejects a
         * non-null stream or password with IllegalArgumentException.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { jdk(); }
    }

    /** The AES key generator: takes the KeyGenParameterSpec and keeps the new key in the store under its alias. */
    public static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("the Android key store needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("the Android key store needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
                // The key comes from SunJCE, so getEncoded gives its raw bytes, unlike an Android
                // key store key, which gives null. The spec's purposes and block modes are not
                // enforced on the key.
                SecretKey key = aes.generateKey();
                store().setKeyEntry(spec.getKeystoreAlias(), key, PASS, null);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
