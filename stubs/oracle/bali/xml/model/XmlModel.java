/* Stand-in for the host IDE: the XML model of a file (transactions, change events, undo/redo). */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import oracle.bali.xml.dom.changes.DomChange;
import oracle.bali.xml.dom.changes.NodeRef;
import oracle.bali.xml.model.event.XmlModelAdapter;

import org.w3c.dom.Attr;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.DocumentEvent;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;

/**
 * Edits are made in (nested) transactions; DOM mutation events record them so that a rollback can
 * undo them, and the outermost commit marks the file dirty and tells the listeners once. Committed
 * transactions can be undone and redone.
 */
public class XmlModel extends AbstractModel
{
  private static final String[] sMutationTypes =
    { "DOMNodeInserted", "DOMNodeRemoved", "DOMCharacterDataModified", "DOMAttrModified" };

  private static final int sNormal = 0;
  private static final int sUndo = 1;
  private static final int sRedo = 2;

  private final oracle.ide.model.Node mNode;
  private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
  private final List<XmlModelAdapter> mListeners = new ArrayList<>();
  private final Selection mSelection = new Selection();

  /** The log size at each open startTransaction, innermost last. */
  private final List<Integer> mMarks = new ArrayList<>();
  private List<Change> mLog = new ArrayList<>();
  private boolean mRecording = true;
  private int mKind = sNormal;

  /** Subtrees removed in a transaction: their later changes are recorded too (a rollback may put them back). */
  private final Set<Node> mDetached = Collections.newSetFromMap(new IdentityHashMap<>());
  private final EventListener mRecorder = new EventListener()
  {
    public void handleEvent(Event event)
    {
      record(event);
    }
  };
  private Event mLastEvent;

  private final LinkedList<List<Change>> mUndoStack = new LinkedList<>();
  private final LinkedList<List<Change>> mRedoStack = new LinkedList<>();

  /** A model over the document; node is the file node that a commit marks dirty (may be null). */
  public XmlModel(oracle.ide.model.Node node, Document document)
  {
    super(document);
    mNode = node;
    if (document instanceof EventTarget)
    {
      if (document instanceof DocumentEvent)
        ((DocumentEvent) document).createEvent("MutationEvents"); // turns mutation events on
      listen((EventTarget) document, true);
    }
    else
      System.err.println("XmlModel: " + document.getClass().getName() +
                         " has no mutation events; changes are not tracked");
  }

  public void acquireReadLock()
  {
    mLock.readLock().lock();
  }

  public void releaseReadLock()
  {
    mLock.readLock().unlock();
  }

  public void addModelListener(XmlModelAdapter listener)
  {
    synchronized (mListeners)
    {
      if (listener != null && !mListeners.contains(listener))
        mListeners.add(listener);
    }
  }

  public Selection getSelection()
  {
    return mSelection;
  }

  public void startTransaction(String description)
  {
    mMarks.add(mLog.size());
  }

  public boolean isInTransaction()
  {
    return !mMarks.isEmpty();
  }

  public void commitTransaction()
  {
    if (mMarks.isEmpty())
      return;
    mMarks.remove(mMarks.size() - 1);
    if (mMarks.isEmpty())
      finish();
  }

  /** Same as commitTransaction(). */
  public void commitTransaction(boolean flag)
  {
    commitTransaction();
  }

  /** Undoes the DOM changes made since the matching startTransaction. */
  public void rollbackTransaction()
  {
    if (mMarks.isEmpty())
      return;
    int mark = mMarks.remove(mMarks.size() - 1);
    boolean recording = mRecording;
    mRecording = false;
    try
    {
      revert(mLog.subList(mark, mLog.size()));
    }
    finally
    {
      mRecording = recording;
    }
    mLog.subList(mark, mLog.size()).clear();
    if (mMarks.isEmpty())
    {
      mLog = new ArrayList<>();
      mKind = sNormal;
    }
  }

  /**
   * Edit > Undo: reverts the last committed transaction in a new transaction whose event is
   * flagged as undo/redo. False when there is nothing to undo.
   */
  public boolean undo()
  {
    return replay(mUndoStack, sUndo, "Undo");
  }

  /** Edit > Redo: re-applies what the last undo reverted. False when there is nothing to redo. */
  public boolean redo()
  {
    return replay(mRedoStack, sRedo, "Redo");
  }

  private boolean replay(LinkedList<List<Change>> stack, int kind, String description)
  {
    if (isInTransaction())
      throw new IllegalStateException(description + " inside a transaction");
    if (stack.isEmpty())
      return false;
    List<Change> changes = stack.removeLast();
    mKind = kind;
    startTransaction(description);
    try
    {
      revert(changes);
    }
    finally
    {
      commitTransaction();
    }
    return true;
  }

  /** Ends the outermost transaction: keeps its changes for undo, marks the node dirty, tells the listeners. */
  private void finish()
  {
    List<Change> log = mLog;
    int kind = mKind;
    mLog = new ArrayList<>();
    mKind = sNormal;
    if (log.isEmpty())
      return;

    if (kind == sUndo)
      mRedoStack.add(log);
    else
    {
      mUndoStack.add(log);
      if (kind == sNormal)
        mRedoStack.clear();
    }
    if (mNode != null)
      mNode.markDirty(true);

    Set<Node> added = new LinkedHashSet<>();
    Set<Node> removed = new LinkedHashSet<>();
    List<DomChange> values = new ArrayList<>();
    for (Change c : log)
    {
      if (c instanceof Inserted)
        added.add(c.mTarget);
      else if (c instanceof Removed)
        removed.add(c.mTarget);
      else
        values.add(new DomChange(new NodeRef(c.mTarget)));
    }
    XmlModelEvent event = new XmlModelEvent(this, added, removed, values, true, kind != sNormal);

    List<XmlModelAdapter> listeners;
    synchronized (mListeners)
    {
      listeners = new ArrayList<>(mListeners);
    }
    for (XmlModelAdapter listener : listeners)
    {
      try
      {
        listener.modelChanged(event);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
      }
    }
  }

  /** Applies the inverse of the changes, last first. */
  private static void revert(List<Change> changes)
  {
    for (int i = changes.size() - 1; i >= 0; i--)
    {
      try
      {
        changes.get(i).revert();
      }
      catch (RuntimeException e)
      {
        e.printStackTrace();
      }
    }
  }

  private void listen(EventTarget target, boolean on)
  {
    for (String type : sMutationTypes)
    {
      if (on)
        target.addEventListener(type, mRecorder, false);
      else
        target.removeEventListener(type, mRecorder, false);
    }
  }

  private void record(Event event)
  {
    // an event reaches the document and a removed subtree that was put back: record it once
    if (event == mLastEvent || !(event instanceof MutationEvent))
      return;
    mLastEvent = event;
    MutationEvent me = (MutationEvent) event;
    Node target = (Node) me.getTarget();
    if ("DOMNodeInserted".equals(me.getType()) && mDetached.remove(target))
      listen((EventTarget) target, false);
    if (!mRecording || mMarks.isEmpty())
      return;
    switch (me.getType())
    {
      case "DOMNodeInserted":
        mLog.add(new Inserted(target, target.getParentNode()));
        break;
      case "DOMNodeRemoved": // sent before the node leaves its parent
        mLog.add(new Removed(target, target.getParentNode(), target.getNextSibling()));
        if (target instanceof EventTarget && mDetached.add(target))
          listen((EventTarget) target, true);
        break;
      case "DOMCharacterDataModified":
        if (target instanceof CharacterData)
          mLog.add(new DataChanged((CharacterData) target, me.getPrevValue()));
        break;
      case "DOMAttrModified":
        if (target instanceof Element && me.getRelatedNode() instanceof Attr)
          mLog.add(new AttrChanged((Element) target, (Attr) me.getRelatedNode(), me.getAttrChange(),
                                   me.getPrevValue()));
        break;
      default:
        break;
    }
  }

  /** One recorded DOM change; mTarget is the inserted, removed or changed node. */
  private abstract static class Change
  {
    final Node mTarget;

    Change(Node target)
    {
      mTarget = target;
    }

    abstract void revert();
  }

  private static class Inserted extends Change
  {
    private final Node mParent;

    Inserted(Node node, Node parent)
    {
      super(node);
      mParent = parent;
    }

    void revert()
    {
      if (mParent != null && mTarget.getParentNode() == mParent)
        mParent.removeChild(mTarget);
    }
  }

  private static class Removed extends Change
  {
    private final Node mParent;
    private final Node mNext;

    Removed(Node node, Node parent, Node next)
    {
      super(node);
      mParent = parent;
      mNext = next;
    }

    void revert()
    {
      if (mParent != null)
        mParent.insertBefore(mTarget, mNext != null && mNext.getParentNode() == mParent ? mNext : null);
    }
  }

  private static class DataChanged extends Change
  {
    private final String mOldData;

    DataChanged(CharacterData node, String oldData)
    {
      super(node);
      mOldData = oldData;
    }

    void revert()
    {
      ((CharacterData) mTarget).setData(mOldData == null ? "" : mOldData);
    }
  }

  private static class AttrChanged extends Change
  {
    private final Element mOwner;
    private final short mChange;
    private final String mOldValue;

    AttrChanged(Element owner, Attr attr, short change, String oldValue)
    {
      super(attr);
      mOwner = owner;
      mChange = change;
      mOldValue = oldValue;
    }

    void revert()
    {
      Attr attr = (Attr) mTarget;
      if (mChange == MutationEvent.ADDITION)
      {
        if (attr.getOwnerElement() == mOwner)
          mOwner.removeAttributeNode(attr);
      }
      else if (mChange == MutationEvent.REMOVAL)
      {
        if (attr.getOwnerElement() == null)
        {
          if (attr.getLocalName() == null)
            mOwner.setAttributeNode(attr);
          else
            mOwner.setAttributeNodeNS(attr);
        }
      }
      else
        attr.setValue(mOldValue == null ? "" : mOldValue);
    }
  }
}
