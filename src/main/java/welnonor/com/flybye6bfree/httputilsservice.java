package welnonor.com.flybye6bfree;

import anywheresoftware.b4a.BA;

public class httputilsservice {
public static String  _process_globals() throws Exception{
return "";
}
}
