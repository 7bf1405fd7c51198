package melrotra.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HexFormat;

/** The one-way form in which passwords travel and are kept: the SHA-256 digest of the text, as hex. */
public class Encrypter
{
	public static String encrypt(String text) throws GeneralSecurityException
	{
		// 32 digest bytes give 64 lowercase hex characters, and the same text always gives the
		// same string.
		return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
	}
}
