package melrotra.remote.obj.convert;

import melrotra.item.Item;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.remote.ri.IRItem;

/**
 * Finishes a remote object just built from an item, and gives back what the builders return.
 */
public interface IAfterBuildRemoteItem
{
  /**
   * The builders return whatever this gives back, so it must be the built remote.
   */
  public <T extends Item, R extends IRItem> R afterBuild(T from, R remote)
    throws BuilderException;
}
