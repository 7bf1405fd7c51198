/*
 * Turns machine templates into RemoteTemplate objects. The mapper is asked first; only when it
 * holds nothing for that template object does the anonymous builder create one and pass it through
 * the after-build hook, so the hook runs once per template for a given mapper.
 */
package melrotra.remote.obj.convert;

import melrotra.item.Machine;
import melrotra.item.Template;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.remote.obj.template.RemoteTemplate;
import melrotra.remote.obj.util.RemoteItemReuse;
import melrotra.remote.ri.template.IRTemplate;

/**
 * Builds remote templates of a machine through the mapper and after-build hook it is given.
 */
public class RemoteTemplateBuilder
{
  private IAfterBuildRemoteItem after;
  private Machine machine;
  private RemoteItemReuse mapper;
  
  public RemoteTemplateBuilder(Machine machine, IAfterBuildRemoteItem after, RemoteItemReuse mapper)
  {
    this.machine = machine;
    this.after = after;
    this.mapper = mapper;
  }
  
  public IRTemplate toRemoteTemplate(Template template)
    throws BuilderException
  {
    return this.mapper.getRemoteItemForInternal(template, new IRemoteBuilder<Template, RemoteTemplate>()
    {
      public RemoteTemplate buildRemote(Template from)
        throws BuilderException
      {
        // Gets the machine, not a project, since templates are held by the Machine.
        return RemoteTemplateBuilder.this.after.afterBuild(from, new RemoteTemplate(from, RemoteTemplateBuilder.this.machine));
      }
    });
  }
}
