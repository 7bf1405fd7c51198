package melrotra.remote.ri.function;

import melrotra.remote.ri.IRItem;

/**
 * The interface of the remote <strong>FunctionHandler</strong> class to be used as a remote object
 */
public interface IRFunctionHandler extends IRItem
{
}
