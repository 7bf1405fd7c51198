/*
 * Serves a machine template to remote clients by forwarding each call to the Template it wraps,
 * and keeps the machine reference it is given. Nothing is cached here, so each call parses the
 * template's properties again, and parse errors reach the caller as unchecked exceptions.
 */
package melrotra.remote.obj.template;

import melrotra.item.Machine;
import melrotra.item.NameAndPackage;
import melrotra.item.ParameterDefinition;
import melrotra.item.Template;
import melrotra.item.template.InputMatrixInfo;
import melrotra.item.template.OutputMatrixInfo;
import melrotra.item.type.FunctionBuildType;
import melrotra.remote.ri.template.IRTemplate;

/**
 * The remote object of a Template: it answers from the template, and keeps the machine it is given.
 */
public class RemoteTemplate
  implements IRTemplate
{
  private Template template;
  private Machine machine;
  
  public RemoteTemplate(Template template, Machine machine)
  {
    this.template = template;
    this.machine = machine;
  }
  
  public NameAndPackage getNamePackage()
  {
    return this.template.getNamePackage();
  }
  
  /**
   * Missing count keys read as 0; a value that isn't an integer throws NumberFormatException to
   * the caller.
   */
  public int getMinIn()
  {
    return this.template.getMinIn();
  }
  
  public int getMinOut()
  {
    return this.template.getMinOut();
  }
  
  public int getMaxIn()
  {
    return this.template.getMaxIn();
  }
  
  public int getMaxOut()
  {
    return this.template.getMaxOut();
  }
  
  /**
   * Template builds a new array on each call from its comma-separated inputs list.
   */
  public InputMatrixInfo[] getInputMatricesInfo()
  {
    return this.template.getInputMatricesInfo();
  }
  
  public OutputMatrixInfo[] getOutputMatricesInfo()
  {
    return this.template.getOutputMatricesInfo();
  }
  
  public ParameterDefinition[] getParametersInfo()
  {
    // An empty array when the template lists no parameters.
    return this.template.getParametersInfo();
  }
  
  public String getInfo()
  {
    return this.template.getInfo();
  }
  
  public FunctionBuildType getFunctionBuildType()
  {
    // null when the template has no buildType.
    return this.template.getFunctionBuildType();
  }
}
