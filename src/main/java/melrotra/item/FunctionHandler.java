/*
 * A project item whose only behaviour is to report its type as FUNCTION.
 */
package melrotra.item;

import melrotra.item.type.ItemType;

/** An item of type FUNCTION. */
public class FunctionHandler extends Item
{
	public FunctionHandler(NameAndPackage namePackage)
	{
		super(namePackage);
	}

	public ItemType getItemType()
	{
		return ItemType.FUNCTION;
	}
}
