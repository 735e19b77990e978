package unnamed;

public final class SelectSmsTypeFactory extends BaseScreen {

   /**
    * Fixed identifier returned for this screen.
    */
   public final String getScreenName() {
      return "SelectSmsTypePopup";
   }
   
   /**
    * Returns a new SelectSmsTypeScreen on every call, passing this instance in both arguments.
    */
   public final Displayable createScreen() {
      return new SelectSmsTypeScreen(this, this);
   }
}
