package melrotra.item;

import melrotra.item.type.ItemType;

/** An item of type TIMER. */
public class Timer extends Item
{
	public Timer(NameAndPackage namePackage)
	{
		super(namePackage);
	}

	/**
	 * Always TIMER, whatever the name or package.
	 */
	public ItemType getItemType()
	{
		return ItemType.TIMER;
	}
}
