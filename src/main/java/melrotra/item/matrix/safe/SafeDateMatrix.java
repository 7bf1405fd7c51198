package melrotra.item.matrix.safe;

import java.util.Arrays;
import java.util.Date;

import melrotra.item.matrix.DateMatrix;

/** A copy of a DateMatrix with arrays of its own, for the remote side. */
public class SafeDateMatrix extends DateMatrix
{
	public SafeDateMatrix(DateMatrix matrix)
	{
		// Rows are cloned, but the Date objects in them are shared.
		super(matrix.getNamePackage(), Arrays.stream(matrix.getValues()).map(Date[]::clone).toArray(Date[][]::new));
	}
}
