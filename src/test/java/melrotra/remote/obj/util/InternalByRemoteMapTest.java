/*
 * Tests InternalByRemoteMap with IRMatrix remote stubs as keys and local Matrix objects as values.
 * Each test creates a mock project holding two-element numeric vectors and wraps it as a mock
 * server project. It then gets a stub for each matrix by its name and package through that wrapper
 * and puts stub-to-matrix pairs into a fresh map. The tests check lookup by stub, the listing of
 * keys through getRemotes into a list the caller supplies, and that remove and clear drop keys.
 */
package melrotra.remote.obj.util;

import java.io.IOException;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import melrotra.item.errors.ArgumentException;
import melrotra.item.matrix.Matrix;
import melrotra.item.matrix.NumericMatrix;
import melrotra.item.project.Project;
import melrotra.item.project.ProjectException;
import melrotra.remote.obj.convert.ExtractException;
import melrotra.remote.ri.IRProject;
import melrotra.remote.ri.matrix.IRMatrix;
import melrotra.test.MockObjects;
import melrotra.test.MockRemoteObjects;
import melrotra.util.XMLException;

import org.junit.Assert;
import org.junit.Test;

public class InternalByRemoteMapTest
{
	@Test
	@edu.umd.cs.findbugs.annotations.SuppressWarnings("DE_MIGHT_IGNORE")
	public void testGet() throws ArgumentException, IOException, XMLException, GeneralSecurityException, ExtractException
	{
		InternalByRemoteMap<IRMatrix, Matrix> map = new InternalByRemoteMap<IRMatrix, Matrix>();
		Project mockProject = MockObjects.getMockProject();
		NumericMatrix mockNumericVector1 = MockObjects.getMockNumericVector(mockProject, "test.a", new double[]{2.0, 3.0});
		NumericMatrix mockNumericVector2 = MockObjects.getMockNumericVector(mockProject, "test.b", new double[]{5.0, 6.0});
		IRProject mockServerProject = MockRemoteObjects.getMockServerProject(mockProject);
		
		IRMatrix stub1 = addStubFor(map, mockServerProject, mockNumericVector1);
		IRMatrix stub2 = addStubFor(map, mockServerProject, mockNumericVector2);

		// assertSame checks identity, so get must return the very matrix object that was put, not
		// an equal copy.
		Assert.assertSame(map.get(stub1), mockNumericVector1);
		Assert.assertSame(map.get(stub2), mockNumericVector2);		
		
		// "test.c" is created in the same mock project but only turned into a stub, never put in
		// the map.
		IRMatrix stub3 = makeStub(mockServerProject, MockObjects.getMockNumericVector(mockProject, "test.c", new double[]{7.0, 8.0}));
		
		try
		{
			// get must throw ExtractException for a stub that was never put. The empty catch is
			// the passing path; Assert.fail marks the case where get returned normally.
			map.get(stub3);
			Assert.fail();
		}
		catch (ExtractException e)
		{ }
	}

	private static IRMatrix addStubFor(InternalByRemoteMap<IRMatrix, Matrix> map, IRProject mockServerProject, Matrix mockNumericVector) throws ProjectException, RemoteException
	{
		// The stub that is put is the one returned, so callers can use it later as the exact
		// lookup key.
		IRMatrix stub = makeStub(mockServerProject, mockNumericVector);
		map.put(stub, mockNumericVector);		
		return stub;
	}

	private static IRMatrix makeStub(IRProject p, Matrix m) throws ProjectException, RemoteException
	{
		// Looks the matrix up in the server project by name and package, then wraps that remote
		// object as a stub. The cast relies on the stub implementing IRMatrix.
		return (IRMatrix)MockRemoteObjects.getMockRemoteStub(p.getMatrix(m.getNamePackage()));
	}
	
	@Test
	public void testGetRemotes() throws ArgumentException, IOException, XMLException, GeneralSecurityException
	{
		InternalByRemoteMap<IRMatrix, Matrix> map = new InternalByRemoteMap<IRMatrix, Matrix>();
		Project mockProject = MockObjects.getMockProject();
		NumericMatrix mockNumericVector1 = MockObjects.getMockNumericVector(mockProject, "test.a", new double[]{2.0, 3.0});
		NumericMatrix mockNumericVector2 = MockObjects.getMockNumericVector(mockProject, "test.b", new double[]{5.0, 6.0});
		IRProject mockServerProject = MockRemoteObjects.getMockServerProject(mockProject);
		
		IRMatrix stub1 = addStubFor(map, mockServerProject, mockNumericVector1);
		IRMatrix stub2 = addStubFor(map, mockServerProject, mockNumericVector2);

		List<IRMatrix> result = new ArrayList<IRMatrix>();
		// getRemotes fills the list it is given instead of returning one, so each check below uses
		// a list that was freshly created.
		map.getRemotes(result);
		Assert.assertTrue(result.contains(stub1));
		Assert.assertTrue(result.contains(stub2));
		
		IRMatrix stub3 = makeStub(mockServerProject, MockObjects.getMockNumericVector(mockProject, "test.c", new double[]{7.0, 8.0}));
		
		// A stub for a matrix that was never put must not compare equal to any key that getRemotes
		// listed.
		Assert.assertFalse(result.contains(stub3));
	}
	
	@Test
	public void testRemove() throws ArgumentException, IOException, XMLException, GeneralSecurityException
	{
		InternalByRemoteMap<IRMatrix, Matrix> map = new InternalByRemoteMap<IRMatrix, Matrix>();
		Project mockProject = MockObjects.getMockProject();
		NumericMatrix mockNumericVector1 = MockObjects.getMockNumericVector(mockProject, "test.a", new double[]{2.0, 3.0});
		NumericMatrix mockNumericVector2 = MockObjects.getMockNumericVector(mockProject, "test.b", new double[]{5.0, 6.0});
		IRProject mockServerProject = MockRemoteObjects.getMockServerProject(mockProject);
		
		IRMatrix stub1 = addStubFor(map, mockServerProject, mockNumericVector1);
		IRMatrix stub2 = addStubFor(map, mockServerProject, mockNumericVector2);

		List<IRMatrix> result = new ArrayList<IRMatrix>();
		map.getRemotes(result);
		Assert.assertTrue(result.contains(stub1));
		Assert.assertTrue(result.contains(stub2));
		
		map.remove(stub1);

		// A new list is needed because the earlier one still holds stub1 and would hide the effect
		// of remove.
		List<IRMatrix> result1 = new ArrayList<IRMatrix>();
		map.getRemotes(result1);
		Assert.assertFalse(result1.contains(stub1));
		// Removing one key leaves the other pair in the map.
		Assert.assertTrue(result1.contains(stub2));
	}

	@Test
	public void testClear() throws ArgumentException, IOException, XMLException, GeneralSecurityException
	{
		InternalByRemoteMap<IRMatrix, Matrix> map = new InternalByRemoteMap<IRMatrix, Matrix>();
		Project mockProject = MockObjects.getMockProject();
		NumericMatrix mockNumericVector1 = MockObjects.getMockNumericVector(mockProject, "test.a", new double[]{2.0, 3.0});
		NumericMatrix mockNumericVector2 = MockObjects.getMockNumericVector(mockProject, "test.b", new double[]{5.0, 6.0});
		IRProject mockServerProject = MockRemoteObjects.getMockServerProject(mockProject);
		
		IRMatrix stub1 = addStubFor(map, mockServerProject, mockNumericVector1);
		IRMatrix stub2 = addStubFor(map, mockServerProject, mockNumericVector2);

		List<IRMatrix> result = new ArrayList<IRMatrix>();
		map.getRemotes(result);
		Assert.assertTrue(result.contains(stub1));
		Assert.assertTrue(result.contains(stub2));
		
		// After clear, a fresh getRemotes call must list neither of the two keys.
		map.clear();

		List<IRMatrix> result1 = new ArrayList<IRMatrix>();
		map.getRemotes(result1);
		Assert.assertFalse(result1.contains(stub1));
		Assert.assertFalse(result1.contains(stub2));
	}
}
