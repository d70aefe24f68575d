package oracle.adfdt.controller.diagram.shape;

import oracle.ide.model.Node;

/**
 * A shape that stands for a web page (a file under the project's HTML root).
 */
public interface Page
{
  /** Brings the shape in line with its page file. */
  public void synchPage();

  /** The node of the page file; with create, a missing file is created first. */
  public Node getPageNode(boolean create) throws Exception;

  public String getPagePath();

  public void setPagePath(String path);
}
