package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads an Alipay result, resultStatus={9000};memo={..};result={..}, and checks the signature its
 * result part carries: the order fields before &sign_type="RSA", signed as &sign="<Base64>" with
 * SHA1withRSA, against the public key of the server's pay reply (Base64 X.509).
 */
public final class PayResultParser {
	/** No signature to check, and no payment claimed. */
	public static final int NO_SIGN = 0;
	/** The signature is missing from a payment, or does not match. */
	public static final int SIGN_FAILED = 1;
	public static final int SIGN_OK = 2;

	private String resultStatus;
	private String result;

	public PayResultParser(String raw) {
		resultStatus = part(raw, "resultStatus", false);
		result = part(raw, "result", true);
	}

	/** The text inside key={..}; the result part runs to the last brace, as it may hold braces. */
	private static String part(String raw, String key, boolean toLastBrace) {
		int start = raw.indexOf(key + "={");
		if (start < 0) {
			return "";
		}
		start += key.length() + 2;
		int end = toLastBrace ? raw.lastIndexOf('}') : raw.indexOf('}', start);
		return end < start ? "" : raw.substring(start, end);
	}

	/** NO_SIGN, SIGN_FAILED or SIGN_OK, checking with publicKey. */
	public int checkSign(String publicKey) {
		int signTypeAt = result.indexOf("&sign_type=");
		int signAt = result.indexOf("&sign=");
		if (signTypeAt < 0 || signAt < 0) {
			return resultStatus.equals("9000") ? SIGN_FAILED : NO_SIGN;
		}
		String sign = result.substring(signAt + "&sign=".length());
		if (sign.indexOf('&') >= 0) {
			sign = sign.substring(0, sign.indexOf('&'));
		}
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(key);
			signature.update(result.substring(0, signTypeAt).getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign.replace("\"", ""), Base64.DEFAULT)) ? SIGN_OK : SIGN_FAILED;
		} catch (Exception e) {
			return SIGN_FAILED;
		}
	}
}
