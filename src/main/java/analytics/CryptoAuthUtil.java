package analytics;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.draratix.mobile.DraratixMobileApplication;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class CryptoAuthUtil {
	private KeyStore mKeyStore;
	private KeyGenerator mKeyGenerator;
	private Cipher mCipher;

	/**
	 * The steps depend on each other in this order. createKey and configureCipher use mKeyStore,
	 * and configureCipher needs mCipher. The method returns false at the first failure.
	 */
	public boolean initialize(int encryptMode){
		if (!initKeyStore()){
			return false;
		}

		// An existing "fingerprint_data" key is reused rather than replaced.
		if (!createKey(false)){
			return false;
		}

		if (!initCipher()){
			return false;
		}

		if (!configureCipher(encryptMode)){
			return false;
		}

        return true;
	}

	/**
	 * Initializes the keystore.
	 */
	private boolean initKeyStore(){
		// A KeyStore is a container of cryptographic keys and it's represented by the KeyStore class
		Log.d("CryptoAuthUtil", "Getting keystore...");
		try {
			mKeyStore = KeyStore.getInstance("AndroidKeyStore");
			mKeyStore.load(null);
			return true;
		} catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
			Log.d("CryptoAuthUtil", e.getMessage());
			return false;
		}
	}

	/**
	 * KeyGenParameterSpec needs API 23, so callers must check the platform version.
	 */
	@TargetApi(23)
	public boolean createKey(boolean shouldRecreateKey) {
		Log.d("CryptoAuthUtil", "Creating new key...");

		try {
			// Deleting the alias forces the containsAlias check below to generate a fresh key.
			if (shouldRecreateKey) {
				// remove the invalidated key so a new one is generated
				mKeyStore.deleteEntry("fingerprint_data");
			}

			// Check if the key is already generated
			if (!mKeyStore.containsAlias("fingerprint_data")) {
				mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

				// Here we initialize the KeyGenerator with the specifications of the security key
				mKeyGenerator.init(new KeyGenParameterSpec.Builder("fingerprint_data", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
						.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
						.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
						.setUserAuthenticationRequired(true)
						// this is an important parameter for the key generator: it invalidates the key when a new fingerprint is enrolled
						.build());

				// this will generate the secret key in the KeyStore
				mKeyGenerator.generateKey();

				Log.d("CryptoAuthUtil", "Key created.");
			} else {
				Log.d("CryptoAuthUtil", "Key exists.");
			}

			return true;
		} catch (Exception e) {
			Log.d("CryptoAuthUtil", e.getMessage());
			return false;
		}
	}

	

	/**
	 * Initializes the Cipher instance
	 */
	private boolean initCipher(){
		Log.d("CryptoAuthUtil", "Getting mCipher...");

		try {
			mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
					+ KeyProperties.BLOCK_MODE_CBC + "/"
					+ KeyProperties.ENCRYPTION_PADDING_PKCS7);
			return true;
		} catch (NoSuchAlgorithmException| NoSuchPaddingException e) {
			Log.d("CryptoAuthUtil", e.getMessage());
			return false;
		}
	}

	@TargetApi(23)
	private boolean configureCipher(int encryptMode){
		Log.d("CryptoAuthUtil", "Initializing mCipher...");
		try {
			mKeyStore.load(null);
			// we retrieve the secret key to the Cipher.
			SecretKey key = (SecretKey) mKeyStore.getKey("fingerprint_data", null);

			// Encryption makes a new IV and stores it. Decryption reuses the stored IV, so
			// encrypting again replaces the IV needed for earlier ciphertext.
			if (encryptMode==Cipher.ENCRYPT_MODE){
				mCipher.init(encryptMode, key);
				DraratixMobileApplication.getApi().saveCipherIv(Base64.encodeToString(mCipher.getIV(),Base64.NO_WRAP));
			} else{
				final byte[] iv = Base64.decode(DraratixMobileApplication.getApi().getCipherIv(), Base64.NO_WRAP);
				IvParameterSpec ivParams = new IvParameterSpec(iv);
				mCipher.init(encryptMode, key, ivParams);
			}

			return true;
		} catch (KeyPermanentlyInvalidatedException e){
			Log.d("CryptoAuthUtil", e.getMessage());

			createKey(true);
		} catch (Exception e) {
			Log.d("CryptoAuthUtil", e.getMessage());
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns null when doFinal fails, including when initialize never set mCipher.
	 */
	public String encrypt(String str){
		String encrypted = null;
		try {
			// getBytes and new String in decrypt both use the platform default charset, and they
			// must stay matched.
			encrypted = Base64.encodeToString(mCipher.doFinal(str.getBytes()), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}


		return encrypted;
	}

	/**
	 * Returns null on any failure. The input must be NO_WRAP Base64, as encrypt produces.
	 */
	public String decrypt(String str){
		String decrypted = null;
		try {
			decrypted = new String(mCipher.doFinal(Base64.decode(str, Base64.NO_WRAP)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		return decrypted;
	}

	public Cipher getCipher() {
		return mCipher;
	}
}
