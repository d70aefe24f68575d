package oracle.bali.xml.model;

import oracle.bali.xml.model.event.XmlModelAdapter;

public class XmlModel extends AbstractModel {
    public void acquireReadLock() {  }
    public void releaseReadLock() {  }
    public void addModelListener(XmlModelAdapter a0) {  }
    public void startTransaction(String a0) {  }
    public void commitTransaction() {  }
    public void commitTransaction(boolean a0) {  }
    public void rollbackTransaction() {  }
    public boolean isInTransaction() { return false; }
    public Selection getSelection() { return null; }
}
