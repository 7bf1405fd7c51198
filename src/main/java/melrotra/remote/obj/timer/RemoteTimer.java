package melrotra.remote.obj.timer;

import melrotra.item.Timer;
import melrotra.item.NameAndPackage;
import melrotra.remote.obj.IRemoteProject;
import melrotra.remote.ri.IRItem;

/**
 * The remote object of a Timer: it keeps the item and the project it is given.
 */
public class RemoteTimer
  implements IRItem
{
  private Timer timer;
  private IRemoteProject project;
  
  public RemoteTimer(Timer timer, IRemoteProject project)
  {
    this.timer = timer;
    this.project = project;
  }
  
  public NameAndPackage getNamePackage()
  {
    // Read from the timer on every call, so a rename shows at once.
    return this.timer.getNamePackage();
  }
}
