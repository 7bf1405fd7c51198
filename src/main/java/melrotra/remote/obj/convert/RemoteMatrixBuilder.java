/*
 * Converts internal matrices into remote matrices, choosing the remote class by the matrix's value
 * type. toRemote switches on getMatrixType and calls one of four typed methods. Each of these
 * hands the matrix to the RemoteItemReuse mapper along with a callback. The callback wraps the
 * matrix in the matching Safe matrix, builds the remote matrix with the project and passes it
 * through the after hook. RemoteItemBuilder creates this class with its own project, hook and
 * mapper and sends matrix items here.
 */
package melrotra.remote.obj.convert;

import melrotra.item.matrix.BooleanMatrix;
import melrotra.item.matrix.DateMatrix;
import melrotra.item.matrix.Matrix;
import melrotra.item.matrix.NumericMatrix;
import melrotra.item.matrix.TextMatrix;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.item.matrix.safe.SafeBooleanMatrix;
import melrotra.item.matrix.safe.SafeDateMatrix;
import melrotra.item.matrix.safe.SafeNumericMatrix;
import melrotra.item.matrix.safe.SafeTextMatrix;
import melrotra.remote.obj.IRemoteProject;
import melrotra.remote.obj.matrix.RemoteBooleanMatrix;
import melrotra.remote.obj.matrix.RemoteDateMatrix;
import melrotra.remote.obj.matrix.RemoteMatrix;
import melrotra.remote.obj.matrix.RemoteNumericMatrix;
import melrotra.remote.obj.matrix.RemoteTextMatrix;
import melrotra.remote.obj.util.RemoteItemReuse;

public class RemoteMatrixBuilder
{
  /**
   * Post-processing hook; its result is what each callback returns to the mapper.
   */
  private IAfterBuildRemoteItem after;
  private IRemoteProject project;
  private RemoteItemReuse mapper;
  
  public RemoteMatrixBuilder(IRemoteProject project, IAfterBuildRemoteItem after, RemoteItemReuse mapper)
  {
    this.project = project;
    this.after = after;
    this.mapper = mapper;
  }
  
  public RemoteMatrix toRemote(Matrix matrix)
    throws BuilderException
  {
    RemoteMatrix matrixRemote;
    // Each cast assumes getMatrixType matches the concrete class, such as NUMERIC for a
    // NumericMatrix; otherwise a ClassCastException escapes instead of a BuilderException.
    switch (matrix.getMatrixType())
    {
    case NUMERIC: 
      matrixRemote = toRemoteNumeric((NumericMatrix)matrix);
      break;
    case TEXT: 
      matrixRemote = toRemoteText((TextMatrix)matrix);
      break;
    case DATE: 
      matrixRemote = toRemoteDate((DateMatrix)matrix);
      break;
    case BOOLEAN: 
      matrixRemote = toRemoteBoolean((BooleanMatrix)matrix);
      break;
    default: 
      // Unhandled matrix types are reported with the matrix's package name.
      throw new BuilderException("Matrix type " + matrix.getMatrixType() + " not recognized when building a server matrix with the safe matrix " + matrix.getNamePackage());
    }
    return matrixRemote;
  }
  
  public RemoteBooleanMatrix toRemoteBoolean(BooleanMatrix safeMatrix)
    throws BuilderException
  {
    // Construction happens inside the callback, so the mapper decides whether a new
    // RemoteBooleanMatrix is built at all.
    return this.mapper.getRemoteItemForInternal(safeMatrix, 
      new IRemoteBuilder<BooleanMatrix, RemoteBooleanMatrix>()
    {
      public RemoteBooleanMatrix buildRemote(BooleanMatrix from)
        throws BuilderException
      {
        // The remote object wraps a SafeBooleanMatrix made from the internal matrix, not the
        // internal matrix itself.
        RemoteBooleanMatrix remoteMatrix = new RemoteBooleanMatrix(new SafeBooleanMatrix(from), RemoteMatrixBuilder.this.project);
        return RemoteMatrixBuilder.this.after.afterBuild(from, remoteMatrix);
      }
    });
  }
  
  public RemoteDateMatrix toRemoteDate(DateMatrix safeMatrix)
    throws BuilderException
  {
    // Same mapper-plus-callback pattern as the boolean case, for date matrices.
    return this.mapper.getRemoteItemForInternal(safeMatrix, 
      new IRemoteBuilder<DateMatrix, RemoteDateMatrix>()
    {
      public RemoteDateMatrix buildRemote(DateMatrix from)
        throws BuilderException
      {
        // The remote date matrix wraps a SafeDateMatrix built from the internal one, then goes
        // through the after hook.
        RemoteDateMatrix remoteMatrix = new RemoteDateMatrix(new SafeDateMatrix(from), RemoteMatrixBuilder.this.project);
        return RemoteMatrixBuilder.this.after.afterBuild(from, remoteMatrix);
      }
    });
  }
  
  public RemoteTextMatrix toRemoteText(TextMatrix safeMatrix)
    throws BuilderException
  {
    // Text matrices follow the same pattern, with the mapper deciding whether the callback runs.
    return this.mapper.getRemoteItemForInternal(safeMatrix, 
      new IRemoteBuilder<TextMatrix, RemoteTextMatrix>()
    {
      public RemoteTextMatrix buildRemote(TextMatrix from)
        throws BuilderException
      {
        // The wrapper here is a SafeTextMatrix around the internal text matrix.
        RemoteTextMatrix remoteMatrix = new RemoteTextMatrix(new SafeTextMatrix(from), RemoteMatrixBuilder.this.project);
        return RemoteMatrixBuilder.this.after.afterBuild(from, remoteMatrix);
      }
    });
  }
  
  public RemoteNumericMatrix toRemoteNumeric(NumericMatrix safeMatrix)
    throws BuilderException
  {
    // Numeric matrices use the same pattern; toRemote reaches this method for NUMERIC.
    return this.mapper.getRemoteItemForInternal(safeMatrix, 
      new IRemoteBuilder<NumericMatrix, RemoteNumericMatrix>()
    {
      public RemoteNumericMatrix buildRemote(NumericMatrix from)
        throws BuilderException
      {
        // The remote numeric matrix wraps a SafeNumericMatrix, and the after hook's return value
        // is what goes back to the mapper.
        RemoteNumericMatrix remoteMatrix = new RemoteNumericMatrix(new SafeNumericMatrix(from), RemoteMatrixBuilder.this.project);
        return RemoteMatrixBuilder.this.after.afterBuild(from, remoteMatrix);
      }
    });
  }
}
