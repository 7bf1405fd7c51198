/*
 * Turns charts into RemoteChart objects bound to one project. The mapper is asked first; only when
 * it holds nothing for that chart object does the anonymous builder create a RemoteChart and pass
 * it through the after-build hook, so the hook runs once per chart for a given mapper.
 */
package melrotra.remote.obj.convert;

import melrotra.item.Chart;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.remote.obj.IRemoteProject;
import melrotra.remote.obj.chart.RemoteChart;
import melrotra.remote.obj.util.RemoteItemReuse;
import melrotra.remote.ri.chart.IRChart;

/**
 * Builds remote charts through the mapper and after-build hook it is given.
 */
public class RemoteChartBuilder
{
  private IAfterBuildRemoteItem after;
  private IRemoteProject project;
  private RemoteItemReuse mapper;
  
  public RemoteChartBuilder(IRemoteProject project, IAfterBuildRemoteItem after, RemoteItemReuse mapper)
  {
    this.project = project;
    this.after = after;
    this.mapper = mapper;
  }
  
  public IRChart toRemote(Chart chart)
    throws BuilderException
  {
    return this.mapper.getRemoteItemForInternal(chart, new IRemoteBuilder<Chart, RemoteChart>()
    {
      public RemoteChart buildRemote(Chart from)
        throws BuilderException
      {
        // If afterBuild throws, the mapper stores nothing and the next call tries again.
        return RemoteChartBuilder.this.after.afterBuild(from, new RemoteChart(from, RemoteChartBuilder.this.project));
      }
    });
  }
}
