package melrotra.remote.obj.chart;

import melrotra.item.Chart;
import melrotra.item.NameAndPackage;
import melrotra.remote.obj.IRemoteProject;
import melrotra.remote.ri.chart.IRChart;

/**
 * The remote object of a Chart: it keeps the item and the project it is given.
 */
public class RemoteChart
  implements IRChart
{
  private Chart chart;
  private IRemoteProject project;
  
  /**
   * Holds the chart itself, so getNamePackage follows later renames.
   */
  public RemoteChart(Chart chart, IRemoteProject project)
  {
    this.chart = chart;
    this.project = project;
  }
  
  public NameAndPackage getNamePackage()
  {
    return this.chart.getNamePackage();
  }
}
