/*
 * Encrypts and decrypts strings with AES in CBC mode and passes ciphertext as Base64 text. The
 * cipher adds no padding, so encrypt zero-fills the plaintext to a whole block and decrypt strips
 * trailing zero bytes; both sides must use this scheme. Key and IV strings become bytes in the
 * platform charset and must give a valid AES key length and a 16-byte IV.
 */
package app.util2;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
	
	public static final String IV = "0102030405060708";
	public static final String KEY = "PLACEHOLDER_KEY1";
	
	public static final String ALT_KEY = "PLACEHOLDER_KEY2";

	public static final String TRANSFORMATION = "AES/CBC/NoPadding";

	public static String decrypt(String data, String key, String iv) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(),
					"AES"), new IvParameterSpec(iv.getBytes()));
			// Base64 is decoded before decryption; the regex then removes the trailing zero
			// padding, and with it any zero bytes that really ended the message.
			data = new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT))).replaceAll("\\x00+$", "");
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String encrypt(String data, String key, String iv) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			
			
			int blockSize = cipher.getBlockSize();
			byte[] dataBytes = data.getBytes();
		    int plaintextLength = dataBytes.length;
		    if (plaintextLength % blockSize != 0) {
		       // Rounds up to the next multiple of the block size, e.g. 7 bytes with a 16-byte
		       // block become 7 + (16 - 7) = 16; a length that is already a multiple, including 0,
		       // is kept.
		       plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
		    }
		    byte[] plaintext = new byte[plaintextLength];
		    
		    System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
			
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(),
					"AES"), new IvParameterSpec(iv.getBytes()));
			byte[] encrypted = cipher.doFinal(plaintext);
			
			// Base64.DEFAULT inserts line breaks, which are removed here so the result is a single
			// line.
			return Base64.encodeToString(encrypted,Base64.DEFAULT).replaceAll(System.getProperty("line.separator"), "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String encryptWithAltKey(String data) {
		return encrypt(data,ALT_KEY,IV);
	}
	
	public static String decryptDefault(String data) {
		return decrypt(data,KEY,IV);
	}
	
	public static String encryptDefault(String data) {
		return encrypt(data,KEY,IV);
	}

	
	public static void main(String[] args) throws Exception {

		String enCodeStr = AesUtil.decryptDefault("AgpBmxICCfudsRsKupEPZQ==");
		System.out.println(enCodeStr);

		enCodeStr = AesUtil.encryptDefault("12@3456");
		System.out.println(enCodeStr);
	}
}
