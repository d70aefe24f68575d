/* Stand-in for the host IDE: a node whose file is XML, with its XmlModel. */
package oracle.bali.xml.addin;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;

/**
 * Its XmlModel is parsed from the file on first use; saving writes the DOM back to the file.
 */
public class XMLSourceNode extends DeployableTextNode
{
  private XmlModel mModel;
  private boolean mUnparsable;
  private final Map<Project, JDevXmlContext> mXmlContexts = new HashMap<>();

  public XMLSourceNode()
  {
  }

  /**
   * The node's one XML model, parsed from the file on first use. A missing file, or one that is
   * not well-formed XML, gives an empty document.
   */
  public synchronized XmlModel getModel(Project project)
  {
    if (mModel == null)
    {
      Document document = null;
      mUnparsable = false;
      if (getURL() != null && URLFileSystem.exists(getURL()))
      {
        try
        {
          document = DomUtils.parse(URLFileSystem.toFile(getURL()));
        }
        catch (IOException e)
        {
          mUnparsable = true;
        }
      }
      if (document == null)
        document = DomUtils.newDocument();
      mModel = new XmlModel(this, document);
    }
    return mModel;
  }

  /**
   * Writes the DOM back to the file. Nothing is written when the model was never loaded, when the
   * file did not parse (its text is kept) or when the document is empty.
   */
  public void save() throws IOException
  {
    XmlModel model;
    boolean unparsable;
    synchronized (this)
    {
      model = mModel;
      unparsable = mUnparsable;
    }
    if (model != null && !unparsable && model.getDocument().hasChildNodes() && getURL() != null)
    {
      File file = URLFileSystem.toFile(getURL());
      model.acquireReadLock();
      try
      {
        DomUtils.write(model.getDocument(), file);
      }
      finally
      {
        model.releaseReadLock();
      }
    }
    super.save();
  }

  /** Drops the parsed model: the next getModel reads the file again. */
  public void close() throws IOException
  {
    synchronized (this)
    {
      mModel = null;
      mUnparsable = false;
    }
    super.close();
  }

  /**
   * The XML context of this node in the project (one per project). A null project means the
   * active project when this file lies under its base directory, else none.
   */
  public synchronized JDevXmlContext getXmlContext(Project project)
  {
    if (project == null)
    {
      Project active = Ide.getActiveProject();
      if (active != null &&
          URLFileSystem.isBaseURLFor(URLFactory.newDirURL(active.getBaseDirectory()), getURL()))
        project = active;
    }
    JDevXmlContext context = mXmlContexts.get(project);
    if (context == null)
    {
      context = new JDevXmlContext(this, project);
      mXmlContexts.put(project, context);
    }
    return context;
  }
}
