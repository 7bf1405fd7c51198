package melrotra.item.matrix;

import melrotra.item.Item;
import melrotra.item.NameAndPackage;
import melrotra.item.type.ItemType;
import melrotra.item.type.MatrixType;

/** A project item holding a 2-D array of values of one matrix type. */
public abstract class Matrix extends Item
{
	protected Matrix(NameAndPackage namePackage)
	{
		super(namePackage);
	}

	/**
	 * Every matrix reports MATRIX; its value kind comes from getMatrixType.
	 */
	public ItemType getItemType()
	{
		return ItemType.MATRIX;
	}

	public abstract MatrixType getMatrixType();
}
