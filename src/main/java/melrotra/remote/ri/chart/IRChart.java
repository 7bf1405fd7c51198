package melrotra.remote.ri.chart;

import melrotra.remote.ri.IRItem;

/**
 * The interface of the remote <strong>Chart</strong> class to be used as a remote object
 */
public interface IRChart extends IRItem
{
}
