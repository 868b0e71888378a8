/*
 * Checks that PayResultParser.checkSign accepts a payment result only when its signature matches
 * the given public key and the signed fields are unchanged. The first test makes a new RSA key
 * pair and signs a field string with SHA1WithRSA. It then puts the fields and the Base64 signature
 * into a result string and parses it three ways: as built, with the amount changed, and against a
 * second public key. The second test covers a success status whose result block is empty, and the
 * answer PayTask.pay returns; these map to SIGN_FAILED and NO_SIGN.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Alipay result's signature is checked with the public key the server's pay reply carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayResultParserTest {

	/**
	 * For status "9000" this gives
	 * resultStatus={9000};memo={};result={fields&sign_type="RSA"&sign="..."}. The signature covers
	 * only the fields text, even though sign_type and sign sit inside the same braces after it.
	 */
	private static String result(String status, String fields, String sign) {
		return "resultStatus={" + status + "};memo={};result={" + fields + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
	}

	@Test
	public void checksTheSignatureOfTheResult() throws Exception {
		// A fresh key pair on each run means the test relies on no stored key.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		// NO_WRAP keeps the encoded key on one line, which is the form checkSign is given here.
		String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
		String fields = "partner=\"2088\"&out_trade_no=\"42\"&total_fee=\"0.01\"&success=\"true\"";
		Signature signer = Signature.getInstance("SHA1WithRSA");
		signer.initSign(keys.getPrivate());
		// The signer sees exactly the UTF-8 bytes of fields, so any change to that text (as at the
		// next assertion, 0.01 to 100.00) no longer matches the sign.
		signer.update(fields.getBytes("UTF-8"));
		String sign = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

		assertEquals(PayResultParser.SIGN_OK, new PayResultParser(result("9000", fields, sign)).checkSign(publicKey));
		// Another amount under the same signature, or another key, fails.
		assertEquals(PayResultParser.SIGN_FAILED,
				new PayResultParser(result("9000", fields.replace("0.01", "100.00"), sign)).checkSign(publicKey));
		// A second pair from the same generator has the same size but a different key, so the
		// untouched result must still fail verification under it.
		String otherKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
		assertEquals(PayResultParser.SIGN_FAILED, new PayResultParser(result("9000", fields, sign)).checkSign(otherKey));
	}

	@Test
	public void anUnsignedPaymentFailsAndAnUnsignedCancelHasNothingToCheck() {
		// A 9000 (success) status with no sign at all must count as failed, not as having nothing
		// to check.
		assertEquals(PayResultParser.SIGN_FAILED,
				new PayResultParser("resultStatus={9000};memo={};result={}").checkSign("key"));
		// The stand-in payment service's answer.
		String cancelled = new com.alipay.sdk.app.PayTask(null).pay("order", true);
		assertEquals(PayResultParser.NO_SIGN, new PayResultParser(cancelled).checkSign("key"));
	}
}
