/*
 * Converts internal items into their remote counterparts, dispatching on the item type. Matrices
 * and charts go to dedicated builders, and templates go to a template builder created with the
 * project's internal machine. Timers, presentations and function handlers are built here. All of
 * these builders share one project, one after-build hook and one RemoteItemReuse mapper, and each
 * remote object built in this file passes through afterItem.afterBuild before it is returned.
 */
package melrotra.remote.obj.convert;

import melrotra.item.Chart;
import melrotra.item.FunctionHandler;
import melrotra.item.Item;
import melrotra.item.Presentation;
import melrotra.item.Template;
import melrotra.item.Timer;
import melrotra.item.matrix.Matrix;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.remote.obj.IRemoteProject;
import melrotra.remote.obj.function.RemoteFunctionHandler;
import melrotra.remote.obj.presentation.RemotePresentation;
import melrotra.remote.obj.timer.RemoteTimer;
import melrotra.remote.obj.util.RemoteItemReuse;
import melrotra.remote.ri.IRItem;
import melrotra.remote.ri.chart.IRChart;
import melrotra.remote.ri.function.IRFunctionHandler;
import melrotra.remote.ri.matrix.IRMatrix;
import melrotra.remote.ri.presentation.IRPresentation;

public class RemoteItemBuilder
{
  /**
   * Post-processing hook for each remote object built here; its return value, not the freshly
   * constructed object, is what the callbacks hand back.
   */
  private IAfterBuildRemoteItem afterItem;
  private IRemoteProject project;
  private RemoteChartBuilder chartBuilder;
  private RemoteMatrixBuilder matrixBuilder;
  private RemoteTemplateBuilder templateBuilder;
  /**
   * Each conversion in this file goes through the mapper's getRemoteItemForInternal with a builder
   * callback instead of calling a constructor directly.
   */
  private RemoteItemReuse mapper;
  
  public RemoteItemBuilder(IRemoteProject project, IAfterBuildRemoteItem afterItem, RemoteItemReuse mapper)
  {
    this.project = project;
    this.afterItem = afterItem;
    this.mapper = mapper;
    // The sub-builders are created once and receive the same collaborators, so they work against
    // the same mapper and hook as this class.
    this.chartBuilder = new RemoteChartBuilder(project, afterItem, mapper);
    this.matrixBuilder = new RemoteMatrixBuilder(project, afterItem, mapper);
    this.templateBuilder = new RemoteTemplateBuilder(project.getInternalMachine(), afterItem, mapper);
  }
  
  public IRItem toRemote(Item item)
    throws BuilderException
  {
    IRItem itemRemote;
    // Each cast relies on getItemType agreeing with the item's concrete class; a mismatch surfaces
    // as a ClassCastException, not a BuilderException.
    switch (item.getItemType())
    {
    case MATRIX: 
      itemRemote = toRemoteMatrix((Matrix)item);
      break;
    case FUNCTION: 
      itemRemote = toRemoteFunction((FunctionHandler)item);
      break;
    case PRESENTATION: 
      itemRemote = toRemotePresentation((Presentation)item);
      break;
    case CHART: 
      itemRemote = toRemoteChart((Chart)item);
      break;
    case TIMER: 
      itemRemote = toRemoteTimer((Timer)item);
      break;
    case TEMPLATE: 
      itemRemote = this.templateBuilder.toRemoteTemplate((Template)item);
      break;
    default: 
      // Any type without a case is reported with the item's package name.
      throw new BuilderException("Item type " + item.getItemType() + " not recognized building the server item from the item " + item.getNamePackage());
    }
    return itemRemote;
  }
  
  public RemoteTimer toRemoteTimer(Timer safeTimer)
    throws BuilderException
  {
    // The anonymous builder runs only when the mapper calls it; it constructs the RemoteTimer from
    // the internal timer and the project, then passes it through the after hook.
    return this.mapper.getRemoteItemForInternal(safeTimer, new IRemoteBuilder<Timer, RemoteTimer>()
    {
      public RemoteTimer buildRemote(Timer from)
        throws BuilderException
      {
        RemoteTimer remoteTimer = new RemoteTimer(from, RemoteItemBuilder.this.project);
        return RemoteItemBuilder.this.afterItem.afterBuild(from, remoteTimer);
      }
    });
  }
  
  public IRChart toRemoteChart(Chart chart)
    throws BuilderException
  {
    return this.chartBuilder.toRemote(chart);
  }
  
  public IRMatrix toRemoteMatrix(Matrix matrix)
    throws BuilderException
  {
    return this.matrixBuilder.toRemote(matrix);
  }
  
  public IRPresentation toRemotePresentation(Presentation presentation)
    throws BuilderException
  {
    // Presentations follow the same pattern: the mapper gets the internal presentation and a
    // callback that builds a RemotePresentation and runs the after hook on it.
    return this.mapper.getRemoteItemForInternal(presentation, 
      new IRemoteBuilder<Presentation, RemotePresentation>()
    {
      public RemotePresentation buildRemote(Presentation from)
        throws BuilderException
      {
        RemotePresentation remotePresentation = new RemotePresentation(from, RemoteItemBuilder.this.project);
        return RemoteItemBuilder.this.afterItem.afterBuild(from, remotePresentation);
      }
    });
  }
  
  public IRFunctionHandler toRemoteFunction(FunctionHandler functionHandler)
    throws BuilderException
  {
    // Function handlers use the same mapper-plus-callback pattern; the declared return type is the
    // IRFunctionHandler interface, not the concrete class.
    return this.mapper.getRemoteItemForInternal(functionHandler, 
      new IRemoteBuilder<FunctionHandler, RemoteFunctionHandler>()
    {
      public RemoteFunctionHandler buildRemote(FunctionHandler from)
        throws BuilderException
      {
        RemoteFunctionHandler remoteFunctionHandler = new RemoteFunctionHandler(from, RemoteItemBuilder.this.project);
        return RemoteItemBuilder.this.afterItem.afterBuild(from, remoteFunctionHandler);
      }
    });
  }
  
  /**
   * These getters expose the shared collaborators, so other code can use the same hook, project
   * and sub-builders.
   */
  public IAfterBuildRemoteItem getAfter()
  {
    return this.afterItem;
  }
  
  public IRemoteProject getProject()
  {
    return this.project;
  }
  
  public RemoteChartBuilder getChartBuilder()
  {
    return this.chartBuilder;
  }
  
  public RemoteMatrixBuilder getMatrixBuilder()
  {
    return this.matrixBuilder;
  }
  
  public RemoteTemplateBuilder getTemplateBuilder()
  {
    return this.templateBuilder;
  }
}
