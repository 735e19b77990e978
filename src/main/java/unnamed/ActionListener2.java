package unnamed;

public interface ActionListener2 {

   /**
    * Receives the command that was triggered together with its associated Action.
    */
   void onAction(Command commandActionObj, Action action);
}
