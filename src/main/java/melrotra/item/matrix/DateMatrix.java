/*
 * Stores a Date 2-D array as given and returns that same array, so callers share it;
 * SafeDateMatrix passes in copied rows instead.
 */
package melrotra.item.matrix;

import java.util.Date;

import melrotra.item.NameAndPackage;
import melrotra.item.type.MatrixType;

/** A matrix of Date values. */
public class DateMatrix extends Matrix
{
	private Date[][] values;

	public DateMatrix(NameAndPackage namePackage, Date[][] values)
	{
		super(namePackage);
		this.values = values;
	}

	public Date[][] getValues()
	{
		return this.values;
	}

	public MatrixType getMatrixType()
	{
		return MatrixType.DATE;
	}
}
