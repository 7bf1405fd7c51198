package melrotra.remote.ri.presentation;

import melrotra.remote.ri.IRItem;

/**
 * The interface of the remote <strong>Presentation</strong> class to be used as a remote object
 */
public interface IRPresentation extends IRItem
{
}
