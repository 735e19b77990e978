/*
 * Callback type whose single method receives a Command and an Action.
 */
package unnamed;

public interface ItemListener {

   void onAction(Command commandActionObj, Action action);
}
