/*
 * Maps remote stubs to internal items in a HashMap under the map's lock; stub equality follows the
 * remote reference, so any stub of an exported object finds its item.
 */
package melrotra.remote.obj.util;

import java.rmi.Remote;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melrotra.remote.obj.convert.ExtractException;

/**
 * The internal item behind each remote stub; stubs of one exported object are equal.
 */
public class InternalByRemoteMap<R extends Remote, I>
{
  private Map<R, I> internals = new HashMap<R, I>();
  
  public synchronized void put(R remote, I internal)
  {
    this.internals.put(remote, internal);
  }
  
  public synchronized I get(R remote)
    throws ExtractException
  {
    I internal = this.internals.get(remote);
    // A missing stub, or one mapped to null, is reported as ExtractException rather than returned
    // as null.
    if (internal == null) {
      throw new ExtractException("No internal item for the remote object " + remote);
    }
    return internal;
  }
  
  public synchronized void getRemotes(List<R> remotes)
  {
    // Appends to the caller's list, keeping what it held; the keys added are a snapshot.
    remotes.addAll(this.internals.keySet());
  }
  
  public synchronized void remove(R remote)
  {
    this.internals.remove(remote);
  }
  
  public synchronized void clear()
  {
    this.internals.clear();
  }
}
