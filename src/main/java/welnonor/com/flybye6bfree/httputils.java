package welnonor.com.flybye6bfree;

import anywheresoftware.b4a.BA;

public class httputils {
public static String _modulename = "";
public static String _doneevent = "";
public static boolean _jobactive = false;
public static String  _startjob(BA _ba,String _jobname,String _url) throws Exception{
return "";
}
public static boolean  _issuccess(BA _ba,String _url) throws Exception{
return false;
}
public static String  _getstring(BA _ba,String _url) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
