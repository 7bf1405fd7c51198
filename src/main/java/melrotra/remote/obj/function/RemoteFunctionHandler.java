package melrotra.remote.obj.function;

import melrotra.item.FunctionHandler;
import melrotra.item.NameAndPackage;
import melrotra.remote.obj.IRemoteProject;
import melrotra.remote.ri.function.IRFunctionHandler;

/**
 * The remote object of a FunctionHandler: it keeps the item and the project it is given.
 */
public class RemoteFunctionHandler
  implements IRFunctionHandler
{
  private FunctionHandler functionHandler;
  private IRemoteProject project;
  
  public RemoteFunctionHandler(FunctionHandler functionHandler, IRemoteProject project)
  {
    this.functionHandler = functionHandler;
    this.project = project;
  }
  
  /**
   * Read from the handler on every call, so a rename shows at once.
   */
  public NameAndPackage getNamePackage()
  {
    return this.functionHandler.getNamePackage();
  }
}
