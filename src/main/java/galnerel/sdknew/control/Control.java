package galnerel.sdknew.control;

/**
 * The type of Data.control; nothing calls a member of it.
 */
public class Control {
}
