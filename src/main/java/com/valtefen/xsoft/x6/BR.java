/*
 * Gives each data binding variable name one int id, counting up from 0 to 73 in the order listed
 * with no gaps or repeats; code that fills a binding can pass these ids to setVariable instead of
 * calling a typed setter, as BaseContactsAdapter does with onClick.
 */
package com.valtefen.xsoft.x6;

/**
 * Ids of the data binding variables. The bindings test setVariable's id and call
 * notifyPropertyChanged with these numbers as literals, so every value is fixed by hand; 0 stands
 * for "every property".
 */
public class BR {
  public static final int _all = 0;
  /**
   * Any renumbering has to be mirrored in every binding that holds the number as a literal;
   * otherwise setVariable would no longer match the id, and the value would go to another variable
   * or be ignored.
   */
  public static final int date = 1;
  /**
   * BaseContactsAdapter's view holder passes this id for every row layout it inflates; setVariable
   * returns false and keeps nothing when a layout declares no variable with this id.
   */
  public static final int onClick = 2;
  public static final int concerned = 3;
  public static final int mobileNumber = 4;
  public static final int clickable = 5;
  public static final int score = 6;
  public static final int showRightArrow = 7;
  public static final int type = 8;
  public static final int number = 9;
  public static final int timeLength = 10;
  public static final int checked = 11;
  /**
   * The spelling matches the layout variable; BaseContactsAdapter's title binding reaches it
   * through setExpended.
   */
  public static final int expended = 12;
  public static final int showInput = 13;
  public static final int dynamic = 14;
  public static final int text = 15;
  public static final int worker = 16;
  public static final int checkIcon = 17;
  public static final int isChild = 18;
  public static final int isShowCopy = 19;
  public static final int visible = 20;
  public static final int acclaimed = 21;
  public static final int count = 22;
  public static final int isPersonal = 23;
  public static final int click = 24;
  public static final int numberMsg = 25;
  public static final int showDivider = 26;
  public static final int month = 27;
  public static final int text3 = 28;
  public static final int phone = 29;
  public static final int text1 = 30;
  public static final int showMenu = 31;
  public static final int hint = 32;
  public static final int letter = 33;
  public static final int text2 = 34;
  public static final int name = 35;
  public static final int detail = 36;
  public static final int position = 37;
  public static final int showAlert = 38;
  public static final int isContact = 39;
  public static final int summaryTextColor = 40;
  public static final int numberAlert = 41;
  public static final int showProgress = 42;
  public static final int onContentClick = 43;
  public static final int icon = 44;
  public static final int title = 45;
  public static final int content = 46;
  public static final int isMyself = 47;
  public static final int linkMovementListener = 48;
  public static final int search = 49;
  public static final int searchText = 50;
  public static final int isProtected = 51;
  public static final int cityName = 52;
  public static final int alert = 53;
  public static final int imageUrl = 54;
  public static final int deadline = 55;
  public static final int value = 56;
  public static final int timestamp = 57;
  public static final int summary = 58;
  public static final int alertType = 59;
  public static final int business = 60;
  public static final int isEmpty = 61;
  public static final int label = 62;
  public static final int message = 63;
  public static final int isCheckedVisible = 64;
  public static final int isLookDynamic = 65;
  public static final int isShowClear = 66;
  public static final int time = 67;
  public static final int onTextChange = 68;
  public static final int isModify = 69;
  public static final int user = 70;
  public static final int attendance = 71;
  public static final int activated = 72;
  /**
   * This is the highest id in use, so a new variable would take 74, the next free number, and no
   * existing id would shift.
   */
  public static final int customer = 73;
}
