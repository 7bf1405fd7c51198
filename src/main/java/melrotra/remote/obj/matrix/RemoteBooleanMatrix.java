/*
 * Accepts only a SafeBooleanMatrix, so it holds arrays copied from the project's matrix.
 */
package melrotra.remote.obj.matrix;

import melrotra.item.matrix.safe.SafeBooleanMatrix;
import melrotra.remote.obj.IRemoteProject;

/**
 * The remote object of a BooleanMatrix.
 */
public class RemoteBooleanMatrix
  extends RemoteMatrix
{
  public RemoteBooleanMatrix(SafeBooleanMatrix matrix, IRemoteProject project)
  {
    super(matrix, project);
  }
}
