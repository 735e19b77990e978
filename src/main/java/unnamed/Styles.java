/*
 * Builds the application's visual theme once, during class initialization, and exposes it through
 * static fields. The static block first creates the shared image-based components, then the style
 * lookup table, then calls initStyles, which constructs every named Style and registers each under
 * its own name; the fallback and focused styles are set afterwards. Styles hold references to
 * shared components and to other Style objects, so construction order matters throughout.
 * loadImage returns an image from the cache when one is present, otherwise from the application
 * resources. The two Command fields are initialized after the static block, following declaration
 * order.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Static-only holder; the private constructor keeps it from being instantiated, so all use goes
 * through the static fields and methods.
 */
public final class Styles {

   /**
    * Name-to-Image lookup that loadImage consults before loading; when it is null the lookup is
    * simply skipped.
    */
   private static Hashtable imageCache;
   /**
    * Shared drawable components created in the static block before initStyles runs. Several styles
    * hold the same instance: itemButtonNormal backs mainButton, verticalSlidingCommandButton and
    * navigationButton, and background backs mainMenuScreen, so any state kept in one instance is
    * seen by every style using it.
    */
   private static Component background;
   private static Component itemButtonPressed;
   private static Component commandButtonPressed;
   private static Component itemButtonNormal;
   private static Component noBackground = null;
   private static Widget noBorder = null;
   
   
   /**
    * One field per style built in initStyles, 55 in all, and every one is also registered in
    * styleTable. The private ones are reachable only through styleTable or as variants stored
    * inside another style's value array.
    */
   public static Style defaultStyle;
   private static Style browserText;
   private static Style browserOption;
   public static Style menuStyle;
   private static Style rssDescriptionAlert;
   public static Style simpleGreenText;
   public static Style titleStyle;
   public static Style leftCommand;
   private static Style browser;
   private static Style browserTextBoldItalic;
   private static Style browserTextBold;
   private static Style browserTextItalic;
   private static Style browserOptionItem;
   private static Style browserChoiceGroupExclusive;
   private static Style browserRadio;
   public static Style navigationContainer;
   public static Style rightCommand;
   private static Style browserTextCode;
   private static Style browserChoiceGroupMultiple;
   private static Style browserCheckbox;
   public static Style impressumLogo;
   public static Style navigationButton;
   private static Style navigationButtonFocused;
   private static Style mainTextFieldLabel;
   public static Style busyGauge;
   private static Style browserLink;
   private static Style browserLinkFocused;
   private static Style verticalSlidingCommandButtonFocused;
   public static Style normalTextItem;
   private static Style normalTextItemFocused;
   private static Style mainButtonPressed;
   private static Style mainButtonFocused;
   private static Style impressumBigFocused;
   private static Style smsContainerFocused;
   private static Style impressumSmallFocused;
   private static Style standardFormTitle;
   private static Style smsItemFocused;
   private static Style impressumMediumFocused;
   private static Style verticalSlidingCommandButtonPressed;
   private static Style mainTextFieldFocused;
   private static Style browserInputFocused;
   private static Style navigationButtonPressed;
   private static Style busyGaugeFocused;
   private static Style browserChoiceGroupPopupFocused;
   public static Style mainButton;
   public static Style impressumMedium;
   private static Style browserChoiceGroupPopup;
   public static Style impressumBig;
   public static Style verticalSlidingCommandButton;
   public static Style smsContainer;
   private static Style browserInput;
   public static Style smsItem;
   public static Style mainMenuScreen;
   public static Style impressumSmall;
   public static Style mainTextField;
   
   /**
    * Maps each style's name to its Style; every key repeats the first constructor argument of its
    * style, so "browserlinkfoc" maps to browserLinkFocused rather than a spelled-out name.
    */
   private static Hashtable styleTable;
   
   /**
    * Aliases defaultStyle once the static block has run; both names then refer to one object with
    * empty key and value arrays.
    */
   public static Style fallbackStyle;
   /**
    * Built outside initStyles and never put in styleTable, so a lookup by the name "focused" does
    * not find it.
    */
   public static Style focusedStyle;
   /**
    * Not assigned anywhere in this class; holds null after class initialization.
    */
   public static Navigator theme;

   
   static {
      
      new PngSkin("/txtfldsel.png");
      new PngSkin("/txtfldnor.png");
      
      // These components must exist before initStyles runs, because its Style constructors receive
      // them; created after it, every style using them would be given null.
      background = new ImageElement(-1, "/background.png", 3, 0, 0);
      itemButtonPressed = new PngSkin("/itmbtnsp.png");
      
      new ImageTileComponent(-1, "/DissMasterTitleBarBackground.png", 2, 33, 0, 0, true, 0, 0);
      
      commandButtonPressed = new PngSkin("/cmdbtnleftp.png");
      itemButtonNormal = new PngSkin("/itmbtnn.png");
      
      // The table must exist before initStyles, whose put calls would otherwise throw
      // NullPointerException.
      styleTable = new Hashtable(55);
      initStyles();
      
      // Must follow initStyles; before that call defaultStyle is still null.
      fallbackStyle = defaultStyle;
      // Its single key -17 pairs with a Color built from 0xFFFFFF; every style in initStyles that
      // uses key -17 also pairs it with a Color.
      focusedStyle = new Style("focused", 0, new ColorRect(0), null, new short[] {-17}, new Object[] { new Color(0xFFFFFF, false) });
      
   }
   
   /**
    * Returns the image stored under name when imageCache exists and holds one; otherwise loads it
    * with Image.createImage on every call, which throws IOException if the resource cannot be
    * read. A loaded image is returned without being stored.
    */
   public static Image loadImage(String name, boolean cache) throws IOException {
      Image out;
      
      // A null cache and a cache miss both fall through to loading from the resource path.
      if (imageCache != null) {
         out = (Image) imageCache.get(name);
         if (out != null) {
            return out;
         }
      }
      
      out = Image.createImage(name);
      return out;
   }
   
   private Styles() {
   }
   
   /**
    * Constructs every style and registers it by name. Each Style receives a name, an int, an
    * optional background component, an optional border, and a key array matched index by index
    * with a value array. Variants are built before the styles that embed them: mainButtonFocused
    * and mainButtonPressed exist before mainButton stores them under keys 1 and 292, so moving a
    * base style above its variants would place null in its value array.
    */
   private static void initStyles() {
      // Passes empty arrays, whereas titleStyle, leftCommand, rightCommand and impressumLogo pass
      // null for both key and value arrays.
      defaultStyle = new Style("default", 0, null, null, 
            new short[] { }, 
            new Object[] { });
      
      // browserText, rssDescriptionAlert, browser, browserOptionItem, browserRadio,
      // browserCheckbox and both choice-group styles are built from identical arguments apart from
      // their names; browserOption differs only in its int argument.
      browserText = new Style("browsertext", 0, null, null, new short[]{ 209 }, new Object[] { Style.ENABLED });
      browserOption = new Style("browseroption", 2049, null, null, new short[]{ 209 }, new Object[] { Style.ENABLED });
      // RectBorder takes the colour first and the width second, here width 1; background and
      // border are new objects for each style.
      menuStyle = new Style("menu", 0, new ColorRect(new Color(16121679, false)), new RectBorder(4227072, 1), new short[]{ 311 }, new Object[] { Style.ENABLED });
      
      rssDescriptionAlert = new Style("rssdescriptionalert", 0, null, null, new short[] { 209 }, new Object[] { Style.ENABLED });
      // simpleGreenText and mainTextFieldLabel share the same int, keys and values, differing only
      // in name, though each call makes its own Color and Integer objects.
      simpleGreenText = new Style("simplegreentext", 2099, null, null, new short[]{ -14, -17, -15 }, new Object[] { new Integer(0), new Color(10393152, false), new Integer(0) });
      titleStyle = new Style("title", 0, null, null, null, null);
      // leftCommand and rightCommand are built from identical arguments apart from the name, each
      // with its own ColorRect and RectBorder instances.
      leftCommand = new Style("leftcommand", 0, new ColorRect(new Color(8454047, false)), new RectBorder(32800, 1), null, null);
      browser = new Style("browser", 0, null, null, new short[]{ 209 }, new Object[] { Style.ENABLED });
      // Key -14 pairs with an Integer in these three text styles, 3, 1 and 2 respectively;
      // browserTextBold adds a Color under -17.
      browserTextBoldItalic = new Style("browsertextbolditalic", 0, null, null, new short[] { 209, -14 }, new Object[] { Style.ENABLED, new Integer(3) });
      browserTextBold = new Style("browsertextbold", 0, null, null, new short[] { 209, -14, -17 }, new Object[] {  Style.ENABLED, new Integer(1), new Color(0, false) });
      browserTextItalic = new Style("browsertextitalic", 0, null, null, new short[]{ 209, -14 }, new Object[] { Style.ENABLED, new Integer(2) });
      browserOptionItem = new Style("browseroptionitem", 0, null, null, new short[] { 209 }, new Object[] { Style.ENABLED });
      browserChoiceGroupExclusive = new Style("browserchoicegroupexclusive", 0, null, null, new short[] { 209 }, new Object[] { Style.ENABLED });
      browserRadio = new Style("browserradio", 0, null, null, new short[]{ 209 }, new Object[] { Style.ENABLED });
      // Key 39 holds a new NavigationPolicy here, while busyGauge and busyGaugeFocused store their
      // own GaugeAnimation under the same key, so the value type under one key varies from style
      // to style.
      navigationContainer = new Style("navigationcontainer", 3, null, null, new short[] { 39 },  
            new Object[] { new NavigationPolicy() });
      rightCommand = new Style("rightcommand", 0, new ColorRect(new Color(8454047, false)), new RectBorder(32800, 1), null, null);
      browserTextCode = new Style("browsertextcode", 0, null, null, new short[]{ 209, -16 }, new Object[] { Style.ENABLED, new Integer(32) });
      browserChoiceGroupMultiple = new Style("browserchoicegroupmultiple", 0, null, null, new short[]{ 209 }, new Object[]{ Style.ENABLED });
      browserCheckbox = new Style("browsercheckbox", 0, null, null, new short[]{ 209 }, new Object[]{ Style.ENABLED });
      impressumLogo = new Style("impressumlogo", 2051, null, null, null, null);
      
      // Focused and pressed button variants repeat the same eight keys and values; they differ in
      // the int argument and in the component, itemButtonPressed for the focused ones and
      // commandButtonPressed for the pressed ones.
      navigationButtonFocused = new Style("navigationbuttonfocused", 51, itemButtonPressed, null, new short[]{ -17, -7, -8, -5, -4, 144, 150, 253 }, new Object[]{ new Color(0xFFEBCE, false), new Offset(14, false), new Offset(14, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED });
      mainTextFieldLabel = new Style("maintextfieldlabel", 2099, null, null, new short[] { -14, -17, -15 }, new Object[] {new Integer(0), new Color(10393152, false), new Integer(0) });
      browserLinkFocused = new Style("browserlinkfoc", 0, null, null, new short[] { 209, -10, -8, -14, -17 }, new Object[] { Style.ENABLED, new Offset(1, false), new Offset(1, false), new Integer(1), new Color(16711680, false) });
      verticalSlidingCommandButtonFocused = new Style("verticalslidingcommandbuttonfocused", 2099, itemButtonPressed, null, new short[] { -17, -7, -8, -5, -4, 144, 150, 253 }, new Object[] { new Color(0xFFEBCE, false), new Offset(14, false), new Offset(14, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED });
      // Across base and focused pairs the value under key -17 changes from Color(10393152) in the
      // base style to Color(0xFFEBCE) in the focused one, as normalTextItem and
      // normalTextItemFocused show.
      normalTextItemFocused = new Style("normaltextitemfocused", 3, null, null, new short[]{ -17, -15 }, new Object[] { new Color(0xFFEBCE, false), new Integer(0) });
      mainButtonPressed = new Style("mainbuttonpressed", 2099, commandButtonPressed, null, new short[]{ -17, -7, -8, -5, -4, 144, 150, 253 }, new Object[]{ new Color(0xFFEBCE, false), new Offset(14, false), new Offset(14, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED });
      mainButtonFocused = new Style("mainbuttonfocused", 2099, itemButtonPressed, null, new short[]{ -17, -7, -8, -5, -4, 144, 150, 253 }, new Object[]{ new Color(0xFFEBCE, false), new Offset(14, false), new Offset(14, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED });
      impressumBigFocused = new Style("impressumbigfocused", 3, null, null, new short[] { -14, -17, -15 }, new Object[]{new Integer(1), new Color(0xFFEBCE, false), new Integer(16)});
      // Only a ColorRect background and no arrays; smsContainer below stores this object as its
      // sole entry, under key 1.
      smsContainerFocused = new Style("smscontainerfocused", 19, new ColorRect(new Color(0x1C1C1C, false)), null, null, null);
      impressumSmallFocused = new Style("impressumsmallfocused", 3, null, null, new short[] { -14, -17, -15 }, new Object[]{new Integer(1), new Color(0xFFEBCE, false), new Integer(8)});
      // Gradient background and BottomLineBorder; must be built before mainMenuScreen, which
      // stores it under key 2.
      standardFormTitle = new Style("standardformtitle", 2051, new Gradient(0, 7432976, 0, 0, 100, true), new BottomLineBorder(10393152, 1), new short[] { -14, -17, -15 }, new Object[]{ new Integer(1), new Color(10393152, false), new Integer(0)});
      smsItemFocused = new Style("smsitemfocused", 17, null, null, new short[] { -16, -17 }, new Object[] { new Integer(32), new Color(0xFFEBCE, false) });
      impressumMediumFocused = new Style("impressummediumfocused", 3, null, null, new short[]{ -14, -17, -15, -9 }, new Object[] { new Integer(1), new Color(0xFFEBCE, false), new Integer(0), new Offset(5, false) });
      verticalSlidingCommandButtonPressed = new Style("verticalslidingcommandbuttonpressed", 2099, commandButtonPressed, null, new short[]{ -17, -7, -8, -5, -4, 144, 150, 253 }, new Object[]{ new Color(0xFFEBCE, false), new Offset(14, false), new Offset(14, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED });
      // Unlike the button variants it has no key 144 entry and instead pairs key 388 with
      // Integer(10291); it carries its own ColorRect and RectBorder.
      mainTextFieldFocused = new Style("maintextfieldfocused", 2097, new ColorRect(new Color(0, false)), new RectBorder(0xFFEBCE, 1), new short[] { -17, -7, -8, -5, -4, 150, 253, 388 }, new Object[]{new Color(0xFFEBCE, false), new Offset(14, false), new Offset(14, false), new Offset(0, false), new Offset(0, false), Style.ENABLED, Style.DISABLED, new Integer(10291)});
      // Focused and normal browser input use different RoundedFrame arguments, and the focused one
      // puts key -6 first, with its Offset moved to index 0 to match.
      browserInputFocused = new Style("browserinputfoc", 2049, null, new RoundedFrame(1321040, 2, 10, 10), new short[] { -6, 209 }, new Object[] { new Offset(1, false), Style.ENABLED });
      navigationButtonPressed = new Style("navigationbuttonpressed", 51, commandButtonPressed, null, new short[]{ -17, -7, -8, -5, -4, 144, 150, 253 }, new Object[]{ new Color(0xFFEBCE, false), new Offset(14, false), new Offset(14, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED });
      browserChoiceGroupPopupFocused = new Style("browserchoicegrouppopupfocused", 0, new ColorRect(new Color(12632256, false)), null, new short[]{ 209 }, new Object[]{ Style.ENABLED });
      // Keys 288 and 273 appear in the opposite order to busyGauge, and their values Integer(50)
      // and Color(12138000) swap with them, so each value stays at the same index as its key.
      busyGaugeFocused = new Style("busygaugefocused", 51, null, null, new short[]{ 263, 262, 288, 273, 264, 265, 39, 226, 227 }, new Object[]{ new Color(9876480, false), new Color(0, false), new Integer(50), new Color(12138000, false), new Integer(8), new Integer(3), new GaugeAnimation(), new Offset(50, false), new Offset(50, false) });
      // Keys -7, -8, -17 lead here while the focused and pressed variants list -17 first; the
      // values are reordered to match, so index alignment, not position, decides the pairing. Keys
      // 1 and 292 take the variants built above.
      mainButton = new Style("mainbutton", 2099, itemButtonNormal, null, new short[]{ -7, -8, -17, -5, -4, 144, 150, 253, 1, 292 }, new Object[]{ new Offset(14, false), new Offset(14, false), new Color(10393152, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED, mainButtonFocused, mainButtonPressed});
      impressumMedium = new Style("impressummedium", 3, null, null, new short[]{ -14, -17, -15, -9, 1 }, new Object[] { new Integer(1), new Color(10393152, false), new Integer(0), new Offset(5, false), impressumMediumFocused });
      browserChoiceGroupPopup = new Style("browserchoicegrouppopup", 0, new ColorRect(new Color(16777215, false)), null, new short[] { 209, 1 }, new Object[]{ Style.ENABLED, browserChoiceGroupPopupFocused });
      impressumBig = new Style("impressumbig", 3, null, null, new short[]{ -14, -17, -15, 1 }, new Object[]{ new Integer(1), new Color(10393152, false), new Integer(16), impressumBigFocused });
      verticalSlidingCommandButton = new Style("verticalslidingcommandbutton", 2099, itemButtonNormal, null, new short[]{ -7, -8, -17, -5, -4, 144, 150, 253, 1, 292 }, new Object[]{ new Offset(14, false), new Offset(14, false), new Color(10393152, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED, verticalSlidingCommandButtonFocused, verticalSlidingCommandButtonPressed});
      // Holds only the focused variant under key 1; every other setting comes from the int
      // argument and the null background and border.
      smsContainer = new Style("smscontainer", 19, null, null, new short[] { 1 }, new Object[] { smsContainerFocused });
      normalTextItem = new Style("normaltextitem", 3, null, null, new short[]{ -17, -15, 1 }, new Object[] { new Color(10393152, false), new Integer(0), normalTextItemFocused });
      navigationButton = new Style("navigationbutton", 51, itemButtonNormal, null, new short[]{ -7, -8, -17, -5, -4, 144, 150, 253, 1, 292 }, new Object[]{ new Offset(14, false), new Offset(14, false), new Color(10393152, false), new Offset(0, false), new Offset(0, false), new Offset(42, false), Style.ENABLED, Style.DISABLED, navigationButtonFocused, navigationButtonPressed });
      smsItem = new Style("smsitem", 17, null, null, new short[] { -16, -17, 1 }, new Object[] { new Integer(32), new Color(10393152, false), smsItemFocused });
      // Uses the shared background component and nine entries, including standardFormTitle under
      // key 2 and a new Separator under key 62; two Offsets use true as their second argument,
      // unlike the rest of this method.
      mainMenuScreen = new Style("mainmenuscreen", 10291, background, null, new short[] { -10, -7, -6, -8, -9, 2, 218, 62, 32715 }, new Object[] { new Offset(0, false), new Offset(2, true), new Offset(0, false), new Offset(2, true), new Offset(0, false), standardFormTitle, Style.DISABLED, new Separator(), new Offset(0, false) });
      impressumSmall = new Style("impressumsmall", 3, null, null, new short[]{ -14, -17, -15, 1 }, new Object[]{new Integer(1), new Color(10393152, false), new Integer(8), impressumSmallFocused});
      browserInput = new Style("browserinput", 2049, null, new RoundedFrame(1987926, 1, 10, 10), new short[] { 209, -6, 1 }, new Object[] { Style.ENABLED, new Offset(2, false), browserInputFocused });
      browserLink = new Style("browserlink", 0, null, null, new short[]{ 209, -10, -8, -14, -17, 1 }, new Object[] { Style.ENABLED, new Offset(1, false), new Offset(1, false), new Integer(1), new Color(255, false), browserLinkFocused });
      // Ten keys, the focused variant's nine plus key 1 pointing to busyGaugeFocused; it gets a
      // second GaugeAnimation rather than sharing the focused style's one.
      busyGauge = new Style("busygauge", 51, null, null, new short[]{ 263, 262, 273, 288, 264, 265, 39, 226, 227, 1 }, new Object[]{ new Color(9876480, false), new Color(0, false), new Color(12138000, false), new Integer(50), new Integer(8), new Integer(3), new GaugeAnimation(), new Offset(50, false), new Offset(50, false), busyGaugeFocused });
      // Key 3 takes mainTextFieldLabel and key 1 takes mainTextFieldFocused, both built earlier in
      // this method.
      mainTextField = new Style("maintextfield", 2097, new ColorRect(new Color(0, false)), new RectBorder(10393152, 1), new short[] { -7, -8, -17, -5, -4, 150, 253, 388, 3, 1 }, new Object[]{new Offset(14, false), new Offset(14, false), new Color(10393152, false), new Offset(0, false), new Offset(0, false), Style.ENABLED, Style.DISABLED, new Integer(10291), mainTextFieldLabel, mainTextFieldFocused});
      
      // Registers all 55 styles; Hashtable.put replaces any earlier value stored under the same
      // key, so each name must stay unique for every style to remain findable. The order of the
      // puts does not affect lookups.
      styleTable.put("browsertextbolditalic", browserTextBoldItalic);
      styleTable.put("browsertextbold", browserTextBold);
      styleTable.put("browsertextitalic", browserTextItalic);
      styleTable.put("title", titleStyle);
      styleTable.put("browseroption", browserOption);
      styleTable.put("leftcommand", leftCommand);
      styleTable.put("browser", browser);
      styleTable.put("browseroptionitem", browserOptionItem);
      styleTable.put("rssdescriptionalert", rssDescriptionAlert);
      styleTable.put("menu", menuStyle);
      styleTable.put("browsertext", browserText);
      styleTable.put("browserchoicegroupexclusive", browserChoiceGroupExclusive);
      styleTable.put("browserradio", browserRadio);
      styleTable.put("default", defaultStyle);
      styleTable.put("navigationcontainer", navigationContainer);
      styleTable.put("rightcommand", rightCommand);
      styleTable.put("browsertextcode", browserTextCode);
      styleTable.put("simplegreentext", simpleGreenText);
      styleTable.put("browserchoicegroupmultiple", browserChoiceGroupMultiple);
      styleTable.put("browsercheckbox", browserCheckbox);
      styleTable.put("impressumlogo", impressumLogo);
      styleTable.put("navigationbuttonfocused", navigationButtonFocused);
      styleTable.put("maintextfieldlabel", mainTextFieldLabel);
      styleTable.put("browserlinkfoc", browserLinkFocused);
      styleTable.put("verticalslidingcommandbuttonfocused", verticalSlidingCommandButtonFocused);
      styleTable.put("normaltextitemfocused", normalTextItemFocused);
      styleTable.put("mainbuttonpressed", mainButtonPressed);
      styleTable.put("mainbuttonfocused", mainButtonFocused);
      styleTable.put("impressumbigfocused", impressumBigFocused);
      styleTable.put("smscontainerfocused", smsContainerFocused);
      styleTable.put("impressumsmallfocused", impressumSmallFocused);
      styleTable.put("standardformtitle", standardFormTitle);
      styleTable.put("smsitemfocused", smsItemFocused);
      styleTable.put("impressummediumfocused", impressumMediumFocused);
      styleTable.put("verticalslidingcommandbuttonpressed", verticalSlidingCommandButtonPressed);
      styleTable.put("maintextfieldfocused", mainTextFieldFocused);
      styleTable.put("browserinputfoc", browserInputFocused);
      styleTable.put("navigationbuttonpressed", navigationButtonPressed);
      styleTable.put("browserchoicegrouppopupfocused", browserChoiceGroupPopupFocused);
      styleTable.put("busygaugefocused", busyGaugeFocused);
      styleTable.put("mainbutton", mainButton);
      styleTable.put("impressummedium", impressumMedium);
      styleTable.put("browserchoicegrouppopup", browserChoiceGroupPopup);
      styleTable.put("impressumbig", impressumBig);
      styleTable.put("verticalslidingcommandbutton", verticalSlidingCommandButton);
      styleTable.put("smscontainer", smsContainer);
      styleTable.put("normaltextitem", normalTextItem);
      styleTable.put("navigationbutton", navigationButton);
      styleTable.put("smsitem", smsItem);
      styleTable.put("mainmenuscreen", mainMenuScreen);
      styleTable.put("impressumsmall", impressumSmall);
      styleTable.put("browserinput", browserInput);
      styleTable.put("browserlink", browserLink);
      styleTable.put("busygauge", busyGauge);
      styleTable.put("maintextfield", mainTextField);
   }

   /**
    * Initialized after the static block because it is declared after it. StringTable.get supplies
    * the labels from ids 212 and 205, Command.OK and Command.CANCEL set the type, and priorities 2
    * and 3 follow MIDP, where a lower number means higher importance.
    */
   public static Command okCommand = new Command(StringTable.get(212), Command.OK, 2);
   public static Command cancelCommand = new Command(StringTable.get(205), Command.CANCEL, 3);
   /**
    * Neither field is assigned in this class; both hold null after class initialization.
    */
   public static Layout layout;
   public static Animations animations;

}
