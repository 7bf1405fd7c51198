/*
 * A project item whose only behaviour is to report its type as PRESENTATION.
 */
package melrotra.item;

import melrotra.item.type.ItemType;

/** An item of type PRESENTATION. */
public class Presentation extends Item
{
	public Presentation(NameAndPackage namePackage)
	{
		super(namePackage);
	}

	public ItemType getItemType()
	{
		return ItemType.PRESENTATION;
	}
}
