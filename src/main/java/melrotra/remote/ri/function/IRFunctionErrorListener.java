package melrotra.remote.ri.function;

import java.rmi.Remote;

/**
 * A client's callback for problems met calling a function remotely
 */
public interface IRFunctionErrorListener extends Remote
{
}
