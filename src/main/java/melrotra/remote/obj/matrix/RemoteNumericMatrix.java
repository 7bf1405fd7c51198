/*
 * Accepts only a SafeNumericMatrix, so it holds arrays copied from the project's matrix.
 */
package melrotra.remote.obj.matrix;

import melrotra.item.matrix.safe.SafeNumericMatrix;
import melrotra.remote.obj.IRemoteProject;

/**
 * The remote object of a NumericMatrix.
 */
public class RemoteNumericMatrix
  extends RemoteMatrix
{
  public RemoteNumericMatrix(SafeNumericMatrix matrix, IRemoteProject project)
  {
    super(matrix, project);
  }
}
