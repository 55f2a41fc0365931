package welnonor.com.flybye6bfree;

public class httpjob {
public String JobName = "";
public boolean Success = false;
public String ErrorMessage = "";
public String GetString() throws Exception{
return "";
}
public String Release() throws Exception{
return "";
}
}
