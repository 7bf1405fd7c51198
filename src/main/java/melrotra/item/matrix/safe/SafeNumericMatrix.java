package melrotra.item.matrix.safe;

import java.util.Arrays;

import melrotra.item.matrix.NumericMatrix;

/** A copy of a NumericMatrix with arrays of its own, for the remote side. */
public class SafeNumericMatrix extends NumericMatrix
{
	public SafeNumericMatrix(NumericMatrix matrix)
	{
		// Clones each row into a new outer array, so edits don't cross over.
		super(matrix.getNamePackage(), Arrays.stream(matrix.getValues()).map(double[]::clone).toArray(double[][]::new));
	}
}
