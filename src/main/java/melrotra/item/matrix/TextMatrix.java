/*
 * Stores a String 2-D array as given and returns that same array, so callers share it;
 * SafeTextMatrix passes in copied rows instead.
 */
package melrotra.item.matrix;

import melrotra.item.NameAndPackage;
import melrotra.item.type.MatrixType;

/** A matrix of String values. */
public class TextMatrix extends Matrix
{
	private String[][] values;

	public TextMatrix(NameAndPackage namePackage, String[][] values)
	{
		super(namePackage);
		this.values = values;
	}

	public String[][] getValues()
	{
		return this.values;
	}

	public MatrixType getMatrixType()
	{
		return MatrixType.TEXT;
	}
}
