/*
 * Declares what a connection exposes to callers: session, settings, state, id, activity, keys,
 * headers and attributes.
 */
package PeldaTro;

public interface ConnectionContext
{
  Session getSession();
  Settings getSettings();
  State getState();
  
  String getId();
  
  boolean isActive();
  
  boolean hasKey(String key);
  
  String getHeader(String name);
  
  Attribute getAttribute(String name, tuc param2);
}
