package oracle.bali.xml.model;

import java.util.Set;

public class NodeChangeDetails {
    public Set getAddedNodes() { return null; }
    public Set getRemovedNodes() { return null; }
}
