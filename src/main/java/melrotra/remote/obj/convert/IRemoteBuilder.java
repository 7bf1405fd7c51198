package melrotra.remote.obj.convert;

import melrotra.item.Item;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.remote.ri.IRItem;

/**
 * Builds the remote object of an item.
 */
public interface IRemoteBuilder<T extends Item, R extends IRItem>
{
  /**
   * RemoteItemReuse calls this only for items it hasn't built yet.
   */
  public R buildRemote(T from)
    throws BuilderException;
}
