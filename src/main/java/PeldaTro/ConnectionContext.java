package PeldaTro;

/**
 * Read access to a connection's session, settings, state, headers and attributes.
 */
public interface ConnectionContext
{
  iuc getSession();
  juc getSettings();
  kuc getState();
  
  String getId();
  
  boolean isActive();
  
  boolean hasKey(String key);
  
  String getHeader(String name);
  
  wuc getAttribute(String name, tuc param2);
}
