/*
 * Stand-in for the host IDE's diagram engine: the add-in of a diagram type. Initializing it
 * makes the type's registrations and tells the node factory which node class its files get.
 */
package oracle.bm.addinUtil;

import java.util.HashMap;
import java.util.Map;

import oracle.bm.diagrammer.registry.RegisteredDiagramAddin;
import oracle.ide.model.NodeFactory;

public class ModelAddin
{
  private static final Map<String, RegisteredDiagramAddin> sDiagrams = new HashMap<>();
  private final RegisteredDiagramAddin mRegistration;

  public ModelAddin(RegisteredDiagramAddin registration)
  {
    mRegistration = registration;
  }

  public static RegisteredDiagramAddin getRegisteredDiagram(String diagramType)
  {
    return sDiagrams.get(diagramType);
  }

  public void initialize()
  {
    mRegistration.getDiagramComponent().initialize();
    NodeFactory.registerNodeClass(mRegistration.getDiagramType(), mRegistration.getModelNodeType());
    sDiagrams.put(mRegistration.getDiagramType(), mRegistration);
  }

  public Class getEditorClass()
  {
    return mRegistration.getEditorType();
  }
}
