/*
 * Stores a boolean 2-D array as given and returns that same array, so callers share it;
 * SafeBooleanMatrix passes in copied rows instead.
 */
package melrotra.item.matrix;

import melrotra.item.NameAndPackage;
import melrotra.item.type.MatrixType;

/** A matrix of boolean values. */
public class BooleanMatrix extends Matrix
{
	private boolean[][] values;

	public BooleanMatrix(NameAndPackage namePackage, boolean[][] values)
	{
		super(namePackage);
		this.values = values;
	}

	public boolean[][] getValues()
	{
		return this.values;
	}

	public MatrixType getMatrixType()
	{
		return MatrixType.BOOLEAN;
	}
}
