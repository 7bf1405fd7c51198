/*
 * The value kinds a Matrix reports through getMatrixType.
 */
package melrotra.item.type;

public enum MatrixType
{
	NUMERIC, TEXT, DATE, BOOLEAN
}
