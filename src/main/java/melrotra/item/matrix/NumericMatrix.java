/*
 * Stores a double 2-D array as given and returns that same array, so callers share it;
 * SafeNumericMatrix passes in copied rows instead.
 */
package melrotra.item.matrix;

import melrotra.item.NameAndPackage;
import melrotra.item.type.MatrixType;

/** A matrix of double values. */
public class NumericMatrix extends Matrix
{
	private double[][] values;

	public NumericMatrix(NameAndPackage namePackage, double[][] values)
	{
		super(namePackage);
		this.values = values;
	}

	public double[][] getValues()
	{
		return this.values;
	}

	public MatrixType getMatrixType()
	{
		return MatrixType.NUMERIC;
	}
}
