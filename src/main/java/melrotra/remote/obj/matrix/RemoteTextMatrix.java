/*
 * Accepts only a SafeTextMatrix, so it holds arrays copied from the project's matrix.
 */
package melrotra.remote.obj.matrix;

import melrotra.item.matrix.safe.SafeTextMatrix;
import melrotra.remote.obj.IRemoteProject;

/**
 * The remote object of a TextMatrix.
 */
public class RemoteTextMatrix
  extends RemoteMatrix
{
  public RemoteTextMatrix(SafeTextMatrix matrix, IRemoteProject project)
  {
    super(matrix, project);
  }
}
