package oracle.adfdt.controller;


public interface PageFlowConstants {

}
