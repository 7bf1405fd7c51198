/*
 * Builds small project, vector and machine items for the tests; each vector is added to the given
 * project before it is returned.
 */
package melrotra.test;

import melrotra.item.Machine;
import melrotra.item.NameAndPackage;
import melrotra.item.matrix.NumericMatrix;
import melrotra.item.project.Project;

/** Items for the tests. */
public class MockObjects
{
	public static Project getMockProject()
	{
		return new Project("test.mqz");
	}

	public static NumericMatrix getMockNumericVector(Project project, String nameAndPackage, double[] values)
	{
		// The values become the only row of a matrix, so {1, 2} gives a 1x2 matrix.
		NumericMatrix vector = new NumericMatrix(new NameAndPackage(nameAndPackage), new double[][] { values });
		project.addItem(vector);
		return vector;
	}

	public static Machine getMockMachine()
	{
		return new Machine();
	}
}
