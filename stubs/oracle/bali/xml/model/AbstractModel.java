/* Stand-in for the host IDE: a model over a DOM document. */
package oracle.bali.xml.model;

import org.w3c.dom.Document;

public class AbstractModel
{
  private final Document mDocument;

  protected AbstractModel(Document document)
  {
    mDocument = document;
  }

  public Document getDocument()
  {
    return mDocument;
  }
}
