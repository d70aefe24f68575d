package oracle.ide.controller;


public class IdeAction {

}
