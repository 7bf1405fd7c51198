/*
 * Parses its content once, in the constructor, into Properties and answers the getters from them,
 * keeping the raw text for getContent. Counts, build type and name lists are parsed again on each
 * call, so each array returned is new.
 */
package melrotra.item;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Properties;

import melrotra.item.template.InputMatrixInfo;
import melrotra.item.template.OutputMatrixInfo;
import melrotra.item.type.FunctionBuildType;
import melrotra.item.type.ItemType;

/**
 * A function template; its content is Properties text with info, minIn, maxIn, minOut, maxOut,
 * buildType and the comma-separated names of its inputs, outputs and parameters.
 */
public class Template extends Item
{
	private String content;
	private Properties properties = new Properties();

	public Template(NameAndPackage namePackage, String content)
	{
		super(namePackage);
		this.content = content;
		try
		{
			this.properties.load(new StringReader(content));
		}
		catch (IOException e)
		{
			// Properties.load declares IOException; it is rethrown unchecked so the constructor
			// needn't declare it.
			throw new IllegalStateException(e);
		}
	}

	public ItemType getItemType()
	{
		return ItemType.TEMPLATE;
	}

	public String getContent()
	{
		return this.content;
	}

	public String getInfo()
	{
		return this.properties.getProperty("info");
	}

	public int getMinIn()
	{
		return count("minIn");
	}

	public int getMaxIn()
	{
		return count("maxIn");
	}

	public int getMinOut()
	{
		return count("minOut");
	}

	public int getMaxOut()
	{
		return count("maxOut");
	}

	public FunctionBuildType getFunctionBuildType()
	{
		String buildType = this.properties.getProperty("buildType");
		// An unset buildType gives null; text naming no constant makes valueOf throw
		// IllegalArgumentException.
		return buildType == null ? null : FunctionBuildType.valueOf(buildType.trim());
	}

	public InputMatrixInfo[] getInputMatricesInfo()
	{
		return Arrays.stream(names("inputs")).map(InputMatrixInfo::new).toArray(InputMatrixInfo[]::new);
	}

	public OutputMatrixInfo[] getOutputMatricesInfo()
	{
		return Arrays.stream(names("outputs")).map(OutputMatrixInfo::new).toArray(OutputMatrixInfo[]::new);
	}

	public ParameterDefinition[] getParametersInfo()
	{
		return Arrays.stream(names("parameters")).map(ParameterDefinition::new).toArray(ParameterDefinition[]::new);
	}

	private int count(String key)
	{
		// A missing key counts as 0; text that isn't an integer throws NumberFormatException.
		return Integer.parseInt(this.properties.getProperty(key, "0").trim());
	}

	private String[] names(String key)
	{
		String names = this.properties.getProperty(key, "").trim();
		// Blank text gives an empty array, since splitting "" would give one empty name; "a , b,c"
		// gives a, b and c.
		return names.isEmpty() ? new String[0] : names.split("\\s*,\\s*");
	}
}
