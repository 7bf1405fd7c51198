package melrotra.remote.ri.matrix;

import melrotra.remote.ri.IRItem;

/**
 * The interface of the remote <strong>Matrix</strong> class to be used as a remote object
 */
public interface IRMatrix extends IRItem
{
}
