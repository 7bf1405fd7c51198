/*
 * Accepts only a SafeDateMatrix, so it holds arrays copied from the project's matrix.
 */
package melrotra.remote.obj.matrix;

import melrotra.item.matrix.safe.SafeDateMatrix;
import melrotra.remote.obj.IRemoteProject;

/**
 * The remote object of a DateMatrix.
 */
public class RemoteDateMatrix
  extends RemoteMatrix
{
  public RemoteDateMatrix(SafeDateMatrix matrix, IRemoteProject project)
  {
    super(matrix, project);
  }
}
