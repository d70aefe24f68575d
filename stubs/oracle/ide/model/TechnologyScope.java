package oracle.ide.model;


public class TechnologyScope {

}
