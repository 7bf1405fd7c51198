/*
 * Holds the machine's templates in a map sorted by the text form of their NameAndPackage, plus one
 * settings object. Every method is synchronized on the machine, so lookups, listing, adding and
 * renaming don't interleave. Renaming keeps each map key equal to its template's own name.
 */
package melrotra.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import melrotra.item.settings.MachineSettings;

/** The internal machine: its templates, sorted by name and package, and its settings. */
public class Machine implements Serializable
{
	private SortedMap<NameAndPackage, Template> templates = new TreeMap<NameAndPackage, Template>();
	private MachineSettings settings = new MachineSettings();

	public synchronized Template getTemplate(NameAndPackage nameAndPackage)
	{
		return this.templates.get(nameAndPackage);
	}

	public synchronized List<Template> getTemplates()
	{
		// A snapshot in key order; later map changes don't reach it.
		return new ArrayList<Template>(this.templates.values());
	}

	public synchronized void addTemplate(Template template)
	{
		// A template with an equal name replaces the one stored before.
		this.templates.put(template.getNamePackage(), template);
	}

	public synchronized void renameTemplate(Template template, NameAndPackage newNameAndPackage) throws MachineException
	{
		// Checked first, so nothing changes on failure; renaming to the current name also throws,
		// since that key exists.
		if (this.templates.containsKey(newNameAndPackage))
			throw new MachineException("A template named " + newNameAndPackage + " exists already");
		// Must come before setNamePackage, which swaps the name the key lookup would use.
		this.templates.remove(template.getNamePackage());
		template.setNamePackage(newNameAndPackage);
		this.templates.put(newNameAndPackage, template);
	}

	public synchronized MachineSettings getSettings()
	{
		return this.settings;
	}

	public synchronized void setSettings(MachineSettings settings)
	{
		this.settings = settings;
	}
}
