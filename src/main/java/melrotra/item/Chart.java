package melrotra.item;

import melrotra.item.type.ItemType;

/** An item of type CHART. */
public class Chart extends Item
{
	public Chart(NameAndPackage namePackage)
	{
		super(namePackage);
	}

	/**
	 * Always CHART, whatever the name or package.
	 */
	public ItemType getItemType()
	{
		return ItemType.CHART;
	}
}
