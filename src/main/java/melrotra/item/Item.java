package melrotra.item;

import java.io.Serializable;

import melrotra.item.type.ItemType;

/** An item of a project or of the machine, known by its name and package. */
public abstract class Item implements Serializable
{
	private NameAndPackage namePackage;

	protected Item(NameAndPackage namePackage)
	{
		this.namePackage = namePackage;
	}

	public NameAndPackage getNamePackage()
	{
		return this.namePackage;
	}

	/**
	 * Maps keyed by the name must drop the old key first, as Machine.renameTemplate does.
	 */
	public void setNamePackage(NameAndPackage namePackage)
	{
		this.namePackage = namePackage;
	}

	public abstract ItemType getItemType();
}
