package melrotra.item.matrix.safe;

import java.util.Arrays;

import melrotra.item.matrix.TextMatrix;

/** A copy of a TextMatrix with arrays of its own, for the remote side. */
public class SafeTextMatrix extends TextMatrix
{
	public SafeTextMatrix(TextMatrix matrix)
	{
		// Rows are cloned; String cells are immutable, so sharing them changes nothing.
		super(matrix.getNamePackage(), Arrays.stream(matrix.getValues()).map(String[]::clone).toArray(String[][]::new));
	}
}
