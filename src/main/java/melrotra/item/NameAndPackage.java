/*
 * Splits "pkg.name" text at its last dot, and compares, hashes and tests equality by the rejoined
 * text, so values with the same text act as one map key.
 */
package melrotra.item;

import java.io.Serializable;

/** An item's name and package, written "pkg.name". */
public class NameAndPackage implements Serializable, Comparable<NameAndPackage>
{
	private String name;
	private String packageName;

	public NameAndPackage(String nameAndPackage)
	{
		// For "a.b.c" dot is 3, giving package "a.b" and name "c"; for "c" dot is -1, giving
		// package "" and name "c".
		int dot = nameAndPackage.lastIndexOf('.');
		this.packageName = dot < 0 ? "" : nameAndPackage.substring(0, dot);
		this.name = nameAndPackage.substring(dot + 1);
	}

	public String getName()
	{
		return this.name;
	}

	public String getPackage()
	{
		return this.packageName;
	}

	public String toString()
	{
		return this.packageName.isEmpty() ? this.name : this.packageName + "." + this.name;
	}

	public boolean equals(Object other)
	{
		return other instanceof NameAndPackage && toString().equals(other.toString());
	}

	public int hashCode()
	{
		return toString().hashCode();
	}

	public int compareTo(NameAndPackage other)
	{
		return toString().compareTo(other.toString());
	}
}
