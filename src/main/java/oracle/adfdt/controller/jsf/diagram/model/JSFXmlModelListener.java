package oracle.adfdt.controller.jsf.diagram.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFDiagramUtils;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.adfdt.controller.jsf.diagram.registry.RJSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.dom.changes.DomChange;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.model.Project;
import oracle.ide.util.Assert;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * JSFXmlModelListener listens to changes made to model objects by the diagram and/or external
 * facesconfig.xml changes.  Depending on the change, it will reload the model state from
 * the xml document and redraw transitions when necessary.
 */
public class JSFXmlModelListener extends XmlModelAdapter
{
  /**
   * Creates a new JSFXmlModelListener.
   *
   * @param model The JSFModelImpl.
   */
  public JSFXmlModelListener(JSFModelImpl model)
  {
    mModelImpl = model;
  }

  /**
   * Called when a model is changed.
   *
   * @param e The XmlModelEvent.
   */
  @Override
  public void modelChanged(XmlModelEvent e)
  {
    // mIsChanging blocks re-entry: events raised while this one is handled, for example by a
    // reload, are ignored. Only events for this model's faces-config document get through.
    if ((mIsChanging == false) && (isEventForThisModel(e)))
    {
      mIsChanging = true;

      // With no diagram there is nothing to update. The flag is reset before each early return so
      // that later events are not blocked.
      if (getDiagram() == null)
      {
        mIsChanging = false;
        return;
      }
      
      if (!e.isDomTreeChanged())
      {
        mIsChanging = false;
        return;
      }

      // reloadModel sets this flag. Once the document-level check has reloaded, the add/remove and
      // value handlers are skipped.
      mIsReloaded = false;

      // The flag is reset even when a handler throws, so later changes still reach the diagram.
      try
      {
        // First check entire document change
        handleComplexChange(e);

        if (!mIsReloaded)
        {
          // Then check adds, removes
          boolean wasDone = false;
          if (!wasDone)
            wasDone = handleAddsAndRemoves(e);

          // Finally check value changes
          if (!wasDone)
            handleValueChanges(e);
        }
      }
      finally
      {
        mIsChanging = false;
      }
    }
  }
  
  /**
   * Gets the model impl.
   *
   * @return The model impl.
   */
  private JSFModelImpl getModel()
  {
    return mModelImpl;
  }

  /**
   * Gets the diagram.
   *
   * @return The diagram; null if not found.
   */
  private JSFDiagram getDiagram()
  {
    // The diagram is looked up on first use and then cached. The active JSF editor's node is
    // preferred, then the project's node for this faces-config. While nothing is found it stays
    // null and the lookup is retried on the next call.
    if (mDiagram == null)
    {
      JSFModelNode modelNode = null;
      
      Editor activeEditor = CommonUtils.getCurrentEditor();

      if ((activeEditor != null) && (activeEditor instanceof JSFEditor))
      {
        modelNode = (JSFModelNode)((JSFEditor)activeEditor).getModelNode();
      }
      
      if (modelNode == null)
        modelNode = Utils.getModelNode(getModel().getProject(), getModel().getFacesConfigNode());

      if (modelNode != null)
        mDiagram = (JSFDiagram)modelNode.getDiagram();
    }
    return mDiagram;
  }
  
  /**
   * Called when a value changes in the xml document; updates the
   * view accordingly.
   *
   * @return True if this change was handled; false otherwise.
   */
  private boolean handleValueChanges(XmlModelEvent e)
  {
    boolean wasDone = false;
    JSFDiagram diagram = getDiagram();

    // Handles edits that change values but not structure. At most one change is acted on, because
    // notifyAllTransitions refreshes every label at once and sets wasDone to end the loop.
    if (!e.isDomStructureChanged() && e.isDomTreeChanged())
    {
      // Handle FromOutcome, FromViewId, FromAction, To-ViewId
      wasDone = false;
      List domChanges = e.getBaseModelDomChanges();
      for (int i=0; !wasDone && (i<domChanges.size()); i++)
      {
        DomChange domChange = (DomChange)domChanges.get(i);
        if (domChange != null)
        {
          Node changeTarget = (Node)(domChange.getNodeRef().getCorrespondingNode(e.getModel().getDocument()));
          Node parentTest = changeTarget.getParentNode();
          String tag = "";
          if (parentTest != null)
            tag = parentTest.getNodeName();
            
          if ((parentTest != null) && (isPartOfATransition(tag)))
          {
            // A changed view id can move a transition's end point, so the model is reloaded before
            // the shapes are notified. Outcome and action edits only need the shapes refreshed.
            if (FROM_VIEW_ID.equals(tag) || TO_VIEW_ID.equals(tag))
              reloadModel();

            wasDone = notifyAllTransitions();
          }
        } // if change not null
      } // for all changes
    }
    else if ((e.getDomDocumentPropertyChange() != null) || (e.isDomStructureChanged()))
    {
      // Structural or document-level changes are reloaded here only while the diagram is not
      // active.
      if (diagram.isActive() == false)
      {
        reloadModel();
        wasDone = true;
      }
    }
    return wasDone;
  }

  /**
   * Notifies all of the current transitions.
   *
   * @return True if the action was actually taken; false otherwise.
   */
  private boolean notifyAllTransitions()
  {
    boolean wasDone = false;
    JSFDiagram diagram = getDiagram();

    // Several transitions can share a label, so notify each label only once
    
    List transitions = getModel().getModel().getModelComponents(JSFPageTransition.class);
    JSFPageTransition currTransition = null;
    JSFPageTransitionImpl pti = null;
    int size = transitions.size();
    // Used as a set of labels. Transitions sharing a label are notified once per call, and a null
    // label counts as one key.
    Map transitionsNotified = new HashMap(size);
    for (int i=0; i<size; i++)
    {
      currTransition = (JSFPageTransition)transitions.get(i);
      if (currTransition != null)
      {
        pti = (JSFPageTransitionImpl)currTransition.getModelComponentImpl();
        if (pti != null)
        {
          wasDone = true;
          String transLabel = currTransition.getLabel();
          if (!transitionsNotified.containsKey(transLabel))
          {
            transitionsNotified.put(transLabel, transLabel);

            // If this is the event dispatch thread, we can do it right away
            if (SwingUtilities.isEventDispatchThread())
            {
              notifyTransitions(transLabel);

              // Sanitize the refs if the diagram is showing
              if (isDiagramShowing())
              {
                diagram.getModel().sanitizeRefs();
              }
            }
            else
            {
              // We have to wait for the event dispatch thread...
              SwingUtilities.invokeLater(new Runnable()
                                         {
                                           public void run()
                                           {
                                             notifyTransitions(transLabel);

                                             // Sanitize the refs if the diagram is showing
                                             if (isDiagramShowing())
                                             {
                                               diagram.getModel().sanitizeRefs();
                                             }
                                           }
                                         }
              );
            } // Not event dispatch thread
          } // Didn't already notify this one
        }
      }

    }
    return wasDone;
  }
 

  /**
   * Called when the entire xml document is changed.
   */
  private void handleComplexChange(XmlModelEvent e)
  {
    JSFDiagram diagram = getDiagram();
    Context context = null;

    if (diagram != null)
      context = diagram.getApplicationContext().getContext();

    // A document property change is treated as a whole-document change. The reload sets
    // mIsReloaded, which skips the finer handlers in modelChanged.
    if ((e.getDomDocumentPropertyChange() != null))
    {
      // Reload the model
      reloadModel();
    }
  }

  /**
   * Called when an add/remove occurs in the xml document; updates the
   * view accordingly.
   *
   * @return True if this change was handled; false otherwise.
   */
  private boolean handleAddsAndRemoves(XmlModelEvent e)
  {
    // One event can carry both adds and removes. Either one marks it handled, so value changes are
    // not examined.
    boolean wasDone = false;
    // Nodes were added
    if (e.matchesFlags(1))
    {
      handleAdd(e);
      wasDone = true;
    }

    // Nodes were removed
    if (e.matchesFlags(2))
    {
      handleRemove(e);
      wasDone = true;
    }
    return wasDone;
  }

  /**
   * Called when an add occurs in the xml document.
   */
  private void handleAdd(XmlModelEvent e)
  {
    Set nodes = e.getNodeChangeDetails().getAddedNodes();
    Iterator iter = nodes.iterator();
    Node currNode = null;
    Element currElement = null;
    String currString = null;
    String tag = null;

    while (iter.hasNext())
    {
      currNode = (Node)iter.next();
      currElement = DomUtils.asElement(currNode);
      if (currElement == null)
        continue;
      tag = currElement.getTagName();
      if (!isPartOfATransition(tag))
        continue;

      if (NAVIGATION_RULE.equals(tag))
      {
        // During undo or redo the model is reloaded and the diagram refreshed instead of creating
        // pages. The continue also skips notifyAllTransitions for this node.
        if (e.isInUndoOrRedo())
        {
          reloadModel();
          getDiagram().refreshDiagram();
          continue;
        }
        else
          currString = ModelUtils.getFromViewId(currElement);

        // Test for empty from-view-id; if missing,
        // existing shapes on the screen may not be connected
        if (currString != null)
          handleCreateNewPage(currString);
      }
      // Handle navigation-case
      else if (NAVIGATION_CASE.equals(tag))
      {
        // No reload while RJSFTransition reports it is adding an edge. A navigation case added any
        // other way reloads the model.
        if (!RJSFTransition.isAddingEdge())
          reloadModel();
      }
      // Handle to-view-id
      else if (TO_VIEW_ID.equals(tag))
      {
        currString = ModelUtils.getTextNodeValue(currElement);

        // Adds a page for the referenced view id if the model has none, so the transition has a
        // vertex to attach to.
        if (currString != null)
          handleCreateNewPage(currString);
      }
      // Handle from-view-id
      else if (FROM_VIEW_ID.equals(tag))
      {
        currString = ModelUtils.getTextNodeValue(currElement);

        if (currString != null)
          handleCreateNewPage(currString);
      }

      // Runs once per transition-related node added, so an event with several such nodes notifies
      // every label several times.
      notifyAllTransitions();
    } // Loop
  }

  /**
   * Called when remove occurs in the xml document.
   */
  private void handleRemove(XmlModelEvent e)
  {
    Set nodes = e.getNodeChangeDetails().getRemovedNodes();
    Iterator iter = nodes.iterator();
    Node currNode = null;
    Element currElement = null;
    String tag = null;

    // Once the model has been reloaded, there is no point in updating
    //  the remaining transitions.
    while (iter.hasNext() && (!mIsReloaded))
    {
      currNode = (Node)iter.next();
      currElement = DomUtils.asElement(currNode);
      if (currElement == null)
        continue;
      tag = currElement.getTagName();
      if (!isPartOfATransition(tag))
        continue;

      if (NAVIGATION_RULE.equals(tag) || NAVIGATION_CASE.equals(tag) ||
          TO_VIEW_ID.equals(tag) || FROM_VIEW_ID.equals(tag))
      {
        // Removing a rule, case or view id reloads the model. reloadModel always sets mIsReloaded,
        // so the loop ends after this node. Removed redirect, description, outcome and similar
        // nodes only trigger notification.
        reloadModel();
        if (e.isInUndoOrRedo())
        {
          getDiagram().refreshDiagram();
          break;
        }
      }

      notifyAllTransitions();
    } // Loop
  }

  /**
   * Determines if an element type is part of a transition.
   *
   * @param tag The tag.
   *
   * @return True if the element type is part of a transition; false otherwise.
   */
  private boolean isPartOfATransition(String tag)
  {
    // tag must not be null. Tags outside this list, such as other faces-config entries, are
    // ignored by every handler.
    if (tag.equals(ModelUtils.FROM_OUTCOME) ||
        tag.equals(ModelUtils.FROM_ACTION) ||
        tag.equals(ModelUtils.FROM_VIEW_ID) ||
        tag.equals(ModelUtils.NAVIGATION_RULE) ||
        tag.equals(ModelUtils.NAVIGATION_CASE) ||
        tag.equals(ModelUtils.TO_VIEW_ID) ||
        tag.equals(ModelUtils.REDIRECT) ||
        tag.equals(ModelUtils.DESCRIPTION) ||
        tag.equals(ModelUtils.DISPLAY_NAME))
      return true;

    return false;
  }

  /**
   * Determines if event is for the model's faces-config.xml.
   *
   * @param event The XmlModelEvent.
   *
   * @return True if the event is for the model's faces-config.xml;
   *         false if not.
   */
  private boolean isEventForThisModel(XmlModelEvent event)
  {
    JSFModelImpl modelImpl = getModel();
    if (modelImpl == null)
      return false;

    FacesConfigNode node = modelImpl.getFacesConfigNode();
    Project project = modelImpl.getProject();
    AbstractModel am = event.getModel();
    
    // The event belongs to this listener only if its model is the same instance the faces-config
    // node returns for this project. If any of the three is missing, the event is not ours.
    if ((am != null) && (node != null) && (project != null))
      return (am == node.getModel(project));
 
    return false;
  }
  
  /**
   * Reloads the model.  If neither the diagram nor the overview editor is
   * showing, the reload is deferred until the editor is activated.
   */
  private void reloadModel()
  {
    JSFDiagram diagram = getDiagram();
    // When neither the diagram nor the overview editor is showing, the editor is flagged to reload
    // on activation. mIsReloaded is set in both branches, so callers treat the change as handled
    // either way.
    if ((!isDiagramShowing()) && ((diagram == null) || !JSFDiagramUtils.isOverviewEditorActive(diagram.getApplicationContext().getContext())))
    {
      ((PageFlowEditor)diagram.getApplicationContext()).setReloadModelWhenActivated(true);
    }
    else
    {
      try
      {
        ((JSFModel)(getModel().getModel())).reloadModel();
      }
      catch (Exception e)
      {
        Assert.printStackTrace(e);
      }
    }

    mIsReloaded = true;
  }

  /**
   * Determines if this diagram is showing.
   *
   * @return True if this diagram is showing; false otherwise.
   */
  private boolean isDiagramShowing()
  {
    return JSFDiagramUtils.isJSFDiagramShowing(getDiagram());
  }
  
  /**
   * Creates the view if necessary.
   *
   * @param currString The view-id to check for and create if it 
   * doesn't already exist.
   */
  private void handleCreateNewPage(String currString)
  {
    Model model = getModel().getModel();
    ModelComponent existingComp = model.getComponent(currString);
    // currString must be non-empty. A page is created only when no component has this id, so
    // repeated references to one view id add a single page.
    if ((currString.charAt(currString.length() - 1) != '*'))
    {
      // Don't create it if it is a wildcard; it will never show in the diagram anyway.
      if (existingComp == null)
      {
        JSFPage comp = ModelUtils.createJSFPage(getModel(), currString);
        try
        {
          model.addComponent(comp);
        }
        catch (Exception ea)
        {
          Assert.printStackTrace(ea);
        }
      } // existingComp == null
    }
  }
    
  /**
   * Notifies the transition shapes with the given label, or defers the
   * notification until the editor is activated.
   *
   * @param transitionLabel The transition's label.
   */
  private void notifyTransitions(String transitionLabel)
  {
    JSFDiagram diagram = getDiagram();
    // Shapes carrying this label. When the diagram is hidden, each one is queued on the editor
    // instead. When shown, all are notified first and the diagram is redrawn once.
    Iterator shapes = diagram.getShape(transitionLabel, false).elements();
    JSFTransition currTrans = null;
    if ((shapes != null) && (shapes.hasNext()))
    {
      try
      {
        if (isDiagramShowing())
        {
          while (shapes.hasNext())
          {
            currTrans = (JSFTransition)shapes.next();
            currTrans.notifyChange();
          }
          diagram.redraw();
        }
        else
        {
          JSFEditor editor = (JSFEditor)diagram.getApplicationContext();
          while (shapes.hasNext())
          {
            currTrans = (JSFTransition)shapes.next();
            editor.notifyWhenActivated(currTrans);
          }
        }
      }
      catch (Exception eNotifyAction)
      {
        Assert.printStackTrace(eNotifyAction);
      }
    }
  }

  // Attributes
  private JSFModelImpl mModelImpl;
  private JSFDiagram mDiagram = null;
  private boolean mIsChanging = false;
  private boolean mIsReloaded = false;

  /**
   * Tag names copied from ModelUtils for local use.
   */
  static final String FROM_OUTCOME = ModelUtils.FROM_OUTCOME;
  static final String FROM_VIEW_ID = ModelUtils.FROM_VIEW_ID;
  static final String FROM_ACTION = ModelUtils.FROM_ACTION;
  static final String NAVIGATION_CASE = ModelUtils.NAVIGATION_CASE;
  static final String NAVIGATION_RULE = ModelUtils.NAVIGATION_RULE;
  static final String TO_VIEW_ID = ModelUtils.TO_VIEW_ID;
  static final String REDIRECT = ModelUtils.REDIRECT;
  static final String DESCRIPTION = ModelUtils.DESCRIPTION;
  static final String DISPLAY_NAME = ModelUtils.DISPLAY_NAME;
}
