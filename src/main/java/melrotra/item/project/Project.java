/*
 * Keeps a project's items in insertion order, duplicates allowed, behind the project's lock;
 * getItems hands out a copied list.
 */
package melrotra.item.project;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import melrotra.item.Item;
import melrotra.item.NameAndPackage;
import melrotra.item.matrix.Matrix;

/** A named project and its items. */
public class Project implements Serializable
{
	private String name;
	private List<Item> items = new ArrayList<Item>();

	public Project(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public synchronized void addItem(Item item)
	{
		this.items.add(item);
	}

	public synchronized List<Item> getItems()
	{
		return new ArrayList<Item>(this.items);
	}

	public synchronized Matrix getMatrix(NameAndPackage nameAndPackage) throws ProjectException
	{
		for (Item item : this.items)
		{
			// Non-matrix items with the same name are skipped, and the first matching matrix wins.
			if (item instanceof Matrix && item.getNamePackage().equals(nameAndPackage))
				return (Matrix)item;
		}
		// Reached only when no matrix matches, so callers never get null.
		throw new ProjectException("No matrix named " + nameAndPackage + " in the project " + this.name);
	}
}
