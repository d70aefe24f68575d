package oracle.bm.diagrammer.redact;


public interface Redactor {

}
