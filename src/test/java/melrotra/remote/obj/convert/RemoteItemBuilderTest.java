/*
 * Checks that RemoteItemBuilder maps each kind of item to its own remote class and returns the
 * same remote object on a second request. Nine items of different kinds share one name. The items
 * and remoteClasses arrays are paired by index, so an entry added to one needs its partner at the
 * same position in the other.
 */
package melrotra.remote.obj.convert;

import java.util.Date;

import melrotra.item.Chart;
import melrotra.item.FunctionHandler;
import melrotra.item.Item;
import melrotra.item.NameAndPackage;
import melrotra.item.Presentation;
import melrotra.item.Template;
import melrotra.item.Timer;
import melrotra.item.matrix.BooleanMatrix;
import melrotra.item.matrix.DateMatrix;
import melrotra.item.matrix.NumericMatrix;
import melrotra.item.matrix.TextMatrix;
import melrotra.remote.obj.chart.RemoteChart;
import melrotra.remote.obj.function.RemoteFunctionHandler;
import melrotra.remote.obj.matrix.RemoteBooleanMatrix;
import melrotra.remote.obj.matrix.RemoteDateMatrix;
import melrotra.remote.obj.matrix.RemoteNumericMatrix;
import melrotra.remote.obj.matrix.RemoteTextMatrix;
import melrotra.remote.obj.presentation.RemotePresentation;
import melrotra.remote.obj.template.RemoteTemplate;
import melrotra.remote.obj.timer.RemoteTimer;
import melrotra.remote.obj.util.RemoteItemReuse;
import melrotra.remote.ri.IRItem;
import melrotra.test.MockObjects;
import melrotra.test.MockRemoteObjects;

import org.junit.Assert;
import org.junit.Test;

/**
 * Each item type goes to its own remote class, built once per item.
 */
public class RemoteItemBuilderTest
{
	@Test
	public void testToRemote() throws Exception
	{
		// The builder gets a mock server project, a fresh export map and a RemoteItemReuse, the
		// same kinds of collaborators SharedServerMachine gives its template builder.
		RemoteItemBuilder builder = new RemoteItemBuilder(MockRemoteObjects.getMockServerProject(MockObjects.getMockProject()), new ExportAfterBuildRemoteItem(), new RemoteItemReuse());
		NameAndPackage name = new NameAndPackage("test.item");
		// Each item holds minimal content: a 1 by 1 matrix of its element type, or one info line
		// for the template.
		Item[] items = { new NumericMatrix(name, new double[][] { { 1 } }), new TextMatrix(name, new String[][] { { "a" } }),
			new DateMatrix(name, new Date[][] { { new Date() } }), new BooleanMatrix(name, new boolean[][] { { true } }),
			new FunctionHandler(name), new Presentation(name), new Chart(name), new Timer(name), new Template(name, "info=test") };
		Class<?>[] remoteClasses = { RemoteNumericMatrix.class, RemoteTextMatrix.class, RemoteDateMatrix.class, RemoteBooleanMatrix.class,
			RemoteFunctionHandler.class, RemotePresentation.class, RemoteChart.class, RemoteTimer.class, RemoteTemplate.class };
		for (int i = 0; i < items.length; i++)
		{
			IRItem remote = builder.toRemote(items[i]);
			// Compares exact classes, so a subclass of the expected remote class would fail.
			Assert.assertEquals(remoteClasses[i], remote.getClass());
			// The remote must report the item's own name and package.
			Assert.assertEquals(name, remote.getNamePackage());
			// assertSame checks identity: building the same item again must return the first
			// remote object, not an equal copy.
			Assert.assertSame(remote, builder.toRemote(items[i]));
		}
	}
}
