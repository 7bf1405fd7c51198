package melrotra.remote.obj.presentation;

import melrotra.item.Presentation;
import melrotra.item.NameAndPackage;
import melrotra.remote.obj.IRemoteProject;
import melrotra.remote.ri.presentation.IRPresentation;

/**
 * The remote object of a Presentation: it keeps the item and the project it is given.
 */
public class RemotePresentation
  implements IRPresentation
{
  private Presentation presentation;
  private IRemoteProject project;
  
  public RemotePresentation(Presentation presentation, IRemoteProject project)
  {
    this.presentation = presentation;
    this.project = project;
  }
  
  /**
   * Read from the presentation on every call, so a rename shows at once.
   */
  public NameAndPackage getNamePackage()
  {
    return this.presentation.getNamePackage();
  }
}
