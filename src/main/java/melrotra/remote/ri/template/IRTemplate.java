package melrotra.remote.ri.template;

import java.rmi.RemoteException;

import melrotra.item.ParameterDefinition;
import melrotra.item.template.InputMatrixInfo;
import melrotra.item.template.OutputMatrixInfo;
import melrotra.item.type.FunctionBuildType;
import melrotra.remote.ri.IRItem;

/**
 * The interface of the remote <strong>Template</strong> class to be used as a remote object
 */
public interface IRTemplate extends IRItem
{
	/**
	 * Returns the minimum number of allowed input <strong>Matrix</strong>
	 * @return the minimum number of allowed input <strong>Matrix</strong>
	 * @throws RemoteException if the operation cannot be performed
	 */
	public int getMinIn() throws RemoteException;

	/**
	 * Returns the minimum number of allowed output <strong>Matrix</strong>
	 * @return the minimum number of allowed output <strong>Matrix</strong>
	 * @throws RemoteException if the operation cannot be performed
	 */
	public int getMinOut() throws RemoteException;

	/**
	 * Returns the maximum number of allowed input <strong>Matrix</strong>
	 * @return the maximum number of allowed input <strong>Matrix</strong>
	 * @throws RemoteException if the operation cannot be performed
	 */
	public int getMaxIn() throws RemoteException;

	/**
	 * Returns the maximum number of allowed output <strong>Matrix</strong>
	 * @return the maximum number of allowed output <strong>Matrix</strong>
	 * @throws RemoteException if the operation cannot be performed
	 */
	public int getMaxOut() throws RemoteException;

	/**
	 * Returns the <strong>InputMatrixInfo</strong>s describing input <strong>Matrix</strong>s in this <strong>Template</strong>
	 * @return an array of <strong>InputMatrixInfo</strong>
	 * @throws RemoteException if the operation cannot be performed
	 */
	@edu.umd.cs.findbugs.annotations.SuppressWarnings("EI")
	public InputMatrixInfo[] getInputMatricesInfo() throws RemoteException;

	/**
	 * Returns the <strong>OutputMatrixInfo</strong>s describing output <strong>Matrix</strong>s in this <strong>Template</strong>
	 * @return an array of <strong>OutputMatrixInfo</strong>
	 * @throws RemoteException if the operation cannot be performed
	 */
	@edu.umd.cs.findbugs.annotations.SuppressWarnings("EI")
	public OutputMatrixInfo[] getOutputMatricesInfo() throws RemoteException;

	/**
	 * Returns the <strong>ParameterDefinition</strong>s describing parameters in this <strong>Template</strong>
	 * @return an array of <strong>ParameterDefinition</strong>
	 * @throws RemoteException if the operation cannot be performed
	 */
	@edu.umd.cs.findbugs.annotations.SuppressWarnings("EI")
	public ParameterDefinition[] getParametersInfo() throws RemoteException;
	
	/**
	 * Like every getter here, this is a remote call and can fail with RemoteException. Callers
	 * reading several template properties make one round trip per call.
	 */
	public String getInfo() throws RemoteException;
	
	/**
	 * Declared with RemoteException like the other getters, so even this single value can fail in
	 * transport and must be handled by the caller.
	 */
	public FunctionBuildType getFunctionBuildType() throws RemoteException;
}
