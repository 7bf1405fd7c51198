package melrotra.remote.obj.matrix;

import melrotra.item.NameAndPackage;
import melrotra.item.matrix.Matrix;
import melrotra.remote.obj.IRemoteProject;
import melrotra.remote.ri.matrix.IRMatrix;

/**
 * A remote matrix: it keeps the safe copy of the matrix and the project it is given.
 */
public abstract class RemoteMatrix
  implements IRMatrix
{
  private Matrix matrix;
  private IRemoteProject project;
  
  /**
   * Subclass constructors accept only Safe copies, so the arrays held here are never the
   * project's.
   */
  protected RemoteMatrix(Matrix matrix, IRemoteProject project)
  {
    this.matrix = matrix;
    this.project = project;
  }
  
  public NameAndPackage getNamePackage()
  {
    return this.matrix.getNamePackage();
  }
}
