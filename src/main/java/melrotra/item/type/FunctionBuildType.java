/*
 * The build types a template's buildType property may name.
 */
package melrotra.item.type;

public enum FunctionBuildType
{
	EXPRESSION, SCRIPT
}
