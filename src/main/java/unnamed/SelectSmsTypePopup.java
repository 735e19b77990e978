package unnamed;

public final class SelectSmsTypePopup extends BaseScreen {

   /**
    * Fixed identifier returned for this screen.
    */
   public final String getScreenName() {
      return "SelectSmsTypePopup";
   }
   
   /**
    * Returns a new PopupScreen on every call, passing this instance in both arguments.
    */
   public final Displayable createScreen() {
      return new PopupScreen(this, this);
   }
}
