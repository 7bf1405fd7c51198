package melrotra.item.matrix.safe;

import java.util.Arrays;

import melrotra.item.matrix.BooleanMatrix;

/** A copy of a BooleanMatrix with arrays of its own, for the remote side. */
public class SafeBooleanMatrix extends BooleanMatrix
{
	public SafeBooleanMatrix(BooleanMatrix matrix)
	{
		// Clones each row into a new outer array; booleans copy by value.
		super(matrix.getNamePackage(), Arrays.stream(matrix.getValues()).map(boolean[]::clone).toArray(boolean[][]::new));
	}
}
