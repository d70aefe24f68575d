/*
 * Stand-in for the host IDE's diagram engine: the registration of a diagram type, which the
 * model add-in hands to the host.
 */
package oracle.bm.diagrammer.registry;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.model.Project;

public interface RegisteredDiagramAddin
{
  /** The diagram type, also the extension of its files. */
  String getDiagramType();

  /** The component that registers the type's shapes, drop handlers, bridges and receivers. */
  RBaseDiagramComponent getDiagramComponent();

  /** The node class of the type's files. */
  Class getModelNodeType();

  Class getEditorType();

  /** What the options dialog shows for the type. */
  Object getPreferencesUI();

  /** The shape for an object dropped on a diagram of this type, or null. */
  DiagramShape createDroppedShape(Project project, Diagram diagram, Object element) throws Exception;
}
