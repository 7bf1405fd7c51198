/*
 * Serves an open project's matrices to RMI clients. UnicastRemoteObject's constructor exports this
 * object, and the builder gets a fresh RemoteItemReuse of its own together with the after-build
 * hook passed in. getMatrix finds the matrix in the project and hands it to that builder.
 */
package melrotra.remote.obj;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import melrotra.item.Machine;
import melrotra.item.NameAndPackage;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.item.project.Project;
import melrotra.item.project.ProjectException;
import melrotra.remote.obj.convert.IAfterBuildRemoteItem;
import melrotra.remote.obj.convert.RemoteItemBuilder;
import melrotra.remote.obj.util.RemoteItemReuse;
import melrotra.remote.ri.IRProject;
import melrotra.remote.ri.matrix.IRMatrix;

/**
 * An open project as a remote object; its items are built through its own RemoteItemBuilder.
 */
public class RemoteProject
  extends UnicastRemoteObject
  implements IRProject, IRemoteProject
{
  private Project project;
  private Machine machine;
  private RemoteItemBuilder builder;
  
  public RemoteProject(Project project, Machine machine, IAfterBuildRemoteItem afterBuild)
    throws RemoteException
  {
    this.project = project;
    this.machine = machine;
    this.builder = new RemoteItemBuilder(this, afterBuild, new RemoteItemReuse());
  }
  
  public Machine getInternalMachine()
  {
    return this.machine;
  }
  
  public IRMatrix getMatrix(NameAndPackage nameAndPackage)
    throws ProjectException, RemoteException
  {
    try
    {
      // A missing matrix surfaces as ProjectException from the project; only build failures are
      // wrapped.
      return this.builder.toRemoteMatrix(this.project.getMatrix(nameAndPackage));
    }
    catch (BuilderException e)
    {
      // The BuilderException is kept as cause, so the client sees why the build failed.
      throw new RemoteException("Building the remote matrix " + nameAndPackage + " got", e);
    }
  }
}
