/*
 * The kinds of item, reported through Item.getItemType.
 */
package melrotra.item.type;

public enum ItemType
{
	MATRIX, FUNCTION, PRESENTATION, CHART, TIMER, TEMPLATE
}
