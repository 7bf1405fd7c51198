package melrotra.util;

/** Joins strings with a separator. */
public class StringJoin
{
	public static String join(String[] parts, char separator)
	{
		// For {"a", "b"} and ',' this gives "a,b".
		return String.join(String.valueOf(separator), parts);
	}
}
