package melrotra.remote.obj.util;

import java.util.IdentityHashMap;
import java.util.Map;

import melrotra.item.Item;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.remote.obj.convert.IRemoteBuilder;
import melrotra.remote.ri.IRItem;

/**
 * Remembers the remote object built for each item, so that the same item is never built twice.
 */
public class RemoteItemReuse
{
  /**
   * Identity map: two items with equal names get separate remotes, and a renamed item keeps its
   * own.
   */
  private Map<Item, IRItem> remotes = new IdentityHashMap<Item, IRItem>();
  
  @SuppressWarnings("unchecked")
  public synchronized <T extends Item, R extends IRItem> R getRemoteItemForInternal(T item, IRemoteBuilder<T, R> builder)
    throws BuilderException
  {
    R remote = (R)this.remotes.get(item);
    if (remote == null)
    {
      // Built under this lock, so two threads can't build the same item twice; a failure stores
      // nothing.
      remote = builder.buildRemote(item);
      this.remotes.put(item, remote);
    }
    return remote;
  }
}
